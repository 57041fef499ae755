/*
 * Checks the advert strip on the main screen against a stub backend. Fetched adverts must be
 * shown, including their images, and stored under APP_ADVERTS. When the server fails or sends no
 * "advert" list, the cached list must be shown instead. Tapping an advert must open either the
 * store app or the browser, depending on the advert. A cached advert whose link does not parse
 * must start nothing.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class AdvertTest extends AppTestBase {
    /**
     * The cached entry is of type 1 and has an unusable URL; the last test relies on that URL to
     * expect no started activity.
     */
    private static final String CACHED = "[{\"advert_title\":\"Cached Shop\",\"advert_description\":\"From the cache\",\"action_text\":\"Go\","
            + "\"advert_type\":1,\"url\":\"not a url\",\"image_medium_path\":\"images/ride_preview.png\",\"advert_logo\":\"images/ride_logo.png\"}]";

    private RecyclerView strip(MainActivity activity) {
        RecyclerView strip = activity.findViewById(R.id.recycler_advert);
        // Adverts load asynchronously, so the test waits until an adapter is set before reading
        // the strip.
        waitFor(() -> strip.getAdapter() != null);
        return strip;
    }

    private String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void advertsAreFetchedCachedAndShown() {
        RecyclerView strip = strip(startMain());
        assertEquals(2, strip.getAdapter().getItemCount());
        waitFor(() -> strip.getChildCount() == 2);
        View card = strip.getChildAt(0);
        assertEquals("Ride Share", text(card, R.id.txt_advert_title));
        assertEquals("Get a ride across the city in minutes.", text(card, R.id.txt_advert_desc));
        assertEquals("Install", text(card, R.id.btn_advert_action));
        assertEquals("Coffee House", text(strip.getChildAt(1), R.id.txt_advert_title));
        ImageView preview = card.findViewById(R.id.img_advert_preview);
        // Image loading is asynchronous as well; the wait holds until a bitmap is actually shown.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);

        String cache = prefs().getString("APP_ADVERTS", "");
        // The stored cache must contain the two fetched titles and none from an older list.
        assertTrue(cache.contains("Ride Share") && cache.contains("Coffee House") && !cache.contains("Old Sale"));
    }

    @Test
    public void cacheIsShownWhenServerFailsOrSendsNoAdverts() {
        backend.stop();
        // With the server stopped and no cache, the adapter is still set but holds no items.
        assertEquals(0, strip(startMain()).getAdapter().getItemCount());

        prefs().edit().putString("APP_ADVERTS", CACHED).commit();
        RecyclerView strip = strip(startMain());
        waitFor(() -> strip.getChildCount() == 1);
        assertEquals("Cached Shop", text(strip.getChildAt(0), R.id.txt_advert_title));

        // A reply without "advert": the cache again.
        prefs().edit().putString("APP_ADVERTS", CACHED).commit();
        try {
            // Restarts the stub server on another data folder, whose reply to the advert URL has
            // no "advert" key.
            startBackend(new java.io.File("stubs/backend/data"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The advert URL is redirected to the new server before the next start of the main screen.
        com.syvefen.prepaidapp.util.Constants.webAdvertAPIUrl = backend.getBaseUrl() + "EthioTel/getApi.php";
        RecyclerView again = strip(startMain());
        assertEquals(1, again.getAdapter().getItemCount());
        // A reply with no adverts must leave the cache exactly as it was.
        assertEquals(CACHED, prefs().getString("APP_ADVERTS", ""));
    }

    @Test
    public void tapOpensStoreOrBrowser() {
        grantAll();
        RecyclerView strip = strip(startMain());
        waitFor(() -> strip.getChildCount() == 2);
        strip.getChildAt(0).performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The first advert opens through the store app's package.
        assertEquals("com.android.vending", install.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.rideshare", install.getDataString());

        strip.getChildAt(1).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The second advert gets no package, so any browser can handle it.
        assertNull(browser.getPackage());
        assertEquals("https://coffee.example.com/", browser.getDataString());

        backend.stop();
        prefs().edit().putString("APP_ADVERTS", CACHED).commit();
        RecyclerView cached = strip(startMain());
        waitFor(() -> cached.getChildCount() == 1);
        cached.getChildAt(0).performClick();
        // Tapping the cached advert with the unusable URL starts no activity.
        assertNull(nextStarted());
    }
}
