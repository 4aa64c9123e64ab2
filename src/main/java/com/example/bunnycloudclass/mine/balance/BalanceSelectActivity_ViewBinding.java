/*
 * Finds BalanceSelectActivity's list and its text view by id and assigns them to the activity's
 * fields, then nulls both on unbind. The one-argument constructor searches the activity window's
 * decor view, so the layout must already be set when it is called.
 */
package com.example.bunnycloudclass.mine.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class BalanceSelectActivity_ViewBinding implements Unbinder {
  private BalanceSelectActivity target;

  @UiThread
  public BalanceSelectActivity_ViewBinding(BalanceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceSelectActivity_ViewBinding(BalanceSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, naming the field
    // in the message.
    target.rvSelectBalance = Utils.findRequiredViewAsType(source, R.id.rv_select_balance, "field 'rvSelectBalance'", RecyclerView.class);
    target.tvSelectBalance = Utils.findRequiredViewAsType(source, R.id.tv_select_balance, "field 'tvSelectBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceSelectActivity target = this.target;
    // Guards against a second unbind; after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectBalance = null;
    target.tvSelectBalance = null;
  }
}
