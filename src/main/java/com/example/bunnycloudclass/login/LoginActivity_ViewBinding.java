/*
 * Binds LoginActivity's nine view fields by id and releases them again, as ButterKnife's Unbinder.
 * The one-argument constructor searches the activity's decor view, so setContentView must already
 * have run. unbind clears the fields and can succeed only once.
 */
package com.example.bunnycloudclass.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the message.
    target.ivPersonExit = Utils.findRequiredViewAsType(source, R.id.iv_person_exit, "field 'ivPersonExit'", ImageView.class);
    target.etPhoneLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhoneLogin'", EditText.class);
    target.etCodeLogin = Utils.findRequiredViewAsType(source, R.id.et_code_login, "field 'etCodeLogin'", EditText.class);
    target.tvLoginConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_confirm, "field 'tvLoginConfirm'", TextView.class);
    target.tvLoginWeiXin = Utils.findRequiredViewAsType(source, R.id.tv_login_wei_xin, "field 'tvLoginWeiXin'", TextView.class);
    target.ivLoginImg = Utils.findRequiredViewAsType(source, R.id.iv_login_img, "field 'ivLoginImg'", ImageView.class);
    target.rlPhoneLogin = Utils.findRequiredViewAsType(source, R.id.rl_phone_login, "field 'rlPhoneLogin'", RelativeLayout.class);
    target.tvLoginXieYi = Utils.findRequiredViewAsType(source, R.id.tv_login_xie_yi, "field 'tvLoginXieYi'", TextView.class);
    target.tvLoginClause = Utils.findRequiredViewAsType(source, R.id.tv_login_clause, "field 'tvLoginClause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references the views after unbinding.
    target.ivPersonExit = null;
    target.etPhoneLogin = null;
    target.etCodeLogin = null;
    target.tvLoginConfirm = null;
    target.tvLoginWeiXin = null;
    target.ivLoginImg = null;
    target.rlPhoneLogin = null;
    target.tvLoginXieYi = null;
    target.tvLoginClause = null;
  }
}
