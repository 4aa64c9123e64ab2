/*
 * Lists the user's bank cards fetched from the server and offers a view that opens
 * BalanceAffirmActivity. initView wires that view and loads the list, and onResume loads it again,
 * so the list is refreshed whenever the screen comes back to the front. Each successful load with
 * status 200 replaces the adapter with a new BalanceSelectAdapter; any other status leaves the
 * rows as they were. The rows themselves handle delete and the move on to withdrawal.
 */
package com.example.bunnycloudclass.mine.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;

import java.util.List;

public class BalanceSelectActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    @BindView(R.id.tv_select_balance)
    TextView tvSelectBalance;
    @BindView(R.id.rv_select_balance)
    RecyclerView rvSelectBalance;

    @Override
    protected int getLayoutResId() {
        return R.layout.balance_select_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "选择银行卡";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        tvSelectBalance.setOnClickListener(this);
        onBankCardList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        onBankCardList();
    }

    private void onBankCardList() {
        rvSelectBalance.setNestedScrollingEnabled(false);
        // Session key kept in SPUtil under new_key; when none is stored the empty default is sent
        // unchanged.
        String newkey = (String) SPUtil.getData(mContext, "new_key", "");
        // mapParam belongs to the base activity; new_key is written into it before each request.
        mapParam.put("new_key", newkey);
        requestPost("api.php?g=Api&c=User&a=aipBankCardList", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                BalanceSelectDataBean selectDataBean = JSON.parseObject(data, BalanceSelectDataBean.class);
                // Only status 200 changes the list; other statuses and onError leave the current
                // rows.
                if (selectDataBean.getStatus() == 200) {
                    List<BalanceSelectDataBean.MsgBean> selectDataBeanMsg = selectDataBean.getMsg();
                    // A new adapter is built on each response instead of updating the old one, so
                    // the rows always match the latest response.
                    BalanceSelectAdapter adapter = new BalanceSelectAdapter(selectDataBeanMsg, mContext);
                    rvSelectBalance.setLayoutManager(new LinearLayoutManager(mContext));
                    rvSelectBalance.setAdapter(adapter);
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
            case R.id.tv_select_balance:
                // Opens BalanceAffirmActivity; this screen stays underneath, so onResume reloads
                // the cards on return.
                enterActivity(BalanceAffirmActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvSelectBalance and rvSelectBalance through BalanceSelectActivity_ViewBinding
        // after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
