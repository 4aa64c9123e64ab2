/*
 * Shows the user's withdrawable balance and leads to either the balance detail screen or the
 * withdraw flow. onResume asks the server for the balance each time the screen comes to the front:
 * status 200 shows the withdrawable block with the amount, and any other status shows the
 * not-withdrawable block. Tapping withdraw fetches the card list first; a response with no msg
 * opens BalanceAffirmActivity, and one with msg opens BalanceSelectActivity.
 */
package com.example.bunnycloudclass.mine.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;

public class MineBalanceActivity extends MyBaseRecedeActivity implements View.OnClickListener {

    @BindView(R.id.rl_balance_mx)
    RelativeLayout rlBalanceMx;
    /**
     * llCanWithdraw and llCannotWithdraw are shown one at a time, switched by the balance response
     * status.
     */
    @BindView(R.id.ll_can_withdraw)
    LinearLayout llCanWithdraw;
    @BindView(R.id.tv_mine_deposit_distribute)
    TextView tvMineDepositDistribute;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_cannot_withdraw)
    LinearLayout llCannotWithdraw;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_balance_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的余额";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        tvWithdraw.setOnClickListener(this);
        rlBalanceMx.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the amount is fetched again after returning from any screen
        // opened from here.
        onUserWithDrawIndex();
    }

    private void onUserWithDrawIndex() {
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        // Here the key goes in the query string, while mapParam is still passed as the body.
        String uri = "api.php?g=api&c=User&a=apiUserwithDrawIndex&new_key=" + newKey;
        requestPost(uri, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                MineBalanceDataBean balanceDataBean = JSON.parseObject(data, MineBalanceDataBean.class);
                if (balanceDataBean.getStatus() == 200) {
                    llCanWithdraw.setVisibility(View.VISIBLE);
                    llCannotWithdraw.setVisibility(View.GONE);
                    MineBalanceDataBean.MsgBean msgBean = balanceDataBean.getMsg();
                    // msg may be absent even with status 200; the amount text then keeps whatever
                    // it showed before.
                    if (msgBean != null) {
                        // A distribute_money of 100.00, for example, is shown as "¥ 100.00".
                        tvMineDepositDistribute.setText("¥ "+msgBean.getDistribute_money());
                    }
                }else {
                    llCannotWithdraw.setVisibility(View.VISIBLE);
                    llCanWithdraw.setVisibility(View.GONE);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_balance_mx:
                enterActivity(BalanceDetailActivity.class);
                break;
            case R.id.tv_withdraw:
                // The next screen is chosen only once the card list arrives, so nothing opens on
                // error or while the request is pending.
                onBankCardList();
                break;
        }
    }

    private void onBankCardList() {
        String newkey = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", newkey);
        requestPost("api.php?g=Api&c=User&a=aipBankCardList", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // An empty response body opens neither screen.
                if (!TextUtils.isEmpty(data)) {
                    BalanceAffirmDataBean balanceAffirmDataBean = JSON.parseObject(data, BalanceAffirmDataBean.class);
                    // A null msg, for example when the field is missing from the response, is
                    // taken to mean no cards.
                    if (balanceAffirmDataBean.getMsg() == null) {
                        enterActivity(BalanceAffirmActivity.class);
                    } else {
                        enterActivity(BalanceSelectActivity.class);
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
        // Fills the bound views through ButterKnife after super.onCreate; initView's click wiring
        // uses these fields.
        ButterKnife.bind(this);
    }
}
