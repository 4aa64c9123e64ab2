/*
 * Generated view binding for MineSpellOrderFragment. The constructor looks up five ids inside the
 * given root view and assigns them to the fragment's fields. unbind nulls those fields again and
 * can be used only once per binding.
 */
package com.example.bunnycloudclass.mine.found;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineSpellOrderFragment_ViewBinding implements Unbinder {
  private MineSpellOrderFragment target;

  @UiThread
  public MineSpellOrderFragment_ViewBinding(MineSpellOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or has a different type.
    target.tvCourseSelect = Utils.findRequiredViewAsType(source, R.id.tv_course_select, "field 'tvCourseSelect'", TextView.class);
    target.llCourseXk = Utils.findRequiredViewAsType(source, R.id.ll_course_xk, "field 'llCourseXk'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_all, "field 'recyclerView'", RecyclerView.class);
    target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
    target.recyclerHaveView = Utils.findRequiredViewAsType(source, R.id.rl_have_data, "field 'recyclerHaveView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSpellOrderFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer references the fragment
    // after this call.
    this.target = null;

    target.tvCourseSelect = null;
    target.llCourseXk = null;
    target.recyclerView = null;
    target.llNoneData = null;
    target.recyclerHaveView = null;
  }
}
