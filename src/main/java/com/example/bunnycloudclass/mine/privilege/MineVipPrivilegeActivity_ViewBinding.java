/*
 * Assigns the activity's three bound view fields from a root view and clears them again on unbind.
 */
package com.example.bunnycloudclass.mine.privilege;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineVipPrivilegeActivity_ViewBinding implements Unbinder {
  private MineVipPrivilegeActivity target;

  @UiThread
  public MineVipPrivilegeActivity_ViewBinding(MineVipPrivilegeActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVipPrivilegeActivity_ViewBinding(MineVipPrivilegeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vip_privilege, "field 'recyclerView'", RecyclerView.class);
    target.tvViewNot = Utils.findRequiredViewAsType(source, R.id.tv_view_not, "field 'tvViewNot'", TextView.class);
    target.llCourseOrderAll = Utils.findRequiredViewAsType(source, R.id.ll_course_order_all, "field 'llCourseOrderAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineVipPrivilegeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvViewNot = null;
    target.llCourseOrderAll = null;
  }
}
