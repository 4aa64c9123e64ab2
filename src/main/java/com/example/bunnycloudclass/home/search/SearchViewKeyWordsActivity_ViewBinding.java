/*
 * Binds the keyword search activity's RecyclerView and empty-state TextView by id, and clears both
 * again on unbind.
 */
package com.example.bunnycloudclass.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class SearchViewKeyWordsActivity_ViewBinding implements Unbinder {
  private SearchViewKeyWordsActivity target;

  @UiThread
  public SearchViewKeyWordsActivity_ViewBinding(SearchViewKeyWordsActivity target) {
    // With no view given, ids are looked up in the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchViewKeyWordsActivity_ViewBinding(SearchViewKeyWordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_words, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewKeyWordsActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
  }
}
