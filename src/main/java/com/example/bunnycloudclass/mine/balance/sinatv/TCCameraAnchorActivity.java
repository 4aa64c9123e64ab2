/*
 * Runs the anchor side of a live broadcast. onCreate binds the views and reads the push address
 * and picture from the intent. It then shows the picture and a zero time, and startPublish opens
 * the camera preview and starts pushing. Only a successful start schedules the one-second timer.
 * The timer runnable and stopPublish share mHandler and mLivePusher, and stopPublish removes the
 * pending tick before stopping the push and the preview. The close button and onDestroy both end
 * in stopPublish.
 */
package com.example.bunnycloudclass.mine.balance.sinatv;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.BaseMapActivity;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.mine.balance.sinatv.upload.BeautyPanel;
import com.example.bunnycloudclass.mine.balance.sinatv.upload.TCHeartLayout;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Locale;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 主播推流界面. Started by TXCloudVideoViewActivity once the room is created, with the extras
 * "title", "pushUrl", "playUrlRtmp", "pic" and "groupId1". Shows the camera preview, pushes it to
 * pushUrl and counts the broadcast time; the close button stops pushing and leaves.
 */
public class TCCameraAnchorActivity extends BaseMapActivity implements View.OnClickListener {

    @BindView(R.id.anchor_video_view)
    TXCloudVideoView anchorVideoView;
    @BindView(R.id.video_player1)
    TXCloudVideoView videoPlayer1;
    @BindView(R.id.loading_imageview1)
    ImageView loadingImageview1;
    @BindView(R.id.loading_background1)
    FrameLayout loadingBackground1;
    @BindView(R.id.frameLayout1)
    FrameLayout frameLayout1;
    @BindView(R.id.btn_kick_out1)
    Button btnKickOut1;
    @BindView(R.id.video_player2)
    TXCloudVideoView videoPlayer2;
    @BindView(R.id.loading_imageview2)
    ImageView loadingImageview2;
    @BindView(R.id.loading_background2)
    FrameLayout loadingBackground2;
    @BindView(R.id.frameLayout2)
    FrameLayout frameLayout2;
    @BindView(R.id.btn_kick_out2)
    Button btnKickOut2;
    @BindView(R.id.video_player3)
    TXCloudVideoView videoPlayer3;
    @BindView(R.id.loading_imageview3)
    ImageView loadingImageview3;
    @BindView(R.id.loading_background3)
    FrameLayout loadingBackground3;
    @BindView(R.id.frameLayout3)
    FrameLayout frameLayout3;
    @BindView(R.id.btn_kick_out3)
    Button btnKickOut3;
    @BindView(R.id.anchor_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @BindView(R.id.anchor_tv_broadcasting_time)
    TextView anchorTvBroadcastingTime;
    @BindView(R.id.anchor_iv_record_ball)
    ImageView anchorIvRecordBall;
    @BindView(R.id.anchor_tv_member_counts)
    TextView anchorTvMemberCounts;
    @BindView(R.id.anchor_rv_avatar)
    RecyclerView anchorRvAvatar;
    @BindView(R.id.btn_message_input)
    ImageView btnMessageInput;
    @BindView(R.id.anchor_btn_flash)
    ImageView anchorBtnFlash;
    @BindView(R.id.switch_cam)
    ImageView switchCam;
    @BindView(R.id.beauty_btn)
    ImageView beautyBtn;
    @BindView(R.id.btn_audio_ctrl)
    ImageView btnAudioCtrl;
    /**
     * Only this view gets the click listener in this class, so onClick has just the btn_close
     * case.
     */
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tool_bar)
    LinearLayout toolBar;
    @BindView(R.id.btn_audio_effect)
    Button btnAudioEffect;
    @BindView(R.id.btn_audio_close)
    Button btnAudioClose;
    @BindView(R.id.anchor_ll_audio_plugin)
    LinearLayout anchorLlAudioPlugin;
    @BindView(R.id.im_msg_listview)
    ListView imMsgListview;
    @BindView(R.id.beauty_panel)
    BeautyPanel mBeautyControl;
    @BindView(R.id.beauty_seekbar)
    SeekBar beautySeekbar;
    @BindView(R.id.layoutFaceBeauty)
    LinearLayout layoutFaceBeauty;
    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;
    @BindView(R.id.anchor_danmaku_view)
    DanmakuView anchorDanmakuView;
    @BindView(R.id.anchor_rl_controllLayer)
    RelativeLayout anchorRlControllLayer;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Read once in onCreate from the extra pushUrl; getStringExtra gives null when the extra is
     * absent, and startPublish passes the value on unchanged.
     */
    private String mPushUrl;
    private String mPic;

    /**
     * Created in startPublish and set back to null in stopPublish, so null here means no preview
     * or push is running from this activity.
     */
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;

    /**
     * 直播计时: seconds since pushing started, shown as 00:00:05.
     */
    private long mSecond = 0;
    /**
     * Bound to the main looper so each tick runs on the UI thread, where setting the TextView is
     * allowed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself every 1000 ms, so one chain of ticks runs from startPublish until
     * removeCallbacks in stopPublish. Posting it a second time would start a second chain and make
     * the count run twice as fast.
     */
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            mSecond++;
            anchorTvBroadcastingTime.setText(formatTime(mSecond));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_anchor);
        ButterKnife.bind(this);

        mPushUrl = getIntent().getStringExtra("pushUrl");
        mPic = getIntent().getStringExtra("pic");

        // 主播头像
        Glide.with(this).load(mPic).into(anchorIvHeadIcon);
        // Shows 00:00:00 until the first tick, one second after the push starts.
        anchorTvBroadcastingTime.setText(formatTime(0));
        btnClose.setOnClickListener(this);

        startPublish();
    }

    /**
     * 开启摄像头预览并推流
     */
    private void startPublish() {
        mLivePusher = new TXLivePusher(mContext);
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(anchorVideoView);
        // 0 means the push has started; any other value leaves the preview without a push.
        int ret = mLivePusher.startPusher(mPushUrl);
        // On failure the timer is never posted, so the time stays at 00:00:00. The pusher is kept,
        // so stopPublish can still close the preview.
        if (ret != 0) {
            ToastUtil.showToast(mContext, "推流失败");
            return;
        }
        mHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * 停止推流和预览; safe to call more than once.
     */
    private void stopPublish() {
        // Removed first so that no tick fires after the pusher is released.
        mHandler.removeCallbacks(mTimeRunnable);
        if (mLivePusher != null) {
            // Guards stopPusher so it runs only while a push is active, for example not after
            // startPusher returned non-zero.
            if (mLivePusher.isPushing()) {
                mLivePusher.stopPusher();
            }
            mLivePusher.stopCameraPreview(true);
            mLivePusher = null;
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, two digits each. For 3725: 3725/3600 = 1,
     * 3725%3600/60 = 125/60 = 2, and 3725%60 = 5, giving 01:02:05. Locale.US keeps the digits
     * ASCII; from 100 hours on, the hour part grows to three digits.
     */
    private static String formatTime(long second) {
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // 关闭直播
                stopPublish();
                // finish leads to onDestroy, which calls stopPublish again; that call finds
                // mLivePusher null and only removes callbacks.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Back also ends the broadcast.
        stopPublish();
        anchorVideoView.onDestroy();
        super.onDestroy();
    }
}
