/*
 * Fills MineAmendPhoneActivity's five view fields by id from a root view, failing if any view is
 * missing or has the wrong type, and sets them back to null on unbind.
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

public class MineAmendPhoneActivity_ViewBinding implements Unbinder {
  private MineAmendPhoneActivity target;

  @UiThread
  public MineAmendPhoneActivity_ViewBinding(MineAmendPhoneActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAmendPhoneActivity_ViewBinding(MineAmendPhoneActivity target, View source) {
    this.target = target;

    // The current-number field is bound as a TextView, not an EditText, matching the field's
    // declared type.
    target.etPhoneModify = Utils.findRequiredViewAsType(source, R.id.et_phone_modify, "field 'etPhoneModify'", TextView.class);
    target.etPhoneNewModify = Utils.findRequiredViewAsType(source, R.id.et_phone_new_modify, "field 'etPhoneNewModify'", EditText.class);
    target.etCodeModify = Utils.findRequiredViewAsType(source, R.id.et_code_modify, "field 'etCodeModify'", EditText.class);
    target.tvGetCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_get_code_login, "field 'tvGetCodeLogin'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAmendPhoneActivity target = this.target;
    // target is set to null on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneModify = null;
    target.etPhoneNewModify = null;
    target.etCodeModify = null;
    target.tvGetCodeLogin = null;
    target.tvModify = null;
  }
}
