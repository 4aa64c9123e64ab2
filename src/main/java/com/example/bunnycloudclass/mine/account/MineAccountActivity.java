/*
 * Account screen with two actions: signing out and opening the terms page. Sign-out asks first in
 * a confirm dialog. On confirm it overwrites ten stored user values with empty strings through
 * SPUtil, opens LoginActivity and finishes this screen. The terms row passes a title and an
 * address to WebViewHtmlActivity through openWebView. onClick handles both rows and picks the
 * action by the clicked view's id.
 */
package com.example.bunnycloudclass.mine.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewHtmlActivity;
import com.example.bunnycloudclass.login.LoginActivity;

/**
 * 我的账户
 */
public class MineAccountActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    /**
     * Sign-out trigger; its clicks go to onClick with the id tv_mine_tui.
     */
    @BindView(R.id.tv_mine_tui)
    TextView tvMineTui;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_account;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的账户";
    }

    @Override
    protected String getAppBarTitleRight() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come before the listeners below, or tvMineTui and rlFeedback are still null
        // and setOnClickListener throws.
        ButterKnife.bind(this);

        tvMineTui.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows share this one listener, so the view id picks the action; any other id matches
        // no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_mine_tui:
                // The dialog only asks; nothing is cleared unless the positive button is pressed,
                // and the negative button just dismisses it.
                new AlertDialog.Builder(mContext)
                        .setTitle("温馨提示")
                        .setMessage("确认要离开示例课堂吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 清除里面存储的数据
                                SPUtil.saveData(mContext,
                                        "nickname", "");
                                SPUtil.saveData(mContext,
                                        "headimgurl", "");
                                SPUtil.saveData(mContext,
                                        "new_key", "");
                                SPUtil.saveData(mContext,
                                        "open_shop", "");
                                SPUtil.saveData(mContext,
                                        "phone", "");
                                SPUtil.saveData(mContext,
                                        "father_code", "");
                                SPUtil.saveData(mContext,
                                        "uid", "");
                                SPUtil.saveData(mContext,
                                        "father_distribution", "");
                                SPUtil.saveData(mContext,
                                        "unionid", "");
                                SPUtil.saveData(mContext,
                                        "distribution_id", "");

                                // Starting login and then finishing this screen removes it, so
                                // pressing back from login does not return here.
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);

                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //关闭dialog
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.rl_feedback:

                // The page title and address travel to WebViewHtmlActivity as intent extras built
                // in openWebView.
                openWebView("服务条款", "http://www.service.example/xieyi/ayinsi.html");
                break;
        }
    }


    /**
     * 跳转activity
     *
     * @param title
     * @param urlAddress
     */
    private void openWebView(String title, String urlAddress) {
        // The extras are looked up by key name on the receiving screen, so "title" and
        // "urlAddress" must stay in step with it.
        Intent intent = new Intent(mContext, WebViewHtmlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("urlAddress", urlAddress);
        startActivity(intent);
    }
}
