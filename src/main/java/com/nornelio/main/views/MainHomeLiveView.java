/*
 * Shows the home live grid for one category type. Pages from AnchorApi.getHotLiveList become
 * LiveBean rows: hot-collection tiles (layout type 5) are placed at positions the server gives, a
 * banner tile (layout type 2) goes at index 4, and blocked uids are dropped. Only plain live rows
 * (layout type 0) are copied into ExploreCache under "liveClass_" plus the type, so a tapped row
 * can be passed to enterLive with its index among live rooms. For type 0 only, the first page
 * also reports its live classes to the ClassListListener and hands the server's entrance pop-up
 * to the main screen. Type 0 also auto-plays one randomly
 * chosen, fully visible live row after a refresh, when scrolling goes idle and on resume. Playback
 * stops when that row scrolls away, on pause, before each new pick after a refresh, and when a
 * StopPlayLiveEvent arrives through EventBus, which is registered in initViews and unregistered in
 * onDestroy.
 */
package com.nornelio.main.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.bean.HomeEntranceBean;
import com.nornelio.common.bean.HomeHotCollectionBean;
import com.nornelio.common.bean.LiveClassBean;
import com.nornelio.common.bean.VideoClassBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;

import api.AnchorApi;
import cache.ExploreCache;
import event.StopPlayLiveEvent;
import listener.ClassListListener;
import api.LiveApi;
import picker.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页-直播
 */
public class MainHomeLiveView extends AbsHolderView implements OnItemClickListener<LiveBean> {

    private final String logTag = MainHomeLiveView.class.getSimpleName();
    private CommonRefreshView refreshView;
    private MainHomeRecommendAllAdapter adapter;
    private RecyclerView classRecyclerView;
    private ClassListListener classListener;
    /**
     * For example, type 3 gives "liveClass_3". Clicks and both success callbacks use this same
     * key.
     */
    private String cacheKey;
    /**
     * Sent with every page request. A value of 0 also enables autoplay and class-list reporting.
     */
    private int type;
    /**
     * Last page requested. parseLiveList reads it to tell page 1 from later pages.
     */
    private int page = 1;
    private List<HomeHotCollectionBean> collections;
    private HomeEntranceBean entrance;
    private List<BannerBean> banners;
    private View shadowView;
    private View dismissButton;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Filled by requestGreedyYaya from the "greedy_yaya" and "greedy_msg" response fields.
     */
    private String greedyYaya;
    private String greedyMsg;
    /**
     * Stays null until refreshRandomLive first runs, so before that onScrolled never stops
     * playback.
     */
    private LinearLayoutManager layoutManager;

    MainHomeLiveView(Context context, ViewGroup parentView, int type, ClassListListener classListener) {
        super(context, parentView, type);
        this.type = type;
        this.classListener = classListener;
        this.cacheKey = "liveClass_" + type;
    }

    /** Takes the type before initViews, whose first page request sends it. */
    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        type = (int) args[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_live;
    }

