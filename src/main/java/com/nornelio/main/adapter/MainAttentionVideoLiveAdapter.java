/*
 * The page of followed live rooms, framed by a header at position 0 and a footer at the last
 * position. The header shows empty-state text. The footer holds a nested CommonRefreshView that
 * loads recommended rooms into a MainAttentionFootLiveAdapter. Item positions are offset by one
 * because of the header. The footer refreshes itself only on the first bind after autoRefresh is
 * true, and setAutoRefresh(true) arms it again. Taps on followed rooms go to loadListener, and
 * taps in the footer grid go to LiveClickListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.livechat.LiveBeanCache;

import api.AnchorApi;

public class MainAttentionVideoLiveAdapter extends RefreshAdapter<LiveBean> {

    private boolean autoRefresh = true;
    private int itemWidth;
    private int gap;
    private final int footHeight;

    public MainAttentionVideoLiveAdapter(Context context) {
        super(context);
        // itemWidth is half the screen less 15dp, and gap is 11dp. footHeight divides before it
        // multiplies, so a 1000px screen gives 333*2 = 666 rather than 666.67.
        itemWidth = (DensityUtils2.getScreenWidth(this.context) - DensityUtils2.dp2px(15)) / 2;
        gap = DensityUtils2.dp2px(11);
        final int h = DensityUtils2.getScreenWidth(this.context);
        footHeight = h / 3 * 2;
        Log.e("View_height", "Vh: " + footHeight + "--" + h + " -- ");
    }

    private LiveClickListener listener;

    private final View.OnClickListener itemClickListener = v -> onItemClick(v);

    /**
     * The bounds check drops taps whose stored position is no longer inside items.
     */
    private void onItemClick(View v) {
        if (!checkNetwork()) {
            return;
        }
        Object tag = v.getTag();
        if (tag != null) {
            int position = (int) tag;
            if (loadListener != null) {
                if (position < items.size())
                    loadListener.onItemClick(items.get(position), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra positions are added, so 3 items give 5 rows, and an empty list still gives 2.
        return super.getItemCount() + 2; //多加1个head， 1个foot
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and items.size()+1 is the footer; everything between is a card.
        // With 3 items, 0 is the header, 1 to 3 are cards and 4 is the footer. With none, 0 is the
        // header and 1 is the footer.
        if (position == 0) {
            return 0;
        }

        if (position == (items != null ? items.size() : 0) + 1) return 2;

        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final int count = items == null ? 0 : items.size();

        // Card holders bind item position-1 to undo the header offset. The header and footer
        // branches are checked only after this.
        if (holder instanceof LiveDefaultViewHolder && count > 0) {
            LiveDefaultViewHolder viewHolder = (LiveDefaultViewHolder) holder;
            viewHolder.bind(items.get(position - 1), position - 1);
        } else if (position == 0) {
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            viewHolder.showEmptyState(count);
        } else if (position == (count + 1)) {

            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.refreshIfNeeded();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            // The view is inflated without a parent, so it gets no layout params of its own. Full
            // width and wrapped height are therefore set by hand.
            View headView = inflater.inflate(R.layout.view_main_attention_head, null, false);
            headView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            HeadViewHolder headHolder = new HeadViewHolder(headView);
            // The header holder is never recycled, so a new one is created whenever a header is
            // needed.
            headHolder.setIsRecyclable(false);
            return headHolder;
        }

        if (viewType == 2) { //footer
            View footView = inflater.inflate(R.layout.view_main_attention_foot, null, false);
            footView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            return new FootViewHolder(footView);
        }


        View view = inflater.inflate(R.layout.item_main_home_live_left, parent, false);
        // Cards are built with source "liveHolderAttent".
        return new LiveDefaultViewHolder(view, context, itemClickListener, "liveHolderAttent");
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView followButton;
        TextView noDataView;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);

            followButton = itemView.findViewById(R.id.tv_follow);
            noDataView = itemView.findViewById(R.id.tv_no_data);
        }

        /**
         * The no-data text is visible only when there are no followed rooms.
         */
        void showEmptyState(int count) {
            if (count > 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }


    class FootViewHolder extends RecyclerView.ViewHolder {

        TextView changeListButton;
        CommonRefreshView refreshView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            changeListButton = itemView.findViewById(R.id.tv_change_list);
            this.refreshView = itemView.findViewById(R.id.refreshView_foot);
            // The change-list button reloads the footer grid on demand, whatever autoRefresh is
            // set to.
            changeListButton.setOnClickListener(this::onChangeListClick);
            refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
            // The footer shows a two-column grid, with spacing drawn at the edges as well.
            refreshView.setLayoutManager(new GridLayoutManager(context, 2));
            ItemDecoration decoration = new ItemDecoration(context, 0, 5, 0);
            decoration.setDrawEdges(true);
            refreshView.setItemDecoration(decoration);
            refreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {

                // Created lazily once for each footer holder and then reused on every refresh.
                private MainAttentionFootLiveAdapter footAdapter;
                private void notifyLiveClick(LiveBean bean, int position) {
                    if (listener != null) {
                        listener.onLiveClick(bean, position);
                    }
                }

                @Override
                public void onRefreshSuccess(List<LiveBean> list, int listCount) {
                    // Each successful refresh stores the list in LiveBeanCache under the key
                    // "recommend".
                    LiveBeanCache.getInstance().putLiveList("recommend", list);
                }

                @Override
                public void onRefreshFailure() {

                }

                @Override
                public void onLoadMoreSuccess(List<LiveBean> list, int loadItemCount) {

                }

                @Override
                public void onLoadMoreFailure() {

                }

                @Override
                public void loadData(int p, HttpCallback callback) {
                    // The page number p is not used, so every load requests the same recommended
                    // list.
                    AnchorApi.getRecommendLives(callback);
                }

                @Override
                public int countData(String[] info) {
                    // Reads each element of info as one LiveBean, as processData does, and counts
                    // them. An empty or null info or a parse failure gives 0.
                    List<LiveBean> response = new ArrayList<>();
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            List<LiveBean> content = JSON.parseArray(Arrays.toString(info), LiveBean.class);
                            response.addAll(content);
                        } catch (Exception e) {
                        }
                    }
                    return response.size();
                }

                @Override
                public List<LiveBean> processData(String[] info) {
                    // Reads each element of info as one LiveBean (the reply's one anchor per
                    // element, as the new user's recommendations read it) and removes rooms whose uid is
                    // blocked in CommonAppConfig. The removal goes through the iterator so the
                    // loop avoids ConcurrentModificationException. If parsing fails, the error is
                    // logged and an empty list is returned.
                    List<LiveBean> response = new ArrayList<>();
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            List<LiveBean> content = JSON.parseArray(Arrays.toString(info), LiveBean.class);
                            response.addAll(content);
                            Iterator<LiveBean> iterator = response.iterator();
                            while (iterator.hasNext()) {
                                LiveBean bean = iterator.next();
                                if (CommonAppConfig.getInstance().isInBlockedIds(bean.getUid())) {
                                    iterator.remove();
                                }
                            }
                        } catch (Exception e) {
                            JsonLog.log("MainAttentionLiveVH:", e.getMessage());
                        }

                    }
                    return response;
                }

                @Override
                public RefreshAdapter<LiveBean> getAdapter() {
                    if (footAdapter == null) {
                        footAdapter = new MainAttentionFootLiveAdapter(context);
                        // Footer clicks are routed to notifyLiveClick, which reads listener on
                        // each tap, so setLiveClickListener can be called later.
                        footAdapter.setLoadListener((liveBean, position) -> notifyLiveClick(liveBean, position));
                    }
                    return footAdapter;
                }

            });
        }

        private void onChangeListClick(View view) {
            if (refreshView != null) {
                refreshView.refresh();
            }
        }

        void refreshIfNeeded() {
            // The flag lives on the outer adapter and is cleared before refreshing, so rebinding
            // the footer while scrolling does not reload it. Only one refresh happens until
            // setAutoRefresh(true) is called again.
            if (MainAttentionVideoLiveAdapter.this.autoRefresh && refreshView != null) {
                MainAttentionVideoLiveAdapter.this.autoRefresh = false;
                refreshView.refresh();
            }
        }
    }


    /**
     * Receives taps from the footer's recommended grid, not from the followed-room cards.
     */
    public void setLiveClickListener(LiveClickListener l) {
        this.listener = l;
    }

    public interface LiveClickListener {
        void onLiveClick(LiveBean bean, int pos);
    }
}
