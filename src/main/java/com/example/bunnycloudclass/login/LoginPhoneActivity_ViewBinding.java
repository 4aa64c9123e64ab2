/*
 * Binds LoginPhoneActivity's five view fields by id and clears them on unbind, following
 * ButterKnife's Unbinder contract. Building it from the activity alone searches the decor view, so
 * the layout must already be set.
 */
package com.example.bunnycloudclass.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked; a view that is missing or of another type fails
    // here with the quoted field name.
    target.etPhoneLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhoneLogin'", EditText.class);
    target.etMimaLogin = Utils.findRequiredViewAsType(source, R.id.et_mima_login, "field 'etMimaLogin'", EditText.class);
    target.tvLoginXieYi = Utils.findRequiredViewAsType(source, R.id.tv_login_xie_yi, "field 'tvLoginXieYi'", TextView.class);
    target.tvLoginClause = Utils.findRequiredViewAsType(source, R.id.tv_login_clause, "field 'tvLoginClause'", TextView.class);
    target.tvLoginConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_confirm, "field 'tvLoginConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // Rejects a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneLogin = null;
    target.etMimaLogin = null;
    target.tvLoginXieYi = null;
    target.tvLoginClause = null;
    target.tvLoginConfirm = null;
  }
}
