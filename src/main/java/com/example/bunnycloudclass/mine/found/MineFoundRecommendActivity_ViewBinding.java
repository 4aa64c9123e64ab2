/*
 * Finds the activity's six view fields by id and assigns them, either under the window's decor
 * view or under a root view that is passed in. Each lookup fails with the quoted field name when
 * the id is missing or the view has another type. unbind sets the fields back to null and may run
 * only once.
 */
package com.example.bunnycloudclass.mine.found;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineFoundRecommendActivity_ViewBinding implements Unbinder {
  private MineFoundRecommendActivity target;

  @UiThread
  public MineFoundRecommendActivity_ViewBinding(MineFoundRecommendActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFoundRecommendActivity_ViewBinding(MineFoundRecommendActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear, and so it can detect a second call.
    this.target = target;

    target.rbCourseCourse = Utils.findRequiredViewAsType(source, R.id.rb_course_course, "field 'rbCourseCourse'", RadioButton.class);
    target.rbCourseSpell = Utils.findRequiredViewAsType(source, R.id.rb_course_spell, "field 'rbCourseSpell'", RadioButton.class);
    target.rgCourseOrder = Utils.findRequiredViewAsType(source, R.id.rg_course_order, "field 'rgCourseOrder'", RadioGroup.class);
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    target.llNotAlready = Utils.findRequiredViewAsType(source, R.id.ll_not_already, "field 'llNotAlready'", LinearLayout.class);
    target.flCourse = Utils.findRequiredViewAsType(source, R.id.fl_course, "field 'flCourse'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFoundRecommendActivity target = this.target;
    // The target is nulled just below, so calling unbind again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed activity's views be released.
    target.rbCourseCourse = null;
    target.rbCourseSpell = null;
    target.rgCourseOrder = null;
    target.tvGoLogin = null;
    target.llNotAlready = null;
    target.flCourse = null;
  }
}
