/*
 * Shows an agreement web page in a fixed-size, centered dialog with an agree button and a close
 * button, and canCancel returns false to the base dialog. Callers set the page address and an
 * optional listener before showing it, because onActivityCreated reads the url field when it
 * builds the WebView. The WebView is created in code and added to the layout container. Its chrome
 * client drives the progress bar until the page finishes loading. Agreeing records a flag in
 * preferences and notifies the listener; closing only dismisses.
 */
package com.nornelio.live.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.live.R;

/**
 * 描述：用于展示协议的对话框
 */


public class AgreementWebDialog extends AbsDialogFragment {

    private String url;
    private OnAgreeListener listener;
    private WebView webView;
    private LinearLayout container;
    private ProgressBar progressBar;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_agreement;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressBar = findViewById(R.id.progressbar);
        container = findViewById(R.id.ll_contain);
        // The WebView is built with the fragment's context and given match-parent params, so it
        // fills the ll_contain container instead of being declared in the layout.
        webView = new WebView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        container.addView(webView);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollContainer(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and nothing in the code shows it again; every lower
                // value only moves its progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        // 支持App内部javascript交互
        webSettings.setJavaScriptEnabled(true);
        // 允许JS弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 隐藏缩放工具
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // 开启DOM Storage
        webSettings.setDomStorageEnabled(true);
        // 不允许文件URL跨域访问
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
        // load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This is the only place url is read, so setUrl must be called before the dialog reaches
        // onActivityCreated.
        webView.loadUrl(url);
        findViewById(R.id.i_agree).setOnClickListener(view -> onAgreeClicked(view));
        findViewById(R.id.image_close).setOnClickListener(view -> onCloseClicked(view));
    }

    private void onAgreeClicked(View view) {
        // The pub_agreement flag is written only when a listener is set; without one the agree
        // button just dismisses, like close.
        if (listener != null) {
            PreferenceHelper.getInstance().putBooleanSync("pub_agreement", true);
            listener.onAgree();
        }
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            if (container != null) {
                container.removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed size of 300 by 420 dp, converted to pixels and centered on screen.
        params.width = DensityUtils.dp(300);
        params.height = DensityUtils.dp(420);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    //============================设置url和Listener===============================================
    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
