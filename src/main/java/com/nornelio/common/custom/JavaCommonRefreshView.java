/*
 * A pull-to-refresh list like CommonRefreshView for the Java API: its DataHelper sends each page
 * with a JavaHttpCallback and turns the reply's data into items. A pull down (or refresh()) asks
 * page 1, a pull up the next page; an empty first page shows the empty view, a failed first page
 * the load-failure view with its reload button.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class JavaCommonRefreshView extends FrameLayout implements View.OnClickListener {

    private final Context context;
    private final int layoutId;
    private final boolean refreshEnable;
    private final boolean loadMoreEnable;
    private final int textColor;
    private View contentView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FrameLayout emptyLayout;
    private View loadFailureView;
    private DataHelper dataHelper;
    private OnClickDownListener clickDownListener;
    private boolean needLoadNoMore = true;
    private int page;

    public JavaCommonRefreshView(Context context) {
        this(context, null);
    }

    public JavaCommonRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JavaCommonRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonRefreshView);
        refreshEnable = a.getBoolean(R.styleable.CommonRefreshView_crv_refreshEnable, true);
        loadMoreEnable = a.getBoolean(R.styleable.CommonRefreshView_crv_loadMoreEnable, true);
        layoutId = a.getResourceId(R.styleable.CommonRefreshView_crv_layout, R.layout.view_refresh_default);
        textColor = a.getColor(R.styleable.CommonRefreshView_crv_textColor, 0);
        a.recycle();
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(contentView);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        emptyLayout = contentView.findViewById(R.id.no_data_container);
        loadFailureView = contentView.findViewById(R.id.load_failure);
        View reload = contentView.findViewById(R.id.btn_reload);
        if (reload != null) {
            reload.setOnClickListener(this);
        }
        refreshLayout.setEnableRefresh(refreshEnable);
        refreshLayout.setEnableLoadMore(loadMoreEnable);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        ClassicsFooter footer = contentView.findViewById(R.id.footer);
        if (footer != null) {
            footer.setAccentColor(textColor != 0 ? textColor : ContextCompat.getColor(context, R.color.textColor));
            footer.setTextSizeTitle(14);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload) {
            refresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && clickDownListener != null) {
            clickDownListener.onClickDown(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** The helper that sends the requests and reads the replies. */
    public void setDataHelper(DataHelper dataHelper) {
        this.dataHelper = dataHelper;
    }

    /** Sets the layout manager of the list. */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Adds a decoration to the list. */
    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Sets the list's adapter. */
    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** The list. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The container of the empty view. */
    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    /** Shows the layout when the first page is empty. */
    public void setEmptyLayoutId(int emptyLayoutId) {
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.removeAllViews();
        View empty = LayoutInflater.from(context).inflate(emptyLayoutId, emptyLayout, false);
        LayoutParams lp = (LayoutParams) empty.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        emptyLayout.addView(empty, lp);
    }

    /** Puts a header layout of the given height (dp) above the list. */
    public void setHeaderLayout(int headerLayoutId, int heightDp) {
        View header = LayoutInflater.from(context).inflate(headerLayoutId, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(heightDp));
        lp.gravity = Gravity.TOP;
        addView(header, lp);
        LayoutParams contentLp = (LayoutParams) contentView.getLayoutParams();
        contentLp.topMargin = DensityUtils2.dp2px(heightDp);
        contentView.setLayoutParams(contentLp);
    }

    /** Turns pulling down on or off. */
    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    /** Turns pulling up for more on or off. */
    public void setLoadMoreEnable(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    /** Whether an empty next page shows "no more data". */
    public void setNeedLoadNoMore(boolean needLoadNoMore) {
        this.needLoadNoMore = needLoadNoMore;
    }

    /** Told when a touch goes down on the list. */
    public void setOnClickDownListener(OnClickDownListener listener) {
        this.clickDownListener = listener;
    }

    /** Loads the first page. */
    public void initData() {
        refresh();
    }

    /** Same as {@link #initData()}. */
    public void loadData() {
        refresh();
    }

    private RefreshAdapter adapter() {
        RefreshAdapter adapter = dataHelper.getAdapter();
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    /** Loads page 1 again and replaces the items. */
    public void refresh() {
        if (dataHelper == null) {
            return;
        }
        page = 1;
        adapter();
        dataHelper.loadData(page, refreshCallback);
    }

    private void loadMore() {
        if (dataHelper == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        page++;
        dataHelper.loadData(page, loadMoreCallback);
    }

    /** Shows the items without a request. */
    @SuppressWarnings("unchecked")
    public void setData(List list) {
        if (dataHelper == null) {
            return;
        }
        RefreshAdapter adapter = adapter();
        if (list != null && list.size() > 0) {
            hide(emptyLayout);
            if (adapter != null) {
                adapter.setItems(list);
            }
        } else {
            if (adapter != null) {
                adapter.clearItems();
            }
            show(emptyLayout);
        }
    }

    /** Shows the empty view. */
    public void showEmpty() {
        hide(loadFailureView);
        show(emptyLayout);
    }

    /** Same as {@link #showEmpty()}. */
    public void showEmptyView() {
        showEmpty();
    }

    /** Ends the running pull down and pull up. */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** Same as {@link #finishRefresh()}. */
    public void stopRefresh() {
        finishRefresh();
    }

    /** Same as {@link #finishRefresh()}. */
    public void completeRefresh() {
        finishRefresh();
    }

    /** Same as {@link #finishRefresh()}. */
    public void stopLoading() {
        finishRefresh();
    }

    /** Same as {@link #finishRefresh()}. */
    public void stop() {
        finishRefresh();
    }

    /** Ends the pulls and lets pulling up load again after "no more data". */
    public void resetState() {
        finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    private static void show(View v) {
        if (v != null && v.getVisibility() != VISIBLE) {
            v.setVisibility(VISIBLE);
        }
    }

    private static void hide(View v) {
        if (v != null && v.getVisibility() == VISIBLE) {
            v.setVisibility(INVISIBLE);
        }
    }

    private final JavaHttpCallback refreshCallback = new JavaHttpCallback() {
        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(String msg, String info) {
            if (dataHelper == null) {
                return;
            }
            hide(loadFailureView);
            List list = dataHelper.processData(info);
            RefreshAdapter adapter = adapter();
            if (list != null && list.size() > 0) {
                hide(emptyLayout);
                if (adapter != null) {
                    adapter.setItems(list);
                }
            } else {
                if (adapter != null) {
                    adapter.clearItems();
                }
                show(emptyLayout);
            }
            refreshLayout.setNoMoreData(false);
            dataHelper.onRefreshSuccess(list, list == null ? 0 : list.size());
        }

        @Override
        public void onError(int code, String msg, String data) {
            // Codes of 4000 and above come to onError() as well.
            if (code < 4000) {
                onError();
            }
        }

        @Override
        public void onError() {
            if (dataHelper == null) {
                return;
            }
            RefreshAdapter adapter = dataHelper.getAdapter();
            if (adapter == null || adapter.getItemCount() == 0) {
                hide(emptyLayout);
                show(loadFailureView);
            }
            dataHelper.onRefreshFailure();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            refreshLayout.finishRefresh();
        }
    };

    private final JavaHttpCallback loadMoreCallback = new JavaHttpCallback() {
        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(String msg, String info) {
            if (dataHelper == null) {
                return;
            }
            List list = dataHelper.processData(info);
            if (list != null && list.size() > 0) {
                RefreshAdapter adapter = adapter();
                if (adapter != null) {
                    adapter.appendItems(list);
                }
                refreshLayout.finishLoadMore();
            } else {
                page--;
                if (needLoadNoMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            dataHelper.onLoadMoreSuccess(list, list == null ? 0 : list.size());
        }

        @Override
        public void onError(int code, String msg, String data) {
            // Codes of 4000 and above come to onError() as well.
            if (code < 4000) {
                onError();
            }
        }

        @Override
        public void onError() {
            page--;
            refreshLayout.finishLoadMore(false);
            if (dataHelper != null) {
                dataHelper.onLoadMoreFailure();
            }
        }
    };

    /** Sends the page requests of the list and reads their replies. */
    public interface DataHelper<T> {
        /** The adapter the items go into. */
        RefreshAdapter<T> getAdapter();

        /** Sends the request of the page (from 1); its reply goes to the callback. */
        void loadData(int p, JavaHttpCallback callback);

        /** The items of a reply's data. */
        List<T> processData(String data);

        /** Page 1 arrived with these items. */
        void onRefreshSuccess(List<T> list, int listCount);

        /** Page 1 failed. */
        void onRefreshFailure();

        /** A next page arrived with these items (none: the end). */
        void onLoadMoreSuccess(List<T> loadItemList, int loadItemCount);

        /** A next page failed. */
        void onLoadMoreFailure();
    }

    /** Told when a touch goes down on the list. */
    public interface OnClickDownListener {
        /** A touch went down. */
        void onClickDown(MotionEvent event);
    }
}
