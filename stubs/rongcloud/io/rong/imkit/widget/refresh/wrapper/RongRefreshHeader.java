/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.wrapper), which no registry
 * serves: the kit's header and footer of the pull-to-refresh layout: a spinner with a line of
 * text that follows the state.
 */
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.rong.imkit.widget.refresh.api.RefreshFooter;
import io.rong.imkit.widget.refresh.api.RefreshHeader;
import io.rong.imkit.widget.refresh.constant.RefreshState;

/**
 * Spinner and state text.
 */
public class RongRefreshHeader extends LinearLayout implements RefreshHeader, RefreshFooter {

    private final ProgressBar progress;
    private final TextView text;

    /** A header (or footer) for context. */
    public RongRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    /** Shows the spinner while working and a text for the state. */
    @Override
    public void onStateChanged(RefreshState state) {
        boolean working = state == RefreshState.Refreshing || state == RefreshState.Loading;
        progress.setVisibility(working ? VISIBLE : GONE);
        switch (state) {
            case PullDownToRefresh:
                text.setText("Pull to refresh");
                break;
            case PullUpToLoad:
                text.setText("Pull to load more");
                break;
            case Refreshing:
            case Loading:
                text.setText("Loading");
                break;
            default:
                text.setText("");
                break;
        }
    }
}
