/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.listener), which no registry
 * serves: told that a load-more was started (pulled up).
 */
package io.rong.imkit.widget.refresh.listener;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

/**
 * Told that a load-more was started (pulled up).
 */
public interface OnLoadMoreListener {

    /** refreshLayout started; finish it when done. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
