/*
 * Connects the name label and icon of one home package row to a
 * RecyclerHomePackagesAdapter.RecyclerViewHolder and clears them on unbind.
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

public class RecyclerHomePackagesAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerHomePackagesAdapter.RecyclerViewHolder target;

  @UiThread
  public RecyclerHomePackagesAdapter$RecyclerViewHolder_ViewBinding(
      RecyclerHomePackagesAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException with the field name if the id is missing from source or the
    // view is of another type.
    target.txtHomePackageName = Utils.findRequiredViewAsType(source, R.id.txt_home_package_name, "field 'txtHomePackageName'", TextView.class);
    target.imgHomePackageIcon = Utils.findRequiredViewAsType(source, R.id.img_home_package_icon, "field 'imgHomePackageIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerHomePackagesAdapter.RecyclerViewHolder target = this.target;
    // A second unbind finds target already null and throws, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHomePackageName = null;
    target.imgHomePackageIcon = null;
  }
}
