/*
 * Tests MainActivity's start-up behaviour. This covers fetching package numbers from the backend
 * into preferences, and what is stored when the server is down or answers with something that is
 * not JSON. It also covers the start-up permission request, switching the language and restarting,
 * and bottom-bar navigation with back handling. Several tests start MainActivity more than once,
 * and each start reads the preferences the previous one left.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvefen.prepaidapp.fragments.HomeFragment;
import com.syvefen.prepaidapp.fragments.InfoFragment;
import com.syvefen.prepaidapp.fragments.PackageFragment;
import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.LanguageUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private int featuredCount(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_home)).getAdapter().getItemCount();
    }

    @Test
    public void newNumbersAreFetchedOnceAndUsedOnNextStart() throws Exception {
        MainActivity first = startMain();
        // The first start shows 3 featured packages from the bundled numbers. The wait lasts until
        // the stored version becomes 3 and the stored JSON holds the server's numbers. The next
        // start then shows 4.
        assertEquals(3, featuredCount(first));
        waitFor(() -> prefs().getInt("ETHIO_TEL_API", 0) == 3);
        assertTrue(prefs().getString("ETHIO_TEL_NUMBERS", "").contains("Unlimited Package"));
        assertEquals(4, featuredCount(startMain()));

        // The server still says 3: a second start fetches nothing.
        prefs().edit().putString("ETHIO_TEL_NUMBERS", Constants.initJson.toString()).commit();
        MainActivity second = startMain();
        RecyclerView adverts = second.findViewById(R.id.recycler_advert);
        // The adverts arriving are taken as a sign that start-up network requests have answered.
        // The extra 500 ms lets any late numbers reply land.
        waitFor(() -> adverts.getAdapter() != null);
        idleFor(500);
        assertEquals(Constants.initJson.toString(), prefs().getString("ETHIO_TEL_NUMBERS", null));
    }

    @Test
    public void serverDownStoresBundledNumbers() {
        // Stopping before the start makes the fetch fail. The bundled JSON is then stored, and the
        // version keeps its default of 0.
        backend.stop();
        startMain();
        waitFor(() -> prefs().getString("ETHIO_TEL_NUMBERS", null) != null);
        assertEquals(Constants.initJson.toString(), prefs().getString("ETHIO_TEL_NUMBERS", null));
        assertEquals(0, prefs().getInt("ETHIO_TEL_API", 0));
    }

    @Test
    public void numbersReplyThatIsNotJsonStoresNothing() throws Exception {
        // The backend reports version 5, newer than the stored 0, so the numbers are fetched, but
        // the reply is HTML. Neither the numbers nor the version are stored.
        File data = temp.newFolder();
        new File(data, "EthioTel").mkdirs();
        Files.write(new File(data, "EthioTel/getApi.json").toPath(), "{\"api\": 5}".getBytes());
        Files.write(new File(data, "EthioTel/getJson.json").toPath(), "<html>busy</html>".getBytes());
        startBackend(data);
        startMain();
        idleFor(1000);
        assertNull(prefs().getString("ETHIO_TEL_NUMBERS", null));
        assertEquals(0, prefs().getInt("ETHIO_TEL_API", 0));
    }

    @Test
    public void permissionsAreAskedAtStart() {
        String[] all = {Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        startMain();
        answerPermissions(all, Manifest.permission.CAMERA);
        // The refusal toast appends the refused permission names in brackets.
        assertEquals(app.getString(R.string.permission_denied) + "[android.permission.CAMERA]", ShadowToast.getTextOfLatestToast());

        // Denying all again makes the second start ask again, and this time everything is granted.
        shadowOf(app).denyPermissions(all);
        startMain();
        answerPermissions(all);
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());

        // Granted once, held from then on: the next start asks nothing.
        ShadowToast.reset();
        startMain();
        assertNull(nextStarted());
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageLabelSwitchesToAmharicAndBack() {
        grantAll();
        MainActivity activity = startMain();
        TextView label = activity.findViewById(R.id.textViewLanguage);
        // The label shows the other language's name. Clicking it stores the new language, finishes
        // the activity and starts MainActivity again.
        assertEquals("አማርኛ", label.getText().toString());
        label.performClick();
        assertEquals(LanguageUtil.LANGUAGE_AMHARIC, LanguageUtil.getLanguage(app));
        assertTrue(activity.isFinishing());
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity amharic = startMain();
        assertEquals("English", ((TextView) amharic.findViewById(R.id.textViewLanguage)).getText().toString());
        assertEquals("ሞባይል ካርድ መሙያ", ((Button) amharic.findViewById(R.id.btn_recharge)).getText().toString());
        RecyclerView featured = amharic.findViewById(R.id.recycler_home);
        // The featured row's name and the package tab title show the same localized text, so both
        // screens follow the stored language.
        assertEquals("የድምፅ ጥቅል", ((TextView) featured.getChildAt(0).findViewById(R.id.txt_home_package_name)).getText().toString());
        featured.getChildAt(0).performClick();
        shadowIdle();
        ViewPager pager = current(amharic).getView().findViewById(R.id.view_pager_packages);
        assertEquals("የድምፅ ጥቅል", pager.getAdapter().getPageTitle(0));

        amharic.findViewById(R.id.textViewLanguage).performClick();
        assertEquals(LanguageUtil.LANGUAGE_ENGLISH, LanguageUtil.getLanguage(app));
    }

    @Test
    public void bottomBarNavigatesAndBackReturnsHome() {
        MainActivity activity = startMain();
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);

        // Bar children 0, 1 and 2 open the home, packages and info screens.
        bar.getChildAt(2).performClick();
        shadowIdle();
        assertTrue(current(activity) instanceof InfoFragment);
        assertTrue(visibleText(activity, activity.getString(R.string.info_text)));
        // Back from another screen returns home and reselects the first bar item. Only back
        // pressed on home finishes the activity.
        activity.onBackPressed();
        shadowIdle();
        assertTrue(current(activity) instanceof HomeFragment);
        assertTrue(bar.getChildAt(0).isSelected());

        bar.getChildAt(1).performClick();
        shadowIdle();
        assertTrue(current(activity) instanceof PackageFragment);
        assertTrue(bar.getChildAt(1).isSelected());
        activity.onBackPressed();
        shadowIdle();
        assertTrue(current(activity) instanceof HomeFragment);
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Fragment current(MainActivity activity) {
        // The container that holds the screen the bottom bar selected.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_holder);
    }

    private boolean visibleText(MainActivity activity, String text) {
        View view = current(activity).getView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // isShown also requires every ancestor to be visible.
        return !found.isEmpty() && found.get(0).isShown();
    }
}
