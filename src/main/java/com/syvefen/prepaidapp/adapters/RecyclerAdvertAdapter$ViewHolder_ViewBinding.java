/*
 * Connects the views of one advert row to the fields of a RecyclerAdvertAdapter.ViewHolder and
 * clears them again on unbind.
 */
package com.syvefen.prepaidapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvefen.prepaidapp.R;

public class RecyclerAdvertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdvertAdapter.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent from source or
   * the view is not of the given type, so a layout lacking any of the five views fails as soon as
   * the holder is built.
   */
  @UiThread
  public RecyclerAdvertAdapter$ViewHolder_ViewBinding(RecyclerAdvertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAdvertPreview = Utils.findRequiredViewAsType(source, R.id.img_advert_preview, "field 'imgAdvertPreview'", ImageView.class);
    target.imgAdvertLogo = Utils.findRequiredViewAsType(source, R.id.img_advert_logo, "field 'imgAdvertLogo'", ImageView.class);
    target.txtAdvertTitle = Utils.findRequiredViewAsType(source, R.id.txt_advert_title, "field 'txtAdvertTitle'", TextView.class);
    target.txtAdvertDesc = Utils.findRequiredViewAsType(source, R.id.txt_advert_desc, "field 'txtAdvertDesc'", TextView.class);
    target.btnAdvertAction = Utils.findRequiredViewAsType(source, R.id.btn_advert_action, "field 'btnAdvertAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdvertAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvertPreview = null;
    target.imgAdvertLogo = null;
    target.txtAdvertTitle = null;
    target.txtAdvertDesc = null;
    target.btnAdvertAction = null;
  }
}
