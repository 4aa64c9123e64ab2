/*
 * Binds the four annotated views of MinePartnerActivity and releases them again. The constructors
 * look each view up by id in a source view, which defaults to the activity's decor view, and
 * assign it to the matching field. unbind clears those fields and the stored activity, so it can
 * run only once.
 */
package com.example.bunnycloudclass.mine.giftbag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MinePartnerActivity_ViewBinding implements Unbinder {
  private MinePartnerActivity target;

  @UiThread
  public MinePartnerActivity_ViewBinding(MinePartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePartnerActivity_ViewBinding(MinePartnerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_partner, "field 'recyclerView'", RecyclerView.class);
    target.tvPayBuy = Utils.findRequiredViewAsType(source, R.id.tv_pay_buy, "field 'tvPayBuy'", TextView.class);
    target.tvVipProfit = Utils.findRequiredViewAsType(source, R.id.tv_vip_profit, "field 'tvVipProfit'", TextView.class);
    target.rvPartnerIntroduce = Utils.findRequiredViewAsType(source, R.id.rv_partner_introduce, "field 'rvPartnerIntroduce'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePartnerActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPayBuy = null;
    target.tvVipProfit = null;
    target.rvPartnerIntroduce = null;
  }
}
