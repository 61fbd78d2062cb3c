/*
 * Frame layout that inflates a pull-to-refresh list from a layout resource and turns pull gestures
 * into page requests on a DataHelper. The constructor reads the styled attributes, and
 * onFinishInflate creates the two request objects, finds the child views and wires the layout's
 * callbacks to refresh and loadMore. Those set pageCount and call DataHelper.loadData. Results
 * come back through setData, which swaps the adapter's data, toggles the empty and failure views
 * and reports to DataHelper.onDataLoaded. Setters that use refreshLayout or recyclerView without a
 * null check need onFinishInflate to have run first.
 */
package com.nornelio.common.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.nornelio.common.R;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.utils.EndlessRecyclerOnScrollListener;
import com.nornelio.common.utils.Logger;

import java.lang.reflect.Field;
import java.util.List;

import com.lzy.okgo.callback.AbsCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * E is the request-object type; refreshData and loadMoreData are separate instances, so a
 * DataHelper can tell a page-1 reload from a next-page request by which one it receives.
 */
public abstract class BaseRefreshView<E extends AbsCallback> extends FrameLayout implements View.OnClickListener {
    protected boolean refreshEnable;
    protected boolean loadMoreEnable;
    protected int layoutId;
    protected View contentView;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected FrameLayout emptyLayout;
    protected ClassicsFooter footer;
    protected View loadFailureView;
    /**
     * Page size from the crv_itemCount attribute (20 by default); this class only stores and
     * returns it.
     */
    protected int itemCount;
    protected E refreshData;
    protected E loadMoreData;
    /**
     * Read and set by loadMore; while it is true, loadMore returns at once without touching
     * pageCount.
     */
    protected boolean loadingMore;
    protected RefreshListener refreshListener;
    protected TouchDownListener clickDownListener;
    protected boolean needLoadNoMore = true;
    protected ScrollStateListener scrollStateListener;
    protected Context context;
    /**
     * Page last requested. refresh sets it to 1 and each loadMore adds one, so a refresh followed
     * by two load-mores requests pages 1, 2 and 3. Starting from 0, a loadMore before any refresh
     * asks for page 1.
     */
    protected int pageCount = 0;
    protected DataHelper dataHelper;
    protected float mStartRawY = 0;
    protected EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Footer text color; 0 is treated as unset, and onFinishInflate then substitutes
     * R.color.textColor.
     */
    protected int textColor;

    @Override
    public void onClick(View v) {
        // Only the reload button reacts. It restarts from page 1 just as a pull-down does, but
        // RefreshListener.onRefreshStart is not called on this path.
        if (v.getId() == R.id.btn_reload) {
            refresh();
        }
    }

