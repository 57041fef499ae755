/*
 * Connects MainActivity's bottom bar, toolbar and language label to its fields by looking them up
 * under a root view, and clears them again in unbind.
 */
package com.syvefen.prepaidapp;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.ibrahimsn.lib.SmoothBottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the decor view, so setContentView must already have run; MainActivity binds right
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another class.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", SmoothBottomBar.class);
    target.toolbarHomeFrag = Utils.findRequiredViewAsType(source, R.id.toolbar_home_frag, "field 'toolbarHomeFrag'", Toolbar.class);
    target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.textViewLanguage, "field 'textViewLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;
    target.toolbarHomeFrag = null;
    target.textViewLanguage = null;
  }
}
