// Stand-in for Tencent LiteAV's TXLivePusher in this project: no camera or encoder runs here; it
// keeps the config, preview view, push url and pushing state and answers startPusher as the SDK
// does (0 = started for an rtmp:// address, negative otherwise).
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private final Context context;
    private TXLivePushConfig config = new TXLivePushConfig();
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean pushing;

    public TXLivePusher(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        if (isNeedClearLastImg && previewView != null) {
            previewView.removeAllViews();
        }
        previewView = null;
    }

    /** 0 when url is an rtmp:// address (pushing starts), -5 otherwise. */
    public int startPusher(String url) {
        if (url == null || !url.trim().toLowerCase().startsWith("rtmp://")) {
            return -5;
        }
        pushUrl = url.trim();
        pushing = true;
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }
}
