/*
 * Tests the packages screen inside MainActivity: opening it from a featured row or the bottom bar,
 * its tab count and titles from stored server numbers, and each package's expandable group list.
 * It also checks the text of item rows for minutes, gigabytes and unlimited offers, and the intent
 * that opens BuyPackageActivity. The helpers locate the PackageFragment in frag_holder, its
 * ViewPager, and the page fragment whose serialized "package" argument has a given id.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvefen.prepaidapp.fragments.PackageFragment;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.models.PackageItem;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class PackagesTest extends AppTestBase {

    private MainActivity startWithServerNumbers() throws Exception {
        // Reads the same file the backend serves. It is stored with version 3, the version that
        // backend reports in MainActivityTest.
        String numbers = new String(Files.readAllBytes(Paths.get("stubs/backend/data/EthioTel/getJson.json")), "UTF-8");
        prefs().edit().putInt("ETHIO_TEL_API", 3).putString("ETHIO_TEL_NUMBERS", numbers).commit();
        return startMain();
    }

    private ViewPager pager(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frag_holder);
        // Fails unless the packages screen is the one shown.
        assertTrue(f instanceof PackageFragment);
        return f.getView().findViewById(R.id.view_pager_packages);
    }

    /** The item list of the page showing the package with this id. */
    private RecyclerView page(MainActivity activity, int packageId) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.frag_holder);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Only pages already added to the child fragment manager are searched, so a page the
            // pager has not created leads to the AssertionError below.
            if (((Package) f.getArguments().getSerializable("package")).getId() == packageId) return (RecyclerView) f.getView();
        }
        throw new AssertionError("no page for package " + packageId);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View expandFirstGroup(RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.item_expandable_package).performClick();
        shadowIdle();
        // Once the first group is expanded, position 1 holds its first item.
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    private void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void featuredPackageOpensItsTab() {
        MainActivity activity = startMain();
        RecyclerView featured = activity.findViewById(R.id.recycler_home);
        featured.getChildAt(1).performClick();
        shadowIdle();
        // The second featured row opens tab 1 and selects the packages bar item.
        assertEquals(1, pager(activity).getCurrentItem());
        assertTrue(((ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildAt(1).isSelected());
    }

    @Test
    public void packagesScreenHasATabPerStoredPackage() throws Exception {
        MainActivity activity = startWithServerNumbers();
        ((ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        shadowIdle();
        ViewPager pager = pager(activity);
        // Five stored packages give five tabs, and the first tab is current.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Weekend Package", pager.getAdapter().getPageTitle(4));
    }

    @Test
    public void listGroupsItemsByTypeAndOpensBuyScreen() {
        grantAll();
        // Version 3 stored without numbers: the bundled ones are read and no update comes.
        prefs().edit().putInt("ETHIO_TEL_API", 3).commit();
        MainActivity activity = startMain();
        ((ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        shadowIdle();
        RecyclerView list = page(activity, 0);
        // The voice package's items use types 0, 1, 2 and 4, in that order.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("NightTime", text(list.getChildAt(0), R.id.txt_expandable_package_name));
        View arrow = list.getChildAt(0).findViewById(R.id.btn_expand_arrow);

        View row = expandFirstGroup(list);
        // Expanding sets the arrow to 0 degrees and adds 4 item rows, giving 8. Collapsing turns
        // it to 180 and returns the list to 4.
        assertEquals(0f, arrow.getRotation(), 0);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("3", text(row, R.id.txt_package_item_price));
        assertEquals("30 Minutes", text(row, R.id.txt_package_item_name));
        assertEquals("Save 12 Birr", text(row, R.id.txt_package_item_description));

        row.performClick();
        Intent buy = nextStarted();
        assertEquals(BuyPackageActivity.class.getName(), buy.getComponent().getClassName());
        // The extra carries the serialized item, here the 30-minute one.
        assertEquals(30, ((PackageItem) buy.getSerializableExtra("package")).getMinute());

        list.getChildAt(0).findViewById(R.id.item_expandable_package).performClick();
        shadowIdle();
        assertEquals(180f, arrow.getRotation(), 0);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void rowsShowGigabytesAndUnlimited() throws Exception {
        MainActivity activity = startWithServerNumbers();
        RecyclerView featured = activity.findViewById(R.id.recycler_home);
        featured.getChildAt(1).performClick();
        shadowIdle();
        RecyclerView internet = page(activity, 1);
        // Its first group is Daily (70 MB); the 1500 MB item is in the Monthly group.
        internet.getChildAt(1).findViewById(R.id.item_expandable_package).performClick();
        shadowIdle();
        assertEquals("1.5 GB Data", text(internet.findViewHolderForAdapterPosition(2).itemView, R.id.txt_package_item_name));

        // Moving to tab 3 creates that page before page() looks for package id 3.
        pager(activity).setCurrentItem(3);
        shadowIdle();
        View unlimited = expandFirstGroup(page(activity, 3));
        assertEquals("Unlimited Minutes", text(unlimited, R.id.txt_package_item_name));
        assertEquals("Unlimited", text(unlimited, R.id.txt_package_item_description));
    }
}
