/*
 * Drives the login screen: a WeChat authorization login, a two-step SMS code login, a link to the
 * password login screen and two web pages. onCreate binds the views and asks the server whether to
 * show the password-login row. onResume subscribes to the Bus key "openId", and a seven-item
 * profile list arriving there triggers onWeiXinLogin. The code login first sends a code and
 * reveals the code field; a second press then verifies it. Both logins post through the inherited
 * requestPost and share onLoginCallback, which saves the returned account fields with SPUtil and
 * opens HomeActivity.
 */
package com.example.bunnycloudclass.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.BaseMapActivity;
import com.example.bunnycloudclass.base.Bus;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.base.ValidatorUtils;
import com.example.bunnycloudclass.base.WebViewHtmlActivity;
import com.example.bunnycloudclass.course.CourseFragment;
import com.example.bunnycloudclass.mine.MineFragment;
import com.example.bunnycloudclass.okgo.UrlConstant;
import com.example.bunnycloudclass.wxapi.WXHelper;
import com.example.bunnycloudclass.wxapi.WXParam;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseMapActivity implements View.OnClickListener {
    public static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.iv_person_exit)
    ImageView ivPersonExit;
    @BindView(R.id.et_phone_login)
    EditText etPhoneLogin;
    @BindView(R.id.et_code_login)
    EditText etCodeLogin;
    /**
     * Set once in onCreate; onResume and onDestroy use it to swap the subscriber held in
     * iSubscriberArrayList.
     */
    private Bus busInstance;
    @BindView(R.id.tv_login_confirm)
    TextView tvLoginConfirm;
    @BindView(R.id.tv_login_wei_xin)
    TextView tvLoginWeiXin;
    //微信参数
    private String openId, nickname, sex, headimgurl, province, city, unionid;
    @BindView(R.id.iv_login_img)
    ImageView ivLoginImg;
    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    private Bundle bundle;
    /**
     * Trimmed number read on each confirm press, kept only after it passes
     * ValidatorUtils.isMobile; both the send step and the verify step post it as "phone".
     */
    private String phone;
    @BindView(R.id.tv_login_xie_yi)
    TextView tvLoginXieYi;
    @BindView(R.id.tv_login_clause)
    TextView tvLoginClause;
    /**
     * Null until the first onResume, so the first unregister call receives null; each later
     * onResume unregisters the previous instance before registering a new one.
     */
    private Bus.ISubscriberArrayList iSubscriberArrayList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        ivPersonExit.setOnClickListener(this);
        tvLoginConfirm.setOnClickListener(this);
        ivLoginImg.setOnClickListener(this);
        tvLoginWeiXin.setOnClickListener(this);
        rlPhoneLogin.setOnClickListener(this);
        tvLoginXieYi.setOnClickListener(this);
        tvLoginClause.setOnClickListener(this);


        // Must be assigned here because onResume, which runs after onCreate, uses it straight
        // away.
        busInstance = Bus.getInstance();
        // Starts the request that decides whether rlPhoneLogin is shown; until a reply arrives,
        // the row keeps the visibility set in the layout.
        onPhoneConceal();

        //焦点改变
        etPhoneLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the phone field has focus, its hint is moved into the view's tag, so the
                // empty field shows no hint. On focus loss the hint is read back from that tag, so
                // this relies on an earlier focus gain having stored a non-null hint.
                EditText textView = (EditText) v;
                if (!hasFocus) {
                    //失去焦点，恢复提示文字
                    textView.setHint(textView.getTag().toString());
                } else {
                    //获得焦点，保存现在的hint值，设置现在的hint为空
                    String hint = textView.getHint().toString();
                    textView.setTag(hint);
                    textView.setHint("");
                }
            }
        });
    }


    /**
     * 登入手机号是否显示(隐藏)
     */
    private void onPhoneConceal() {
        // Posts the current mapParam to the version endpoint. Status "200" shows the
        // password-login row and any other status hides it; an empty reply or an error leaves the
        // row as it is.
        requestPost("api.php?g=api&c=Yun&a=apiTestVersion", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    WeiXinLoginDataBean weiXinLoginDataBean = JSON.parseObject(result, WeiXinLoginDataBean.class);
                    if (weiXinLoginDataBean.getStatus().equals("200")) {
                        rlPhoneLogin.setVisibility(View.VISIBLE);
                    } else {
                        rlPhoneLogin.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unregisters the subscriber made by the previous onResume, because the field that holds
        // it is overwritten just below.
        busInstance.unregisterArrayList("openId", iSubscriberArrayList);
        iSubscriberArrayList = new Bus.ISubscriberArrayList() {
            @Override
            public void onSubscribeArrayList(ArrayList<String> userInfo) {
                if (userInfo != null) {
                    // Reads the list by position: 0 openid, 1 nickname, 2 sex, 3 avatar URL, 4
                    // province, 5 city, 6 unionid. A list with fewer than seven items throws
                    // IndexOutOfBoundsException from ArrayList.get.
                    openId = userInfo.get(0);
                    nickname = userInfo.get(1);
                    sex = userInfo.get(2);
                    headimgurl = userInfo.get(3);
                    province = userInfo.get(4);
                    city = userInfo.get(5);
                    unionid = userInfo.get(6);

                    // Runs only after all seven fields are set, because onWeiXinLogin copies them
                    // into the request and onLoginCallback prefers this nickname and avatar over
                    // the server's.
                    onWeiXinLogin();
                }
            }
        };
        busInstance.registerArrayList("openId", iSubscriberArrayList);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        busInstance.unregisterArrayList("openId", iSubscriberArrayList);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_person_exit:
                // Sets both static loginDismissed flags to true before closing, the same as the
                // back-key path in onKeyDown.
                if (!CourseFragment.loginDismissed) {
                    CourseFragment.loginDismissed = true;
                }
                if (!MineFragment.loginDismissed) {
                    MineFragment.loginDismissed = true;
                }
                finish();
                break;

            case R.id.tv_login_wei_xin:
                wxBind();
                break;

            case R.id.tv_login_confirm:
                phone = etPhoneLogin.getText().toString().trim();
                // Rejects an invalid number before any request, so it neither sends a code nor
                // verifies one.
                if (!ValidatorUtils.isMobile(phone)) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }
                // Picks the step by the code field's visibility, which only a successful send
                // changes. The first press sends a code, the field appears and the button reads
                // "登录"; the next press verifies the typed code.
                if (etCodeLogin.getVisibility() == View.VISIBLE) {
                    onVerifyAuthCode();
                } else {
                    onSendAuthCode();
                }
                break;

            case R.id.rl_phone_login:
                enterActivity(LoginPhoneActivity.class);
                break;

            case R.id.tv_login_xie_yi:
                onIntenWebView("用户协议", "http://cloudclass.example/xieyi/ayinsi.html");
                break;

            case R.id.tv_login_clause:
                onIntenWebView("服务条款", "http://cloudclass.example/xieyi/tiaokuan.html");
                break;
            default:
                break;
        }


    }

    //跳转至WebView页面
    private void onIntenWebView(String title, String urlAddress) {
        // Passes the title and page address to WebViewHtmlActivity as the "title" and "urlAddress"
        // extras.
        Intent intent = new Intent(mContext, WebViewHtmlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("urlAddress", urlAddress);
        startActivity(intent);
    }


    /**
     * 微信登陆
     */
    private void wxBind() {
        // Creates the WeChat API with WXParam.APP_ID and registers the app before checking that
        // the client is installed.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, true);
        api.registerApp(WXParam.APP_ID);
        if (WXHelper.isWxAppInstalled(mContext, api)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // No reply is handled here; onWeiXinLogin runs only when the subscriber registered in
            // onResume receives a profile list.
            api.sendReq(req);
        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }

    /**
     * 微信登陆
     */
    private void onWeiXinLogin() {
        // Puts the seven profile fields under the server's parameter names, sending headimgurl as
        // "avatar" and unionid as "union_id".
        mapParam.put("openid", openId);
        mapParam.put("nickname", nickname);
        mapParam.put("sex", sex);
        mapParam.put("avatar", headimgurl);
        mapParam.put("province", province);
        mapParam.put("city", city);
        mapParam.put("union_id", unionid);
        Log.i("mapParam", "mapParam:" + mapParam);
        // Shares onLoginCallback with the code login, so both paths store the same account fields.
        requestPost("api.php?g=api&c=Yun&a=weixinLogin", mapParam, false, onLoginCallback());
    }

    /**
     * 登陆结果：保存登录信息，进入首页（验证码登陆的昵称头像取自返回数据）
     */
    private MyProgressBaseActivity.RequestCallbackData onLoginCallback() {
        // Builds the shared result handler. An empty reply does nothing. Status "200" with a
        // new_key saves the account and opens HomeActivity; status "200" without one only closes
        // the screen and shows the success toast. Any other status shows getErrorMsg.
        return new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    WeiXinLoginDataBean weiXinLoginDataBean = JSON.parseObject(result, WeiXinLoginDataBean.class);
                    if (weiXinLoginDataBean.getStatus().equals("200")) {

                        // A reply with a session key logs in, with or without a bound phone.
                        if (weiXinLoginDataBean.getMsg().getNew_key() != null) {
                            //保存头像昵称
                            SPUtil.saveData(mContext, "nickname", nickname != null ? nickname : weiXinLoginDataBean.getMsg().getNickname());
                            // Keeps the WeChat avatar when one was received and otherwise stores
                            // the server's, as the nickname line above does. onVerifyAuthCode
                            // clears both fields, so the code login stores the server values.
                            SPUtil.saveData(mContext, "headimgurl", headimgurl != null ? headimgurl : weiXinLoginDataBean.getMsg().getAvatar());
                            SPUtil.saveData(mContext, "new_key", weiXinLoginDataBean.getMsg().getNew_key());
                            // Only the exact string "0" stores open_shop "N"; any other is_store
                            // value stores "Y".
                            if (weiXinLoginDataBean.getMsg().getIs_store().equals("0")) {
                                SPUtil.saveData(mContext, "open_shop", "N");
                            } else {
                                SPUtil.saveData(mContext, "open_shop", "Y");
                            }
                            SPUtil.saveData(mContext, "phone", weiXinLoginDataBean.getMsg().getTel());
                            SPUtil.saveData(mContext, "father_code", weiXinLoginDataBean.getMsg().getFather_code());
                            SPUtil.saveData(mContext, "uid", weiXinLoginDataBean.getMsg().getUid());
                            // Stores the local unionid: the WeChat value on that path, and null
                            // after onVerifyAuthCode.
                            SPUtil.saveData(mContext, "unionid", unionid);
                            SPUtil.saveData(mContext, "distribution_id", weiXinLoginDataBean.getMsg().getDistribution_id());
                            SPUtil.saveData(mContext, "father_distribution", weiXinLoginDataBean.getMsg().getFather_distribution());
                            //首页
                            enterActivity(HomeActivity.class);

                        }
                        // Runs for every status "200" reply, after HomeActivity has been started
                        // when a new_key was present.
                        finish();
                        ToastUtil.showToast(mContext, "登录成功");
                    } else {
                        ToastUtil.showToast(mContext, weiXinLoginDataBean.getErrorMsg());
                    }
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {
            }
        };
    }


    /**
     * 手机号登陆
     */
    private void onSendAuthCode() {
        mapParam.put("phone", phone);
        // Posts the number to the send-code endpoint through RequestCallback, whose onSuccess
        // receives code, msg and data already split.
        requestPost("api.php?g=api&c=Index&a=apiSendUserPhoneLogin", mapParam, true, new MyProgressBaseActivity.RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String code, String msg, String data) {
                // Only a "200" code reveals the code field and relabels the button, which moves
                // onClick to the verify step. Otherwise the server's msg is shown and the next
                // press sends a code again.
                if (code.equals("200")) {
                    etCodeLogin.setVisibility(View.VISIBLE);
                    tvLoginConfirm.setText("登录");
                    ToastUtil.showToast(mContext, "发送成功");
                } else {
                    ToastUtil.showToast(mContext, msg);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 验证码登陆
     */
    private void onVerifyAuthCode() {
        // Clears the WeChat fields so that onLoginCallback falls back to the server's nickname and
        // avatar and stores a null unionid.
        nickname = headimgurl = unionid = null;
        mapParam.put("phone", phone);
        // Sends the trimmed code as typed; an empty code is posted as is.
        mapParam.put("verify_code", etCodeLogin.getText().toString().trim());
        requestPost(UrlConstant.APIVERIFYUSERPHONELOGIN, mapParam, false, onLoginCallback());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key after marking both fragments login-dismissed and closing the
        // screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!CourseFragment.loginDismissed) {
                CourseFragment.loginDismissed = true;
            }
            if (!MineFragment.loginDismissed) {
                MineFragment.loginDismissed = true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
