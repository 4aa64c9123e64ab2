/*
 * Fills MineYaoYueActivity's six view fields by id from a root view, failing if any view is
 * missing or has the wrong type, and sets each back to null on unbind.
 */
package com.example.bunnycloudclass.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineYaoYueActivity_ViewBinding implements Unbinder {
  private MineYaoYueActivity target;

  @UiThread
  public MineYaoYueActivity_ViewBinding(MineYaoYueActivity target) {
    // The decor view is the lookup root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineYaoYueActivity_ViewBinding(MineYaoYueActivity target, View source) {
    this.target = target;

    target.ivYaoYue = Utils.findRequiredViewAsType(source, R.id.iv_yao_yue, "field 'ivYaoYue'", ImageView.class);
    target.ivHomePlay = Utils.findRequiredViewAsType(source, R.id.iv_home_play, "field 'ivHomePlay'", ImageView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.ivInvitationCode = Utils.findRequiredViewAsType(source, R.id.iv_invitation_code, "field 'ivInvitationCode'", ImageView.class);
    target.llYaoView = Utils.findRequiredViewAsType(source, R.id.ll_yao_view, "field 'llYaoView'", LinearLayout.class);
    // tv_home_shut is looked up and cast as an ImageView, which must match both the layout and the
    // field's declared type.
    target.tvHomeShut = Utils.findRequiredViewAsType(source, R.id.tv_home_shut, "field 'tvHomeShut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineYaoYueActivity target = this.target;
    // The first call sets target to null, so a repeat unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYaoYue = null;
    target.ivHomePlay = null;
    target.tvInvitationCode = null;
    target.ivInvitationCode = null;
    target.llYaoView = null;
    target.tvHomeShut = null;
  }
}
