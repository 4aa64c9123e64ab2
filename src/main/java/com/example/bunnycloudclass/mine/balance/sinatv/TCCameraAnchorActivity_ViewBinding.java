/*
 * Fills the view fields of TCCameraAnchorActivity from its layout and empties them again, so the
 * activity can use its widgets without looking each one up itself. The one-argument constructor
 * hands the window's decor view to the two-argument one. That constructor looks up each id under
 * the given root and casts it to the field's declared type. unbind must come after construction
 * and only once: it drops the link to the activity and sets every field it filled back to null.
 * The same thirty-nine fields are set and cleared, among them three numbered groups of video view,
 * loading image, loading background, frame layout and kick-out button.
 */
package com.example.bunnycloudclass.mine.balance.sinatv;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.mine.balance.sinatv.upload.BeautyPanel;
import com.example.bunnycloudclass.mine.balance.sinatv.upload.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class TCCameraAnchorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind, which is how a second unbind is
   * detected.
   */
  private TCCameraAnchorActivity target;

  /**
   * Uses the decor view as the search root, so the activity's content view has to be set before
   * this runs or the required lookups fail.
   */
  @UiThread
  public TCCameraAnchorActivity_ViewBinding(TCCameraAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains these ids, not only the decor view.
   * findRequiredViewAsType throws an IllegalStateException naming the quoted field when an id is
   * absent or its view has another class. A layout change that drops or retypes a view therefore
   * shows up here at bind time, not later as a null field.
   */
  @UiThread
  public TCCameraAnchorActivity_ViewBinding(TCCameraAnchorActivity target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so their order does not matter; a new field can go
    // anywhere in this list as long as unbind clears it too.
    target.anchorVideoView = Utils.findRequiredViewAsType(source, R.id.anchor_video_view, "field 'anchorVideoView'", TXCloudVideoView.class);
    target.videoPlayer1 = Utils.findRequiredViewAsType(source, R.id.video_player1, "field 'videoPlayer1'", TXCloudVideoView.class);
    target.loadingImageview1 = Utils.findRequiredViewAsType(source, R.id.loading_imageview1, "field 'loadingImageview1'", ImageView.class);
    target.loadingBackground1 = Utils.findRequiredViewAsType(source, R.id.loading_background1, "field 'loadingBackground1'", FrameLayout.class);
    target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.frameLayout1, "field 'frameLayout1'", FrameLayout.class);
    // Each numbered slot has the same five views. Another slot would need five more ids in the
    // layout and five more lines both here and in unbind.
    target.btnKickOut1 = Utils.findRequiredViewAsType(source, R.id.btn_kick_out1, "field 'btnKickOut1'", Button.class);
    target.videoPlayer2 = Utils.findRequiredViewAsType(source, R.id.video_player2, "field 'videoPlayer2'", TXCloudVideoView.class);
    target.loadingImageview2 = Utils.findRequiredViewAsType(source, R.id.loading_imageview2, "field 'loadingImageview2'", ImageView.class);
    target.loadingBackground2 = Utils.findRequiredViewAsType(source, R.id.loading_background2, "field 'loadingBackground2'", FrameLayout.class);
    target.frameLayout2 = Utils.findRequiredViewAsType(source, R.id.frameLayout2, "field 'frameLayout2'", FrameLayout.class);
    target.btnKickOut2 = Utils.findRequiredViewAsType(source, R.id.btn_kick_out2, "field 'btnKickOut2'", Button.class);
    target.videoPlayer3 = Utils.findRequiredViewAsType(source, R.id.video_player3, "field 'videoPlayer3'", TXCloudVideoView.class);
    target.loadingImageview3 = Utils.findRequiredViewAsType(source, R.id.loading_imageview3, "field 'loadingImageview3'", ImageView.class);
    target.loadingBackground3 = Utils.findRequiredViewAsType(source, R.id.loading_background3, "field 'loadingBackground3'", FrameLayout.class);
    target.frameLayout3 = Utils.findRequiredViewAsType(source, R.id.frameLayout3, "field 'frameLayout3'", FrameLayout.class);
    target.btnKickOut3 = Utils.findRequiredViewAsType(source, R.id.btn_kick_out3, "field 'btnKickOut3'", Button.class);
    target.anchorIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'", ImageView.class);
    target.anchorTvBroadcastingTime = Utils.findRequiredViewAsType(source, R.id.anchor_tv_broadcasting_time, "field 'anchorTvBroadcastingTime'", TextView.class);
    target.anchorIvRecordBall = Utils.findRequiredViewAsType(source, R.id.anchor_iv_record_ball, "field 'anchorIvRecordBall'", ImageView.class);
    target.anchorTvMemberCounts = Utils.findRequiredViewAsType(source, R.id.anchor_tv_member_counts, "field 'anchorTvMemberCounts'", TextView.class);
    target.anchorRvAvatar = Utils.findRequiredViewAsType(source, R.id.anchor_rv_avatar, "field 'anchorRvAvatar'", RecyclerView.class);
    target.btnMessageInput = Utils.findRequiredViewAsType(source, R.id.btn_message_input, "field 'btnMessageInput'", ImageView.class);
    target.anchorBtnFlash = Utils.findRequiredViewAsType(source, R.id.anchor_btn_flash, "field 'anchorBtnFlash'", ImageView.class);
    target.switchCam = Utils.findRequiredViewAsType(source, R.id.switch_cam, "field 'switchCam'", ImageView.class);
    target.beautyBtn = Utils.findRequiredViewAsType(source, R.id.beauty_btn, "field 'beautyBtn'", ImageView.class);
    target.btnAudioCtrl = Utils.findRequiredViewAsType(source, R.id.btn_audio_ctrl, "field 'btnAudioCtrl'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", LinearLayout.class);
    target.btnAudioEffect = Utils.findRequiredViewAsType(source, R.id.btn_audio_effect, "field 'btnAudioEffect'", Button.class);
    target.btnAudioClose = Utils.findRequiredViewAsType(source, R.id.btn_audio_close, "field 'btnAudioClose'", Button.class);
    target.anchorLlAudioPlugin = Utils.findRequiredViewAsType(source, R.id.anchor_ll_audio_plugin, "field 'anchorLlAudioPlugin'", LinearLayout.class);
    target.imMsgListview = Utils.findRequiredViewAsType(source, R.id.im_msg_listview, "field 'imMsgListview'", ListView.class);
    // Field name and id differ here: the beauty_panel id fills mBeautyControl, so searching the
    // layout for the field name will not find it.
    target.mBeautyControl = Utils.findRequiredViewAsType(source, R.id.beauty_panel, "field 'mBeautyControl'", BeautyPanel.class);
    target.beautySeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_seekbar, "field 'beautySeekbar'", SeekBar.class);
    target.layoutFaceBeauty = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'layoutFaceBeauty'", LinearLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    target.anchorDanmakuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'anchorDanmakuView'", DanmakuView.class);
    target.anchorRlControllLayer = Utils.findRequiredViewAsType(source, R.id.anchor_rl_controllLayer, "field 'anchorRlControllLayer'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCCameraAnchorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to its views. Any use of these fields
    // after unbind gets null.
    target.anchorVideoView = null;
    target.videoPlayer1 = null;
    target.loadingImageview1 = null;
    target.loadingBackground1 = null;
    target.frameLayout1 = null;
    target.btnKickOut1 = null;
    target.videoPlayer2 = null;
    target.loadingImageview2 = null;
    target.loadingBackground2 = null;
    target.frameLayout2 = null;
    target.btnKickOut2 = null;
    target.videoPlayer3 = null;
    target.loadingImageview3 = null;
    target.loadingBackground3 = null;
    target.frameLayout3 = null;
    target.btnKickOut3 = null;
    target.anchorIvHeadIcon = null;
    target.anchorTvBroadcastingTime = null;
    target.anchorIvRecordBall = null;
    target.anchorTvMemberCounts = null;
    target.anchorRvAvatar = null;
    target.btnMessageInput = null;
    target.anchorBtnFlash = null;
    target.switchCam = null;
    target.beautyBtn = null;
    target.btnAudioCtrl = null;
    target.btnClose = null;
    target.toolBar = null;
    target.btnAudioEffect = null;
    target.btnAudioClose = null;
    target.anchorLlAudioPlugin = null;
    target.imMsgListview = null;
    target.mBeautyControl = null;
    target.beautySeekbar = null;
    target.layoutFaceBeauty = null;
    target.heartLayout = null;
    target.anchorDanmakuView = null;
    target.anchorRlControllLayer = null;
    target.rlRoot = null;
  }
}
