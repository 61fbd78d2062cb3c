/*
 * Shows activity pages in a rotating banner, one web-backed LiveOperatorItemView per item, with a
 * row of dots when there is more than one item. setData fills the list shared with the adapter,
 * starts the banner, rebuilds the dots and schedules a 10-second timeout. The adapter gives every
 * item view it creates the same load and click listeners. The WebLoadFinishListener is told once,
 * either when every item has reported a finished page or when the timeout fires. Whichever comes
 * first clears or cancels the other path. release stops the banner and drops these references;
 * banner and handler are null afterwards.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.AbsFrameLayout;
import com.nornelio.common.views.AbsLinearView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.bean.OperatorItem;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 直播间活动轮播栏
 */
public class LiveOperatorBannerView extends AbsLinearView<List<OperatorItem>> {

    private Banner<OperatorItem, BannerPagerAdapter> banner;
    private LinearLayout indicatorLayout;

    /**
     * The same list instance is handed to the adapter, so setData changes it in place and then
     * notifies the adapter.
     */
    private List<OperatorItem> items;
    private BannerPagerAdapter adapter;
    /**
     * One dot per item; the array index matches the page position reported by the banner.
     */
    private ImageView[] indicators;

    /**
     * Dot width and height in pixels; half of it is used as the margin on each side of a dot.
     */
    private final int indicatorSize = DensityUtils2.dp2px(5);
    /**
     * Passed to each item view when the adapter creates it, so views created before setLiveUid
     * keep the older value.
     */
    private String liveUid;
    /**
     * 加载完成监听事件
     */
    private WebLoadFinishListener loadFinishListener;

    /**
     * Size of the list from the last setData; the load listener compares the number of loaded
     * items against it.
     */
    private int itemCount;

    /**
     * Item views seen by the adapter, kept so release and the all-loaded path can detach their
     * listeners.
     */
    private final List<LiveOperatorItemView> itemViews = new ArrayList<>();

    public LiveOperatorBannerView(@NonNull Context context) {
        super(context);
    }

    public LiveOperatorBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveOperatorBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Posts timeoutTask; set to null by release.
     */
    private Handler handler = new Handler();

    /**
     * web加载完成事件
     */
    public interface WebLoadFinishListener {
        /**
         * 首次加载完成事件
         */
        void onFinish();
    }

    /**
     * Runs 10 seconds after setData. It calls the finish listener and then nulls it, so the
     * all-loaded path can no longer fire it a second time.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Logger.logDebug("operator-->10秒后仍未加载完成页面，直接显示");
            if (loadFinishListener != null) {
                loadFinishListener.onFinish();
                loadFinishListener = null;
            }
            if (handler != null && timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
            }
        }
    };

    /**
     * 标记页面已加载
     */
    private final Set<OperatorItem> loadedItems = new HashSet<>();

    /**
     * Collects the items whose pages have finished. Because they go into a Set, an item reported
     * more than once counts only once.
     */
    private LiveOperatorItemView.ItemLoadListener itemLoadListener = new LiveOperatorItemView.ItemLoadListener() {
        @Override
        public void onLoaded(OperatorItem item) {
            if (loadedItems != null) {
                loadedItems.add(item);
            }

            // With 3 items, the first two reports return here; the third makes the size 3 and
            // continues.
            if (loadedItems == null || loadedItems.size() != itemCount) {
                return;
            }
            Logger.logDebug("operator-->页面都已加载完成，直接显示");
            // This is skipped when the timeout has already fired and cleared the listener.
            // Otherwise the listener is notified, the load listener is detached from every view so
            // later page loads are ignored, and the timeout is cancelled.
            if (loadFinishListener != null) {
                loadFinishListener.onFinish();
                loadFinishListener = null;
                itemLoadListener = null;
                if (itemViews != null && !itemViews.isEmpty()) {
                    for (LiveOperatorItemView itemView : itemViews) {
                        itemView.setOnFinishListener(null);
                    }
                }
                if (handler != null && timeoutTask != null) {
                    handler.removeCallbacks(timeoutTask);
                }
            }
        }
    };

    /**
     * Rebuilds the dots from scratch on every call, so repeated setData calls never pile up old
     * dots; the first dot starts selected.
     */
    private void addIndicators(List<OperatorItem> data) {
        indicatorLayout.removeAllViews();
        // 添加指示点
        indicators = new ImageView[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            // Integer half of the dot size on the left and right, so neighbouring dots are one
            // dot-width apart (rounded down).
            lp.setMargins(indicatorSize / 2, 0, indicatorSize / 2, 0);
            lp.gravity = Gravity.CENTER_VERTICAL;
            imageView.setLayoutParams(lp);

            indicators[i] = imageView;
            if (i == 0) {
                //默认选中第一个指示点
                indicators[i].setBackgroundResource(R.drawable.bg_operator_selected);
            } else {
                indicators[i].setBackgroundResource(R.drawable.bg_operator_unselected);
            }
            indicatorLayout.addView(indicators[i]);
        }

    }

