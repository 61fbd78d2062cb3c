/*
 * Builds a vertical list whose row 0 is a header that shows a no-data text when the list is empty,
 * followed by one row per LiveBean in items. A foot holder is also defined: it owns a nested
 * two-column CommonRefreshView that fetches recommended lives, caches them, removes blocked uids
 * and forwards taps on them to the outer LiveItemClickListener. Because the header takes position
 * 0, every list index used in binding is the adapter position minus one.
 */
package com.nornelio.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.AnchorApi;
import app.livechat.LiveBeanCache;

public class MainAttentionVoiceLiveAdapter extends RefreshAdapter<LiveBean> {
    private View.OnClickListener clickListener;
    private LiveItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // Adds one slot for the header at position 0 on top of the base count.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Treats a null list as empty, so the header can still be bound and report zero items.
        int count = items == null ? 0 : items.size();
        if (holder instanceof LiveDefaultVoiceFollowViewHolder && count > 0) {
            // position 0 is the head, so list items are shifted by one
            ((LiveDefaultVoiceFollowViewHolder) holder).bind(items.get(position - 1), position - 1);
        } else {
            // Only the header is updated here: its no-data text follows the item count and becomes
            // visible when there are zero items.
            if (position == 0) {
                ((HeadViewHolder) holder).updateNoDataVisibility(count);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View headView = inflater.inflate(R.layout.view_main_attention_head, null, false);
            // The header was inflated without a parent, so its root gets no layout parameters from
            // XML; full width and wrap-content height are set here instead.
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView.ViewHolder holder = new HeadViewHolder(headView);
            // Marks the header holder as not recyclable, so RecyclerView does not put it into its
            // pool for reuse.
            holder.setIsRecyclable(false);
            return holder;
        } else if (viewType == 2) {
            // View type 2 builds the foot holder, which sets up its nested recommendation list
            // entirely in its constructor.
            View footView = inflater.inflate(R.layout.view_main_attention_foot, null, false);
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FootViewHolder(footView);
        } else {
            // Every other type becomes a list row inflated against the parent so its XML layout
            // parameters apply; the shared clickListener field and the tag string are passed
            // through unchanged.
            return new LiveDefaultVoiceFollowViewHolder(inflater.inflate(R.layout.item_main_home_live_left_voice, parent, false), context, clickListener, "liveHolderAttent");
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the header type and every later position the list row type.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Receives a tapped recommendation from the foot list together with its position in that list.
     */
    public interface LiveItemClickListener {
        void onItemClick(LiveBean liveBean, int position);
    }

    protected MainAttentionVoiceLiveAdapter() {
        super(null);
    }

    /**
     * Owns the nested recommendation grid and the button that reloads it; all wiring happens once,
     * when the holder is constructed.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        CommonRefreshView refreshView;
        MainAttentionFootLiveAdapter footAdapter;
        TextView listButton;

        public FootViewHolder(View view) {
            super(view);
            listButton = view.findViewById(R.id.tv_change_list);
            refreshView = view.findViewById(R.id.refreshView_foot);
            listButton.setOnClickListener(this::onListButtonClick);
            refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
            // The nested list is a two-column grid, and its decoration is configured to draw at
            // the outer edges too.
            refreshView.setLayoutManager(new GridLayoutManager(context, 2));
            ItemDecoration itemDecoration = new ItemDecoration(context, 0, 5f, 0f);
            itemDecoration.setDrawEdge(true);
            refreshView.setItemDecoration(itemDecoration);
            refreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {

                @Override
                public void onRefreshFailure() {

                }

                @Override
                public void onLoadMoreSuccess(List<LiveBean> data, int pageCount) {
                }

                // Stores each fetched page in the shared LiveBeanCache under the "recommend" key.
                @Override
                public void onRefreshSuccess(List<LiveBean> data, int pageCount) {
                    LiveBeanCache.getInstance().putLiveList("recommend", data);
                }

                @Override
                public void onLoadMoreFailure() {

                }

                // The page index is ignored, so every load requests the same recommended list.
                @Override
                public void loadData(int index, HttpCallback callback) {
                    AnchorApi.getRecommendLives(callback);
                }

                // Counts entries by reading info[0] as a bare JSON array of LiveBean, as processData
                // does; a null or empty info array or any exception during parsing yields 0.
                @Override
                public int countData(String[] info) {
                    List<LiveBean> list = new ArrayList<>();
                    if (info != null && info.length > 0) {
                        String data = info[0];
                        if (data != null) {
                            try {
                                list.addAll(JSON.parseArray(data, LiveBean.class));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    return list.size();
                }

                // Reads info[0] as a bare JSON array of LiveBean and removes every entry whose uid
                // CommonAppConfig reports as blocked.
                @Override
                public List<LiveBean> processData(String[] info) {
                    List<LiveBean> list = new ArrayList<>();
                    if (info != null && info.length > 0) {
                        String data = info[0];
                        if (data != null) {
                            try {
                                list.addAll(JSON.parseArray(data, LiveBean.class));
                                // drop entries whose uid is blocked
                                if (list != null && list.size() > 0) {
                                    // An explicit Iterator is used because removing through it is
                                    // allowed during iteration, whereas removing from the list
                                    // inside a for-each loop would throw
                                    // ConcurrentModificationException.
                                    for (Iterator<LiveBean> iterator = list.iterator(); iterator.hasNext(); ) {
                                        LiveBean liveBean = iterator.next();
                                        if (CommonAppConfig.getInstance().isInBlockedIds(liveBean.getUid())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // On malformed JSON the error is logged and the list is returned
                                // as it stands, which is empty because addAll runs only after
                                // parsing succeeds.
                                JsonLog.logException("MainAttentionLiveVH:", e);
                            }

                        }
                    }
                    return list;
                }

                @Override
                public RefreshAdapter<LiveBean> getAdapter() {
                    // Creates the foot adapter only once per holder and wires its load listener to
                    // notifyItemClick, so later refreshes reuse the same adapter.
                    if (footAdapter == null) {
                        footAdapter = new MainAttentionFootLiveAdapter(context);
                        footAdapter.setLoadListener(this::notifyItemClick);
                    }
                    return footAdapter;
                }

                // Forwards a tap in the foot list to the outer adapter's listener; the tap is
                // dropped when no listener is set.
                private void notifyItemClick(LiveBean item, int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, position);
                    }
                }

            });
        }

        /**
         * Asks the nested refresh view to refresh again when the button is pressed.
         */
        private void onListButtonClick(View view) {
            if (refreshView != null) {
                refreshView.refresh();
            }
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView followButton;
        TextView noDataView;

        public HeadViewHolder(View view) {
            super(view);
            followButton = view.findViewById(R.id.tv_follow);
            noDataView = view.findViewById(R.id.tv_no_data);
        }

        /**
         * Hides the no-data text whenever size is positive and shows it when size is zero or less.
         */
        void updateNoDataVisibility(int size) {
            if (size > 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }
}
