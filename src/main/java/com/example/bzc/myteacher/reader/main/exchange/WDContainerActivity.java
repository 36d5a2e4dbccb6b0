/*
 * Opens the shop web page, using a given product link when one is present.
 */
package com.example.bzc.myteacher.reader.main.exchange;

import android.text.TextUtils;

import com.example.bzc.myteacher.reader.WebViewActivity;
import com.example.bzc.myteacher.reader.util.Contance;

/**
 * 微店商城页：有 vdianProductLink 时打开商品，否则打开旗舰店
 */
public class WDContainerActivity extends WebViewActivity {

    @Override
    public void afterInitView() {
        super.afterInitView();
        setTitle("微店商城");
        String link = getIntent().getStringExtra("vdianProductLink");
        // isEmpty is true for both a null and an empty extra, so either case falls back to the
        // shop URL.
        webView.loadUrl(TextUtils.isEmpty(link) ? Contance.SHOP_URL : link);
    }
}
