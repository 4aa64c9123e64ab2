/*
 * Receives WeChat's replies to this app and, for a granted login, runs a two-step HTTP chain
 * before closing. onCreate and onNewIntent hand the incoming Intent to the SDK, which calls
 * onResp. onResp starts getAccessToken only for a successful SendAuth with a non-empty code, and
 * getAccessToken calls getUserInfo only when a token comes back. Every branch ends in finish,
 * whether a step succeeds, fails or is skipped.
 */
package com.example.bunnycloudclass.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.bunnycloudclass.base.Bus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 微信登录/分享回调页面. A granted login (SendAuth) code is exchanged for the WeChat user's
 * profile, which is published on Bus "openId" as
 * [openid, nickname, sex, headimgurl, province, city, unionid] for LoginActivity. Every other
 * reply just closes the page.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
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
        // Replaces the stored Intent so getIntent matches the reply now being handled when the
        // page is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both checks are needed: share replies and cancelled or denied logins carry no usable
        // code and fall through to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            if (!TextUtils.isEmpty(code)) {
                getAccessToken(code);
                // Returning leaves the page open until the HTTP callbacks finish it.
                return;
            }
        }
        finish();
    }

    /**
     * 通过 code 获取 access_token 和 openid
     */
    private void getAccessToken(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WXParam.APP_ID
                + "&secret=" + WXParam.APP_SECRET + "&code=" + code + "&grant_type=authorization_code";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // An empty body gives null, and a reply without access_token ends the flow with no
                // post.
                JSONObject jsonObject = TextUtils.isEmpty(body) ? null : JSON.parseObject(body);
                if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString("access_token"))) {
                    getUserInfo(jsonObject.getString("access_token"), jsonObject.getString("openid"));
                } else {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finish();
            }
        });
    }

    /**
     * 获取微信用户信息，发送给登录页面
     */
    private void getUserInfo(String accessToken, String openId) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                JSONObject jsonObject = TextUtils.isEmpty(body) ? null : JSON.parseObject(body);
                if (jsonObject != null && !TextUtils.isEmpty(jsonObject.getString("openid"))) {
                    // Entries keep a fixed order, openid at index 0 through unionid at index 6; a
                    // key missing from the reply adds null rather than shifting the rest.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(jsonObject.getString("openid"));
                    list.add(jsonObject.getString("nickname"));
                    list.add(jsonObject.getString("sex"));
                    list.add(jsonObject.getString("headimgurl"));
                    list.add(jsonObject.getString("province"));
                    list.add(jsonObject.getString("city"));
                    list.add(jsonObject.getString("unionid"));
                    Bus.getInstance().postArrayList("openId", list);
                }
                // Finishes whether or not a profile was posted, so a reply without openid closes
                // the page with nothing sent.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finish();
            }
        });
    }
}
