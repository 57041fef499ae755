/*
 * Binds the eleven views of BuyPackageActivity's layout to its fields and later clears them. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. The two-argument constructor takes any root view instead. unbind reverses every
 * assignment and may run only once per binding.
 */
package com.syvefen.prepaidapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyPackageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private BuyPackageActivity target;

  public BuyPackageActivity_ViewBinding(BuyPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyPackageActivity_ViewBinding(BuyPackageActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing under source or the view is not of the stated
    // class, and the quoted field name appears in that error.
    target.toolbarBuyPackageActivity = Utils.findRequiredViewAsType(source, R.id.toolbar_buy_package_activity, "field 'toolbarBuyPackageActivity'", Toolbar.class);
    target.txtPackagePrice = Utils.findRequiredViewAsType(source, R.id.txt_package_price, "field 'txtPackagePrice'", TextView.class);
    target.txtPackageDetails = Utils.findRequiredViewAsType(source, R.id.txt_package_details, "field 'txtPackageDetails'", TextView.class);
    target.txtPackageMoneySaved = Utils.findRequiredViewAsType(source, R.id.txt_package_money_saved, "field 'txtPackageMoneySaved'", TextView.class);
    target.txtPackage = Utils.findRequiredViewAsType(source, R.id.txt_package, "field 'txtPackage'", TextView.class);
    target.btnBuySelf = Utils.findRequiredViewAsType(source, R.id.btn_buy_self, "field 'btnBuySelf'", Button.class);
    target.btnBuyGift = Utils.findRequiredViewAsType(source, R.id.btn_buy_gift, "field 'btnBuyGift'", Button.class);
    target.inputBuyGiftPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_buy_gift_phone_number, "field 'inputBuyGiftPhoneNumber'", EditText.class);
    target.inputBuyGiftHolder = Utils.findRequiredViewAsType(source, R.id.input_buy_gift_holder, "field 'inputBuyGiftHolder'", CardView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.btnBuyContact = Utils.findRequiredViewAsType(source, R.id.btn_buy_contact, "field 'btnBuyContact'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyPackageActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object itself
    // is still reachable.
    target.toolbarBuyPackageActivity = null;
    target.txtPackagePrice = null;
    target.txtPackageDetails = null;
    target.txtPackageMoneySaved = null;
    target.txtPackage = null;
    target.btnBuySelf = null;
    target.btnBuyGift = null;
    target.inputBuyGiftPhoneNumber = null;
    target.inputBuyGiftHolder = null;
    target.btnBuy = null;
    target.btnBuyContact = null;
  }
}
