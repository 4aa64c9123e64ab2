/*
 * Connects AccompanyFragment's view fields to views in its inflated layout and later clears them.
 * The constructor looks up each id in the source view with a required, typed lookup, so a missing
 * id or a view of the wrong class fails at bind time. unbind sets every field back to null and may
 * run only once.
 */
package com.example.bunnycloudclass.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AccompanyFragment target;

  @UiThread
  public AccompanyFragment_ViewBinding(AccompanyFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is absent or the found
    // view has a different type.
    target.tvAccompanyBack = Utils.findRequiredViewAsType(source, R.id.tv_accompany_back, "field 'tvAccompanyBack'", TextView.class);
    target.imAccompanyNews = Utils.findRequiredViewAsType(source, R.id.im_accompany_news, "field 'imAccompanyNews'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_accompany_recycler, "field 'recyclerView'", RecyclerView.class);
    target.srlAccompany = Utils.findRequiredViewAsType(source, R.id.srl_accompany, "field 'srlAccompany'", SwipeRefreshLayout.class);
    target.ivMineCircle = Utils.findRequiredViewAsType(source, R.id.iv_mine_circle, "field 'ivMineCircle'", CircleImageView.class);
    target.llMineCircle = Utils.findRequiredViewAsType(source, R.id.ll_mine_circle, "field 'llMineCircle'", LinearLayout.class);
    target.llPageGeneralize = Utils.findRequiredViewAsType(source, R.id.ll_page_generalize, "field 'llPageGeneralize'", LinearLayout.class);
    target.tvAccompany = Utils.findRequiredViewAsType(source, R.id.tv_accompany, "field 'tvAccompany'", TextView.class);
    target.viewFrameMain = Utils.findRequiredViewAsType(source, R.id.view_frame_main, "field 'viewFrameMain'", RelativeLayout.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so they can be collected
    // while the fragment object lives on.
    target.tvAccompanyBack = null;
    target.imAccompanyNews = null;
    target.recyclerView = null;
    target.srlAccompany = null;
    target.ivMineCircle = null;
    target.llMineCircle = null;
    target.llPageGeneralize = null;
    target.tvAccompany = null;
    target.viewFrameMain = null;
    target.tvMineName = null;
  }
}
