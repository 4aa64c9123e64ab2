/*
 * Shows the store page in a WebView under the back bar, passing the stored new_key as a query
 * parameter.
 */
package com.example.bunnycloudclass.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.bunnycloudclass.R;

/**
 * 我的云店: the store owner's wap page (个人中心云课嵌套wap云店), opened for the stored new_key.
 */
public class WebViewBlendActivity extends MyBaseRecedeActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.web_view_html_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的云店";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        // Without a saved key the parameter is sent empty.
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        WebView webView = findViewById(R.id.web_view_html);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // JavaScript is enabled so the page's own scripts run.
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode scales the page to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.server.example/api.php?g=api&c=Yun&a=myindex&new_key=" + newKey);
    }
}
