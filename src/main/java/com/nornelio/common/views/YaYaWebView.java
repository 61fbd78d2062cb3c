/*
 * The web view of the in-room H5 pages (rules, records, games): JavaScript and DOM storage on,
 * links open inside it.
 */
package com.nornelio.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YaYaWebView extends WebView {

    public YaYaWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public YaYaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    /** Opens the page. */
    public void openUrl(String url) {
        if (url != null) {
            loadUrl(url);
        }
    }
}
