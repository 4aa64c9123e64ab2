/*
 * Fills the eleven view fields of TXCloudVideoViewActivity from its layout and clears them again,
 * the same way the anchor screen's binding does. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. unbind may be called
 * once; it drops the activity and nulls each field.
 */
package com.example.bunnycloudclass.mine.balance.sinatv;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.TCCustomSwitch;

public class TXCloudVideoViewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private TXCloudVideoViewActivity target;

  @UiThread
  public TXCloudVideoViewActivity_ViewBinding(TXCloudVideoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the quoted field when the id is absent or
   * the view has another class, so the layout must contain all eleven ids.
   */
  @UiThread
  public TXCloudVideoViewActivity_ViewBinding(TXCloudVideoViewActivity target, View source) {
    this.target = target;

    target.anchorBtnCancel = Utils.findRequiredViewAsType(source, R.id.anchor_btn_cancel, "field 'anchorBtnCancel'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.anchorBtnCover = Utils.findRequiredViewAsType(source, R.id.anchor_btn_cover, "field 'anchorBtnCover'", ImageView.class);
    target.anchorPicTips = Utils.findRequiredViewAsType(source, R.id.anchor_pic_tips, "field 'anchorPicTips'", TextView.class);
    target.anchorTvTitle = Utils.findRequiredViewAsType(source, R.id.anchor_tv_title, "field 'anchorTvTitle'", EditText.class);
    target.anchorTvLocation = Utils.findRequiredViewAsType(source, R.id.anchor_tv_location, "field 'anchorTvLocation'", TextView.class);
    // TCCustomSwitch is a project view class, so this lookup fails if the view at that id is of
    // another class.
    target.anchorBtnLocation = Utils.findRequiredViewAsType(source, R.id.anchor_btn_location, "field 'anchorBtnLocation'", TCCustomSwitch.class);
    target.anchorRbRecordCamera = Utils.findRequiredViewAsType(source, R.id.anchor_rb_record_camera, "field 'anchorRbRecordCamera'", RadioButton.class);
    target.anchorRbRecordScreen = Utils.findRequiredViewAsType(source, R.id.anchor_rb_record_screen, "field 'anchorRbRecordScreen'", RadioButton.class);
    target.anchorRgRecordType = Utils.findRequiredViewAsType(source, R.id.anchor_rg_record_type, "field 'anchorRgRecordType'", RadioGroup.class);
    target.anchorBtnPublish = Utils.findRequiredViewAsType(source, R.id.anchor_btn_publish, "field 'anchorBtnPublish'", TextView.class);
  }

  /**
   * The target is copied to a local before the field is nulled, which keeps its views reachable
   * for the clearing below.
   */
  @Override
  @CallSuper
  public void unbind() {
    TXCloudVideoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorBtnCancel = null;
    target.layoutTitle = null;
    target.anchorBtnCover = null;
    target.anchorPicTips = null;
    target.anchorTvTitle = null;
    target.anchorTvLocation = null;
    target.anchorBtnLocation = null;
    target.anchorRbRecordCamera = null;
    target.anchorRbRecordScreen = null;
    target.anchorRgRecordType = null;
    target.anchorBtnPublish = null;
  }
}
