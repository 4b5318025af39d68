/*
 * Web page screen: reads the "title" and "url" intent extras, shows the title in the shared title
 * bar, and loads the url in a WebView. Its plain WebViewClient keeps link navigation inside the
 * view.
 */
package com.leon.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;

/**
 * 网页：显示标题并加载url
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.base_activity_web;
    }

    @Override
    protected void initViews() {
        initTitleBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
