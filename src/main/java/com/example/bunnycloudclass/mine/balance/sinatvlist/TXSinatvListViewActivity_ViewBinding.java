/*
 * Binds the three annotated views of TXSinatvListViewActivity: the empty-list text, the list
 * container and the RecyclerView. Each is found by id in the given root, or in the decor view by
 * default, and stored in the activity. unbind releases the activity and the views, and it can run
 * only once.
 */
package com.example.bunnycloudclass.mine.balance.sinatvlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class TXSinatvListViewActivity_ViewBinding implements Unbinder {
  private TXSinatvListViewActivity target;

  @UiThread
  public TXSinatvListViewActivity_ViewBinding(TXSinatvListViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXSinatvListViewActivity_ViewBinding(TXSinatvListViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type ends the binding with an exception that names the
    // field.
    target.tvSinatvListNot = Utils.findRequiredViewAsType(source, R.id.tv_sinatv_list_not, "field 'tvSinatvListNot'", TextView.class);
    target.llSinatvList = Utils.findRequiredViewAsType(source, R.id.ll_sinatv_list, "field 'llSinatvList'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sinatv_list_all, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TXSinatvListViewActivity target = this.target;
    // A repeated unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSinatvListNot = null;
    target.llSinatvList = null;
    target.recyclerView = null;
  }
}
