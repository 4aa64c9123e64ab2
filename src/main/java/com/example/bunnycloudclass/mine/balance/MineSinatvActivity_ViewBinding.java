/*
 * Assigns the three menu TextViews of the live-video menu screen by id and clears them again in
 * unbind. The lookup searches under the supplied root, or under the activity's decor view when
 * only the activity is given. Construction fails if any of these views is absent or is not a
 * TextView.
 */
package com.example.bunnycloudclass.mine.balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class MineSinatvActivity_ViewBinding implements Unbinder {
  private MineSinatvActivity target;

  @UiThread
  public MineSinatvActivity_ViewBinding(MineSinatvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSinatvActivity_ViewBinding(MineSinatvActivity target, View source) {
    this.target = target;

    target.tvSinatv = Utils.findRequiredViewAsType(source, R.id.tv_sinatv, "field 'tvSinatv'", TextView.class);
    target.tvSinatvList = Utils.findRequiredViewAsType(source, R.id.tv_sinatv_list, "field 'tvSinatvList'", TextView.class);
    target.tvPlaybackList = Utils.findRequiredViewAsType(source, R.id.tv_playback_list, "field 'tvPlaybackList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSinatvActivity target = this.target;
    // Guards against a double unbind, since the first call already dropped the reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSinatv = null;
    target.tvSinatvList = null;
    target.tvPlaybackList = null;
  }
}
