/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.api), which no registry serves:
 * the view a pull-to-refresh layout shows while pulling down and refreshing.
 */
package io.rong.imkit.widget.refresh.api;

import android.view.View;

import io.rong.imkit.widget.refresh.constant.RefreshState;

/**
 * A view shown while pulling down and refreshing.
 */
public interface RefreshHeader {

    /** The view itself. */
    View getView();

    /** The layout's state is now state. */
    void onStateChanged(RefreshState state);
}
