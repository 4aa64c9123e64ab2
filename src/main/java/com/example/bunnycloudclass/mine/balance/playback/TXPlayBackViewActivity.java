/*
 * Shows the user's recorded broadcasts. initView reads the stored "new_key" value and, only when
 * it is non-empty, posts it to the live-record-list endpoint. When the parsed response has status
 * 200, its list of records goes to a new TXPlayBackAdapter in a vertical list. An empty key, an
 * empty response or any other status leaves the list unfilled, and the start, error and finish
 * callbacks do nothing.
 */
package com.example.bunnycloudclass.mine.balance.playback;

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

public class TXPlayBackViewActivity extends MyBaseRecedeActivity {

    @BindView(R.id.tv_sinatv_list_not)
    TextView tvSinatvListNot;
    @BindView(R.id.ll_sinatv_list)
    LinearLayout llSinatvList;
    @BindView(R.id.rv_sinatv_list_all)
    RecyclerView recyclerView;
    private String newkey;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_sinatv_list;
    }

    @Override
    protected String getAppBarTitle() {
        return "回放列表";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        newkey = (String) SPUtil.getData(mContext, "new_key", "");
        // With no stored key the request is never sent and the list stays unfilled.
        if (!TextUtils.isEmpty(newkey)) {
            onRecordList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void onRecordList() {
        // This adds the key to the base class's shared mapParam, so any entries already in that
        // map are sent with this request as well.
        mapParam.put("new_key", newkey);
        requestPost("api.php?g=api&c=Zhibo&a=ApiLiveRecordList", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String returnMsg) {
                // An empty response body is skipped, so JSON parsing only runs when there is
                // content.
                if (!TextUtils.isEmpty(returnMsg)) {
                    TXPlayBackDataBean playBackDataBean = JSON.parseObject(returnMsg, TXPlayBackDataBean.class);
                    // Only status 200 fills the list; any other status leaves the RecyclerView
                    // showing whatever it showed before, which on the first load is nothing.
                    if (playBackDataBean.getStatus() == 200) {
                        List<TXPlayBackDataBean.MsgBean> playBackDataBeanMsg = playBackDataBean.getMsg();
                        TXPlayBackAdapter adapter = new TXPlayBackAdapter(playBackDataBeanMsg,mContext);
                        // The layout manager and a new adapter are set on each successful
                        // response, so a repeated request replaces the whole list rather than
                        // adding to it.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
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
        // Binding comes after super.onCreate because ButterKnife searches the window's decor view,
        // which must already hold the layout.
        ButterKnife.bind(this);
    }

}
