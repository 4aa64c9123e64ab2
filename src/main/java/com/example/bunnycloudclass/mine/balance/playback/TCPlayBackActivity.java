/*
 * Plays one recorded video, whose URL arrives as the "videoUrl" extra of the starting intent.
 * initView reads the URL, creates a TXLivePlayer that renders into the bound TXCloudVideoView,
 * sets the seek starting point and starts on-demand HLS playback. onDestroy stops the player and
 * releases the video view before the base class tears down.
 */
package com.example.bunnycloudclass.mine.balance.playback;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCPlayBackActivity extends MyBaseRecedeActivity {
    private String videoUrl;

    @BindView(R.id.anchor_video_view)
    TXCloudVideoView anchorVideoView;

    private TXLivePlayer mLivePlayer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_back;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的直播";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        // This reads the URL that TXPlayBackAdapter puts into the intent for the row the user
        // tapped.
        videoUrl = getIntent().getExtras().getString("videoUrl");


        mLivePlayer = new TXLivePlayer(mContext);
        // 关联播放地址和视频渲染view
        mLivePlayer.setPlayerView(anchorVideoView);
        // 设置 App ID
        TXLiveBase.setAppID("YOUR_APP_ID");
// 开始从时间点播放
        mLivePlayer.prepareLiveSeek("", 1582786123);
        mLivePlayer.seek(0);
        startPlayback(videoUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void startPlayback(String videoUrl) {
        // PLAY_TYPE_VOD_HLS tells the player that the URL is an on-demand HLS stream rather than a
        // live one.
        mLivePlayer.startPlay(videoUrl, TXLivePlayer.PLAY_TYPE_VOD_HLS);
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before the view is destroyed and before super.onDestroy; passing
        // true also clears the last rendered frame.
        mLivePlayer.stopPlay(true);
        anchorVideoView.onDestroy();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
