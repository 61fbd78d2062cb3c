/*
 * Base for list screens made of a swipe-refresh layout over a vertical RecyclerView. initView
 * binds both views from the subclass layout, which must contain coin_swipe and rv_coin. It then
 * sets a vertical LinearLayoutManager and routes the pull gesture to the subclass's onRefresh.
 * Subclasses call super.initView before they touch recyclerView, and they stop the spinner through
 * setRefreshing once their data arrives.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;

/**
 * List base view: SwipeRefreshLayout + RecyclerView with a vertical LinearLayoutManager.
 */
public abstract class RefreshListView extends BaseView implements View.OnClickListener {
    /**
     * Null until initView runs; setRefreshing guards against that.
     */
    protected SwipeRefreshLayout swipeRefresh;
    protected RecyclerView recyclerView;

    public RefreshListView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void initView() {
        swipeRefresh = findViewById(R.id.coin_swipe);
        recyclerView = findViewById(R.id.rv_coin);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh.setColorSchemeResources(R.color.global);
        // A pull gesture calls the subclass's onRefresh; the spinner stays on until a subclass
        // calls setRefreshing(false).
        swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Called on pull-to-refresh.
     */
    public abstract void onRefresh();

    /** The first load is a refresh; a page with its own first load overrides this. */
    @Override
    public void loadData() {
        onRefresh();
    }

    /**
     * Lets the host pass a selected item id down to a list subclass.
     */
    public abstract void selectItem(String selectedId, boolean scrollToPosition);

    protected void setRefreshing(boolean refreshing) {
        // Calls made before initView do nothing instead of failing.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }
}
