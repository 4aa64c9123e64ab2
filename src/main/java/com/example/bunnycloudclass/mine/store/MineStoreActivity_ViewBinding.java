/*
 * Binds MineStoreActivity's annotated fields by looking up each view id inside a source view and
 * casting it to the field's type. unbind later clears the same fields and allows only one call.
 */
package com.example.bunnycloudclass.mine.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineStoreActivity_ViewBinding implements Unbinder {
  private MineStoreActivity target;

  @UiThread
  public MineStoreActivity_ViewBinding(MineStoreActivity target) {
    // With no source view given, the activity's decor view is searched, which covers its whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineStoreActivity_ViewBinding(MineStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, and the quoted field
    // name appears in that error.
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
    MineStoreActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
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
