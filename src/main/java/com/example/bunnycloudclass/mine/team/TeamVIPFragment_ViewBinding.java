/*
 * Assigns TeamVIPFragment's three bound views from its inflated layout and clears them again on
 * unbind.
 */
package com.example.bunnycloudclass.mine.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class TeamVIPFragment_ViewBinding implements Unbinder {
  private TeamVIPFragment target;

  @UiThread
  public TeamVIPFragment_ViewBinding(TeamVIPFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_order_all, "field 'recyclerView'", RecyclerView.class);
    target.tvViewNot = Utils.findRequiredViewAsType(source, R.id.tv_view_not, "field 'tvViewNot'", TextView.class);
    target.llCourseOrderAll = Utils.findRequiredViewAsType(source, R.id.ll_course_order_all, "field 'llCourseOrderAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamVIPFragment target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment stops referencing its old views.
    target.recyclerView = null;
    target.tvViewNot = null;
    target.llCourseOrderAll = null;
  }
}
