/*
 * Connects HomeFragment's annotated fields to the views of fragment_home. The constructor looks up
 * each view by id and type and assigns it to the fragment, and unbind later clears every one of
 * those fields. That lets the fragment drop its view references when the view goes away. Adding a
 * view field to HomeFragment means adding both a lookup here and a matching null assignment in
 * unbind.
 */
package com.syvefen.prepaidapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.prepaidapp.R;

/**
 * Connects HomeFragment's annotated fields to the views of fragment_home; ButterKnife.bind finds
 * this class by name.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is also what marks the bindings as cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type, so a layout change shows up the moment the fragment
    // is bound.
    target.recyclerAdvert = Utils.findRequiredViewAsType(source, R.id.recycler_advert, "field 'recyclerAdvert'", RecyclerView.class);
    target.btnRechargeGift = Utils.findRequiredViewAsType(source, R.id.btn_recharge_gift, "field 'btnRechargeGift'", Button.class);
    target.btnRechargeSelf = Utils.findRequiredViewAsType(source, R.id.btn_recharge_self, "field 'btnRechargeSelf'", Button.class);
    target.btnRechargeQr = Utils.findRequiredViewAsType(source, R.id.btn_recharge_qr, "field 'btnRechargeQr'", ImageView.class);
    target.btnRechargeOcr = Utils.findRequiredViewAsType(source, R.id.btn_recharge_ocr, "field 'btnRechargeOcr'", ImageView.class);
    target.btnRechargeContact = Utils.findRequiredViewAsType(source, R.id.btn_recharge_contact, "field 'btnRechargeContact'", ImageView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    target.inputRechargeGiftHolder = Utils.findRequiredViewAsType(source, R.id.input_recharge_gift_holder, "field 'inputRechargeGiftHolder'", CardView.class);
    target.inputVoucherNumber = Utils.findRequiredViewAsType(source, R.id.input_voucher_number, "field 'inputVoucherNumber'", EditText.class);
    target.inputRechargeGiftPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_recharge_gift_phone_number, "field 'inputRechargeGiftPhoneNumber'", EditText.class);
    target.btnTransferContacts = Utils.findRequiredViewAsType(source, R.id.btn_transfer_contacts, "field 'btnTransferContacts'", ImageView.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", Button.class);
    target.inputTransferPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_transfer_phone_number, "field 'inputTransferPhoneNumber'", EditText.class);
    target.inputTransferAmount = Utils.findRequiredViewAsType(source, R.id.input_transfer_amount, "field 'inputTransferAmount'", EditText.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", ImageView.class);
    target.btnCallMeContact = Utils.findRequiredViewAsType(source, R.id.btn_call_me_contact, "field 'btnCallMeContact'", ImageView.class);
    target.btnCallMe = Utils.findRequiredViewAsType(source, R.id.btn_call_me, "field 'btnCallMe'", Button.class);
    target.btnCheckBalance = Utils.findRequiredViewAsType(source, R.id.btn_check_balance, "field 'btnCheckBalance'", TextView.class);
    target.inputCallMePhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_call_me_phone_number, "field 'inputCallMePhoneNumber'", EditText.class);
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Every field set in the constructor is cleared here; a field left out would keep its old view
    // alive.
    target.recyclerAdvert = null;
    target.btnRechargeGift = null;
    target.btnRechargeSelf = null;
    target.btnRechargeQr = null;
    target.btnRechargeOcr = null;
    target.btnRechargeContact = null;
    target.btnRecharge = null;
    target.inputRechargeGiftHolder = null;
    target.inputVoucherNumber = null;
    target.inputRechargeGiftPhoneNumber = null;
    target.btnTransferContacts = null;
    target.btnTransfer = null;
    target.inputTransferPhoneNumber = null;
    target.inputTransferAmount = null;
    target.btnReset = null;
    target.btnCallMeContact = null;
    target.btnCallMe = null;
    target.btnCheckBalance = null;
    target.inputCallMePhoneNumber = null;
    target.recyclerHome = null;
  }
}
