/*
 * Binds BalanceDetailActivity's list, empty-state text and empty-state container by id, and nulls
 * them on unbind, which can run only once.
 */
package com.example.bunnycloudclass.mine.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target, View source) {
    this.target = target;

    target.tvViewNot = Utils.findRequiredViewAsType(source, R.id.tv_view_not, "field 'tvViewNot'", TextView.class);
    target.llCourseOrderAll = Utils.findRequiredViewAsType(source, R.id.ll_course_order_all, "field 'llCourseOrderAll'", LinearLayout.class);
    // The view must be a RecyclerView; a missing id or another type throws and names
    // 'recyclerView' in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_vip_privilege, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewNot = null;
    target.llCourseOrderAll = null;
    target.recyclerView = null;
  }
}
