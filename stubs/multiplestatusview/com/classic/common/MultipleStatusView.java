/*
 * Stand-in for MultipleStatusView (com.classic.common), which no registry serves: a layout that
 * shows either its own content (the children given in the layout) or an empty, error or loading
 * view in place of it.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Switches between content, empty, error and loading.
 */
public class MultipleStatusView extends FrameLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;

    private View emptyView;
    private View errorView;
    private View loadingView;
    private int viewStatus = STATUS_CONTENT;

    /** A status view created in code. */
    public MultipleStatusView(Context context) {
        super(context);
    }

    /** A status view inflated from a layout; its children are the content. */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Which view shows (STATUS_*). */
    public int getViewStatus() {
        return viewStatus;
    }

    /** Shows the content. */
    public void showContent() {
        show(STATUS_CONTENT, null);
    }

    /** Shows the empty view in place of the content. */
    public void showEmpty() {
        if (emptyView == null) {
            emptyView = statusText("No data");
        }
        show(STATUS_EMPTY, emptyView);
    }

    /** Shows the error view in place of the content. */
    public void showError() {
        if (errorView == null) {
            errorView = statusText("Loading failed");
        }
        show(STATUS_ERROR, errorView);
    }

    /** Shows a progress spinner in place of the content. */
    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(STATUS_LOADING, loadingView);
    }

    private View statusText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Shows only shown (or, for null, only the content children). */
    private void show(int status, View shown) {
        viewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatusView = child == emptyView || child == errorView || child == loadingView;
            boolean visible = shown == null ? !isStatusView : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
