/*
 * Shows a two-column, paged grid of voice rooms loaded through AnchorApi.getVoiceRoomList. When
 * the first extra constructor argument is true, a full-width banner tile is added to the first
 * page. CommonRefreshView drives the flow: loadData records the page and sends the request,
 * processData turns the response's "list" JSON into LiveBean rows, adds the banner placeholder and
 * drops blocked uids, and the success callbacks copy the shown rooms into ExploreCache under
 * "liveRadioStation". A tapped item is found in that cached list by uid, so enterLive gets an
 * index that counts rooms only and skips the banner tile.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.HotGameBannerBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.MainAttentionFootLiveAdapter;

import api.AnchorApi;
import cache.ExploreCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页-语音房列表
 */
public class FollowVoiceView extends AbsHolderView {

    private CommonRefreshView refreshView;
    private MainAttentionFootLiveAdapter adapter;
    /**
     * Read from args[0] in setArgs; when true, page 1 can carry the banner tile (layout type 2).
     */
    private boolean withSlide;
    /**
     * When true, the next onResume refreshes once and clears it.
     */
    private boolean needsRefresh;

    public FollowVoiceView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_follow_voice;
    }

    @Override
    public void initViews() {
        refreshView = findViewById(R.id.refreshView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // Rows of layout type 2 (the banner placeholder) span both columns; every other row takes
        // one of the two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemLayoutType(position) == 2) {
                    return 2;
                }
                return 1;
            }
        });
        refreshView.setLayoutManager(layoutManager);
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 5, 0f);
        decoration.setIncludeEdge(true);
        refreshView.setItemDecoration(decoration);
        // The adapter is built only when absent, so running initViews again keeps the same adapter
        // and its click listener.
        if (this.adapter == null) {
            this.adapter = new MainAttentionFootLiveAdapter(mContext);
            this.adapter.setLoadListener(this::onLiveItemClick);
        }
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                return adapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int size) {
                if (list.size() == 0) {
                    refreshView.showEmpty();
                }
                // The cache gets a copy, so taking out the placeholder does not change the list
                // the adapter shows. For example, 10 rows with the banner at index 4 leave 9
                // cached rooms, and the room shown at adapter position 5 is cached at index 4.
                List<LiveBean> oldList = new ArrayList<>(list);
                // 缓存前去掉轮播占位项
                if (withSlide) {
                    for (int i = 0; i < oldList.size(); i++) {
                        if (oldList.get(i).getLayoutType() == 2) {
                            oldList.remove(i);
                            break;
                        }
                    }
                }
                // A refresh replaces the cached list; load-more only appends to it.
                ExploreCache.getInstance().putLiveList("liveRadioStation", oldList);
            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int size) {
                // Later pages never hold a placeholder, because processData adds one only when
                // requestPage is 1. If nothing is cached yet, the appended page becomes the whole
                // list.
                List<LiveBean> oldList = ExploreCache.getInstance().getLiveList("liveRadioStation");
                if (oldList == null) {
                    oldList = new ArrayList<>();
                }
                oldList.addAll(list);
                ExploreCache.getInstance().putLiveList("liveRadioStation", oldList);
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Saved so that processData, which runs on this response, can tell the first page
                // from later ones.
                requestPage = p;
                AnchorApi.getVoiceRoomList(p, callback);
            }

            @Override
            public int countData(String[] info) {
                // Counts the raw "list" entries before any banner insertion or blocking. Any parse
                // failure, or a missing "list" key, gives 0.
                List<LiveBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    String itemInfo = info[0];
                    if (itemInfo != null) {
                        try {
                            JSONObject obj = JSON.parseObject(itemInfo);
                            if (obj.containsKey("list")) {
                                list.addAll(JSON.parseArray(obj.getString("list"), LiveBean.class));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return list.size();
            }

            @Override
            public List<LiveBean> processData(String[] info) {
                List<LiveBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    String itemInfo = info[0];
                    if (itemInfo != null) {
                        // Load-more turns on only once a response body arrives. initViews switches
                        // it off at the end, so no load-more can start before the first page.
                        refreshView.setLoadMoreEnable(true);
                        try {
                            JSONObject obj = JSON.parseObject(itemInfo);
                            List<LiveBean> parsedList = JSON.parseArray(obj.getString("list"), LiveBean.class);
                            if (parsedList != null) {
                                list.addAll(parsedList);
                            }
                            // The banner tile needs page 1 and at least 4 rooms. With 6 rooms the
                            // placeholder goes to index 4 and rooms 5 and 6 move down one place.
                            // With exactly 4 it is appended and also ends up at index 4.
                            if (withSlide && list.size() >= 4 && requestPage == 1) {
                                List<HotGameBannerBean> liveHotBanners = JSON.parseArray(obj.getString("slide"), HotGameBannerBean.class);
                                boolean canInsert4Pos = false;
                                if (list.size() >= 4) {
                                    canInsert4Pos = true;
                                }
                                if (liveHotBanners != null && !liveHotBanners.isEmpty()) {
                                    if (canInsert4Pos) {
                                        LiveBean liveBean = new LiveBean();
                                        liveBean.setLayoutType(2);
                                        if (list.size() > 4) {
                                            list.add(4, liveBean);
                                        } else {
                                            list.add(liveBean);
                                        }
                                    }
                                    adapter.setBanners(liveHotBanners);
                                }
                            }
                            // Rows whose uid CommonAppConfig reports as blocked are removed after
                            // the banner insertion.
                            Iterator<LiveBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                LiveBean liveBean = iterator.next();
                                if (CommonAppConfig.getInstance().isInBlockedIds(liveBean.getUid())) {
                                    iterator.remove();
                                }
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here. The returned list holds whatever
                            // was added before the failure.
                            ErrorLogHelper.logException("MainAttentionLiveVH:", e);
                        }
                    }
                }
                return list;
            }
        });
        // Stays off until processData sees the first response body.
        refreshView.setLoadMoreEnable(false);
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // args[0] must be a Boolean. A missing or differently typed argument makes this cast or
        // the index throw.
        withSlide = (boolean) args[0];
    }

    @Override
    public void onCancelRequests() {
        // Cancels the in-flight request registered under the "getVoiceRoomList" tag.
        AnchorApi.cancel("getVoiceRoomList");
    }

    private void onLiveItemClick(LiveBean bean, int pos) {
        // The index passed on is the room's place in the cached list, found by uid. It stays 0
        // when the uid is not there, and nothing opens if the cache is empty.
        List<LiveBean> liveBeanList = ExploreCache.getInstance().getLiveList("liveRadioStation");
        if (bean != null && liveBeanList != null) {
            int positions = 0;
            for (int i = 0; i < liveBeanList.size(); i++) {
                if (liveBeanList.get(i).getUid().equals(bean.getUid())) {
                    positions = i;
                    break;
                }
            }
            enterLive(bean, "liveRadioStation", positions);
        }
    }

    private int requestPage;

    @Override
    public void onShow() {
        // Reloads only while the holder is active; onHide likewise stops a running refresh only
        // when active.
        if (isShown()) {
            if (refreshView != null) {
                refreshView.refresh();
            }
        }
    }

    @Override
    public void onHide() {
        if (isShown()) {
            if (refreshView != null) {
                refreshView.stopRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending voice-room requests are cancelled after the base class has finished its
        // teardown.
        onCancelRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers a single refresh, then clears the flag so later resumes don't reload.
        if (needsRefresh) {
            refreshView.refresh();
            needsRefresh = false;
        }
    }
}
