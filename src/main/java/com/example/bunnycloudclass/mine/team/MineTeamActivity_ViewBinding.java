/*
 * Looks up the activity's bound views by id, assigns them to its fields, and clears them again on
 * unbind.
 */
package com.example.bunnycloudclass.mine.team;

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

public class MineTeamActivity_ViewBinding implements Unbinder {
  private MineTeamActivity target;

  @UiThread
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set on the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTeamActivity_ViewBinding(MineTeamActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the expected type.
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
    MineTeamActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.rbCourseCourse = null;
    target.rbCourseSpell = null;
    target.rgCourseOrder = null;
    target.tvGoLogin = null;
    target.llNotAlready = null;
    target.flCourse = null;
  }
}
