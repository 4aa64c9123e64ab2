/*
 * Links the four view fields of SpecialViewDetailsFragment to views found by id under the root the
 * fragment inflated in initView. Unlike the activity binding, it has only a constructor that takes
 * that root explicitly, since a fragment has no window of its own. findRequiredViewAsType throws
 * with the field name if any id is missing or has another type. unbind clears the fields once; a
 * second call throws IllegalStateException.
 */
package com.example.bunnycloudclass.home.special.specialall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.youth.banner.Banner;

public class SpecialViewDetailsFragment_ViewBinding implements Unbinder {
  private SpecialViewDetailsFragment target;

  @UiThread
  public SpecialViewDetailsFragment_ViewBinding(SpecialViewDetailsFragment target, View source) {
    this.target = target;

    target.tvViewNot = Utils.findRequiredViewAsType(source, R.id.tv_view_not, "field 'tvViewNot'", TextView.class);
    target.llDetailsAll = Utils.findRequiredViewAsType(source, R.id.ll_details_all, "field 'llDetailsAll'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_special, "field 'banner'", Banner.class);
    // recyclerView is bound last here, while the fragment declares it second; order has no effect
    // because each lookup is independent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_view_details, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialViewDetailsFragment target = this.target;
    // Guards against clearing twice after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewNot = null;
    target.llDetailsAll = null;
    target.banner = null;
    target.recyclerView = null;
  }
}
