// Stand-in for Tencent LiteAV's TXCloudVideoView in this project: the video surface cannot render
// here, so this is a plain FrameLayout that players and pushers are attached to.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the surface: drops whatever child views it holds. */
    public void onDestroy() {
        removeAllViews();
    }
}
