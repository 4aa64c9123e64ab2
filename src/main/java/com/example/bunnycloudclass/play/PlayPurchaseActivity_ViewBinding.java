/*
 * Binds the five views of the confirm-payment screen into a PlayPurchaseActivity and clears them
 * on unbind, which may run once. Lookups fail at bind time if an id is missing or has another view
 * type. unbind drops the target before nulling the fields, so a second call throws.
 */
package com.example.bunnycloudclass.play;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class PlayPurchaseActivity_ViewBinding implements Unbinder {
  private PlayPurchaseActivity target;

  @UiThread
  public PlayPurchaseActivity_ViewBinding(PlayPurchaseActivity target) {
    // The decor view lets the lookups cover the whole window, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayPurchaseActivity_ViewBinding(PlayPurchaseActivity target, View source) {
    this.target = target;

    target.tvPurchasePay = Utils.findRequiredViewAsType(source, R.id.tv_purchase_pay, "field 'tvPurchasePay'", TextView.class);
    target.tvPlayPurchase = Utils.findRequiredViewAsType(source, R.id.tv_play_purchase, "field 'tvPlayPurchase'", TextView.class);
    target.tvPlayPurchaseZong = Utils.findRequiredViewAsType(source, R.id.tv_play_purchase_zong, "field 'tvPlayPurchaseZong'", TextView.class);
    target.tvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'tvPlayName'", TextView.class);
    target.tvPlayPhone = Utils.findRequiredViewAsType(source, R.id.tv_play_phone, "field 'tvPlayPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPurchaseActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPurchasePay = null;
    target.tvPlayPurchase = null;
    target.tvPlayPurchaseZong = null;
    target.tvPlayName = null;
    target.tvPlayPhone = null;
  }
}
