package com.brarador.sjx.ad.activity;

import android.webkit.WebView;

import com.brarador.sjx.R;

/**
 * Shows the news article whose address comes in the "url" extra. webView is bound by
 * NewsWebActivity_ViewBinding.
 */
public class NewsWebActivity extends BaseActivity {
    WebView webView;

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        findViewById(R.id.toolBar_onBack).setOnClickListener(v -> finish());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
