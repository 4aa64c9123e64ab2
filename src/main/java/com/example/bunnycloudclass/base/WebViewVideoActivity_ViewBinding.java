/*
 * Binds eleven views from a WebViewVideoActivity layout to fields on that activity and later
 * clears them. The one-argument constructor searches the window's decor view. The two-argument
 * constructor searches any root view the caller supplies. Lookups happen once, in the constructor.
 * unbind nulls every field, and a second call throws.
 */
package com.example.bunnycloudclass.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class WebViewVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value is how unbind knows the bindings are
   * already cleared.
   */
  private WebViewVideoActivity target;

  @UiThread
  public WebViewVideoActivity_ViewBinding(WebViewVideoActivity target) {
    // The decor view is the window's root, so views anywhere in the content can be found. The
    // layout must already be set, because each lookup below demands its id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewVideoActivity_ViewBinding(WebViewVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from its description string, if the id is absent under
    // source or the view is not of the given class.
    target.imgDaysign = Utils.findRequiredViewAsType(source, R.id.img_daysign, "field 'imgDaysign'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSName = Utils.findRequiredViewAsType(source, R.id.tv_s_name, "field 'tvSName'", TextView.class);
    target.tvJgS = Utils.findRequiredViewAsType(source, R.id.tv_jg_s, "field 'tvJgS'", TextView.class);
    target.tvJgXu = Utils.findRequiredViewAsType(source, R.id.tv_jg_xu, "field 'tvJgXu'", TextView.class);
    target.ivErWei = Utils.findRequiredViewAsType(source, R.id.iv_er_wei, "field 'ivErWei'", ImageView.class);
    target.llPosterC = Utils.findRequiredViewAsType(source, R.id.ll_poster_c, "field 'llPosterC'", LinearLayout.class);
    target.tvPoster = Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'tvPoster'", TextView.class);
    target.rela1 = Utils.findRequiredViewAsType(source, R.id.rela1, "field 'rela1'", RelativeLayout.class);
    target.rlSs = Utils.findRequiredViewAsType(source, R.id.rl_ss, "field 'rlSs'", RelativeLayout.class);
    target.shareDaysign = Utils.findRequiredViewAsType(source, R.id.share_daysign, "field 'shareDaysign'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewVideoActivity target = this.target;
    // A repeated unbind fails loudly here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.imgDaysign = null;
    target.tvName = null;
    target.tvSName = null;
    target.tvJgS = null;
    target.tvJgXu = null;
    target.ivErWei = null;
    target.llPosterC = null;
    target.tvPoster = null;
    target.rela1 = null;
    target.rlSs = null;
    target.shareDaysign = null;
  }
}
