/*
 * Connects MineSubscrideForFragment's six annotated view fields to views in an inflated layout,
 * then releases them. The constructor looks up each id in source and casts the result, and unbind
 * drops the references, so they are called in that order and once each.
 */
package com.example.bunnycloudclass.course.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineSubscrideForFragment_ViewBinding implements Unbinder {
  private MineSubscrideForFragment target;

  @UiThread
  public MineSubscrideForFragment_ViewBinding(MineSubscrideForFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.tvCourseSelect = Utils.findRequiredViewAsType(source, R.id.tv_course_select, "field 'tvCourseSelect'", TextView.class);
    target.llCourseXk = Utils.findRequiredViewAsType(source, R.id.ll_course_xk, "field 'llCourseXk'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_all, "field 'recyclerView'", RecyclerView.class);
    target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
    target.recyclerHaveView = Utils.findRequiredViewAsType(source, R.id.rl_have_data, "field 'recyclerHaveView'", RecyclerView.class);
    target.llCourseLogo = Utils.findRequiredViewAsType(source, R.id.ll_course_logo, "field 'llCourseLogo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSubscrideForFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseSelect = null;
    target.llCourseXk = null;
    target.recyclerView = null;
    target.llNoneData = null;
    target.recyclerHaveView = null;
    target.llCourseLogo = null;
  }
}
