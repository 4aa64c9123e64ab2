/*
 * Finds BalanceWithdrawActivity's amount field and confirm text view by id and assigns them to the
 * activity's fields, then sets both back to null on unbind. The one-argument constructor searches
 * the activity window's decor view, so the layout must already be set when it runs.
 */
package com.example.bunnycloudclass.mine.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawActivity target;

  @UiThread
  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target, View source) {
    this.target = target;

    // Throws if edit_withdraw_deposit_bank is missing or is not an EditText; the message names the
    // field.
    target.editWithdrawDepositBank = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_deposit_bank, "field 'editWithdrawDepositBank'", EditText.class);
    target.tvWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceWithdrawActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWithdrawDepositBank = null;
    target.tvWithdrawDeposit = null;
  }
}
