/*
 * Drives MainActivity's home screen with all permissions granted, typing into its fields and
 * clicking its buttons. Each check asserts either the ACTION_CALL intent dialed or the toast shown
 * with nothing started. The tests cover recharge for self and as a gift, balance transfer,
 * call-me-back, balance check, and contact pickers. They also cover the errors fields show while
 * typing and the path taken when CALL_PHONE is refused.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTestBase {
    private MainActivity activity;
    private View root;

    @Before
    public void openHome() {
        grantAll();
        activity = startMain();
        root = activity.getWindow().getDecorView();
        // Drops whatever start-up queued, so each test's first nextStarted sees only what its own
        // clicks start.
        nextStarted();
    }

    private void type(int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void assertDialed(String uri) {
        // Throws NullPointerException if nothing was started.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(uri, call.getData().toString());
    }

    private void assertToast(int message) {
        // Also takes from the started-activity queue, so a toast case proves nothing was dialed.
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void rechargeOwnBalance() {
        // Spaces are stripped. "1234 5678 9012 34" gives 14 digits and dials
        // "*805*12345678901234%23".
        type(R.id.input_voucher_number, "1234 5678 9012 34");
        click(root, R.id.btn_recharge);
        assertDialed("tel:*805*12345678901234%23");

        // Thirteen digits, or fourteen characters containing a letter, are both refused.
        type(R.id.input_voucher_number, "1234567890123");
        click(root, R.id.btn_recharge);
        assertToast(R.string.invalid_voucher);
        type(R.id.input_voucher_number, "1234567890123A");
        click(root, R.id.btn_recharge);
        assertToast(R.string.invalid_voucher);
    }

    @Test
    public void rechargeAsGift() {
        View holder = root.findViewById(R.id.input_recharge_gift_holder);
        assertEquals(View.GONE, holder.getVisibility());
        click(root, R.id.btn_recharge_gift);
        assertEquals(View.VISIBLE, holder.getVisibility());

        type(R.id.input_voucher_number, "1234 5678 9012 34");
        click(root, R.id.btn_recharge);
        // With the gift field open, a valid voucher still needs a valid number. An empty number
        // and "0911" are both refused.
        assertToast(R.string.invalid_voucher_or_number);
        type(R.id.input_recharge_gift_phone_number, "0911");
        click(root, R.id.btn_recharge);
        assertToast(R.string.invalid_voucher_or_number);
        type(R.id.input_recharge_gift_phone_number, "+251 91-123-4567");
        click(root, R.id.btn_recharge);
        // The number is normalised as on the buy screen and placed before the voucher, after a 2.
        assertDialed("tel:*805*2*0911234567*12345678901234%23");

        // Switching back to self hides the number field again.
        click(root, R.id.btn_recharge_self);
        assertEquals(View.GONE, holder.getVisibility());
    }

    @Test
    public void transferBalance() {
        type(R.id.input_transfer_phone_number, "0911234567");
        type(R.id.input_transfer_amount, "50");
        click(root, R.id.btn_transfer);
        assertDialed("tel:*806*0911234567*50%23");

        // A decimal amount is refused, and so is an empty number with a valid amount.
        type(R.id.input_transfer_amount, "12.5");
        click(root, R.id.btn_transfer);
        assertToast(R.string.invalid_phone_number_or_amount);
        type(R.id.input_transfer_phone_number, "");
        type(R.id.input_transfer_amount, "50");
        click(root, R.id.btn_transfer);
        assertToast(R.string.invalid_phone_number_or_amount);

        type(R.id.input_transfer_phone_number, "0911234567");
        // Reset clears the amount but leaves the number.
        click(root, R.id.btn_reset);
        assertEquals("", ((EditText) root.findViewById(R.id.input_transfer_amount)).getText().toString());
        assertEquals("0911234567", ((EditText) root.findViewById(R.id.input_transfer_phone_number)).getText().toString());
    }

    @Test
    public void callMeBackAndCheckBalance() {
        // "251911234567" has its leading 251 replaced by 0, giving "0911234567". Five digits are
        // refused.
        type(R.id.input_call_me_phone_number, "251911234567");
        click(root, R.id.btn_call_me);
        assertDialed("tel:*807*0911234567%23");
        type(R.id.input_call_me_phone_number, "12345");
        click(root, R.id.btn_call_me);
        assertToast(R.string.invalid_phone_umber);

        click(root, R.id.btn_check_balance);
        assertDialed("tel:*804%23");
    }

    @Test
    public void contactPickersFillTheirFields() {
        FakeContacts.install();
        // Each pair is a picker button and the field it fills.
        int[][] pickers = {{R.id.btn_recharge_contact, R.id.input_recharge_gift_phone_number},
                {R.id.btn_transfer_contacts, R.id.input_transfer_phone_number},
                {R.id.btn_call_me_contact, R.id.input_call_me_phone_number}};
        for (int[] picker : pickers) {
            click(root, picker[0]);
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FakeContacts.WITH_PHONE));
            assertEquals("0911234567", ((EditText) root.findViewById(picker[1])).getText().toString());
        }

        click(root, R.id.btn_call_me_contact);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Contact 2 has no phone, so a toast is shown.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FakeContacts.WITHOUT_PHONE));
        assertEquals(activity.getString(R.string.unable_to_get_phone_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingMarksBadFields() {
        // Each pair is a field and the error it must show.
        int[][] fields = {{R.id.input_voucher_number, R.string.invalid_voucher}, {R.id.input_recharge_gift_phone_number, R.string.invalid_phone_umber},
                {R.id.input_transfer_phone_number, R.string.invalid_phone_umber}, {R.id.input_call_me_phone_number, R.string.invalid_phone_umber},
                {R.id.input_transfer_amount, R.string.invalid_amount}};
        for (int[] field : fields) {
            EditText input = root.findViewById(field[0]);
            // Edits of the field's text, as the keyboard makes them.
            input.getText().append("99999999999");
            assertEquals(activity.getString(field[1]), input.getError().toString());
            // An empty field shows no error.
            input.getText().clear();
            assertNull(input.getError());
        }
    }

    @Test
    public void nothingIsDialedWithoutCallPermission() {
        // The denial is set before the click so that tapping Check Balance opens the permission
        // request, and the answer refuses it again. answerPermissions takes both queued intents,
        // so the final assertNull proves no call was made.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        click(root, R.id.btn_check_balance);
        answerPermissions(new String[]{Manifest.permission.CALL_PHONE}, Manifest.permission.CALL_PHONE);
        assertEquals(activity.getString(R.string.denied_permission_message), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
