/*
 * Takes a withdrawal amount for the card chosen in BalanceSelectAdapter and submits it. initView
 * reads the card id from the launching Intent's "id" extra. Tapping the confirm view trims the
 * typed amount, shows a prompt if it is empty, and otherwise posts new_key, id and cash_money. A
 * 200 status shows the server's message, opens HomeActivity and finishes this screen; any other
 * status only shows the message.
 */
package com.example.bunnycloudclass.mine.balance;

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
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;

public class BalanceWithdrawActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    @BindView(R.id.edit_withdraw_deposit_bank)
    EditText editWithdrawDepositBank;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tvWithdrawDeposit;
    /**
     * Last trimmed amount, kept as text; it is not parsed here, so the server alone decides
     * whether values like "12.5" or "abc" are accepted.
     */
    private String money;
    /**
     * Card id from the launching Intent; it is sent with every withdraw request from this screen.
     */
    private String id;
    @Override
    protected int getLayoutResId() {
        return R.layout.balance_withdraw_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "确认提现";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";    }

    @Override
    protected void initView() {
        // getExtras() returns null for an Intent with no extras, so this screen must be started
        // with the "id" extra, as BalanceSelectAdapter does.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        tvWithdrawDeposit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_withdraw_deposit:
                // Trimming means input such as "   " counts as empty and shows the prompt instead
                // of sending a request.
                money = editWithdrawDepositBank.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast(mContext, "请输入提现金额");
                } else {
                    onApiUserWithdraw();
                }
                break;
        }
    }

    private void onApiUserWithdraw() {
        String newkey = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", newkey);
        mapParam.put("id",id);
        // The three keys are written into the shared mapParam just before the request that sends
        // them.
        mapParam.put("cash_money",money);
        requestPost("api.php?g=Api&c=User&a=apiWithdrawTest", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // The response is read only for its status and errorMsg.
                BalanceSelectDataBean selectDataBean = JSON.parseObject(data, BalanceSelectDataBean.class);
                if (selectDataBean.getStatus() == 200) {
                    ToastUtil.showToast(mContext, selectDataBean.getErrorMsg());
                    // Opens HomeActivity and finishes this activity; no other activity is finished
                    // by this code.
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // On any status other than 200, the server's errorMsg is shown and the user
                    // stays on this screen to try again.
                    ToastUtil.showToast(mContext, selectDataBean.getErrorMsg());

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
        // Binds the edit field and the confirm view through BalanceWithdrawActivity_ViewBinding
        // after super.onCreate.
        ButterKnife.bind(this);
    }
}
