/*
 * Starts MainActivity with every permission granted and waits for two advert rows and the first
 * row's loaded image. It then checks the language label, the action labels, the three bottom-bar
 * items and the action bar against the visible texts. collectTexts walks the view tree depth-first
 * and keeps the non-empty text of each visible view, so hidden parts of the screen don't count.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (also the README's start command): MainActivity with the Home screen, against
 * the backend stand-in. Writes target/home.png and prints the texts on screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp")
public class StartTest extends AppTestBase {

    @Test
    public void startShowsHomeScreen() throws Exception {
        grantAll();
        MainActivity activity = startMain();
        View root = activity.getWindow().getDecorView();
        RecyclerView adverts = root.findViewById(R.id.recycler_advert);
        // Both parts are needed: the adapter is null until one is set, and getChildCount counts
        // only the rows laid out; exactly two are expected.
        waitFor(() -> adverts.getAdapter() != null && adverts.getChildCount() == 2);
        ImageView preview = adverts.getChildAt(0).findViewById(R.id.img_advert_preview);
        // The preview counts as loaded only once its drawable is a BitmapDrawable; before that it
        // may hold a placeholder or none.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Texts on screen: " + texts);
        assertEquals("አማርኛ", ((TextView) root.findViewById(R.id.textViewLanguage)).getText().toString());
        for (String text : new String[]{"Recharge", "Transfer balance", "Call me back", "Check balance",
                "Voice Package", "Internet Package", "Sms Package", "Home", "Packages", "Info"}) {
            // On failure the message lists every text that was collected, so a renamed or hidden
            // label is easy to spot.
            assertTrue(text + " missing from " + texts, texts.contains(text));
        }
        assertEquals(3, ((ViewGroup) root.findViewById(R.id.bottom_bar)).getChildCount());
        assertNotNull(activity.getSupportActionBar());

        // The bitmap takes the window's laid-out size, which follows the w360dp-h1200dp qualifiers
        // on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored, so a target folder that already exists is fine.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped with its whole subtree, because its children
        // are never visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons extend TextView, so their labels are collected too; views whose text is empty
        // are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
