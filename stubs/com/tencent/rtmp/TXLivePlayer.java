// Stand-in for Tencent LiteAV's TXLivePlayer in this project: no stream is decoded here; it keeps
// the view, url, type and playing state and answers startPlay as the SDK does (0 = started).
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private final Context context;
    private TXCloudVideoView playerView;
    private String url;
    private int playType = -1;
    private boolean playing;
    private String seekDomain;
    private int seekBizId;
    private int seekTime;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /** Readies time-shift for a live stream of the given domain and bizid; 0 = accepted. */
    public int prepareLiveSeek(String domain, int bizid) {
        seekDomain = domain;
        seekBizId = bizid;
        return 0;
    }

    /** Moves playback to the given second. */
    public void seek(int time) {
        seekTime = time;
    }

    /** 0 when the url is non-empty and the type is one of the PLAY_TYPE values, -1 otherwise. */
    public int startPlay(String playUrl, int type) {
        if (playUrl == null || playUrl.isEmpty() || type < PLAY_TYPE_LIVE_RTMP || type > PLAY_TYPE_LOCAL_VIDEO) {
            return -1;
        }
        url = playUrl;
        playType = type;
        playing = true;
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        if (isNeedClearLastImg && playerView != null) {
            playerView.removeAllViews();
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
