/*
 * Links SpecialAllActivity's three view fields to views found by id under a root view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that root.
 * findRequiredViewAsType throws with a message naming the field if a view is missing or has
 * another type. unbind works once; the target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.example.bunnycloudclass.home.special.specialall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.google.android.material.tabs.TabLayout;

public class SpecialAllActivity_ViewBinding implements Unbinder {
  private SpecialAllActivity target;

  @UiThread
  public SpecialAllActivity_ViewBinding(SpecialAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialAllActivity_ViewBinding(SpecialAllActivity target, View source) {
    this.target = target;

    // Each assignment writes straight into the activity's package-visible field.
    target.tabSpecialAll = Utils.findRequiredViewAsType(source, R.id.tab_special_all, "field 'tabSpecialAll'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_special, "field 'viewPager'", ViewPager.class);
    target.llPlayExit = Utils.findRequiredViewAsType(source, R.id.ll_play_exit, "field 'llPlayExit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAllActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSpecialAll = null;
    target.viewPager = null;
    target.llPlayExit = null;
  }
}
