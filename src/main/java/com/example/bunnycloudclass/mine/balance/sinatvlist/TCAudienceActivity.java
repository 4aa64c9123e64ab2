/*
 * Plays one live stream for a viewer. onCreate binds the views, reads playUrlRtmp from the intent
 * and calls startPlay. startPlay creates a TXLivePlayer, attaches it to anchorVideoView and starts
 * it, and stopPlay stops it and drops the player. The close button and onDestroy both call
 * stopPlay; once mLivePlayer is null, a later call does nothing.
 */
package com.example.bunnycloudclass.mine.balance.sinatvlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.BaseMapActivity;
import com.example.bunnycloudclass.base.ToastUtil;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 观众观看直播. Started by TXsinatvListAdapter with the extras "playUrlRtmp" and "groupId"; plays
 * the stream in anchor_video_view until the close button or Back.
 */
public class TCAudienceActivity extends BaseMapActivity implements View.OnClickListener {
    @BindView(R.id.anchor_video_view)
    TXCloudVideoView anchorVideoView;
    @BindView(R.id.btn_message_input)
    ImageView btnMessageInput;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tool_bar)
    LinearLayout toolBar;

    private String mPlayUrl;
    private TXLivePlayer mLivePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience);
        ButterKnife.bind(this);

        mPlayUrl = getIntent().getStringExtra("playUrlRtmp");
        btnClose.setOnClickListener(this);

        startPlay();
    }

    /**
     * 开始播放: an address with .flv is played as live FLV, any other as live RTMP.
     */
    private void startPlay() {
        // A null or empty address shows a toast and creates no player, so mLivePlayer stays null
        // and stopPlay has nothing to stop.
        if (TextUtils.isEmpty(mPlayUrl)) {
            ToastUtil.showToast(mContext, "播放地址无效");
            return;
        }
        mLivePlayer = new TXLivePlayer(mContext);
        // 关联播放地址和视频渲染view
        mLivePlayer.setPlayerView(anchorVideoView);
        // A plain substring test: an address ending in .flv is played as FLV. So is any address
        // with .flv anywhere in it, such as in a query part; everything else is played as RTMP.
        int playType = mPlayUrl.contains(".flv") ? TXLivePlayer.PLAY_TYPE_LIVE_FLV
                : TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        mLivePlayer.startPlay(mPlayUrl, playType);
    }

    private void stopPlay() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                stopPlay();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        stopPlay();
        // Runs after stopPlay, so playback is stopped before its view is released.
        anchorVideoView.onDestroy();
        super.onDestroy();
    }
}
