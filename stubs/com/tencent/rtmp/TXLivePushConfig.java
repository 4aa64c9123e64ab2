// Stand-in for Tencent LiteAV's TXLivePushConfig in this project: the pusher's settings holder;
// nothing is set on it, so it holds the SDK's defaults only.
package com.tencent.rtmp;

public class TXLivePushConfig {

    public TXLivePushConfig() {
    }
}
