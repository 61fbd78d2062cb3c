/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.api), which no registry serves:
 * the view a pull-to-refresh layout shows while pulling up and loading more.
 */
package io.rong.imkit.widget.refresh.api;

import android.view.View;

import io.rong.imkit.widget.refresh.constant.RefreshState;

/**
 * A view shown while pulling up and loading more.
 */
public interface RefreshFooter {

    /** The view itself. */
    View getView();

    /** The layout's state is now state. */
    void onStateChanged(RefreshState state);
}
