/*
 * Generated view binding for MineGiftBagActivity. It finds the one required TextView by id, either
 * in an explicit root or in the activity's decor view, and clears that field on a single unbind.
 */
package com.example.bunnycloudclass.mine.giftbag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineGiftBagActivity_ViewBinding implements Unbinder {
  private MineGiftBagActivity target;

  @UiThread
  public MineGiftBagActivity_ViewBinding(MineGiftBagActivity target) {
    // The activity variant uses the window's decor view as its search root, so content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGiftBagActivity_ViewBinding(MineGiftBagActivity target, View source) {
    this.target = target;

    target.tvGiftDredge = Utils.findRequiredViewAsType(source, R.id.tv_gift_dredge, "field 'tvGiftDredge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGiftBagActivity target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftDredge = null;
  }
}
