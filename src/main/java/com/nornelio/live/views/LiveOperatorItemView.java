/*
 * One banner page: a transparent WebView showing an activity page, under a click overlay. setData
 * loads the item's URL with the live uid appended as id, and the WebViewClient reports the item to
 * the ItemLoadListener when a page finishes. Clicks on the holder layout are forwarded through
 * dispatchClick with the current item. JavaScript is enabled and JsBridge is exposed to the page
 * as js_ya.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.AbsFrameLayout;
import com.nornelio.live.R;
import com.nornelio.live.bean.OperatorItem;

/**
 * 直播间活动view
 */
public class LiveOperatorItemView extends AbsFrameLayout<OperatorItem> {

    private WebView webView;
    private FrameLayout holderLayout;

    /**
     * Appended to the URL as the id query value; it must be set before setData.
     */
    private String liveUid;
    private OperatorItem data;
    private ItemLoadListener finishListener;

    public interface ItemLoadListener {
        void onLoaded(OperatorItem item);
    }

    public LiveOperatorItemView(Context context) {
        super(context);
    }

    public LiveOperatorItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveOperatorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void onSelfClick(View view) {
        Logger.logDebug("operator--> item自身点击事件:");
        // Passes the item from the last setData, which is null before any data is set.
        dispatchClick(data);
    }

    @Override
    protected void initViews() {
        holderLayout = (FrameLayout) findView(R.id.fl_holder);
        webView = (WebView) findView(R.id.wv_web);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A transparent background lets the live room show through parts of the page that draw no
        // background.
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        // 要求H5与本地交互的必须开启
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages are always fetched from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= 21) {
            // Lets http resources load inside https pages; the setting exists only from API 21.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 注册供H5调用的本地对象
        webView.addJavascriptInterface(new JsBridge(), "js_ya");
        // 页面加载完成后通知监听者
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.logDebug("operator-->页面加载完成:" + url);
                if (finishListener != null) {
                    // Reports the item that is current when the page finishes. WebView can call
                    // this more than once per load, which the banner's Set absorbs.
                    finishListener.onLoaded(data);
                }
            }
        });

        holderLayout.setOnClickListener(this::onSelfClick);
    }

    public class JsBridge {
        // @JavascriptInterface仍然必不可少
        @JavascriptInterface
        public void onLive(int jf) {
            Logger.logDebug("operator-->更改积分值:" + jf);
        }
    }

    public OperatorItem getData() {
        return data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_operator_item;
    }

    /**
     * After this the WebView is destroyed and null, so setData must not be called again.
     */
    public void release() {
        finishListener = null;
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setOnFinishListener(ItemLoadListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void setData(OperatorItem item) {
        if (item == null) {
            return;
        }
        this.data = item;
        Logger.logDebug("operator-->加载网页地址:" + item.getUrl());
        // For example, a URL ending in /act with live uid 42 loads /act?id=42; an unset uid is
        // appended as the text null.
        webView.loadUrl(data.getUrl() + "?id=" + liveUid);
        if (webView.getBackground() != null) {
            // Makes the WebView's own background fully transparent as well.
            webView.getBackground().setAlpha(0);
        }
    }
}
