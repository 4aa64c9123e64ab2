/*
 * Performs the ButterKnife view lookups for MineCourseCourseFragment. The constructor resolves six
 * ids from course_course_fragment into the fragment's fields, and unbind nulls them. A missing id
 * or a wrong view type makes findRequiredViewAsType throw with the field named in the message. A
 * second unbind call throws IllegalStateException, because the target is cleared first.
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

public class MineCourseCourseFragment_ViewBinding implements Unbinder {
    private MineCourseCourseFragment target;

    @UiThread
    public MineCourseCourseFragment_ViewBinding(MineCourseCourseFragment target, View source) {
        this.target = target;

        target.tvCourseSelect = Utils.findRequiredViewAsType(source, R.id.tv_course_select, "field 'tvCourseSelect'", TextView.class);
        target.llCourseXk = Utils.findRequiredViewAsType(source, R.id.ll_course_xk, "field 'llCourseXk'", LinearLayout.class);
        // The field names differ from their ids: recyclerView is bound to rv_course_all and
        // recyclerHaveView to rl_have_data.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_all, "field 'recyclerView'", RecyclerView.class);
        target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
        target.recyclerHaveView = Utils.findRequiredViewAsType(source, R.id.rl_have_data, "field 'recyclerHaveView'", RecyclerView.class);
        target.llCourseLogo = Utils.findRequiredViewAsType(source, R.id.ll_course_logo, "field 'llCourseLogo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCourseCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any pending request callback that touches these fields gets null.
        target.tvCourseSelect = null;
        target.llCourseXk = null;
        target.recyclerView = null;
        target.llNoneData = null;
        target.recyclerHaveView = null;
        target.llCourseLogo = null;
    }
}
