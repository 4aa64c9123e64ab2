/*
 * Looks up the fragment's tab strip and pager by id when binding, failing with the field's name if
 * either view is missing or has the wrong type. unbind clears both fields and may run only once.
 */
package com.example.bunnycloudclass.special;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.google.android.material.tabs.TabLayout;

public class SpecialAllFragment_ViewBinding implements Unbinder {
  private SpecialAllFragment target;

  @UiThread
  public SpecialAllFragment_ViewBinding(SpecialAllFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error message if the view is not found.
    target.tabSpecialAll = Utils.findRequiredViewAsType(source, R.id.tab_special_all, "field 'tabSpecialAll'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_special, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAllFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSpecialAll = null;
    target.viewPager = null;
  }
}
