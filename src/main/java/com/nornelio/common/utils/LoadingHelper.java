/*
 * A loading spinner over a screen's content: shown over the given view (a FrameLayout such as
 * android.R.id.content) when made, taken away by hide or release.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import picker.LifecycleListener;

public class LoadingHelper {

    private final LifecycleListener listener;
    private ViewGroup parent;
    private View loadingView;

    public LoadingHelper(Context context, View rootView, LifecycleListener listener) {
        this.listener = listener;
        if (rootView instanceof ViewGroup) {
            parent = (ViewGroup) rootView;
            FrameLayout layer = new FrameLayout(context);
            layer.setClickable(true);
            ProgressBar progress = new ProgressBar(context);
            layer.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = layer;
            parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The listener the helper was made with. */
    public LifecycleListener getListener() {
        return listener;
    }

    /** Shows the spinner again. */
    public void show() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the spinner. */
    public void hide() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Takes the spinner away for good. */
    public void release() {
        if (parent != null && loadingView != null) {
            parent.removeView(loadingView);
        }
        loadingView = null;
        parent = null;
    }
}
