/*
 * Shows the users returned by the order_user_list endpoint. initView sends the request; on status
 * "200" with a non-empty user_list the rows go to MineVipPrivilegeAdapter in a vertical list,
 * otherwise the empty-state layout becomes visible with a "no user information" text. The three
 * views are filled by ButterKnife in onCreate.
 */
package com.example.bunnycloudclass.mine.privilege;

import android.os.Bundle;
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

public class MineVipPrivilegeActivity extends MyBaseRecedeActivity {

    @BindView(R.id.rv_vip_privilege)
    RecyclerView recyclerView;
    @BindView(R.id.tv_view_not)
    TextView tvViewNot;
    @BindView(R.id.ll_course_order_all)
    LinearLayout llCourseOrderAll;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_vip_privilege;
    }

    @Override
    protected String getAppBarTitle() {
        return "用户管理";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        // 网络请求
        onUserList();
    }

    private void onUserList() {
        String newKey = (String) SPUtil.getData(mContext,"new_key","");
        // Here the key travels in the URL query string, appended as is, rather than in mapParam.
        requestPost("api.php?g=api&c=Yun&a=order_user_list&new_key=" + newKey, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() { }

            @Override
            public void onSuccess(String data) {
                MineVipPrivilegeBean mineVipPrivilegeBean = JSON.parseObject(data, MineVipPrivilegeBean.class);
                MineVipPrivilegeBean.MsgBean msgBean = mineVipPrivilegeBean.getMsg();
                // Status arrives as a String here, so it is compared with "200" as text.
                String code = mineVipPrivilegeBean.getStatus();
                if (code.equals("200")){
                    List<MineVipPrivilegeBean.MsgBean.UserListBean> userListBeans = msgBean.getUser_list();
                    // A size of 0 is treated the same as a non-200 reply, so an empty list never
                    // reaches the adapter.
                    if (userListBeans.size() != 0){
                        MineVipPrivilegeAdapter adapter = new MineVipPrivilegeAdapter(userListBeans,mContext);
                        // Layout manager and adapter are set together, only once data exists;
                        // until then the RecyclerView stays empty.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(adapter);
                    }else {
                        llCourseOrderAll.setVisibility(View.VISIBLE);
                        tvViewNot.setText("暂无用户信息");
                    }
                }else {
                    llCourseOrderAll.setVisibility(View.VISIBLE);
                    tvViewNot.setText("暂无用户信息");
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
        // Binding after super.onCreate assigns the @BindView fields through
        // MineVipPrivilegeActivity_ViewBinding, which looks them up from the window's decor view.
        ButterKnife.bind(this);
    }
}
