/*
 * Shows the user's list of live broadcasts. When initView finds a stored "new_key" value, it posts
 * the online-list request. A non-empty reply with status 200 is parsed, and its online entries go
 * into a new TXsinatvListAdapter. That adapter is set on the bound RecyclerView with a vertical
 * LinearLayoutManager. onCreate binds the annotated views after the base class's onCreate has run.
 */
package com.example.bunnycloudclass.mine.balance.sinatvlist;

import android.os.Bundle;
import android.text.TextUtils;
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

public class TXSinatvListViewActivity extends MyBaseRecedeActivity {

    @BindView(R.id.tv_sinatv_list_not)
    TextView tvSinatvListNot;
    @BindView(R.id.ll_sinatv_list)
    LinearLayout llSinatvList;
    @BindView(R.id.rv_sinatv_list_all)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_sinatv_list;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的直播";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        // SPUtil returns "" when the key is missing, and then no request is sent, so the list
        // stays empty.
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        if (!TextUtils.isEmpty(newKey)) {
            onOnlineList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 查询直播列表
     */
    private void onOnlineList() {
        // Only onSuccess has a body; start, error and finish do nothing, so a failed request
        // leaves the screen as it was.
        requestPost("api.php?g=api&c=Zhibo&a=apiObtainOnlineList", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // An empty body is ignored; otherwise fastjson maps the JSON text onto
                // TXSinatvListDataBean.
                if (!TextUtils.isEmpty(data)) {
                    TXSinatvListDataBean sinatvListDataBean = JSON.parseObject(data,
                            TXSinatvListDataBean.class);
                    // Any status other than 200 leaves whatever the list already shows.
                    if (sinatvListDataBean.getStatus() == 200) {
                        List<TXSinatvListDataBean.MsgBean.ResponseBean.OnlineInfoBean> infoBeans = sinatvListDataBean
                                .getMsg().getResponse().getOnlineInfo();

                        // A fresh adapter and layout manager are set on each successful reply, so
                        // they replace the previous list as a whole rather than adding to it.
                        TXsinatvListAdapter adapter = new TXsinatvListAdapter(infoBeans,
                                TXSinatvListViewActivity.this.mContext);
                        recyclerView.setLayoutManager(new LinearLayoutManager(TXSinatvListViewActivity.this.mContext));
                        recyclerView.setAdapter(adapter);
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
        // ButterKnife.bind(this) searches this activity's window and fills the three @BindView
        // fields through TXSinatvListViewActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
