/*
 * Connects the six @BindView fields of SearchViewActivity to their views by id, and nulls them
 * again on unbind. Each lookup requires a view with that id and type, and the quoted field name is
 * used in the error when one is missing. unbind works once per instance.
 */
package com.example.bunnycloudclass.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class SearchViewActivity_ViewBinding implements Unbinder {
  private SearchViewActivity target;

  @UiThread
  public SearchViewActivity_ViewBinding(SearchViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViewActivity_ViewBinding(SearchViewActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvSearckBack = Utils.findRequiredViewAsType(source, R.id.tv_searck_back, "field 'tvSearckBack'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.tvSearchHistoryEraser = Utils.findRequiredViewAsType(source, R.id.tv_search_history_eraser, "field 'tvSearchHistoryEraser'", TextView.class);
    target.tvHistoryEraser = Utils.findRequiredViewAsType(source, R.id.tv_history_eraser, "field 'tvHistoryEraser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields so this binding is marked as used.
    this.target = null;

    target.editSearch = null;
    target.tvSearckBack = null;
    target.recyclerView = null;
    target.rvSearchHistory = null;
    target.tvSearchHistoryEraser = null;
    target.tvHistoryEraser = null;
  }
}
