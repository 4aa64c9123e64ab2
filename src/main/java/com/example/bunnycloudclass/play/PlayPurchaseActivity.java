/*
 * Confirm-payment screen for one item: it shows the name, price and phone passed in the launching
 * intent, validates the phone the user enters, and pays through WeChat. The pay button checks the
 * number and opens a bottom dialog. Its go-pay button checks that WeChat is installed, asks the
 * server for a prepay order, and on result code 0 turns the returned fields into a PayReq sent to
 * WeChat. The result comes back through the Bus under err_ok, subscribed in onResume and
 * unsubscribed in onDestroy.
 */
package com.example.bunnycloudclass.play;

import android.app.Dialog;
import android.os.Bundle;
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
import com.example.bunnycloudclass.wxapi.WXHelper;
import com.example.bunnycloudclass.wxapi.WXParam;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class PlayPurchaseActivity extends MyBaseRecedeActivity implements View.OnClickListener{

    @BindView(R.id.tv_purchase_pay)
    TextView tvPurchasePay;
    @BindView(R.id.tv_play_purchase)
    TextView tvPlayPurchase;
    @BindView(R.id.tv_play_purchase_zong)
    TextView tvPlayPurchaseZong;
    @BindView(R.id.tv_play_name)
    TextView tvPlayName;
    @BindView(R.id.tv_play_phone)
    EditText tvPlayPhone;
    //商品id  章节id
    private String groupId;
    //商品名称
    private String s_name;
    //商品价格
    private String commission;
    //手机号码
    private String phone;
    //支付方式
    private int payMethod;

    private Bus busInstance;
    private Bus.ISubscriberArrayList iSubscriberArrayList;
    private String err_ok;//支付完成

    @Override
    protected int getLayoutResId() {
        return R.layout.play_purchase_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "确认支付";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        busInstance = Bus.getInstance();
        //点击支付
        tvPurchasePay.setOnClickListener(this);
        //参数获取
        Bundle bundle = getIntent().getExtras();
        // Keys the caller did not put in the bundle read back as null.
        groupId = bundle.getString("groupId");
        s_name = bundle.getString("s_name");
        commission = bundle.getString("commission");
        phone = bundle.getString("phone");

        tvPlayPhone.setText(phone);
        tvPlayName.setText(s_name);
        // The price string is shown as-is with the yuan suffix; for example, commission "99"
        // becomes "99元" in both the unit and total views.
        tvPlayPurchase.setText(commission+"元");
        tvPlayPurchaseZong.setText(commission+"元");

    }



    private Boolean payConfirmed = true;
    private Boolean payConfirmedAgain = true;
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_purchase_pay) {
            //手机号码
            phone = tvPlayPhone.getText().toString().trim();
            //判断手机号码是否正确
            if (!ValidatorUtils.isMobile(phone)) {
                // An invalid number stops here with a toast, and the dialog never opens.
                ToastUtil.showToast(mContext,"请正确填写手机号");
                return;
            }
            showPayDialog();
        }
    }

    /**
     * 弹窗选择支付方式
     */
    private void showPayDialog() {
        //加载布局
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_pay_wx_alipay, null);

        RelativeLayout wx = contentView.findViewById(R.id.root_wx);
        RelativeLayout zfb = contentView.findViewById(R.id.root_zfb);
        CheckBox cbZfb = contentView.findViewById(R.id.cb_pay_zfb);
        CheckBox cbWx = contentView.findViewById(R.id.cb_pay_wx);

        TextView imCancel = contentView.findViewById(R.id.im_cancel);
        // 复选框不可点击
        cbZfb.setEnabled(false);
        cbWx.setEnabled(false);

        TextView tvGoPay = contentView.findViewById(R.id.tv_go_pay);


        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView adds the view to the dialog. The width is
        // then stretched to the full screen width and the window pinned to the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        imCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment always goes through WeChat here. The dialog closes right after the
                // request starts, without waiting for the server.
                wxBind();
                payConfirmed = true;
                payConfirmedAgain = true;
                bottomDialog.dismiss();
            }
        });

    }

    public static class PayMethod {
        public static final int WX = 1;                    //微信支付
        public static final int ZFB = 2;                   //支付宝支付
    }

    private void wxBind(){
        //微信支付初始化
        IWXAPI mIWXApi = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, true);
        mIWXApi.registerApp(WXParam.APP_ID);

        //检查是否安装微信
        boolean wxAppInstalled = WXHelper.isWxAppInstalled(mContext, mIWXApi);
        if (wxAppInstalled) {
            requestWxPay();
        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }

    /**
     * 微信支付
     */
    private void requestWxPay() {
        // Both stored values default to an empty string when nothing was saved.
        String new_key = (String) SPUtil.getData(mContext,"new_key","");
        //获取保存推广id
        String father_distribution = (String) SPUtil.getData(mContext,"father_distribution","");
        // mapParam comes from the base activity and is not cleared here; a repeat call overwrites
        // these same keys. num is fixed at one item.
        mapParam.put("group_id", groupId);
        mapParam.put("new_key", new_key);
        mapParam.put("num", "1");
        mapParam.put("s_name", s_name);
        mapParam.put("phone", phone);
        mapParam.put("distribution_id", father_distribution);

        requestPost("api.php?g=Api&c=YunkePay&a=prepay", mapParam, true, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // An empty response is ignored. Otherwise the JSON is parsed into WXParam: code 0
                // passes the order data to createOrder, and any other code shows the server's msg
                // as a toast.
                if (!TextUtils.isEmpty(data)) {
                    WXParam wxParam = JSON.parseObject(data, WXParam.class);
                    int code=  wxParam.getCode();
                    if (code==0){
                        WXParam.DataBean dataBean = wxParam.getData();
                        createOrder(dataBean);
                    }else{
                        ToastUtil.showToast(mContext,wxParam.getMsg());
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

    /**
     * 调起微信支付的方法
     */
    private void createOrder(WXParam.DataBean wxParam) {
        IWXAPI iwxapi;//第一个参数是上下文，第二个是AppId
        iwxapi = WXAPIFactory.createWXAPI(mContext, WXParam.APP_ID, true);
        iwxapi.registerApp(WXParam.APP_ID);
        PayReq request = new PayReq();
        // The signed fields from the prepay response are copied unchanged, because WeChat checks
        // the request against that sign. packageValue is the fixed string app payment expects.
        request.appId = wxParam.getAppid();
        request.partnerId = wxParam.getPartnerid();
        request.prepayId = wxParam.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxParam.getNoncestr();
        request.timeStamp = wxParam.getTimestamp();
        request.sign = wxParam.getSign();
        // sendReq hands the request to the WeChat app, and this method does not wait for the
        // payment result.
        iwxapi.sendReq(request);


    }

    @Override
    protected void onResume() {
        super.onResume();
        //微信支付结束通知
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
        // Unregistering uses the subscriber from the latest onResume.
        busInstance.unregisterArrayList("err_ok", iSubscriberArrayList);

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the event, so the default handling does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // 黄油刀
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the window once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
