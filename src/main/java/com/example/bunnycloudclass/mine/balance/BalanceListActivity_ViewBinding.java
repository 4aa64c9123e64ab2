/*
 * Looks up BalanceListActivity's RecyclerView by id, assigns it to the activity's recyclerView
 * field, and clears that field again on unbind. The one-argument constructor searches the activity
 * window's decor view, so the layout must be set before it runs.
 */
package com.example.bunnycloudclass.mine.balance;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class BalanceListActivity_ViewBinding implements Unbinder {
  private BalanceListActivity target;

  @UiThread
  public BalanceListActivity_ViewBinding(BalanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceListActivity_ViewBinding(BalanceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_balance_list is missing or is not a RecyclerView, naming
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_balance_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
