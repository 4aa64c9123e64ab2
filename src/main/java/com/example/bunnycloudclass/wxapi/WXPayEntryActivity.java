/*
 * Receives WeChat's payment result and passes it on through Bus. onCreate and onNewIntent give the
 * Intent to the SDK, which then calls onResp.
 */
package com.example.bunnycloudclass.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.bunnycloudclass.base.Bus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 微信支付回调页面: publishes WeChat's pay result code (0 成功, -1 错误, -2 取消) on Bus "err_ok",
 * then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed when the page is reused, so that a later result is also delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode travels as text in a one-element list, e.g. "-2" at index 0; any reply reaching
        // onResp is posted, not only payment results.
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(baseResp.errCode));
        Bus.getInstance().postArrayList("err_ok", list);
        finish();
    }
}
