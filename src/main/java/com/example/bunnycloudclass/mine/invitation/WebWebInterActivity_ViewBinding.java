/*
 * Binds the activity's five @BindView fields by looking up each id in a source view and casting it
 * to the field's type, and unbind sets them back to null. A binding can be unbound only once.
 */
package com.example.bunnycloudclass.mine.invitation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class WebWebInterActivity_ViewBinding implements Unbinder {
  private WebWebInterActivity target;

  @UiThread
  public WebWebInterActivity_ViewBinding(WebWebInterActivity target) {
    // With no explicit source, the window's decor view is searched, so every id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebWebInterActivity_ViewBinding(WebWebInterActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_web_web, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginThree = Utils.findRequiredViewAsType(source, R.id.tv_origin_three, "field 'tvOriginThree'", TextView.class);
    target.tvRecommendBm = Utils.findRequiredViewAsType(source, R.id.tv_recommend_bm, "field 'tvRecommendBm'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebWebInterActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvOriginThree = null;
    target.tvRecommendBm = null;
    target.llRecommend = null;
  }
}
