/*
 * Shows a partner recharge-card screen and starts a WeChat payment for the card the user picks. At
 * init it posts one request for the card list and description text, and fills two RecyclerViews.
 * The inner adapter tracks which card is highlighted and, while binding, writes that card's type
 * into typen and its price into the buy button. Tapping buy first asks the server about the user's
 * store status: 0 opens MineStorePartnerActivity with typen, 1 shows a bottom payment dialog that
 * requests a prepay order and hands it to the WeChat SDK. A Bus subscription registered in
 * onResume keeps the first string posted on "err_ok", and onDestroy removes it.
 */
package com.example.bunnycloudclass.mine.giftbag;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.Bus;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.wxapi.WXHelper;
import com.example.bunnycloudclass.wxapi.WXParam;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包/合伙人界面
 */
public class MinePartnerActivity extends MyBaseRecedeActivity implements View.OnClickListener {


    @BindView(R.id.rv_mine_partner)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay_buy)
    TextView tvPayBuy;
    @BindView(R.id.tv_vip_profit)
    TextView tvVipProfit;

    @BindView(R.id.rv_partner_introduce)
    RecyclerView rvPartnerIntroduce;


    private int payMethod;//支付类型
    /**
     * Type of the currently highlighted card, written only by MinePartnerAdapter.onBindViewHolder
     * and sent as "type_n"; it stays null until a card row has been bound.
     */
    private String typen;//充值卡类型
    private Boolean payConfirmed = true;
    private Boolean payConfirmedCopy = true;

    /**
     * Obtained in initView and used by onResume and onDestroy, so it must be set before either of
     * them runs.
     */
    private Bus busInstance;//全局通知变量
    private Bus.ISubscriberArrayList iSubscriberArrayList;
    /**
     * Holds the first element of the most recent list received on the "err_ok" channel.
     */
    private String err_ok;


    @Override
    protected int getLayoutResId() {
        return R.layout.mine_partner_view;
    }

    @Override
    protected String getAppBarTitle() {
        return "成为合伙人";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {


        tvPayBuy.setOnClickListener(this);
        // The recharge request is started only after the buy button listener is set, and its
        // result later fills typen through the adapter.
        busInstance = Bus.getInstance();
        onRecharge();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the four annotated views in the window's decor view and assigns them to the
        // fields above.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_buy:

                // A tap before any card row has been bound leaves typen empty, so the button does
                // nothing.
                if (typen != null && !typen.equals("")) {

                    onBuyPartner();
                }
                break;
        }
    }


    //请求充值数据
    private void onRecharge() {

        // On status 200 both lists are built from the response, and any other status shows the
        // server's error message. onError is empty, so a failed request leaves both lists
        // unfilled.
        requestPost("api.php?g=api&c=Yun&a=ApiPartnerRechargeDataArray", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {

                PartnerBean partnerBean = JSON.parseObject(data, PartnerBean.class);

                if (partnerBean.getStatus() == 200) {

                    final PartnerBean.MsgBean partnerBeanMsg = partnerBean.getMsg();

                    tvVipProfit.setText(partnerBeanMsg.getRemind());

                    List<PartnerBean.MsgBean.SelectCardBean> selectCard = partnerBeanMsg.getSelect_card();

                    // The adapter also writes into typen and tvPayBuy, so the first bind of row 0
                    // picks the default card and the button price.
                    MinePartnerAdapter adapter = new MinePartnerAdapter(selectCard, mContext);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(adapter);

                    List<PartnerBean.MsgBean.DescriptionBean> description = partnerBeanMsg.getDescription();
                    PartnerIntroduceAdapter introduceAdapter = new PartnerIntroduceAdapter(description, mContext);
                    rvPartnerIntroduce.setLayoutManager(new LinearLayoutManager(mContext));
                    rvPartnerIntroduce.setAdapter(introduceAdapter);


                } else {

                    ToastUtil.showToast(mContext, partnerBean.getErrorMsg());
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
     * 成为合伙人
     */
    private void onBuyPartner() {
        // The stored key, or "" when none is saved, is appended to the query string as is.
        String newkey = (String) SPUtil.getData(mContext, "new_key", "");

        requestPost("api.php?g=Api&c=Yun&a=is_yun_store&new_key=" + newkey, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {

                MinePartnerBean minePartnerBean = JSON.parseObject(data, MinePartnerBean.class);
                if (minePartnerBean.getStatus() == 200) {


                    MinePartnerBean.MsgBean partnerBeanMsg = minePartnerBean.getMsg();
                    // Inner status 0 opens the partner store screen with the chosen type under
                    // "type_n", 1 goes on to payment, and any other value shows the outer error
                    // message.
                    int statusMsg = partnerBeanMsg.getStatus();
                    if (statusMsg == 0) {

                        Bundle bundle = new Bundle();
                        bundle.putString("type_n", typen);
                        enterActivity(bundle, MineStorePartnerActivity.class);

                    } else if (statusMsg == 1) {

                        // typen is checked again because the reply arrives asynchronously, after
                        // onClick's check.
                        if (typen != null && !typen.equals("")) {


                            showPayDialog();

                        }
                    } else {

                        ToastUtil.showToast(mContext, minePartnerBean.getErrorMsg());
                    }
                } else {

                    ToastUtil.showToast(mContext, minePartnerBean.getErrorMsg());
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


    //支付方式弹窗
    private void showPayDialog() {

        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_order_pay_wx_alipay, null);
        RelativeLayout root_wx = contentView.findViewById(R.id.root_wx);
        RelativeLayout root_zfb = contentView.findViewById(R.id.root_zfb);
        CheckBox cb_pay_zfb = contentView.findViewById(R.id.cb_pay_zfb);
        CheckBox cb_pay_wx = contentView.findViewById(R.id.cb_pay_wx);
        TextView im_cancel = contentView.findViewById(R.id.im_cancel);
        // Both checkboxes are disabled and neither row gets a listener, so the pay button always
        // goes through wxBind.
        cb_pay_zfb.setEnabled(false);
        cb_pay_wx.setEnabled(false);
        //去支付按钮
        final TextView tv_go_pay = contentView.findViewById(R.id.tv_go_pay);

        bottomDialog.setContentView(contentView);

        // Read after setContentView, because a view inflated with a null parent has no layout
        // params until the dialog adds it. Setting the width to the screen width makes the sheet
        // span the full bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();

        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        contentView.setLayoutParams(layoutParams);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        //关闭弹框
        im_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });


        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are reset to true on every pay attempt, before the WeChat flow
                // starts.
                payConfirmed = true;
                payConfirmedCopy = true;

                wxBind();
                bottomDialog.dismiss();

            }
        });
    }

    /**
     * 微信支付
     */
    private void wxBind() {
        // The app is registered with the WeChat SDK before checking for the client. Without the
        // client the user only gets a toast and no order is requested.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, true);
        msgApi.registerApp(WXParam.APP_ID);
        if (WXHelper.isWxAppInstalled(mContext, msgApi)) {
            requestWxPay();
        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }

    /**
     * 请求微信支付
     */
    private void requestWxPay() {

        String new_key = (String) SPUtil.getData(mContext, "new_key", "");
        // mapParam is the shared map passed to every requestPost here, so these two keys stay in
        // it for any later call.
        mapParam.put("new_key", new_key);
        mapParam.put("type_n", typen);
        requestPost("api.php?g=api&c=YunkePay&a=apiRechargeNumber", mapParam, true, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {

                // An empty reply is ignored without a message. Code 0 means the prepay fields are
                // present, and any other code shows the server message.
                if (!TextUtils.isEmpty(data)) {

                    WXParam wxParam = JSON.parseObject(data, WXParam.class);
                    if (wxParam.getCode() == 0) {

                        WXParam.DataBean dataBeans = wxParam.getData();
                        createOrder(dataBeans);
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

    //调起微信支付
    private void createOrder(WXParam.DataBean dataBeans) {
        // A fresh IWXAPI is created and registered for each order. sendReq only hands the request
        // to the WeChat app, and the outcome arrives asynchronously rather than as a return value.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, WXParam.APP_ID, true);
        wxApi.registerApp(WXParam.APP_ID);
        PayReq request = new PayReq();
        request.appId = dataBeans.getAppid();
        request.partnerId = dataBeans.getPartnerid();
        request.prepayId = dataBeans.getPrepayid();
        // Fixed package value required for WeChat app payments, while the other fields come
        // unchanged from the server's prepay data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = dataBeans.getNoncestr();
        request.timeStamp = dataBeans.getTimestamp();
        request.sign = dataBeans.getSign();
        wxApi.sendReq(request);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //获取支付状态
        iSubscriberArrayList = new Bus.ISubscriberArrayList() {
            @Override
            public void onSubscribeArrayList(ArrayList<String> obj) {

                // A null list is ignored, but an empty list would throw on get(0).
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
        // Uses the same key and the subscriber field assigned in onResume.
        busInstance.unregisterArrayList("err_ok", iSubscriberArrayList);
    }


    /**
     * 支付方式
     */
    public static class PayMethod {
        /**
         * Payment method codes, 1 for WeChat and 2 for Alipay.
         */
        public static final int WX = 1;
        public static final int ZFB = 2;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the screen directly and returns true, so the base class never sees
                // the key.
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Highlights one card row at a time and pushes the highlighted card's price and type into the
     * activity's tvPayBuy and typen. Before any tap row 0 counts as selected. After a tap only
     * selectedPosition does.
     */
    public class MinePartnerAdapter extends RecyclerView.Adapter<MinePartnerAdapter.MyViewHolder> {
        private List<PartnerBean.MsgBean.SelectCardBean> selectCard;
        private Context context;
        /**
         * Stays -1 until the first tap. hasSelection then stays true for the adapter's lifetime.
         */
        private int selectedPosition = -1; // 选中的item position
        private boolean hasSelection = false; // 是否已经选中了item

        public MinePartnerAdapter(List<PartnerBean.MsgBean.SelectCardBean> selectCard, Context context) {
            this.selectCard = selectCard;
            this.context = context;

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_partner_adapter, parent, false));

            // The listener is set once per holder and reads getAdapterPosition at tap time, so a
            // recycled holder reports the row it currently shows. notifyDataSetChanged then
            // rebinds every visible row, which applies the new colours and updates typen and the
            // button.
            holder.ll_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击item时记录选中的item position
                    hasSelection = true;
                    selectedPosition = holder.getAdapterPosition();
                    holder.ll_pay.setVisibility(View.VISIBLE);
                    notifyDataSetChanged(); // 刷新RecyclerView
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MinePartnerAdapter.MyViewHolder holder, int position) {

            // Example: with cards A, B and C and no tap yet, binding row 0 highlights A and sets
            // typen to A's type. After tapping row 2, row 2 is highlighted, typen becomes C's
            // type, and rows 0 and 1 turn grey.
            if (!hasSelection && position == 0) { // 默认未选中item时，修改第一个item的背景和文字颜色
                holder.ll_pay.setBackgroundResource(R.drawable.bj_kuang_h);
                holder.tv_pay_price.setTextColor(holder.tv_pay_price.getResources().getColor(R.color.colorFFFB480F));
                holder.tv_recharge.setTextColor(holder.tv_pay_price.getResources().getColor(R.color.colorFFFB480F));
                holder.tv_id_vip.setTextColor(holder.tv_id_vip.getResources().getColor(R.color.colorFFFB480F));
                holder.tv_earn.setTextColor(holder.tv_earn.getResources().getColor(R.color.colorFFFB480F));
                holder.tv_earn_vip.setTextColor(holder.tv_earn_vip.getResources().getColor(R.color.colorFFFB480F));

                // The same text format is built in the selected branch below, so the button always
                // shows the price of the card typen refers to.
                tvPayBuy.setText("立即充值¥" + selectCard.get(position).getMoney() + "" + "    >");
                typen = selectCard.get(position).getType_n();
            }

            if (hasSelection) { // 如果已经选中了item，则根据情况修改item的背景和文字颜色
                if (position == selectedPosition) {
                    holder.ll_pay.setBackgroundResource(R.drawable.bj_kuang_h);
                    holder.tv_recharge.setTextColor(holder.tv_pay_price.getResources().getColor(R.color.colorFFFB480F));
                    holder.tv_pay_price.setTextColor(holder.tv_pay_price.getResources().getColor(R.color.colorFFFB480F));
                    holder.tv_id_vip.setTextColor(holder.tv_id_vip.getResources().getColor(R.color.colorFFFB480F));
                    holder.tv_earn.setTextColor(holder.tv_earn.getResources().getColor(R.color.colorFFFB480F));
                    holder.tv_earn_vip.setTextColor(holder.tv_earn_vip.getResources().getColor(R.color.colorFFFB480F));


                    tvPayBuy.setText("立即充值¥" + selectCard.get(position).getMoney() + "" + "    >");
                    typen = selectCard.get(position).getType_n();
                } else {
                    holder.ll_pay.setBackgroundResource(R.drawable.bj_kuang);
                    holder.tv_recharge.setTextColor(holder.tv_pay_price.getResources().getColor(R.color.colorFF727272));
                    holder.tv_pay_price.setTextColor(holder.tv_pay_price.getResources().getColor(R.color.colorFF727272));
                    holder.tv_id_vip.setTextColor(holder.tv_id_vip.getResources().getColor(R.color.colorFF727272));
                    holder.tv_earn.setTextColor(holder.tv_earn.getResources().getColor(R.color.colorFF727272));
                    holder.tv_earn_vip.setTextColor(holder.tv_earn_vip.getResources().getColor(R.color.colorFF727272));

                }
            }


            // Row text is set on every bind, independent of which card is selected.
            holder.tv_pay_price.setText("¥" + selectCard.get(position).getMoney() + "元");
            holder.tv_id_vip.setText(selectCard.get(position).getInfo_details_1());
            holder.tv_earn.setText(selectCard.get(position).getInfo_details_2() + " ");
            holder.tv_earn_vip.setText(selectCard.get(position).getInfo_details_3());



        }

        @Override
        public int getItemCount() {
            // Assumes the server sent a non-null select_card list, since size() is called on it
            // directly.
            return selectCard.size();
        }


        /**
         * Caches the row's views once, so each bind sets text and colours without further lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout ll_pay;
            private TextView tv_pay_price;
            private TextView tv_id_vip;
            private TextView tv_earn;
            private TextView tv_earn_vip;
            private TextView tv_recharge;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                ll_pay = itemView.findViewById(R.id.ll_pay);
                tv_pay_price = itemView.findViewById(R.id.tv_pay_price);
                tv_id_vip = itemView.findViewById(R.id.tv_id_vip);
                tv_earn = itemView.findViewById(R.id.tv_earn);
                tv_earn_vip = itemView.findViewById(R.id.tv_earn_vip);
                tv_recharge = itemView.findViewById(R.id.tv_recharge);


            }
        }


    }


}
