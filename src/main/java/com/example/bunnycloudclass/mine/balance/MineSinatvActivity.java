/*
 * Shows a menu screen with three text entries, each of which opens a separate screen: live
 * broadcast, live list and playback list. ButterKnife.bind fills the three fields from the layout,
 * and initView registers this activity as the one click listener for all three. onClick tells the
 * entries apart by view id and opens the matching activity through enterActivity from the base
 * class.
 */
package com.example.bunnycloudclass.mine.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.mine.balance.playback.TXPlayBackViewActivity;
import com.example.bunnycloudclass.mine.balance.sinatv.TXCloudVideoViewActivity;
import com.example.bunnycloudclass.mine.balance.sinatvlist.TXSinatvListViewActivity;

public class MineSinatvActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    @BindView(R.id.tv_sinatv)
    TextView tvSinatv;
    @BindView(R.id.tv_sinatv_list)
    TextView tvSinatvList;
    @BindView(R.id.tv_playback_list)
    TextView tvPlaybackList;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_sinatv_activity;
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
        // The three entries share one listener, so adding an entry needs both a registration here
        // and a matching case in onClick.
        tvSinatv.setOnClickListener(this);
        tvSinatvList.setOnClickListener(this);
        tvPlaybackList.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // A click from any view id not listed here matches no case and does nothing.
        switch (v.getId()){
            case R.id.tv_sinatv:
                //SinaTV
                enterActivity(TXCloudVideoViewActivity.class);
                break;
            case R.id.tv_sinatv_list:
                //直播列表
                enterActivity(TXSinatvListViewActivity.class);
                break;
            case R.id.tv_playback_list:
                //回放列表
                enterActivity(TXPlayBackViewActivity.class);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks up views under the window's decor view, so it must run
        // after the layout has been set on the window, which is why it follows super.onCreate.
        ButterKnife.bind(this);
    }

}
