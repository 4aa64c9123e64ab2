/*
 * Runs the partner sign-up screen. It reads a tier from the launching intent to label the payment
 * button, asks the server for the user's superior, and then either shows that code or reveals an
 * invitation input. It also sends a phone verification code with a 60-second resend countdown.
 * Tapping the payment button validates the phone, store name, code and invitation code into
 * fields; a bottom dialog then leads to a payment-order request whose reply is handed to the
 * WeChat SDK as a PayReq. requestWxPay later posts the values that onClick validated, so the order
 * of these steps matters.
 */
package com.example.bunnycloudclass.mine.giftbag;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.example.bunnycloudclass.mine.store.MineSuperiorInfoBean;
import com.example.bunnycloudclass.wxapi.WXHelper;
import com.example.bunnycloudclass.wxapi.WXParam;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so the verify-code and payment text views share onClick,
 * which tells them apart by view id.
 */
public class MineStorePartnerActivity extends MyBaseRecedeActivity implements View.OnClickListener {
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
    private String phone;
    private String verifyCode;
    private String distributionIds;
    private String storeName;
    private Boolean payConfirmed = true;
    private Boolean payConfirmedCopy = true;
    private int payMethod;
    private Bus busInstance;
    private Bus.ISubscriberArrayList iSubscriberArrayList;
    private String err_ok;
    /**
     * Tier string taken from the "type_n" extra; it chooses the button label here and is posted as
     * "type_n" with the payment request.
     */
    private String typen;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_store;
    }

    @Override
    protected String getAppBarTitle() {
        return "成为合伙人";
    }

    @Override
    protected String getAppBarTitleRight() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvPayVerify.setOnClickListener(this);
        tvPayment.setOnClickListener(this);
        busInstance = Bus.getInstance();
        // The superior lookup starts before the tier is read; its callback later decides which of
        // the two invitation views becomes visible.
        onRequestPost();
        Bundle bundles = getIntent().getExtras();
        typen = bundles.getString("type_n");
        // Only "1", "2" and "3" change the label; any other value leaves the layout's own text.
        if (typen.equals("1")){
            tvPayment.setText("充值2980元立即成为合伙人");
        }else if (typen.equals("2")){
            tvPayment.setText("充值9800元立即成为合伙人");
        }else if (typen.equals("3")){
            tvPayment.setText("充值49800元立即成为合伙人");
        }
    }

    private void onRequestPost() {
        // The stored "new_key", or an empty string when it is absent, identifies the user to the
        // superior-info request.
        String new_key = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", new_key);

        requestPost("api.php?g=api&c=Yun&a=apiUserSuperiorInfo", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                MineSuperiorInfoBean superiorInfoBean = JSON.parseObject(data, MineSuperiorInfoBean.class);
                // Only status 200 is acted on; any other status leaves both invitation views as
                // the layout set them.
                if (superiorInfoBean.getStatus() == 200) {
                    MineSuperiorInfoBean.MsgBean infoBeanMsg = superiorInfoBean.getMsg();
                    infoBeanMsg.getDistribution_id_s();
                    String distributionId = infoBeanMsg.getDistribution_user_id();

                    // The superior id is stored even when it is null or empty, so a later payment
                    // tap falls back to whatever this call last returned.
                    SPUtil.saveData(mContext,"father_code", distributionId);
                    // With no superior the user must type a code, so the editable field is shown;
                    // otherwise the code is displayed read-only in the text view.
                    if (distributionId == null || distributionId.equals("")){
                        etInvitationCode.setVisibility(View.VISIBLE);
                    }else {
                        tvInvitationCode.setVisibility(View.VISIBLE);
                        tvInvitationCode.setText(distributionId);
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
    public void onClick(View v) {
        // Both branches re-read and validate the phone on each tap, because the field may have
        // changed since the last tap.
        switch (v.getId()) {
            case R.id.tv_pay_verify:
                phone = etStorePhone.getText().toString().trim();
                if (!ValidatorUtils.isMobile(phone)) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }
                onSendAuthCode();
                break;
            case R.id.tv_payment:
                phone = etStorePhone.getText().toString().trim();
                if (!ValidatorUtils.isMobile(phone)) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }

                // The checks run in this order and stop at the first failure with its own toast,
                // so the dialog opens only when the phone passes ValidatorUtils.isMobile and the
                // other three values are non-empty.
                storeName = etStoreName.getText().toString().trim();
                if (TextUtils.isEmpty(storeName)) {
                    ToastUtil.showToast(mContext, "请正确填写店名");
                    return;
                }
                verifyCode = etStoreCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast(mContext, "请正确填写验证码");
                    return;
                }

                distributionIds = etInvitationCode.getText().toString().trim();
                // With a superior the input stays hidden, so the saved father_code is used.
                if (TextUtils.isEmpty(distributionIds)) {
                    distributionIds = (String) SPUtil.getData(mContext, "father_code", "");
                }
                // Reached when neither the input nor the saved father_code holds a value; the
                // toast tells the user where an invitation code can be obtained.
                if (TextUtils.isEmpty(distributionIds)) {
                    ToastUtil.showToast(mContext, "可以到“示例课堂”公众号，发送“邀约码”即可获取");
                    return;
                }

                showPayDialog();
                break;
            default:
                break;

        }
    }

    private void onSendAuthCode() {
        // The phone validated in onClick is the only value this request adds to mapParam.
        mapParam.put("phone", phone);
        // 获得验证码请求
        requestPost("api.php?g=api&c=YunkePay&a=apiSendUserPhoneLogin", mapParam, true, new MyProgressBaseActivity.RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String status, String message, String data) {

                // An empty status is ignored, so the countdown neither starts nor resets.
                if (!TextUtils.isEmpty(status)) {
                    // Status "200" starts the 60-second countdown that disables the button; any
                    // other status shows the server message and re-enables the button through
                    // codeFail.
                    if (status.equals("200")) {
                        ToastUtil.showToast(mContext, message);
                        startTimer();
                    } else {
                        ToastUtil.showToast(mContext, message);
                        codeFail();
                    }
                }
            }

            @Override
            public void onError() {
                // A failed request also re-enables the button so the user can try again.
                codeFail();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void showPayDialog() {
        // Bottom sheet for choosing a payment method; only the cancel and go-pay views get click
        // handlers.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_pay_wx_alipay, null);
        RelativeLayout rootWx = contentView.findViewById(R.id.root_wx);
        RelativeLayout rootZfb = contentView.findViewById(R.id.root_zfb);
        CheckBox cbZfb = contentView.findViewById(R.id.cb_pay_zfb);
        CheckBox cbWx = contentView.findViewById(R.id.cb_pay_wx);
        TextView imCancel = contentView.findViewById(R.id.im_cancel);
        // The checkboxes are disabled so they show a state the user cannot toggle.
        cbZfb.setEnabled(false);
        cbWx.setEnabled(false);
        TextView tvGoPay = contentView.findViewById(R.id.tv_go_pay);
        bottomDialog.setContentView(contentView);
        // After setContentView, the content is stretched to the full screen width and the window
        // is anchored to the bottom with the BottomDialog animation.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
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
            public void onClick(View view) {
                // Payment starts through wxBind, which requests an order only when the WeChat
                // client is installed.
                wxBind();
                payConfirmed = true;
                payConfirmedCopy = true;
                bottomDialog.dismiss();
            }
        });

    }

    private void wxBind() {
        // A fresh API instance is created and registered with WXParam.APP_ID on each tap, and is
        // used here only to check for the WeChat client before any server call.
        IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, true);
        mIWXApi.registerApp(WXParam.APP_ID);
        if (WXHelper.isWxAppInstalled(mContext, mIWXApi)) {
            requestWxPay();

        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }

    private void requestWxPay() {
        // Builds the order from the stored key, the tier and the fields that only the payment
        // branch of onClick sets, so that branch must run first.
        String new_key = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", new_key);
        mapParam.put("type_n",typen);
        mapParam.put("name", storeName);
        mapParam.put("phone", phone);
        mapParam.put("verify_code", verifyCode);
        mapParam.put("distribution_id_s", distributionIds);

        requestPost("api.php?g=api&c=YunkePay&a=apiRechargeNumber", mapParam, true, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                // Empty data is ignored; otherwise the body is parsed as WXParam, code 0 passes
                // its data to createOrder, and any other code shows the server's msg.
                if (!TextUtils.isEmpty(data)) {
                    WXParam wxResponse = JSON.parseObject(data, WXParam.class);
                    if (wxResponse.getCode() == 0) {
                        WXParam.DataBean wxData = wxResponse.getData();
                        createOrder(wxData);
                    } else {
                        ToastUtil.showToast(mContext, wxResponse.getMsg());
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

    private void createOrder(WXParam.DataBean wxParam) {
        // Copies the server-supplied signed fields unchanged into a PayReq, with packageValue as
        // the only fixed literal; sendReq hands the request to the WeChat client, and the payment
        // result is not read in this method.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, WXParam.APP_ID, true);
        iwxapi.registerApp(WXParam.APP_ID);
        PayReq request = new PayReq();
        request.appId = wxParam.getAppid();
        request.partnerId = wxParam.getPartnerid();
        request.prepayId = wxParam.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxParam.getNoncestr();
        request.timeStamp = wxParam.getTimestamp();
        request.sign = wxParam.getSign();
        iwxapi.sendReq(request);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new subscriber on the "err_ok" channel is registered on each resume; it keeps the
        // first element of a non-null list in err_ok and ignores null.
        iSubscriberArrayList = new Bus.ISubscriberArrayList() {
            @Override
            public void onSubscribeArrayList(ArrayList<String> obj) {
                if (obj != null) {
                    err_ok = obj.get(0);
                }
            }
        };
        busInstance.registerArrayList("err_ok", iSubscriberArrayList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber and stops the countdown, so its ticks no longer touch the
        // views once the activity is gone.
        busInstance.unregisterArrayList("err_ok", iSubscriberArrayList);
        cancelTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key; any other key falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class PayMethod {
        public static final int WX = 1;
        public static final int ZFB = 2;
    }

    /**
     * A single timer used by startTimer, cancelTimer and codeFail: 60 000 ms in total with a tick
     * every 1 000 ms.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {  //总时长1分钟，间隔1秒
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so a tick with under a second left (999 ms →
            // 0) resets the button at once instead of showing "0s", while 59 500 ms shows 59.
            if (millisUntilFinished / 1000 == 0) {
                downTimer.onFinish();
            } else {
                tvPayVerify.setText("重新发送" + millisUntilFinished / 1000 + "s");
                // The button stays disabled on every tick, so no second code can be requested
                // during the countdown.
                tvPayVerify.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button; onTick's last-second case
            // also calls this directly.
            tvPayVerify.setText("获取验证码");
            tvPayVerify.setEnabled(true);
        }
    };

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
     * Shared reset path for a rejected or failed code request: it stops any running countdown and
     * restores the button immediately.
     */
    public void codeFail() {
        cancelTimer();
        tvPayVerify.setText("获取验证码");
        tvPayVerify.setEnabled(true);
    }

}
