/*
 * Wires the views of TCAudienceActivity's layout into its fields and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind detaches the activity and nulls each field, so it can succeed only once per
 * binding object.
 */
package com.example.bunnycloudclass.mine.balance.sinatvlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCAudienceActivity_ViewBinding implements Unbinder {
  private TCAudienceActivity target;

  @UiThread
  public TCAudienceActivity_ViewBinding(TCAudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCAudienceActivity_ViewBinding(TCAudienceActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type, and the quoted
    // field name goes into the message.
    target.anchorVideoView = Utils.findRequiredViewAsType(source, R.id.anchor_video_view, "field 'anchorVideoView'", TXCloudVideoView.class);
    target.btnMessageInput = Utils.findRequiredViewAsType(source, R.id.btn_message_input, "field 'btnMessageInput'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCAudienceActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorVideoView = null;
    target.btnMessageInput = null;
    target.btnClose = null;
    target.toolBar = null;
  }
}
