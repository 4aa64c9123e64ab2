/*
 * Runs the password login. The confirm button checks that phone and password are non-empty and
 * posts them to the phoneLogin endpoint. A status "200" reply that carries a phone number has its
 * account fields saved with SPUtil and opens HomeActivity. Two text links open web pages in
 * WebViewHtmlActivity.
 */
package com.example.bunnycloudclass.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.BaseMapActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.base.WebViewHtmlActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 手机号登陆页面
 */
public class LoginPhoneActivity extends BaseMapActivity implements View.OnClickListener {
    public static final String TAG = LoginPhoneActivity.class.getSimpleName();
    @BindView(R.id.et_phone_login)
    EditText etPhoneLogin;
    @BindView(R.id.tv_login_xie_yi)
    TextView tvLoginXieYi;
    @BindView(R.id.tv_login_clause)
    TextView tvLoginClause;
    @BindView(R.id.tv_login_confirm)
    TextView tvLoginConfirm;
    @BindView(R.id.et_mima_login)
    EditText etMimaLogin;


    /**
     * Both hold trimmed input from the latest confirm press and are read by onPhoneLogin.
     */
    private String phone, password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        ButterKnife.bind(this);

        tvLoginConfirm.setOnClickListener(this);
        tvLoginXieYi.setOnClickListener(this);
        tvLoginClause.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_confirm:
                phone = etPhoneLogin.getText().toString().trim();
                // Only emptiness is checked here, so any non-empty text reaches the server as the
                // phone number.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }
                password = etMimaLogin.getText().toString().trim();
                // The password is checked after the phone, so when both are empty only the phone
                // toast appears.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(mContext, "请正确填写密码");
                    return;
                }
                // Reached only when both fields passed, with phone and password already stored in
                // the fields.
                onPhoneLogin();

                break;
            case R.id.tv_login_xie_yi:
                onIntenWebView("用户协议", "http://cloudclass.example/xieyi/ayinsi.html");
                break;
            case R.id.tv_login_clause:
                onIntenWebView("用户协议", "http://cloudclass.example/xieyi/xieyi.html");
                break;
            default:
                break;

        }
    }

    //跳转至WebView页面
    private void onIntenWebView(String title, String urlAddress) {
        Intent intent = new Intent(mContext, WebViewHtmlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("urlAddress", urlAddress);
        startActivity(intent);
    }


    /**
     * 手机号登陆
     */
    private void onPhoneLogin() {
        mapParam.put("phone", phone);
        mapParam.put("password", password);
        // Posts through the inherited mapParam and requestPost; an empty reply or an error changes
        // nothing on screen.
        requestPost("api.php?g=api&c=Yun&a=phoneLogin", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    WeiXinLoginDataBean weiXinLoginDataBean = JSON.parseObject(result, WeiXinLoginDataBean.class);
                    if (weiXinLoginDataBean.getStatus().equals("200")) {

                        // Treats the returned tel as the sign of a complete account. A status
                        // "200" reply without it skips saving and only closes the screen with the
                        // success toast.
                        if (weiXinLoginDataBean.getMsg().getTel() != null) {
                            //保存头像昵称
                            SPUtil.saveData(mContext, "nickname", weiXinLoginDataBean.getMsg().getNickname());
                            // Nickname and avatar come only from the server on this screen, since
                            // there is no local profile to prefer.
                            SPUtil.saveData(mContext, "headimgurl", weiXinLoginDataBean.getMsg().getAvatar());
                            SPUtil.saveData(mContext, "new_key", weiXinLoginDataBean.getMsg().getNew_key());
                            // Only the exact string "0" stores open_shop "N"; any other value
                            // stores "Y".
                            if (weiXinLoginDataBean.getMsg().getIs_store().equals("0")) {
                                SPUtil.saveData(mContext, "open_shop", "N");
                            } else {
                                SPUtil.saveData(mContext, "open_shop", "Y");
                            }
                            SPUtil.saveData(mContext, "father_code", weiXinLoginDataBean.getMsg().getFather_code());
                            SPUtil.saveData(mContext, "uid", weiXinLoginDataBean.getMsg().getUid());
                            SPUtil.saveData(mContext, "distribution_id", weiXinLoginDataBean.getMsg().getDistribution_id());
                            SPUtil.saveData(mContext, "phone", weiXinLoginDataBean.getMsg().getTel());
                            SPUtil.saveData(mContext, "father_distribution", weiXinLoginDataBean.getMsg().getFather_distribution());
                            //首页
                            enterActivity(HomeActivity.class);

                        }
                        // Closes this screen for every status "200" reply, after HomeActivity has
                        // been started when tel was present.
                        finish();
                        ToastUtil.showToast(mContext, "登录成功");
                    } else {
                        // Any other status shows the server's error message and leaves the typed
                        // input in place.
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
        });
    }


}
