/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.listener), which no registry
 * serves: told that a refresh was started (pulled down or automatic).
 */
package io.rong.imkit.widget.refresh.listener;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

/**
 * Told that a refresh was started (pulled down or automatic).
 */
public interface OnRefreshListener {

    /** refreshLayout started; finish it when done. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
