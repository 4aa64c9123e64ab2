/*
 * Connects the balance screen's five view fields to views in its layout, and later clears them.
 * The constructor looks up each view by id under the given root, which defaults to the activity
 * window's decor view. It assigns each view straight into the activity's package-visible fields,
 * and unbind nulls those same fields. If any id is missing or its view has the wrong type, the
 * lookup fails during construction and the quoted field name appears in the message.
 */
package com.example.bunnycloudclass.mine.balance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineBalanceActivity_ViewBinding implements Unbinder {
  private MineBalanceActivity target;

  @UiThread
  public MineBalanceActivity_ViewBinding(MineBalanceActivity target) {
    // The decor view is the root of the whole window, so the lookups search every view the
    // activity has placed in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBalanceActivity_ViewBinding(MineBalanceActivity target, View source) {
    this.target = target;

    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.tvMineDepositDistribute = Utils.findRequiredViewAsType(source, R.id.tv_mine_deposit_distribute, "field 'tvMineDepositDistribute'", TextView.class);
    target.llCannotWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_cannot_withdraw, "field 'llCannotWithdraw'", LinearLayout.class);
    target.llCanWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_can_withdraw, "field 'llCanWithdraw'", LinearLayout.class);
    target.rlBalanceMx = Utils.findRequiredViewAsType(source, R.id.rl_balance_mx, "field 'rlBalanceMx'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBalanceActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdraw = null;
    target.tvMineDepositDistribute = null;
    target.llCannotWithdraw = null;
    target.llCanWithdraw = null;
    target.rlBalanceMx = null;
  }
}