    @Override
    public void onItemClick(LiveBean bean, int pos) {
        // The clicked row is found by uid in the cached live-only list. Index 0 is used when it is
        // not found, and nothing happens without a cache.
        List<LiveBean> liveBeanList = ExploreCache.getInstance().getLiveList(cacheKey);
        if (bean != null && liveBeanList != null) {
            int positions = 0;
            for (int i = 0; i < liveBeanList.size(); i++) {
                if (liveBeanList.get(i).getUid().equals(bean.getUid())) {
                    positions = i;
                    break;
                }
            }
            enterLive(bean, cacheKey, positions);
        }
    }
    /**
     * Stops the adapter's player. Every path that must end autoplay goes through here.
     */
    public void clearRecommend(){
        adapter.stopPlayer();
    }
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        shadowView = findViewById(R.id.shadow);
        dismissButton = findViewById(R.id.btn_dismiss);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any running show animation is cancelled before the hide animation starts, so the
                // two don't run at once. Both are skipped while null, for example after
                // onCancelRequests.
                if (canClick()) {
                    if (showAnimator != null) {
                        showAnimator.cancel();
                    }
                    if (hideAnimator != null) {
                        hideAnimator.start();
                    }
                }
            }
        });
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_live);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int layoutType = adapter.getItemLayoutType(position);
                if (layoutType == 5) {
                    return 1;
                } else if (layoutType == 0) {
                    return 1;
                }
                return 2;
            }
        });
        refreshView.setLayoutManager(gridLayoutManager);
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 5, 0f);
        decoration.setIncludeEdge(true);
        refreshView.setItemDecoration(decoration);
        adapter = new MainHomeRecommendAllAdapter(mContext);
        // Set before the list observes the adapter: CommonRefreshView asks getAdapter() on every
        // load, and stable ids can't change once it is attached.
        adapter.setHasStableIds(true);

        adapter.setLoadListener(this);
        // Load-more stays off until parseLiveList sees a response body, and no "no more" footer is
        // shown.
        refreshView.setLoadMoreEnable(false);
        refreshView.resetState();
        refreshView.setNeedLoadNoMore(false);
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
            // Runs on the worker thread that onRefreshSuccess starts. It waits one second, then
            // tries to start autoplay.
            private  void refreshDelayed() {
                try {
                    Thread.sleep(1000);
                    refreshView.getRecyclerView().post(() -> refreshRandomLive());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onRefreshSuccess(List<LiveBean> list, int size) {
                LogHelper.logDebug("TESTLMY" +
                        ":onRefreshSuccess");
                // 只缓存普通直播项
                List<LiveBean> oldList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getLayoutType() == 0) {
                        oldList.add(list.get(i));
                    }
                }
                ExploreCache.getInstance().putLiveList(cacheKey, oldList);
                // The old rows have just been replaced, so current playback stops before a delayed
                // new pick.
                clearRecommend();
                new Thread(this::refreshDelayed ).start();

            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int size) {
                List<LiveBean> oldList = ExploreCache.getInstance().getLiveList(cacheKey);
                if (oldList == null) {
                    oldList = new ArrayList<>();
                }
                // Appended pages are filtered the same way, so the cache keeps holding live rooms
                // only.
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getLayoutType()==0){
                        oldList.add(list.get(i));
                    }
                }
                ExploreCache.getInstance().putLiveList(cacheKey, oldList);
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Stored before the request, because parseLiveList decides page-1-only steps from
                // it.
                page = p;
                AnchorApi.getHotLiveList(page, type, callback);
            }

            @Override
            public int countData(String[] info) {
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
                List<LiveBean> items = parseLiveList(info);
                if (items != null) {
                    return items;
                } else {
                    return new ArrayList<>();
                }
            }
        });
        classRecyclerView = findViewById(R.id.classRecyclerView_dialog);
        classRecyclerView.setHasFixedSize(true);
        classRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false));
        // Idle scroll states try to start autoplay. Every scroll movement also checks whether the
        // playing row has left the visible range.
        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) refreshRandomLive();
            }
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(layoutManager != null && (layoutManager.findFirstVisibleItemPosition()> adapter.playingPosition || adapter.playingPosition >layoutManager.findLastVisibleItemPosition())){
                    clearRecommend();
                }
            }
        });

        // The greedy info request is sent once, alongside the first refresh.
        requestGreedyYaya();
        refreshView.refresh();
    }





    @Nullable
    private List<LiveBean> parseLiveList(String[] info) {
        List<LiveBean> items;
        if (info != null && info.length > 0) {
            String itemInfo = info[0];
            if (itemInfo != null) {
                // Switched on as soon as a response body exists, even if parsing fails later.
                refreshView.setLoadMoreEnable(true);
                try {
                    JSONObject obj = JSON.parseObject(itemInfo);
                    entrance = JSON.parseObject(obj.getString("entrance"), HomeEntranceBean.class);
                    collections = JSON.parseArray(obj.getString("collection"), HomeHotCollectionBean.class);
                    List<VideoClassBean> allClasses = JSON.parseArray(obj.getString("liveclass"), VideoClassBean.class);
                    // Live classes and the entrance pop-up (which the main screen shows) go out
                    // only for the first page of type 0.
                    if (page == 1 && type == 0) {
                        notifyClassList(allClasses);
                        if (mContext instanceof MainActivity) {
                            ((MainActivity) mContext).showHomeEntrance(entrance);
                        }
                    }
                    LogHelper.logError("list_data: ", "entrance" + entrance.toString());
                    banners = JSON.parseArray(obj.getString("slide"), BannerBean.class);
                    LogHelper.logError("main_banner", "首页TOP：" + obj.getString("slide"));
                    items = JSON.parseArray(obj.getString("list"), LiveBean.class);
                    if(items == null) items = new ArrayList<>();
                    // The response's blacklist is handed to CommonAppConfig before the blocked-uid
                    // filter below, so this page is checked against it.
                    String blocked = obj.getString("blacklist");
                    CommonAppConfig.getInstance().setBlockedIdsCsv(blocked);
                    // For later pages, rows already held by the adapter are removed; removeAll
                    // decides matches with LiveBean.equals.
                    if (adapter != null && page != 1) {
                        List<LiveBean> list = adapter.getItems();
                        if (list != null && list.size() > 0) {
                            items.removeAll(list);
                        }
                    }
                    Iterator<LiveBean> iterator = items.iterator();
                    while (iterator.hasNext()) {
                        LiveBean liveBean = iterator.next();
                        if (CommonAppConfig.getInstance().isInBlockedIds(liveBean.getUid())) {
                            iterator.remove();
                        }
                    }

                    // 按 sort 位置插入热门合集项
                    if (collections != null && collections.size() > 0) {
                        adapter.setHotCollectionList(collections);
                        for (int i = 0; i < collections.size(); i++) {
                            int sort;
                            HomeHotCollectionBean hotCollectionBean = collections.get(i);

                            sort = Integer.parseInt(hotCollectionBean.getSort());
                            if (items.size() > 0 && sort >= 0) {
                                if (items.size() < sort) {
                                    LiveBean liveBean = new LiveBean();
                                    liveBean.setLayoutType(5);
                                    liveBean.setId(hotCollectionBean.getId());
                                    items.add(items.size(), liveBean);
                                } else {
                                    LiveBean liveBean = new LiveBean();
                                    liveBean.setLayoutType(5);
                                    liveBean.setId(hotCollectionBean.getId());
                                    items.add(sort, liveBean);
                                }
                            } else {
                                LiveBean liveBean = new LiveBean();
                                liveBean.setLayoutType(5);
                                liveBean.setId(hotCollectionBean.getId());
                                items.add(0, liveBean);
                            }
                            LogHelper.logDebug("----------" + items.toString());
                        }

                    }

                    // Banner data reaches the adapter only on page 1. The placeholder test below
                    // uses this page's own "slide" array, so any page with slides and at least 4
                    // rows gets a type 2 tile.
                    if (page == 1) adapter.setBannerList(banners);
                    boolean canInsert4Pos = false;
                    // With 7 rows the tile goes to index 4. With exactly 4 it is appended and also
                    // lands at index 4.
                    if (items.size() >= 4) canInsert4Pos = true;
                    if (banners != null && !banners.isEmpty()) {

                        if (canInsert4Pos) {
                            LiveBean liveBean = new LiveBean();
                            liveBean.setLayoutType(2);
                            if (items.size() > 4) {
                                items.add(4, liveBean);
                            } else {
                                items.add(liveBean);
                            }
                        }
                    }
                    Log.e("list_data1  :", items.size() + "--");
                    return items;
                } catch (JSONException e) {
                    ErrorLogHelper.logException("MainHomeLiveVH:", e);
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Limits how many in-range, non-live random picks pickRandomLiveIndex may make before giving
     * up.
     */
    private final int maxRandomTries = 6;
    private int randomTries = 0;
    //随机选取可见范围内的普通直播项
    private int pickRandomLiveIndex(int last, int first) {
        // Picks a uniform index in [first, last]. For example, first 2 and last 5 give
        // nextInt(4)+2, which is 2 to 5. An index past the adapter's item count is redrawn without
        // counting as a try. Each in-range pick that is not a live row counts, and after 6 such
        // misses the counter resets and -1 is returned.
        if (randomTries >= maxRandomTries) {
            randomTries = 0;
            return -1;
        }
        int tempIndex = new Random().nextInt(last - first + 1) + first;
        if(tempIndex>= adapter.getItems().size()) return pickRandomLiveIndex(last, first);
        randomTries++;
        if (adapter.getItems().get(tempIndex).getLayoutType() == 0) {
            randomTries = 0;
            return tempIndex;
        }
        return pickRandomLiveIndex(last, first);
    }

    /**
     * Runs on the thread started by onResume. It waits 300 ms, then tries to start autoplay.
     */
    private void refreshAfterDelay() {
        try {
            Thread.sleep(300);
            refreshView.getRecyclerView().post(() -> refreshRandomLive());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void refreshRandomLive() {
        if (type != 0) return;//仅 type 为 0 时执行
        // Only one row plays at a time: nothing new is picked while playingPosition is set.
        if(adapter.playingPosition != -1){
            return;
        }//已有播放项时不再选取
        randomTries = 0;

        // The grid's GridLayoutManager is a LinearLayoutManager subtype, so the cast holds.
        // Keeping it in the field lets onScrolled compare visible ranges.
        layoutManager = (LinearLayoutManager) refreshView.getRecyclerView().getLayoutManager();
        int firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

        // Both positions are -1 when no row is fully visible, for example when the list is empty.
        if (firstCompletelyVisibleItem < 0 || lastCompletelyVisibleItem < 0){
            return;
        }

        int tempIndex = pickRandomLiveIndex(lastCompletelyVisibleItem, firstCompletelyVisibleItem);
        if (tempIndex == -1) return;
        // playingPosition is -1 here because of the earlier return, so with a first position of 0
        // or more this test always passes and the picked row starts playing.
        if ((firstCompletelyVisibleItem > adapter.playingPosition || adapter.playingPosition > lastCompletelyVisibleItem) ){
            adapter.playAt(tempIndex);
        }
    }

    /**
     * Copies each live class's name, url (as the thumb) and id into a LiveClassBean, then hands
     * the list to the listener if one was supplied.
     */
    private void notifyClassList(List<VideoClassBean> listdata) {

        try {
            List<LiveClassBean> dataHotList = new ArrayList<>(listdata.size());
            LiveClassBean liveHotBean;
            for (int i = 0; i < listdata.size(); ++i) {
                liveHotBean = new LiveClassBean();
                liveHotBean.setName(listdata.get(i).getName());
                liveHotBean.setThumb(listdata.get(i).getUrl());
                liveHotBean.setId(StringUtils.parseInt(listdata.get(i).getId()));
                dataHotList.add(liveHotBean);
            }
            if (classListener != null) {
                classListener.onLiveClassesLoaded(dataHotList);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logException("MainHomeLiveVH:", e);
        }
    }


    private void requestGreedyYaya() {
        CommonHttpUtil.greedyYaYa(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On code 0 with a body, both greedy fields are read. Otherwise only the server's
                // message is kept in greedyMsg.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    JSONObject object = JSON.parseObject(info[0]);
                    greedyYaya = object.getString("greedy_yaya");
                    greedyMsg = object.getString("greedy_msg");
                } else {
                    greedyMsg = msg;
                }
            }
        });
    }

    @Override
    public void onCancelRequests() {
        // Cancels by tag the hot-list, greedy, egg and live-info requests.
        AnchorApi.cancel("getHot");
        AnchorApi.cancel("getHotType");
        CommonHttpUtil.cancel("homeGreedyYaya");
        LiveApi.cancel("getEggInfo");
        LiveApi.cancel("getLiveInfo");
        // Both animators are cancelled and then dropped, so a later dismiss click does nothing.
        if (hideAnimator != null) hideAnimator.cancel();
        if (showAnimator != null) showAnimator.cancel();
        showAnimator = null;
        hideAnimator = null;
    }

    @Override
    public void onShow() {
        if (refreshView != null) {
            if (isShown()) {
                refreshView.refresh();
            }
        }
    }

    @Override
    public void onHide() {
        if (refreshView != null) {
            if (isShown()) {
                refreshView.stopRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before base teardown, so no StopPlayLiveEvent reaches a destroyed view.
        if(EventBus.getDefault() != null) EventBus.getDefault().unregister(this);
        super.onDestroy();
        onCancelRequests();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only type 0 ever plays, so only it has playback to stop when paused.
        if (type != 0  ) return;//仅 type 为 0 时执行
        LogHelper.logDebug("TESTLMY:onPause");
        clearRecommend();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.logDebug("TESTLMY:onResume");
        if (type != 0 ) return;//仅 type 为 0 时执行
        // On resume, type 0 tries autoplay again after the 300 ms delay in refreshAfterDelay.
        new Thread(this::refreshAfterDelay).start();
    }

    @Subscribe
    public void onStopPlayLiveEventBus(StopPlayLiveEvent event) {
        // The adapter is null until initViews runs, so an early event is ignored.
        if (adapter!=null) {
            clearRecommend();
        }
    }
}