    /**
     * Reads SmartRefreshLayout's private mEnableRefresh flag by reflection and calls autoRefresh() only when
     * the flag is true. getDeclaredField searches only the runtime class itself. Any failure, such
     * as the field not being found, is logged and swallowed, and nothing else happens.
     */
    public void resetRefresh() {
        Class<? extends SmartRefreshLayout> clazz = refreshLayout.getClass();
        try {
            Field mEnableRefresh = clazz.getDeclaredField("mEnableRefresh");
            mEnableRefresh.setAccessible(true);
            boolean refresh = mEnableRefresh.getBoolean(refreshLayout);
            if (refresh) {
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            Logger.logError("mEnableRefresh", e.toString());
            e.printStackTrace();
        }
    }

    public interface RefreshListener {

        void onRefreshEnd();

        void onRefreshStart();

    }

    /**
     * 监听滑动状态
     */
    public interface ScrollStateListener {

    }

    public interface TouchDownListener {
        void onTouchDown(MotionEvent event);
    }

    /**
     * Bridge to the data source; within this class only loadData and onDataLoaded are called. E
     * matches the view's request type, so loadData receives refreshData or loadMoreData unchanged.
     */
    public interface DataHelper<T, E extends AbsCallback> {

        /**
         * called with the adapter's data and item count after {@link BaseRefreshView#setData(List)}
         */
        void onDataLoaded(List<T> list, int rows);

        void onRefresh();

        void onLoadMore(List<T> list, int requestRows);

        void onLoadMoreFailed();

        List<T> parseResponse(String response);

        /**
         * load data
         *
         * @param page refreshing starts at page 1
         * @param e
         */
        void loadData(int page, E e);

        BaseQuickAdapter getAdapter();

    }

    /**
     * create E implements {@link AbsCallback}
     *
     * @return created for use
     */
    protected abstract E createLoadMoreData();

    /**
     * create E implements {@link AbsCallback}
     *
     * @return created for use
     */
    protected abstract E createRefreshData();

    public BaseRefreshView(Context context) {
        this(context, null);
    }

    public BaseRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When an attribute is missing, refresh and load-more are enabled, view_refresh_default is the
     * layout, the item count is 20 and the color is 0. Values are copied into fields because the
     * TypedArray must be recycled after reading.
     */
    public BaseRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CommonRefreshView);
        refreshEnable = attr.getBoolean(R.styleable.CommonRefreshView_crv_refreshEnable, true);
        loadMoreEnable = attr.getBoolean(R.styleable.CommonRefreshView_crv_loadMoreEnable, true);
        layoutId = attr.getResourceId(R.styleable.CommonRefreshView_crv_layout, R.layout.view_refresh_default);
        itemCount = attr.getInteger(R.styleable.CommonRefreshView_crv_itemCount, 20);
        textColor = attr.getColor(R.styleable.CommonRefreshView_crv_textColor, 0);
        attr.recycle();
    }

    /**
     * Does nothing without a DataHelper. Otherwise it resets pageCount to 1 even when refreshData
     * is null, in which case no request is sent.
     */
    private void refresh() {
        Logger.logError("RefreshView", "refresh");
        if (dataHelper != null) {
            pageCount = 1;
            if (refreshData != null) {
                dataHelper.loadData(pageCount, refreshData);
            }
        }
    }

    /**
     * loadingMore is set before dataHelper is checked, so a call with no helper still blocks later
     * calls for as long as the flag stays set.
     */
    private void loadMore() {
        if (loadingMore)
            return;
        loadingMore = true;
        if (dataHelper != null) {
            // The page advances before loadMoreData is null-checked, so pageCount grows even when
            // no request goes out.
            pageCount++;
            if (loadMoreData != null) {
                dataHelper.loadData(pageCount, loadMoreData);
            }
        }
    }

    /**
     * 获取内容
     */
    public View getContentView() {
        return contentView;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getPageCount() {
        return pageCount;
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The request objects are created before the callbacks are hooked up, so callbacks fired
        // after inflation find them ready.
        refreshData = createRefreshData();
        loadMoreData = createLoadMoreData();

        // Inflated without attaching and then added explicitly. The layout must contain the
        // refreshLayout, recyclerView and footer ids, which are used without null checks;
        // no_data_container, load_failure and btn_reload are optional.
        contentView = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(contentView);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        emptyLayout = contentView.findViewById(R.id.no_data_container);
        loadFailureView = contentView.findViewById(R.id.load_failure);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Pull-down callback: it notifies the RefreshListener first, then requests page 1 through
        // refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (refreshListener != null) {
                    refreshListener.onRefreshStart();
                }
                refresh();
            }
        });
        // Pull-up callback: it requests the next page through loadMore.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadMore();
            }
        });
        // Applies the enable flags read from the XML attributes in the constructor.
        refreshLayout.setEnableRefresh(refreshEnable);
        refreshLayout.setEnableLoadMore(loadMoreEnable);
        View reloadButton = contentView.findViewById(R.id.btn_reload);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(this);
        }
        // An explicit attribute value of 0 also reaches this line and gets the default color.
        if (textColor == 0)
            textColor = ContextCompat.getColor(context, R.color.textColor);
        // Looked up from this view rather than from contentView; this works because contentView is
        // already a child.
        footer = findViewById(R.id.footer);
        footer.setAccentColor(textColor);
        footer.setTextSizeTitle(14.0F);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only watches ACTION_DOWN and never decides interception itself; the result is always
        // whatever FrameLayout returns.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (clickDownListener != null) {
                clickDownListener.onTouchDown(ev);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * 设置是否能刷新
     *
     * @param refreshEnable
     */
    public void setRefreshEnable(boolean refreshEnable) {
        // Before onFinishInflate, refreshLayout is null and the call is ignored. The refreshEnable
        // field is not updated, so the XML value still applies at inflation.
        if (refreshLayout != null)
            refreshLayout.setEnableRefresh(refreshEnable);
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        if (refreshLayout != null)
            refreshLayout.setEnableLoadMore(loadMoreEnable);
    }

    /**
     * 设置刷新监听
     *
     * @param refreshListener
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Passes the listener to refreshLayout without a null check, so this call must come after
     * onFinishInflate.
     */
    public void setSmartRefreshLayout(OnMultiListener multiListener) {
        refreshLayout.setOnMultiListener(multiListener);
    }

    /**
     * 设置布局
     *
     * @param layoutManager
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Like setItemDecoration, this dereferences recyclerView directly and needs
        // onFinishInflate to have run.
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * set Decoration
     *
     * @param decoration
     */
    public void setItemDecoration(ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * 设置数据，数据为空时显示空页面
     *
     * @param list
     */
    public void setData(List list) {
        // Any visible failure view is hidden on every call, including calls with null or empty
        // data.
        if (loadFailureView != null) {
            if (loadFailureView.getVisibility() == VISIBLE) {
                loadFailureView.setVisibility(INVISIBLE);
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only a BaseQuickAdapter is handled. With any other adapter, or none, nothing beyond
        // hiding the failure view happens and the DataHelper is not notified.
        if (adapter != null && adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            // Null and empty lists take the same path: the adapter gets null and the empty layout
            // is shown. For example, [] clears the list and shows the empty view, while [a, b]
            // hides it and shows two items.
            if (list != null) {
                if (list.size() > 0) {
                    if (emptyLayout != null) {
                        if (emptyLayout.getVisibility() == VISIBLE) {
                            emptyLayout.setVisibility(INVISIBLE);
                        }
                    }
                    baseQuickAdapter.setNewData(list);
                } else {
                    baseQuickAdapter.setNewData(null);
                    if (emptyLayout != null) {
                        if (emptyLayout.getVisibility() != VISIBLE) {
                            emptyLayout.setVisibility(VISIBLE);
                        }
                    }
                }
            } else {
                baseQuickAdapter.setNewData(null);
                if (emptyLayout != null) {
                    if (emptyLayout.getVisibility() != VISIBLE) {
                        emptyLayout.setVisibility(VISIBLE);
                    }
                }
            }
            // Reports what the adapter now holds rather than the argument passed in.
            if (dataHelper != null) {
                dataHelper.onDataLoaded(baseQuickAdapter.getData(), baseQuickAdapter.getItemCount());
            }
        }
    }

    /**
     * 关联适配器
     *
     * @param dataHelper
     * @param <T>
     */
    public <T> void setDataHelper(DataHelper<T, E> dataHelper) {
        this.dataHelper = dataHelper;
    }

    /**
     * 设置适配器
     *
     * @param adapter
     */
    public void setRecyclerViewAdapter(BaseQuickAdapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 监听recyclerView状态
     *
     * @param scrollStateListener
     */
    public void setOnScrollListenerState(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public void setNeedLoadNoMore(boolean needLoadNoMore) {
        this.needLoadNoMore = needLoadNoMore;
    }

    public void setOnClickDownListener(TouchDownListener clickDownListener) {
        this.clickDownListener = clickDownListener;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * 设置当前页码
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * 设置空页面布局id
     */
    public void setEmptyLayoutId(int layoutId) {
        // Replaces any existing empty view. Inflating with emptyLayout as the parent gives the new
        // view FrameLayout.LayoutParams, which makes the cast and the CENTER gravity valid. The
        // call is ignored when the layout has no no_data_container.
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            View empty = LayoutInflater.from(context).inflate(layoutId, emptyLayout, false);
            FrameLayout.LayoutParams params = (LayoutParams) empty.getLayoutParams();
            params.gravity = Gravity.CENTER;
            empty.setLayoutParams(params);
            emptyLayout.addView(empty);
        }
    }

    /**
     * 设置空页面布局view
     */
    public void setEmptyView(View view) {
        // Unlike setEmptyLayoutId, this keeps the view's own layout params and does not center it.
        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            emptyLayout.addView(view);
        }
    }
}
