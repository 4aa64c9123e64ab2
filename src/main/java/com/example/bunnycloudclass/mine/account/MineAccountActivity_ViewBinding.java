/*
 * Binds MineAccountActivity's two annotated fields to views found by id and clears them again on
 * unbind. Unbind can run only once; a second call throws.
 */
package com.example.bunnycloudclass.mine.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineAccountActivity_ViewBinding implements Unbinder {
  private MineAccountActivity target;

  @UiThread
  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountActivity_ViewBinding(MineAccountActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, and names the field in the
    // message.
    target.tvMineTui = Utils.findRequiredViewAsType(source, R.id.tv_mine_tui, "field 'tvMineTui'", TextView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineTui = null;
    target.rlFeedback = null;
  }
}
