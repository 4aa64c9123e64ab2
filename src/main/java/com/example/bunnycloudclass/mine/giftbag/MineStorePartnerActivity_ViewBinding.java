/*
 * Looks up the seven views of MineStorePartnerActivity by id, writes them into its @BindView
 * fields, and clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when a required view is missing or has the wrong type
 * and uses the quoted field name in its message.
 */
package com.example.bunnycloudclass.mine.giftbag;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineStorePartnerActivity_ViewBinding implements Unbinder {
  private MineStorePartnerActivity target;

  @UiThread
  public MineStorePartnerActivity_ViewBinding(MineStorePartnerActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineStorePartnerActivity_ViewBinding(MineStorePartnerActivity target, View source) {
    this.target = target;

    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etStorePhone = Utils.findRequiredViewAsType(source, R.id.et_store_phone, "field 'etStorePhone'", EditText.class);
    target.etStoreCode = Utils.findRequiredViewAsType(source, R.id.et_store_code, "field 'etStoreCode'", EditText.class);
    target.tvPayVerify = Utils.findRequiredViewAsType(source, R.id.tv_pay_verify, "field 'tvPayVerify'", TextView.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStorePartnerActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStoreName = null;
    target.etStorePhone = null;
    target.etStoreCode = null;
    target.tvPayVerify = null;
    target.etInvitationCode = null;
    target.tvPayment = null;
    target.tvInvitationCode = null;
  }
}
