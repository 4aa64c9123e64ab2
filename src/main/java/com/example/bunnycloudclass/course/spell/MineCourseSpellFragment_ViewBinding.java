/*
 * Connects the six view fields of MineCourseSpellFragment to the views with matching ids in the
 * inflated layout, and clears them later. The constructor does all the lookups; unbind drops the
 * fragment reference and nulls the same six fields, and may run only once.
 */
package com.example.bunnycloudclass.course.spell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineCourseSpellFragment_ViewBinding implements Unbinder {
  private MineCourseSpellFragment target;

  @UiThread
  public MineCourseSpellFragment_ViewBinding(MineCourseSpellFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all six ids.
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
    MineCourseSpellFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is held in a local first, so its fields can still be nulled after the reference
    // is dropped.
    this.target = null;

    target.tvCourseSelect = null;
    target.llCourseXk = null;
    target.recyclerView = null;
    target.llNoneData = null;
    target.recyclerHaveView = null;
    target.llCourseLogo = null;
  }
}
