/*
 * Shows a web page inside the app: init binds the layout and WebView, then afterInitView fills the
 * title bar from the "title" extra, wires the back button and loads the "url" extra with
 * JavaScript on.
 */
package com.example.bzc.myteacher.reader;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.bzc.myteacher.reader.base.BaseActivity;

/**
 * 网页：加载 url，标题栏显示 title
 */
public class WebViewActivity extends BaseActivity {
    protected WebView webView;

    @Override
    public void init() {
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void afterInitView() {
        setTitle(getIntent().getStringExtra("title"));
        clickBack();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url extra leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
