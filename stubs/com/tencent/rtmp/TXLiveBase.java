// Stand-in for Tencent LiteAV's TXLiveBase in this project: the SDK's global settings, kept in
// memory only.
package com.tencent.rtmp;

public class TXLiveBase {

    private static String appId;

    public static void setAppID(String id) {
        appId = id;
    }
}
