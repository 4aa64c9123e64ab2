/*
 * Generic web page screen: the starting intent supplies the bar title and the address. initView
 * loads that address into a WebView with the same settings as the store page.
 */
package com.example.bunnycloudclass.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.bunnycloudclass.R;

/**
 * 网页页面 (用户协议、服务条款...): extras "title" (app bar title) and "urlAddress" (the page).
 */
public class WebViewHtmlActivity extends MyBaseRecedeActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.web_view_html_activity;
    }

    @Override
    protected String getAppBarTitle() {
        // Read when the base onCreate asks for the title; a missing extra leaves the title blank.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        String urlAddress = getIntent().getStringExtra("urlAddress");
        WebView webView = findViewById(R.id.web_view_html);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The address is loaded exactly as the caller passed it.
        webView.loadUrl(urlAddress);
    }
}
