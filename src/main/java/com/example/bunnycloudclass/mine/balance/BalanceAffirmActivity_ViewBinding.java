/*
 * Binds BalanceAffirmActivity's six annotated view fields by id and nulls them on unbind. Each
 * lookup is required, so a missing id or a wrong view type fails at bind time with the field named
 * in the message. The stored target also serves as a one-shot flag: unbind clears it first, and a
 * second call throws.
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

public class BalanceAffirmActivity_ViewBinding implements Unbinder {
  private BalanceAffirmActivity target;

  @UiThread
  public BalanceAffirmActivity_ViewBinding(BalanceAffirmActivity target) {
    // The root defaults to the decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceAffirmActivity_ViewBinding(BalanceAffirmActivity target, View source) {
    this.target = target;

    target.editWithdrawDepositName = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_deposit_name, "field 'editWithdrawDepositName'", EditText.class);
    target.editWithdrawDepositBank = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_deposit_bank, "field 'editWithdrawDepositBank'", EditText.class);
    target.editWithdrawBankNumber = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_bank_number, "field 'editWithdrawBankNumber'", EditText.class);
    target.editWithdrawBankMoney = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_bank_money, "field 'editWithdrawBankMoney'", EditText.class);
    target.tvWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit'", TextView.class);
    // The cast is to TextView, matching the field's declared type, so the view at this id must be
    // a TextView or a subclass.
    target.editWithdrawDepositPhone = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_deposit_phone, "field 'editWithdrawDepositPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceAffirmActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a repeated unbind from passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWithdrawDepositName = null;
    target.editWithdrawDepositBank = null;
    target.editWithdrawBankNumber = null;
    target.editWithdrawBankMoney = null;
    target.tvWithdrawDeposit = null;
    target.editWithdrawDepositPhone = null;
  }
}
