/*
 * Shows a full-screen web page in a dialog for an authorization flow and passes the result to a
 * LoginResultListener. onActivityCreated gives the WebView a chrome client that drives two
 * progress bars and an AuthWebViewClient, then loads url. The client watches every redirect. When
 * one starts with the callback prefix, it takes the text after "code=", reports it through
 * onComplete and dismisses. A page load error goes to onError and also dismisses. url is read once
 * in onActivityCreated, and listener is called without a null check.
 */
package com.nornelio.main.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.main.R;

public class InstagramDialogFragment extends AbsDialogFragment {
    private static String LOG_TAG = "InstagramDialog";
    private LoginResultListener listener;
    private WebView webView;
    private ProgressBar progressBar, progressView;
    private String url;

    /** Sets the authorization page the dialog loads. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Sets the listener told of the authorization code or the error. */
    public void setLoginResultListener(LoginResultListener listener) {
        this.listener = listener;
    }

    /**
     * onComplete receives only the bare authorization code, not a full response. onError receives
     * the WebView's error description, or the callback URL when it carries no code. Both callers
     * dismiss the dialog right after the call.
     */
    public interface LoginResultListener {
        void onComplete(String response);

        void onError(String error);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dailog_webview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progressbar);
        progressView = findViewById(R.id.progress_view);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new AuthWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Both bars hide only at exactly 100. Any lower value shows them again. Only
                // progressView also takes the number, so 40 sets it to 40 while progressBar just
                // stays visible.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(newProgress);
                }
            }
        });
        // JavaScript is switched on before loadUrl, so the first page already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    private class AuthWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(LOG_TAG, "onPageFinished URL: " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(LOG_TAG, "Loading URL: " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d(LOG_TAG, "Page error: " + description);
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error is reported before dismiss, so the listener hears about it while the
            // dialog still exists.
            listener.onError(description);
            dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // the authorization code is kept out of the log
            int codeIndex = url.indexOf("code=");
            // The log keeps only the part before "code=". For a redirect "…/cb?code=abc" it prints
            // "…/cb?", and a URL without "code=" is logged whole.
            Log.d(LOG_TAG, "Redirecting URL " + (codeIndex >= 0 ? url.substring(0, codeIndex) : url));
            String callBackUrl = "https://callback.example/" ;
            // Only the callback prefix is intercepted. Returning false for every other URL lets
            // the WebView load it itself.
            if (url.startsWith(callBackUrl)) {
                // Splitting on "code=" and taking element 1 gives the text after the marker. For
                // "…?code=abc#_" that is "abc#_", which becomes "abc" below.
                String urls[] = url.split("code=");
                if (urls.length < 2) {
                    listener.onError(url);
                    dismiss();
                    return true;
                }
                String code = urls[1];
                if (urls[1].endsWith("#_")) {
                    code = urls[1].substring(0, urls[1].length() - 2); // strip the trailing #_
                }

                listener.onComplete(code);
                dismiss();
                // Returning true stops the WebView from loading the callback page after the code
                // has been taken.
                return true;
            }
            return false;
        }
    }
}
