/*
 * ButterKnife binding for the confirmation dialog. The constructor looks up both buttons in the
 * given view and stores them in the dialog's fields, and unbind clears those fields again.
 */
package com.syvefen.prepaidapp.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.prepaidapp.R;

public class DialogPackageConfirm_ViewBinding implements Unbinder {
  private DialogPackageConfirm target;

  @UiThread
  public DialogPackageConfirm_ViewBinding(DialogPackageConfirm target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a Button, and the error message names the
    // field.
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
  }

  @Override
  public void unbind() {
    DialogPackageConfirm target = this.target;
    // Since target is set to null just below, a second call to unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
  }
}
