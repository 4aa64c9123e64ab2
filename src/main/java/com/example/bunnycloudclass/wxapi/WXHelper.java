package com.example.bunnycloudclass.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信工具类
 */
public class WXHelper {
    //微信客户端包名
    private static final String WX_PACKAGE_NAME = "com.tencent.mm";

    /**
     * 判断是否安装微信客户端: asks the PackageManager whether the WeChat package is on the device.
     */
    public static boolean isWxAppInstalled(Context context, IWXAPI api) {
        try {
            context.getPackageManager().getPackageInfo(WX_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
