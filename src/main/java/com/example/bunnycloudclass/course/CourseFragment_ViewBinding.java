/*
 * Performs the view lookups ButterKnife runs for CourseFragment. The constructor finds each
 * @BindView id in the inflated view and writes it into the fragment's package-private fields, and
 * unbind clears them again. findRequiredViewAsType throws when an id is missing or its view has
 * another type, and names the field in the message. unbind may run only once: the target reference
 * is cleared first, so a second call hits the IllegalStateException.
 */
package com.example.bunnycloudclass.course;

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

public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    @UiThread
    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;

        // All seven ids must exist in fragment_course; the quoted description is what the error
        // reports for that field.
        target.rbCourseCourse = Utils.findRequiredViewAsType(source, R.id.rb_course_course, "field 'rbCourseCourse'", RadioButton.class);
        target.rbCourseSpell = Utils.findRequiredViewAsType(source, R.id.rb_course_spell, "field 'rbCourseSpell'", RadioButton.class);
        target.rgCourseOrder = Utils.findRequiredViewAsType(source, R.id.rg_course_order, "field 'rgCourseOrder'", RadioGroup.class);
        target.flCourse = Utils.findRequiredViewAsType(source, R.id.fl_course, "field 'flCourse'", FrameLayout.class);
        target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        target.llNotAlready = Utils.findRequiredViewAsType(source, R.id.ll_not_already, "field 'llNotAlready'", LinearLayout.class);
        target.rbSubscribeFor = Utils.findRequiredViewAsType(source, R.id.rb_subscribe_for, "field 'rbSubscribeFor'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree; using them
        // after unbind gives a NullPointerException.
        target.rbCourseCourse = null;
        target.rbCourseSpell = null;
        target.rgCourseOrder = null;
        target.flCourse = null;
        target.tvGoLogin = null;
        target.llNotAlready = null;
        target.rbSubscribeFor = null;
    }
}
