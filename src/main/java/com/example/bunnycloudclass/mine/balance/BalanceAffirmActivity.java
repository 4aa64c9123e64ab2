/*
 * Form for adding a bank card: five inputs are checked in a fixed order and then posted to the
 * bank-add endpoint. Tapping the bank row opens BalanceListActivity, and onResume copies
 * Record.balance into that row, so a chosen bank appears when the screen returns. onClick trims
 * each input, stores it in a field and stops at the first empty one with a toast.
 * onWithdrawDeposit then puts those fields and the stored new_key into the shared mapParam and
 * posts them. The screen finishes only when the server answers with status 200.
 */
package com.example.bunnycloudclass.mine.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.Record;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;

/**
 * 余额
 */

public class BalanceAffirmActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    @BindView(R.id.edit_withdraw_deposit_name)
    EditText editWithdrawDepositName;
    @BindView(R.id.edit_withdraw_deposit_bank)
    EditText editWithdrawDepositBank;
    @BindView(R.id.edit_withdraw_bank_number)
    EditText editWithdrawBankNumber;
    @BindView(R.id.edit_withdraw_bank_money)
    EditText editWithdrawBankMoney;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tvWithdrawDeposit;
    /**
     * Although declared as a TextView, this row is tapped to pick a bank, shows the picked name,
     * and its text is sent as bank_account.
     */
    @BindView(R.id.edit_withdraw_deposit_phone)
    TextView editWithdrawDepositPhone;
    /**
     * The five bank fields are filled by onClick just before onWithdrawDeposit reads them; nothing
     * else in this class sets them.
     */
    private String bankAccount;
    private String bankBranch;
    private String bankNumber;
    private String bankUser;
    private String bankPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.balance_affirm_view;
    }

    @Override
    protected String getAppBarTitle() {
        return "添加银行卡";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        tvWithdrawDeposit.setOnClickListener(this);
        // 收款银行
        editWithdrawDepositPhone.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断银行卡
        if (!TextUtils.isEmpty(Record.balance)) {
            editWithdrawDepositPhone.setText(Record.balance);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_withdraw_deposit_phone:
                // 选择收款银行
                enterActivity(BalanceListActivity.class);
                break;
            case R.id.tv_withdraw_deposit:
                // 收款银行
                bankAccount = editWithdrawDepositPhone.getText().toString().trim();
                if (TextUtils.isEmpty(bankAccount)) {
                    ToastUtil.showToast(mContext, "请输入收款银行");
                    return;
                }
                // 支行
                bankBranch = editWithdrawDepositName.getText().toString().trim();
                if (TextUtils.isEmpty(bankBranch)) {
                    ToastUtil.showToast(mContext, "请正确填写收款银行支行");
                    return;
                }
                // 银行卡
                bankNumber = editWithdrawDepositBank.getText().toString().trim();
                if (TextUtils.isEmpty(bankNumber)) {
                    ToastUtil.showToast(mContext, "请正确填写银行卡");
                    return;
                }
                // 收款户名
                bankUser = editWithdrawBankNumber.getText().toString().trim();
                if (TextUtils.isEmpty(bankUser)) {
                    ToastUtil.showToast(mContext, "请正确填写收款户名");
                    return;
                }
                // 手机号
                bankPhone = editWithdrawBankMoney.getText().toString().trim();
                if (TextUtils.isEmpty(bankPhone)) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }
                // 请求接口
                onWithdrawDeposit();
                break;
        }
    }

    /**
     * 提交信息
     */
    private void onWithdrawDeposit() {
        // The stored session key goes with the request; after sign-out it is an empty string and
        // is still sent.
        String newkey = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", newkey);
        // 收款银行
        mapParam.put("bank_account", bankAccount);
        // 支行
        mapParam.put("bank", bankBranch);
        // 银行卡
        mapParam.put("bank_number", bankNumber);
        // 户名
        mapParam.put("bank_user", bankUser);
        // 手机号
        mapParam.put("bank_phone", bankPhone);

        requestPost("api.php?g=Api&c=User&a=aipBankAdd", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // An empty body is ignored: no toast is shown and the form stays open.
                if (!TextUtils.isEmpty(data)) {
                    BalanceAffirmDataBean balanceAffirmDataBean = JSON.parseObject
                            (data, BalanceAffirmDataBean.class);
                    // Both branches show the server's errorMsg text; only status 200 closes the
                    // form.
                    if (balanceAffirmDataBean.getStatus() == 200) {
                        ToastUtil.showToast(mContext, balanceAffirmDataBean.getErrorMsg());
                        finish();
                    } else {
                        ToastUtil.showToast(mContext, balanceAffirmDataBean.getErrorMsg());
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
