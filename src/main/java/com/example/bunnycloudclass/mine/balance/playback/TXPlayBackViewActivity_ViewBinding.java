/*
 * Looks up the playback list screen's TextView, LinearLayout and RecyclerView by id under the
 * given root, or under the activity's decor view, and assigns them into the activity's fields.
 * unbind nulls all three fields, and a second unbind throws IllegalStateException.
 */
package com.example.bunnycloudclass.mine.balance.playback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class TXPlayBackViewActivity_ViewBinding implements Unbinder {
  private TXPlayBackViewActivity target;

  @UiThread
  public TXPlayBackViewActivity_ViewBinding(TXPlayBackViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXPlayBackViewActivity_ViewBinding(TXPlayBackViewActivity target, View source) {
    this.target = target;

    target.tvSinatvListNot = Utils.findRequiredViewAsType(source, R.id.tv_sinatv_list_not, "field 'tvSinatvListNot'", TextView.class);
    target.llSinatvList = Utils.findRequiredViewAsType(source, R.id.ll_sinatv_list, "field 'llSinatvList'", LinearLayout.class);
    // The field is named recyclerView while the layout id is rv_sinatv_list_all; if this lookup
    // fails, the error message shows the quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sinatv_list_all, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TXPlayBackViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSinatvListNot = null;
    target.llSinatvList = null;
    target.recyclerView = null;
  }
}
