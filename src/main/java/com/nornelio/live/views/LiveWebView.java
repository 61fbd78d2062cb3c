/*
 * Shows a web page inside the live room, with the page title above it and a progress bar that
 * hides once loading is mostly done. The WebView is created in code during initViews and appended
 * to the layout. loadContent loads the URL from the arguments the first time and reloads the page
 * after that, and onDestroyView detaches and destroys the WebView.
 */
package com.nornelio.live.views;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.views.BaseViewHolder2;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;

public class LiveWebView extends BaseViewHolder2 {


    private WebView webView;
    private TextView titleView;
    private ProgressBar progressBar;
    private String url;

    protected LiveWebView() {
        super(null, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_web_view;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleView = (TextView) findView(R.id.title);
        progressBar = (ProgressBar) findView(R.id.progressbar);
        // Built with the holder's context and given full-size parameters for the LinearLayout it
        // is added to at the end of this method.
        webView = new WebView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        // Every link loads in this same WebView; returning true stops the system from handling the
        // URL itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page title is shown after each finished page.
                if (titleView != null) {
                    titleView.setText(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogHelper.logDebug("H5-------->" + url);
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 70 the bar tracks the progress value; at 70 or more it is hidden, and
                // nothing here shows it again, so a reload runs without the bar.
                if (newProgress >= 70) {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                }else{
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // Scripts are enabled for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0以上默认不支持Mixed Content
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        ((LinearLayout) mContentView).addView(webView);
    }

    @Override
    protected void setArguments(Object... args) {
        // The first argument must be a String holding the URL.
        url = (String)args[0];
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            // The WebView is removed from its parent before it is destroyed, and the field is
            // cleared so that a second call does nothing.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void loadContent() {
        // The first call loads the stored url; any later call reloads the current page.
        if (!isLoaded) {
            isLoaded = true;
            webView.loadUrl(url);
        } else {
            webView.reload();
        }
    }

    @Override
    public void onViewHidden() {
        // Leaving this view unfreezes the audience activity's list.
        if (mContext != null && mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).setRecyclerFrozen(false);
        }
    }
}
