/*
 * Lets the user bind a new phone number in two steps: request a verification code, then submit the
 * number and the code. Both button clicks first read the new-number field and validate it. The
 * request methods then post to the server using the stored new_key. A 60-second countdown keeps
 * the get-code button disabled after a send response, and codeFail re-enables it when sending
 * fails. On a successful bind, an activity opened with no extras also stores the number under
 * "phone"; with extras it only shows the server message and closes.
 */
package com.example.bunnycloudclass.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.base.ValidatorUtils;

/**
 * 我的 -》 修改/绑定手机号
 */
public class MineAmendPhoneActivity extends MyBaseRecedeActivity implements View.OnClickListener {


    @BindView(R.id.et_phone_modify)
    TextView etPhoneModify;
    @BindView(R.id.et_phone_new_modify)
    EditText etPhoneNewModify;
    @BindView(R.id.et_code_modify)
    EditText etCodeModify;
    @BindView(R.id.tv_get_code_login)
    TextView tvGetCodeLogin;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    private String openShop;
    private String distributionId;
    private String headimgurl;
    private String nickname;
    /**
     * Last value read from the new-number field. Each click sets it, and the request methods and
     * the success callback read it later.
     */
    private String phone;
    private String uid;
    /**
     * Verification code read on submit. Inside the request callbacks, the parameter named code
     * hides this field and holds the server status instead.
     */
    private String code;
    private String newkey;
    private String fatherCode;
    /**
     * Intent extras taken in initView. Only whether this is null matters: it chooses which success
     * branch changePhone takes.
     */
    private Bundle bundle;
    private String unionid;
    private String fatherDistribution;


    @Override
    protected int getLayoutResId() {
        return R.layout.mine_amend_phone_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "绑定手机号";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        tvGetCodeLogin.setOnClickListener(this);
        tvModify.setOnClickListener(this);
        bundle = getIntent().getExtras();

    }


    @Override
    public void onClick(View view) {
        // Both branches trim the new-number field and stop with a toast before any request if it
        // is empty or fails ValidatorUtils.isMobile. Submit also needs a non-empty code.
        switch (view.getId()) {
            case R.id.tv_modify:
                phone = etPhoneNewModify.getText().toString().trim();
                code = etCodeModify.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !ValidatorUtils.isMobile(phone)) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(mContext, "请正确填写验证码");
                    return;
                }
                changePhone();
                break;

            case R.id.tv_get_code_login:
                phone = etPhoneNewModify.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !(ValidatorUtils.isMobile(phone))) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }
                sendCode();
                break;

        }
    }

    /**
     * Posts the number and the stored unionid to the send-code endpoint, with the stored new_key
     * added to the query string.
     */
    private void sendCode() {
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        String unionId = (String) SPUtil.getData(mContext, "unionid", "");
        mapParam.put("union_id", unionId);
        mapParam.put("phone", phone);
        requestPost("api.php?g=api&c=Index&a=apiSendBindingPhone&new_key=" + newKey, mapParam, true, new MyProgressBaseActivity.RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String code, String msg, String data) {
                // The countdown starts on any server response, even a failure. A non-200 code then
                // shows the server message and codeFail cancels the timer and resets the button at
                // once. A network error skips the timer and only resets.
                startTimer();
                if (code.equals("200")) {
                    ToastUtil.showToast(mContext, "发送成功");
                } else {
                    ToastUtil.showToast(mContext, msg);
                    codeFail();
                }
            }

            @Override
            public void onError() {
                codeFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 修改手机号
     */
    private void changePhone() {
        // Sends the entered code and number to the verify endpoint. The only success test is a
        // code of "200"; any other code just shows the server message and leaves the screen open.
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("verify_code", code);
        mapParam.put("phone", phone);
        requestPost("api.php?g=api&c=Yun&a=apiVerifyBindingPhone&new_key=" + newKey, mapParam, true, new MyProgressBaseActivity.RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String code, String msg, String data) {

                if (code.equals("200")) {
                    // Extras present means the caller handles the result, so the number is not
                    // saved locally. Without extras it is stored under "phone" so other screens
                    // can read it.
                    if (bundle != null) {
                        ToastUtil.showToast(mContext, msg);
                        finish();
                    } else {
                        SPUtil.saveData(mContext, "phone", phone);
                        finish();
                        ToastUtil.showToast(mContext, "绑定成功");
                    }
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
     * Counts down 60 s in 1 s ticks and shows the whole seconds left on the get-code button. For
     * example, 42,300 ms left shows "重新发送42s". A tick with under 1,000 ms left gives 0 by integer
     * division, so the button is reset right away instead of showing 0s.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished / 1000 == 0) {
                downTimer.onFinish();
            } else {
                tvGetCodeLogin.setText("重新发送" + millisUntilFinished / 1000 + "s");
                tvGetCodeLogin.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            tvGetCodeLogin.setText("获取验证码");
            tvGetCodeLogin.setEnabled(true);
        }
    };

    /**
     * CountDownTimer.start begins again from the full 60 s, so a second send restarts the count.
     */
    public void startTimer() {
        if (downTimer != null) {
            downTimer.start();
        }
    }

    public void cancelTimer() {
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * Cancels the countdown and puts back the default label and enabled state, so the user can
     * request a code again straight away.
     */
    public void codeFail() {
        cancelTimer();
        tvGetCodeLogin.setText("获取验证码");
        tvGetCodeLogin.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no ticks update the button after the activity is destroyed.
        cancelTimer();
    }
}
