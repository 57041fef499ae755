/*
 * Tests BuyPackageActivity when it is opened with the first item of the first bundled package and
 * all permissions are granted. The tests check the displayed fields, the yes/no confirmation
 * dialog tagged "package_confirm", and the ACTION_CALL intents it dials for self and gift
 * purchases. They also cover the dialog's behaviour across recreation, the uniqueness of dial
 * codes over every bundled item, contact picking through FakeContacts, and the toolbar back arrow.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.models.PackageItem;
import com.syvefen.prepaidapp.util.Utils;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BuyPackageTest extends AppTestBase {
    /**
     * Kept so a test can recreate the activity.
     */
    private ActivityController<BuyPackageActivity> controller;
    private BuyPackageActivity activity;

    @Before
    public void openFirstVoiceItem() {
        // Granted before the activity is built so that tapping Buy leads straight to a call intent
        // rather than a permission request.
        grantAll();
        // The intent a package row sends: the bundled voice package's first item, 30 minutes for 3.
        Intent intent = new Intent(app, BuyPackageActivity.class)
                .putExtra("package", Utils.getInstance(app).getAllPackages().get(0).getItems().get(0));
        controller = Robolectric.buildActivity(BuyPackageActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps Buy and answers the confirmation with the given button. */
    private void buyAnswering(int button) {
        click(activity.findViewById(android.R.id.content), R.id.btn_buy);
        // Null if the confirmation was not shown, in which case the next line throws. This helper
        // only works when Buy opens the dialog.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("package_confirm");
        dialog.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyForSelfAfterYes() {
        assertEquals("3", text(R.id.txt_package_price));
        assertEquals("30 Minutes", text(R.id.txt_package_details));
        assertEquals("Save 12 Birr", text(R.id.txt_package_money_saved));
        assertEquals("NightTime", text(R.id.txt_package));

        // "No" starts nothing; a later "Yes" on a fresh dialog dials. "%23" is the URI encoding of
        // "#".
        buyAnswering(R.id.btn_no);
        assertNull(nextStarted());
        buyAnswering(R.id.btn_yes);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*999*1*1*1*1*1*1%23", call.getData().toString());
    }

    @Test
    public void confirmationShownWhileRotatingClosesAndBuyWorksAgain() {
        click(activity.findViewById(android.R.id.content), R.id.btn_buy);
        // The old instance is destroyed, so the field must point at the rebuilt one.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The open dialog is not brought back after recreation, yet Buy opens a new one normally.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("package_confirm"));
        buyAnswering(R.id.btn_yes);
        assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
    }

    @Test
    public void everyBundledItemDialsItsOwnCode() {
        // HashSet.add returns false on a duplicate. The assertion message then names the repeated
        // code.
        Set<String> self = new HashSet<>(), gift = new HashSet<>();
        int items = 0;
        for (Package p : Utils.getInstance(app).getAllPackages()) {
            for (PackageItem item : p.getItems()) {
                items++;
                assertTrue(item.getFullUssdNoSelf(), self.add(item.getFullUssdNoSelf()));
                assertTrue(item.getFullUssdNoGift(), gift.add(item.getFullUssdNoGift()));
            }
        }
        // Pins the total number of bundled items, so editing the bundled data changes this count.
        assertEquals(53, items);
    }

    @Test
    public void buyAsGift() {
        View root = activity.findViewById(android.R.id.content);
        click(root, R.id.btn_buy_gift);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_buy_gift_holder).getVisibility());
        // With the gift field still empty, a toast is shown and no confirmation opens.
        click(root, R.id.btn_buy);
        assertEquals(activity.getString(R.string.invalid_phone_umber), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("package_confirm"));

        ((EditText) activity.findViewById(R.id.input_buy_gift_phone_number)).setText("+251 91-123-4567");
        buyAnswering(R.id.btn_yes);
        assertEquals("tel:*999*1*2*1*1*1*0911234567*1%23", nextStarted().getData().toString());
    }

    @Test
    public void contactPickFillsPhone() {
        // Routes the activity's contact queries to FakeContacts.
        FakeContacts.install();
        click(activity.findViewById(android.R.id.content), R.id.btn_buy_contact);
        // A pick started for a result goes to the activity's own result queue, not the one
        // nextStarted reads.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the contact URI back to the activity as if the user had picked contact 1.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FakeContacts.WITH_PHONE));
        assertEquals("0911234567", text(R.id.input_buy_gift_phone_number));
    }

    @Test
    public void toolbarBackArrowCloses() {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar_buy_package_activity);
        // Clicks every ImageButton child of the toolbar, which includes the navigation arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
