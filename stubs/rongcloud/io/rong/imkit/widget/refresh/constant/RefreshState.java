/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.constant), which no registry
 * serves: the states of the kit's pull-to-refresh layout.
 */
package io.rong.imkit.widget.refresh.constant;

/**
 * Pull-to-refresh states.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    Loading,
    LoadFinish
}