    private AbsFrameLayout.OnViewClickListener<OperatorItem> itemClickListener = this::openTarget;

    /**
     * An empty target is ignored. Inside LiveActivity the page opens only while chat is enabled;
     * in any other context it always opens.
     */
    private void openTarget(OperatorItem item) {
        Logger.logDebug("operator->点击事件:" + item.getTarget());
        if (TextUtils.isEmpty(item.getTarget())) {
            return;
        }
        if (context instanceof LiveActivity) {
            LiveActivity liveActivity = (LiveActivity) context;
            if (liveActivity.isChatEnabled()){
                WebViewActivity.open(context, item.getTarget());
            }
        } else {
            WebViewActivity.open(context, item.getTarget());
        }
    }

    @Override
    protected void initViews() {
        items = new ArrayList<>();
        banner = findViewById(R.id.banner_operator);

        indicatorLayout = findViewById(R.id.indicator);

        adapter = new BannerPagerAdapter(items);
        banner.setAdapter(adapter);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the dot at position as selected and every other dot as unselected.
                if (indicators != null) {
                    for (int i = 0; i < indicators.length; i++) {
                        indicators[position].setBackgroundResource(R.drawable.bg_operator_selected);
                        if (position != i) {
                            indicators[i].setBackgroundResource(R.drawable.bg_operator_unselected);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void onVisibilityChanged(int visibility) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_operator_banner;
    }

    /**
     * Stops and destroys the banner, cancels the timeout, and releases every item view, clearing
     * the listeners they hold.
     */
    public void release() {
        Logger.logDebug("operator-->清除operator");
        if (banner != null) {
            banner.stop();
            banner.destroy();
            banner = null;
        }
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        handler = null;
        loadFinishListener = null;
        itemClickListener = null;
        itemLoadListener = null;
        if (itemViews != null && !itemViews.isEmpty()) {
            for (LiveOperatorItemView itemView : itemViews) {
                itemView.release();
                itemView.setOnFinishListener(null);
                itemView.setOnViewClickListener(null);
            }
        }
        if (itemViews != null) {
            itemViews.clear();
        }
        indicators = null;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setOnLoadWebFinishListener(WebLoadFinishListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    @Override
    public void setData(List<OperatorItem> data) {
        // Null or empty data is ignored, so the previous pages and dots stay on screen.
        if (data == null || data.isEmpty()) {
            return;
        }
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();

        itemCount = items.size();
        // A single item hides the dot row, and the dots are not rebuilt.
        boolean multiItem = itemCount == 1 ? false : true;

        // Clearing the set restarts the loaded count for the new list.
        loadedItems.clear();
        Logger.logDebug("operator-->活动栏数量:" + itemCount);
        // 开始播放
        banner.start();

        if (multiItem) {
            indicatorLayout.setVisibility(View.VISIBLE);
            addIndicators(data);
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }

        Logger.logDebug("operator-->10秒后如果未显示，显示");
        // The timeout guarantees the finish listener fires within 10 seconds even when some pages
        // never finish loading.
        handler.postDelayed(timeoutTask, 10000);
    }

    /**
     * Adapts OperatorItem entries to LiveOperatorItemView pages for the Banner library.
     */
    private class BannerPagerAdapter extends BannerAdapter<OperatorItem, BannerPagerAdapter.BannerViewHolder<LiveOperatorItemView>> {

        public BannerPagerAdapter(List<OperatorItem> mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(BannerViewHolder<LiveOperatorItemView> holder, OperatorItem data, int position, int size) {
            LiveOperatorItemView itemView = (LiveOperatorItemView) holder.itemView;
            // A view with no data yet is being bound for the first time, so it is recorded once
            // for later cleanup; contains prevents duplicates.
            if (itemView != null && itemView.getData() == null) {
                if (!itemViews.contains(itemView))
                    itemViews.add(itemView);
            }
            itemView.setData(data);
        }

        @Override
        public BannerViewHolder<LiveOperatorItemView> onCreateHolder(ViewGroup parent, int viewType) {
            LiveOperatorItemView itemView = new LiveOperatorItemView(parent.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
            );
            itemView.setLayoutParams(layoutParams);
            // Listeners are read when the view is created. A view created after all pages have
            // loaded gets a null load listener, because itemLoadListener was cleared.
            itemView.setLiveUid(liveUid);
            itemView.setOnFinishListener(itemLoadListener);
            itemView.setOnViewClickListener(itemClickListener);
            return new BannerViewHolder<>(itemView);
        }

        /**
         * banneradapter 要求
         *
         * @param <T>
         */
        class BannerViewHolder<T extends View> extends RecyclerView.ViewHolder {

            public BannerViewHolder(@NonNull T itemView) {
                super(itemView);
            }
        }
    }
}
