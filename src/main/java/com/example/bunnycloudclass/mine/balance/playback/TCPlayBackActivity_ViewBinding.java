/*
 * Binds the single TXCloudVideoView that the playback screen renders video into, finding it by id
 * under the given root or the activity's decor view. unbind nulls the field, and a second call
 * throws IllegalStateException.
 */
package com.example.bunnycloudclass.mine.balance.playback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCPlayBackActivity_ViewBinding implements Unbinder {
  private TCPlayBackActivity target;

  @UiThread
  public TCPlayBackActivity_ViewBinding(TCPlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCPlayBackActivity_ViewBinding(TCPlayBackActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here during construction rather than later
    // when the player is attached to it.
    target.anchorVideoView = Utils.findRequiredViewAsType(source, R.id.anchor_video_view, "field 'anchorVideoView'", TXCloudVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCPlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorVideoView = null;
  }
}
