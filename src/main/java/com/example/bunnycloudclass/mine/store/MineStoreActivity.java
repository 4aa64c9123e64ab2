/*
 * Collects a shop name, phone number, SMS code and invitation code, then opens a shop through a
 * paid WeChat order. On start, initView asks the server for the user's superior. It stores that id
 * under "father_code" and shows either the fixed code or an input box. The verify button sends an
 * SMS code and runs a 60-second countdown on the button. The payment button validates the form,
 * then opens a bottom sheet whose confirm button checks for WeChat, requests signed pay parameters
 * and hands them to the WeChat SDK. Every request adds its keys to the inherited mapParam before
 * posting.
 */
package com.example.bunnycloudclass.mine.store;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.Bus;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.base.ValidatorUtils;
import com.example.bunnycloudclass.wxapi.WXHelper;
import com.example.bunnycloudclass.wxapi.WXParam;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class MineStoreActivity extends MyBaseRecedeActivity implements View.OnClickListener {

    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_store_phone)
    EditText etStorePhone;
    @BindView(R.id.et_store_code)
    EditText etStoreCode;
    @BindView(R.id.tv_pay_verify)
    TextView tvPayVerify;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;

    /**
     * Integer codes for the payment method.
     */
    public static class PayMethod {
        public static final int WX = 1;
        public static final int ZFB = 2;
    }

    private int payMethod;
    private String phone;
    private String storeName;
    private String verifyCode;
    private String distributionIds;
    private Boolean payConfirmed = true;
    private Boolean payConfirmedCopy = payConfirmed;
    /**
     * 60 s countdown ticking each second that drives the verify button's label and enabled state;
     * startTimer, cancelTimer and codeFail are its only controls.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        //第一个参数是倒计时总时间，第二个参数是间隔时间
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives 0 once under a second remains, for example 800 ms, so the
            // button is reset early instead of showing "0s".
            if (millisUntilFinished / 1000 == 0) {
                downTimer.onFinish();
            } else {
                // For example 59400 ms left shows "重新发送59s" and keeps the button disabled until
                // the countdown ends.
                tvPayVerify.setText("重新发送" + millisUntilFinished / 1000 + "s");
                tvPayVerify.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            tvPayVerify.setText("获取验证码");
            tvPayVerify.setEnabled(true);
        }
    };

    private Bus busInstance;
    private String err_ok;
    // Bus监听
    private Bus.ISubscriberArrayList subscriberArrayList;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_store;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的店铺";
    }

    @Override
    protected String getAppBarTitleRight() {
        return null;
    }

    @Override
    protected void initView() {
        // Views must be bound before the listeners below and the request callbacks touch them.
        ButterKnife.bind(this);
        tvPayVerify.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
        busInstance = Bus.getInstance();

        // Runs once per view setup, so the invitation-code UI is decided by this single response.
        onRequestPost();
    }

    private void onRequestPost() {
        // The session key saved in shared preferences; an empty string is sent when none is
        // stored.
        String new_key = (String) SPUtil.getData(mContext,"new_key","");
        mapParam.put("new_key",new_key);
        requestPost("api.php?g=api&c=Yun&a=apiUserSuperiorInfo", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                MineSuperiorInfoBean superiorInfoBean = JSON.parseObject(data, MineSuperiorInfoBean.class);
                // Only status 200 changes the UI; any other status leaves both invitation views in
                // their layout-defined state.
                if (superiorInfoBean.getStatus() == 200){
                    MineSuperiorInfoBean.MsgBean msgBean = superiorInfoBean.getMsg();
                    msgBean.getDistribution_id_s();
                    String distributionId = msgBean.getDistribution_user_id();
                    // Cached so onClick can read the superior's id later without another request.
                    SPUtil.saveData(mContext,"father_code",distributionId);
                    // A non-empty id is shown read-only; otherwise the user must type an
                    // invitation code into the edit box.
                    if (distributionId != null && !distributionId.equals("")) {
                        tvInvitationCode.setVisibility(View.VISIBLE);
                        tvInvitationCode.setText(distributionId);
                    } else {
                        etInvitationCode.setVisibility(View.VISIBLE);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons reread the phone field so later edits to it are picked up.
        switch (view.getId()) {
            case R.id.tv_pay_verify://验证码
                phone = etStorePhone.getText().toString().trim();
                // The SMS request is only sent for a number that ValidatorUtils accepts as a
                // mobile number; otherwise a toast is shown and nothing else happens.
                if (ValidatorUtils.isMobile(phone)) {
                    onSendAuthCode();
                    break;
                } else {
                    ToastUtil.showToast(mContext,"请正确填写手机号");
                    return;
                }
            case R.id.tv_payment://支付
                phone = etStorePhone.getText().toString().trim();
                // Checks run in a fixed order (phone, shop name, code, invitation) and stop at the
                // first failure with its own toast.
                if (!ValidatorUtils.isMobile(phone)) {
                    ToastUtil.showToast(mContext,"请正确填写手机号");
                    return;
                }
                storeName = etStoreName.getText().toString().trim();
                if (TextUtils.isEmpty(storeName)) {
                    ToastUtil.showToast(mContext,"请正确填写店名");
                    return;
                }
                verifyCode = etStoreCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast(mContext,"请正确填写验证码");
                    return;
                }
                // Falls back to "" if the superior-info request has not stored a value, which
                // forces the typed invitation code.
                String father_code = (String) SPUtil.getData(mContext,"father_code","");
                if (father_code == null || father_code.equals("")) {
                    distributionIds = etInvitationCode.getText().toString().trim();
                    if (TextUtils.isEmpty(distributionIds)) {
                        ToastUtil.showToast(mContext, "可以到“兔小蕾云课”公众号，发送“邀约码”即可获取");
                        return;
                    }
                } else {
                    distributionIds = father_code;
                }

                // The form values are now held in fields, and requestWxPay reads them after the
                // user confirms in the dialog.
                showPayDialog();
                break;
        }
    }

    //获取验证码
    private void onSendAuthCode() {
        // Adds the phone to the shared mapParam, which the SMS endpoint receives.
        mapParam.put("phone", phone);
        requestPost("api.php?g=api&c=YunkePay&a=apiSendUserPhoneLogin", mapParam, true,
                new MyProgressBaseActivity.RequestCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String code, String msg, String data) {
                        // A response with an empty code is ignored, leaving the button and timer
                        // as they are.
                        if (!TextUtils.isEmpty(code)) {
                            // Only "200" starts the countdown; any other code shows the server
                            // message and restores the button.
                            if (code.equals("200")) {
                                ToastUtil.showToast(mContext, msg);
                                startTimer();
                            } else {
                                ToastUtil.showToast(mContext, msg);
                                codeFail();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        // A network error restores the button so the user can retry.
                        codeFail();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 底部支付
     */
    private void showPayDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_pay_wx_alipay, null);
        RelativeLayout rootWx = (RelativeLayout) contentView.findViewById(R.id.root_wx);
        RelativeLayout rootZfb = (RelativeLayout) contentView.findViewById(R.id.root_zfb);
        CheckBox cbPayZfb = (CheckBox) contentView.findViewById(R.id.cb_pay_zfb);
        CheckBox cbPayWx = (CheckBox) contentView.findViewById(R.id.cb_pay_wx);
        TextView imCancel = (TextView) contentView.findViewById(R.id.im_cancel);
        // Both checkboxes are disabled, so the sheet offers no method choice and confirmation
        // always goes to WeChat.
        cbPayZfb.setEnabled(false);
        cbPayWx.setEnabled(false);
        TextView tvGoPay = (TextView) contentView.findViewById(R.id.tv_go_pay);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width, since the inflated layout has no parent to
        // size it.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Window gravity and animation are set on the dialog window so it slides up from the
        // bottom.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        imCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment request starts before the dialog is dismissed, and the dialog closes
                // even when WeChat is not installed.
                wxBind();
                payConfirmed = true;
                payConfirmedCopy = payConfirmed;
                bottomDialog.dismiss();
            }
        });
    }

    //微信绑定
    private void wxBind() {
        // Registers the app id with WeChat before asking whether the client is installed.
        IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, true);
        mIWXApi.registerApp(WXParam.APP_ID);//注册到微信
        if (WXHelper.isWxAppInstalled(mContext, mIWXApi)) {
            requestWxPay();
        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }

    //请求微信支付参数
    private void requestWxPay() {
        String new_key = (String) SPUtil.getData(mContext,"new_key","");
        // All form values from onClick go into mapParam; distribution_id_s is either the cached
        // superior id or the typed invitation code.
        mapParam.put("new_key",new_key);
        mapParam.put("name",storeName);
        mapParam.put("phone",phone);
        mapParam.put("verify_code",verifyCode);
        mapParam.put("distribution_id_s",distributionIds);

        Log.i("uytrew","mapParam:"+mapParam.keySet());
        requestPost("api.php?g=api&c=YunkePay&a=apiOpenShopStore", mapParam, true, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                // An empty body is ignored silently.
                if (!TextUtils.isEmpty(data)) {
                    WXParam wxParam = JSON.parseObject(data, WXParam.class);
                    // This endpoint reports success as code 0, unlike the "200" used by the SMS
                    // request.
                    if (wxParam.getCode() == 0) {
                        WXParam.DataBean dataBean = wxParam.getData();
                        createOrder(dataBean);
                    } else {
                        ToastUtil.showToast(mContext, wxParam.getMsg());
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

    //使用微信支付
    private void createOrder(WXParam.DataBean dataBean) {
        //使用微信支付
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, WXParam.APP_ID, true);
        wxapi.registerApp(WXParam.APP_ID);
        // Each signing field is copied as returned by the server; a mismatch in any of them makes
        // WeChat reject the payment.
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId = dataBean.getPrepayid();
        // Fixed package value the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = dataBean.getNoncestr();
        request.timeStamp = dataBean.getTimestamp();
        request.sign = dataBean.getSign();
        wxapi.sendReq(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is created on each resume, and it keeps the first element of the list
        // posted under "err_ok".
        subscriberArrayList = new Bus.ISubscriberArrayList() {
            @Override
            public void onSubscribeArrayList(ArrayList<String> obj) {
                if (obj != null){
                    err_ok = obj.get(0);
                }
            }
        };
        busInstance.registerArrayList("err_ok", subscriberArrayList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the most recent listener and stops the countdown so it cannot update views
        // after the activity is gone.
        busInstance.unregisterArrayList("err_ok", subscriberArrayList);
        cancelTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开始验证码倒计时
     */
    public void startTimer() {
        // Restarting a running CountDownTimer begins again from 60 s.
        if (downTimer != null) downTimer.start();
    }

    /**
     * 取消验证码倒计时
     */
    public void cancelTimer() {
        if (downTimer != null) downTimer.cancel();
    }

    public void codeFail() {
        // Stops the countdown before resetting, so a pending tick cannot overwrite the restored
        // label.
        this.cancelTimer();
        tvPayVerify.setText("获取验证码");
        tvPayVerify.setEnabled(true);
    }
}
