/*
 * Shows the user's withdrawal history. initView sets the empty-state text and at once posts the
 * stored new_key to the withdraw-detail endpoint. With status 200 and a non-empty list, the rows
 * go to a BalanceDetailAdapter in a vertical list. With status 200 and an empty list, or any other
 * status, the empty-state container is shown instead. An empty response body changes nothing.
 */
package com.example.bunnycloudclass.mine.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * 余额
 */

public class BalanceDetailActivity extends MyBaseRecedeActivity{
    @BindView(R.id.rv_vip_privilege)
    RecyclerView recyclerView;
    @BindView(R.id.tv_view_not)
    TextView tvViewNot;
    /**
     * Empty-state container; only the response handler makes it visible.
     */
    @BindView(R.id.ll_course_order_all)
    LinearLayout llCourseOrderAll;
    @Override
    protected int getLayoutResId() {
        return R.layout.balance_detail_view;
    }

    @Override
    protected String getAppBarTitle() {
        return "提现明细";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        // Set up front so the empty message is ready before any response arrives; the handler sets
        // it again whenever it shows the container.
        tvViewNot.setText("暂无提现明细");
        onWithdrawDeposit();
    }


    /**
     * 获取提现明细
     */
    private void onWithdrawDeposit() {
        String newkey = (String) SPUtil.getData(mContext, "new_key", "");
        // The stored session key is the only parameter this request adds.
        mapParam.put("new_key", newkey);
        requestPost("api.php?g=Api&c=User&a=apiWithdrawDetail", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    BalanceDetailDataBean detailDataBean = JSON.parseObject(data, BalanceDetailDataBean.class);
                    if (detailDataBean.getStatus() == 200) {
                        // 判断有数据
                        if (detailDataBean.getMsg().size() != 0) {
                            List<BalanceDetailDataBean.MsgBean> dataBeanMsg = detailDataBean.getMsg();
                            BalanceDetailAdapter adapter = new BalanceDetailAdapter(dataBeanMsg, mContext);
                            // The layout manager and adapter are set only once data exists, so an
                            // empty reply leaves the RecyclerView with no adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(adapter);
                        } else {
                            // 无数据
                            llCourseOrderAll.setVisibility(View.VISIBLE);
                            tvViewNot.setText("暂无提现明细");
                        }
                    } else {
                        // 无数据
                        llCourseOrderAll.setVisibility(View.VISIBLE);
                        tvViewNot.setText("暂无提现明细");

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
}
