/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.refresh.api), which no registry serves:
 * what the kit's pull-to-refresh layout offers.
 */
package io.rong.imkit.widget.refresh.api;

import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;

/**
 * A pull-to-refresh layout.
 */
public interface RefreshLayout {

    /** Sets the view shown while pulling down and refreshing. */
    RefreshLayout setRefreshHeader(RefreshHeader header);

    /** Sets the view shown while pulling up and loading more. */
    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Sets the listener of refreshes. */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Sets the listener of load-mores. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Starts a refresh as if pulled down; false when one is running. */
    boolean autoRefresh();

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();

    /** The state. */
    RefreshState getState();
}
