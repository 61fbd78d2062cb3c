/*
 * Lists live rooms for the home page's following section in a two-column grid driven by
 * CommonRefreshView. The refresh view calls loadData for page p, turns the first response
 * string into LiveBeans in processData, and reports each refresh or load-more through the
 * DataHelper2 callbacks, which mirror the list into LiveBeanCache under the liveFollow key. Item
 * clicks go to enterLive with a source key. The holder registers with EventBus in initViews and
 * unregisters in cancelRequests; an AttentionEvent refreshes at once, while a FollowEvent only
 * flags a refresh for the next onResume.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.MainAttentionVideoLiveAdapter;

import api.AnchorApi;
import attention.AttentionEvent;
import event.FollowEvent;
import app.livechat.LiveBeanCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 正在关注 视频直播间
 */
public class FollowVideoHolder extends AbsHolderView {

    private CommonRefreshView refreshView;
    private MainAttentionVideoLiveAdapter adapter;
    /**
     * Set by a FollowEvent and cleared by the refresh run from onResume or from an AttentionEvent.
     */
    private boolean needRefresh;

    public FollowVideoHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_follow_video;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in cancelRequests, which onDestroy calls.
        EventBus.getDefault().register(this);
        refreshView = findView(R.id.refreshView);
        GridLayoutManager grid = new GridLayoutManager(mContext, 2);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field at layout time; the field is assigned further down in
                // this method, before the grid is ever laid out with data.
                int viewType = adapter.getItemViewType(position);
                // 类型 0 和 2 占满整行
                if (viewType == 0 || viewType == 2) {
                    // With 2 spans, view types 0 and 2 take a whole row; every other item shares a
                    // row with one more.
                    return 2;
                }
                return 1;
            }
        });
        refreshView.setLayoutManager(grid);
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 5,0);
        decoration.setEnabled(true);
        refreshView.setItemDecoration(decoration);
        // The null check keeps an existing adapter and its click listeners if initViews runs
        // again.
        if (adapter == null) {
            adapter = new MainAttentionVideoLiveAdapter(mContext);
            adapter.setLoadListener((bean, position) -> onFollowItemClick(bean, position));
            adapter.setLiveClickListener((bean, position) -> onRecommendItemClick(bean, position));
        }
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveBean>() {
                                     @Override
                                     public void onRefreshSuccess(List<LiveBean> list, int listCount) {
                                         // An empty result shows the empty view and still replaces
                                         // the cached list with the empty one.
                                         if (list.size() == 0) {
                                             refreshView.showEmptyView();
                                         }

                                         LiveBeanCache.getInstance().putLiveList("liveFollow", list);

                                         if (adapter != null) {
                                             adapter.setAutoRefresh(true);
                                         }
                                     }

                                     @Override
                                     public void onLoadMoreSuccess(List<LiveBean> loadItemList, int loadItemCount) {
                                         // Appends to the cached list so the cache holds every
                                         // page loaded since the last refresh, starting from a new
                                         // list when nothing was cached.
                                         List<LiveBean> allList = LiveBeanCache.getInstance().getLiveList("liveFollow");
                                         if (allList == null) {
                                             allList = new ArrayList<>();
                                         }
                                         allList.addAll(loadItemList);
                                         LiveBeanCache.getInstance().putLiveList("liveFollow", allList);
                                     }

                                     @Override
                                     public void onRefreshFailure() {

                                     }

                                     @Override
                                     public void onLoadMoreFailure() {

                                     }

                                     @Override
                                     public void loadData(int p, HttpCallback httpCallback) {
                                         // p is the page number that the refresh view supplies.
                                         AnchorApi.getLiveList(p, httpCallback);
                                     }

                                     @Override
                                     public List<LiveBean> processData(String[] info) {
                                         List<LiveBean> list = new ArrayList<>();
                                         // Load-more is switched on only once a response with a
                                         // non-null first entry arrives, lifting the disabled
                                         // state set at the end of initViews.
                                         if (info != null && info.length > 0 && info[0] != null) {
                                             refreshView.setLoadMoreEnable(true);
                                             try {
                                                 JSONObject obj = JSON.parseObject(info[0]);
                                                 // Only the list field of the first info entry is
                                                 // read; a parse error is logged and the empty list
                                                 // returned.
                                                 return JSON.parseArray(obj.getString("list"), LiveBean.class);
                                             } catch (JSONException e) {
                                                 JsonLog.logException("MainAttentionLiveVH:", e);
                                             }
                                         }
                                         return list;
                                     }

                                     @Override
                                     public RefreshAdapter<LiveBean> getAdapter() {
                                         return adapter;
                                     }

                                 }

        );
        // Load-more starts off; processData turns it on after the first usable response.
        refreshView.setLoadMoreEnable(false);
    }

    @Override
    public void onCancelRequests() {
        AnchorApi.cancelRequest("getAttentionFollow");
        AnchorApi.cancelRequest("getRecommendLive");
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击列表项
     */
    private void onFollowItemClick(LiveBean bean, int position) {
        // liveFollow is the same key the refresh callbacks use for LiveBeanCache.
        enterLive(bean, "liveFollow", position);
    }

    /**
     * 点击推荐列表项
     */
    private void onRecommendItemClick(LiveBean bean, int position) {
        enterLive(bean, "recommend", position);
    }

    @Override
    public void onShow() {
        // Refreshes only when consumeFirstLoad returns true and the refresh view exists.
        if (consumeFirstLoad() && refreshView != null) {
            refreshView.refresh();
        }
    }

    @Override
    public void onHide() {
        if (refreshView != null) {
            refreshView.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent e) {
        // Refreshes at once and clears any pending flag, so onResume will not refresh again for an
        // earlier FollowEvent.
        refreshView.refresh();
        needRefresh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCancelRequests also unregisters from EventBus, so no event reaches this holder after
        // destroy.
        onCancelRequests();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        needRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume means follow changes made elsewhere cause one refresh on return,
        // however many FollowEvents arrived.
        if (needRefresh) {
            refreshView.refresh();
            needRefresh = false;
        }
    }

}
