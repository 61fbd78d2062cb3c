/*
 * Shows a paged list of live rooms for one home tab, mixes collection rows into the server rows
 * and, on tab type 0, starts playback on a random visible room. A load starts with
 * presenter.loadLives, whose result reaches onInfoReceived. From there it passes through
 * parseHomeData, which also hands the entrance, banners, live classes and blocklist to other
 * components. The rows then go into liveList, which the adapter shows, and ExploreCache keeps only
 * the layout-type-0 rows under cache_key. pageNum is shared state: the load callbacks set it to 1
 * or increment it before each request, and both parsing and merging branch on it. initViews must
 * run before onCleared, because onCleared uses the adapter, presenter and recyclerView and then
 * either seeds the list from stored boot data or requests page 1.
 */
package com.nornelio.main.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.bean.HomeEntranceBean;
import com.nornelio.common.bean.HomeHotCollectionBean;
import com.nornelio.common.bean.LiveClassBean;
import com.nornelio.common.bean.VideoClassBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.NewGiftInfoBean;
import com.nornelio.main.R;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;
import com.nornelio.main.bean.HotSmallBannerBean;
import com.nornelio.main.views.presenter.MainHomeLivePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import api.AnchorApi;
import cache.ExploreCache;
import callbacks.PlayerInfoCallback;
import events.LiveEndEvent;
import event.StopPlayLiveEvent;
import listener.ClassListListener;
import picker.OnItemClickListener;
import api.LiveApi;

/**
 * Gets presenter results through PlayerInfoCallback, row taps through OnItemClickListener and the
 * reload button through View.OnClickListener.
 */
public class LiveListTab extends AbsHolderView implements PlayerInfoCallback, OnItemClickListener<LiveBean>, View.OnClickListener {
    private final String logTag = LiveListTab.class.getSimpleName();
    private MainHomeRecommendAllAdapter adapter;
    private MainHomeLivePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Key for the ExploreCache list of clickable rows; onItemClick reads the same key, so the
     * index it passes is into that cached list, not an adapter position.
     */
    private final String cache_key = "liveHome";
    private RecyclerView recyclerView;
    /**
     * Page index of the latest request, starting at 1; any other value makes parseHomeData drop
     * rows already shown and onInfoReceived append instead of replace.
     */
    private int pageNum = 1;
    private LinearLayout loadFailureLayout;
    private TextView noDataView;
    private TextView reloadButton;
    /**
     * Only type 0 turns on the 180-second timer, random autoplay, pause handling and the banner
     * and live-class dispatch.
     */
    private int type;
    private List<HomeHotCollectionBean> hotCollections;
    private List<BannerBean> banners;
    private ClassListListener homeCallback;
    /**
     * Boot JSON read in onCleared; while it is non-empty, parseHomeData never dispatches live
     * classes.
     */
    private String cachedData;
    private HomeEntranceBean entrance;
    private CountDownTimer countDownTimer;
    /**
     * The list passed to the adapter on each setItems call; page 1 clears it and later pages
     * append to it.
     */
    private ArrayList<LiveBean> liveList;
    private ObjectAnimator animator_left_right;
    private ObjectAnimator animator_zoom;
    /**
     * Assigned only in refreshRandomItem, so the scroll listener skips its visibility check until
     * autoplay has run once.
     */
    private LinearLayoutManager layoutManager;

    /**
     * True until the first onHide, which only clears it; every later onHide scrolls to the top and
     * calls refreshLayout.autoRefresh().
     */
    boolean flag_refresh = true;


    LiveListTab(Context context, ViewGroup parentView, int params, ClassListListener listener) {
        super(context, parentView, params, listener);
        this.type = params;
        this.homeCallback = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_all_live;
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initViews() {
        // Prunes the stored new-gift list before any views are bound.
        removeUsedGift();
        presenter = new MainHomeLivePresenter();
        presenter.attachView(this);
        // Subscribes to StopPlayLiveEvent and LiveEndEvent; onDestroy unregisters, and the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
        liveList = new ArrayList<>();
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        loadFailureLayout = findView(R.id.load_failure);
        noDataView = findView(R.id.tv_no_data);
        reloadButton = findView(R.id.btn_reload);
        reloadButton.setOnClickListener(this);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // This callback stops playback and reloads from page 1; the callback passed to H below
        // requests the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
                resetSelectedItem();
                pageNum = 1;
                presenter.loadLives(pageNum, type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
                // Incremented before the request so that parseHomeData and onInfoReceived treat
                // the response as a later page.
                ++pageNum;
                presenter.loadLives(pageNum, type);
            }
        });
        adapter = new MainHomeRecommendAllAdapter(mContext);
        presenter.setRecyclerViewConfig(mContext, recyclerView, adapter, refreshLayout);
        // Type 0 starts a 180-second timer whose finish calls refreshLayout.autoRefresh().
        if (type == 0) {
            startTimerDuration(180);
        }
    }

    public void resetSelectedItem() {
        if (adapter != null) {
            adapter.stopPlayer();
        }
    }


    @Override
    protected void setArgs(Object... params) {
        super.setArgs(params);
        // Expects at least two elements: params[0] is the type and params[1] the listener, and a
        // null slot keeps the current value.
        if (params[0] != null) {
            type = (int) params[0];
        }
        if (params[1] != null) {
            homeCallback = (ClassListListener) params[1];
        }
    }

    @Override
    public void onItemClick(LiveBean item, int pos) {
        // The cached list holds only layout-type-0 rows, while pos also counts inserted collection
        // rows, so the room is found by uid instead; if it is missing, index 0 is passed.
        List<LiveBean> list = ExploreCache.getInstance().getLiveList(cache_key);
        if (item != null && list != null) {
            int click_position = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid().equals(item.getUid())) {
                    click_position = i;
                    break;
                }
            }
            enterLiveAt(item, cache_key, click_position, pageNum);
        }
    }


    @Override
    public void onCancelRequests() {
        // Cancels the pending HTTP calls by tag, then stops both animators and drops them.
        AnchorApi.cancel("getHot");
        AnchorApi.cancel("getHotType");
        CommonHttpUtil.cancel("homeGreedyYaya");
        LiveApi.cancel("getEggInfo");
        LiveApi.cancel("getLiveInfo");
        if (animator_left_right != null) {
            animator_left_right.cancel();
        }
        if (animator_zoom != null) {
            animator_zoom.cancel();
        }
        animator_left_right = null;
        animator_zoom = null;
    }

    @Override
    public void onHide() {
        if (refreshLayout != null) {
            if (!flag_refresh) {
                if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                    recyclerView.scrollToPosition(0);
                }
                refreshLayout.autoRefresh();
            } else {
                flag_refresh = false;
            }

        }
    }


    @Override
    public void onShow() {

    }

    @Override
    public void onRetry() {
        // Runs on load failure: hides the list and the no-data text and shows the failure layout,
        // whose reload button leads to onClick.
        Logger.logDebug("------getHotFail:" + pageNum + "  type:" + type);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        recyclerView.setVisibility(View.INVISIBLE);
        noDataView.setVisibility(View.INVISIBLE);
        loadFailureLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Most random picks one pickRandomRecommendIndex search may make before it gives up.
     */
    private final int maxRetryCount = 6;

    @Override
    public void onCleared() {

        // Autoplay picks a new row when scrolling stops, and playback stops once the playing row
        // scrolls out of view.
        adapter.setLoadListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    refreshRandomItem();
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int startPosition = layoutManager.findFirstVisibleItemPosition();
                    int endPosition = layoutManager.findLastVisibleItemPosition();
                    // Also true when playingPosition is -1, so stopPlayer is called on every
                    // scroll while nothing plays.
                    if (startPosition > adapter.playingPosition || adapter.playingPosition > endPosition) { //判断是否在可见范围

                        resetSelectedItem();
                    }
                }

            }
        });
        // Stored boot JSON is shown as page 1 without a request; if it is empty, or parsing it
        // yields no rows, page 1 is loaded instead.
        cachedData = PreferenceHelper.getInstance().getString("bootPageInfo");
        if (!TextUtils.isEmpty(cachedData)) {
            pageNum = 1;
            List<LiveBean> mItems =
                    parseHomeData(cachedData);
            if (mItems == null || mItems.size() == 0) {
                pageNum = 1;
                presenter.loadLives(1, type);
            } else {
                liveList.addAll(mItems);
                adapter.setItems(liveList);
                cacheRecommendList(mItems);//缓存数据
            }
        } else {
            pageNum = 1;
            presenter.loadLives(1, type);
        }


    }

    /**
     * Replaces the cached list with only the layout-type-0 rows; for example, rows of types 0, 5,
     * 0 cache two rows.
     */
    public void cacheRecommendList(List<LiveBean> list) {
        List<LiveBean> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLayoutType() == 0) {
                mList.add(list.get(i));
            }
        }
        ExploreCache.getInstance().putLiveList(cache_key, mList);
    }

    @Override
    public void onInfoReceived(@NotNull String[] stringArray) {
        Logger.logDebug("------getHotSuccess:" + pageNum + "  type:" + type);
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        refreshLayout.closeHeaderOrFooter();
        // Each successful response restarts the 180-second timer on type 0.
        if (type == 0) {
            startTimerDuration(180);
        }
        // A null or empty payload shows a toast and returns, leaving the list, the cache and the
        // views as they were.
        if (stringArray == null || stringArray.length == 0 || TextUtils.isEmpty(stringArray[0])) {
            ToastUtil.showToast("abnormal,try it again!!!");
            return;
        }
        List<LiveBean> list =
                parseHomeData(stringArray[0]);
        // Page 1 replaces the rows and shows either the list or the no-data text; the cache is
        // replaced even when the page is empty.
        if (pageNum == 1) {
            liveList.clear();
            if (list.size() > 0) {
                liveList.addAll(list);
                adapter.setItems(liveList);
                recyclerView.setVisibility(View.VISIBLE);
                loadFailureLayout.setVisibility(View.INVISIBLE);
                noDataView.setVisibility(View.INVISIBLE);
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
                loadFailureLayout.setVisibility(View.INVISIBLE);
                noDataView.setVisibility(View.VISIBLE);
            }
            cacheRecommendList(list);
        } else {
            // Counts the raw "list" array before deduplication, blocklist filtering and collection
            // insertion. A page whose rows were all filtered out still appends its collection
            // rows, but an empty raw array appends nothing.
            if (countLiveItems(stringArray[0])> 0) {
                liveList.addAll(list);
                adapter.setItems(liveList);
                recyclerView.setVisibility(View.VISIBLE);
                loadFailureLayout.setVisibility(View.INVISIBLE);
                noDataView.setVisibility(View.INVISIBLE);
            }
            // Later pages add their layout-type-0 rows to the end of the cached list, keeping its
            // order in step with the rooms shown, which onItemClick searches.
            List<LiveBean> mList = ExploreCache.getInstance().getLiveList(cache_key);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLayoutType() == 0) {
                    mList.add(list.get(i));
                }
            }
            ExploreCache.getInstance().putLiveList(cache_key, mList);
        }
        if (adapter.getItems() == null) return;
        refreshRandomItem();
    }
    private int retryCount = 0;

    private List<LiveBean> parseHomeData(String info) {
        try {
            JSONObject obj = JSON.parseObject(info);
            entrance = JSON.parseObject(obj.getString("entrance"), HomeEntranceBean.class);
            hotCollections = JSON.parseArray(obj.getString("collection"), HomeHotCollectionBean.class);
            List<VideoClassBean> videoClassBeans = JSON.parseArray(obj.getString("liveclass"), VideoClassBean.class);
            // Live classes go to the listener only for page 1 of type 0, and only when no boot
            // JSON was stored.
            if (TextUtils.isEmpty(cachedData) && pageNum == 1 && type == 0) {
                dispatchLiveClasses(videoClassBeans);
            }
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).showHomeEntrance(entrance);
            }
            if (obj.containsKey("bannerInfo")) {
                List<HotSmallBannerBean> hotSmallBannerBeans = JSON.parseArray(obj.getString("bannerInfo"), HotSmallBannerBean.class);
                if (homeCallback != null) {
                    homeCallback.onSmallBannersLoaded(hotSmallBannerBeans);
                }
            }
            Logger.logError("list_data: ", "entrance" + entrance);
            banners = JSON.parseArray(obj.getString("slide"), BannerBean.class);
            Logger.logError("main_banner", "首页TOP：" + obj.getString("slide"));
            List<LiveBean> parsedList = JSON.parseArray(obj.getString("list"), LiveBean.class);
            if (parsedList == null) {
                parsedList = new ArrayList<>();
            }
            String blockedIdsCsv = obj.getString("blacklist");
            // Stores the response's blocklist before filtering, so isInBlockedIds below checks
            // against this response's ids.
            CommonAppConfig.getInstance().setBlockedIdsCsv(blockedIdsCsv);
            if (adapter != null) {
                // On later pages, rows equal to ones the adapter already holds are removed, so a
                // room repeated across pages appears once.
                if (pageNum != 1) {

                    List<LiveBean> list = adapter.getItems();

                    if (list != null && list.size() > 0) {
                        parsedList.removeAll(list);
                    }
                }
            }

            for (Iterator<LiveBean> it = parsedList.iterator(); it.hasNext(); ) {
                LiveBean liveBean = it.next();
                if (CommonAppConfig.getInstance().isInBlockedIds(liveBean.getUid())) {
                    it.remove();
                }
            }
            // Each collection becomes a layout-type-5 row placed at its sort index. Collections
            // are placed in order, so each insert shifts the indexes after it. Example: with 3
            // rows and sorts 1 then 9, the first goes to index 1 (size 4), and the second, beyond
            // the size, is appended at index 4.
            if (hotCollections != null && hotCollections.size() > 0) {
                adapter.setHotCollectionList(hotCollections);
                for (int k = 0; k < hotCollections.size(); k++) {
                    HomeHotCollectionBean hotBean = hotCollections.get(k);
                    int sort = Integer.parseInt(hotBean.getSort());
                    // collection entries are inserted as items with layout type 5
                    if (parsedList.size() > 0) {
                        // A sort at or below the list size is inserted at that index. A negative
                        // sort, or an empty list, puts the row at the front.
                        if (sort >= 0) {
                            if (parsedList.size() < sort) {
                                LiveBean collectionItem = new LiveBean();
                                collectionItem.setLayoutType(5);
                                collectionItem.setId(hotBean.getId());
                                parsedList.add(parsedList.size(), collectionItem);
                            } else {
                                LiveBean collectionItem = new LiveBean();
                                collectionItem.setLayoutType(5);
                                collectionItem.setId(hotBean.getId());
                                parsedList.add(sort, collectionItem);
                            }

                        } else {
                            LiveBean collectionItem = new LiveBean();
                            collectionItem.setLayoutType(5);
                            collectionItem.setId(hotBean.getId());
                            parsedList.add(0, collectionItem);

                        }
                    } else {
                        LiveBean collectionItem = new LiveBean();
                        collectionItem.setLayoutType(5);
                        collectionItem.setId(hotBean.getId());
                        parsedList.add(0, collectionItem);

                    }

                    Logger.logDebug("----------" + parsedList.toString());
                }

            }
            // Banners reach the listener only for page 1 of type 0.
            if (pageNum == 1 && type == 0) {
                if (homeCallback != null)
                    homeCallback.onBannersLoaded(banners);
            }
            Log.e("list_data1  :", parsedList.size() + "--");

            return parsedList;
        } catch (JSONException e) {
            JsonLog.logException("MainHomeLiveVH:", e);
        }
        // A JSON parse error yields an empty list, so callers treat it as a page with no rows.
        return new ArrayList<LiveBean>();
    }

    /**
     * 更新新礼物
     **/
    private void removeUsedGift() {
        // Removes entries from the list read from preferences when the DateUtils.daysBetween
        // result for their create time exceeds hourLong.
        List<NewGiftInfoBean> beanList = PreferenceHelper.getList(mContext, "new_gift_tag", NewGiftInfoBean.class);
        if (beanList.size() > 0) {
            for (Iterator<NewGiftInfoBean> it = beanList.iterator(); it.hasNext(); ) {
                NewGiftInfoBean bean = it.next();
                long diffDays = DateUtils.daysBetween(System.currentTimeMillis(), bean.getCreateTime());
                long hourLong = 259200000;
                if (diffDays > hourLong) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 直播类型
     **/
    private void dispatchLiveClasses(List<VideoClassBean> list) {
        try {
            // Copies each class's name, url (as the thumb) and id into a LiveClassBean for the
            // listener.
            List<LiveClassBean> liveClassBeans = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                LiveClassBean bean = new LiveClassBean();
                bean.setName(list.get(i).getName());
                bean.setThumb(list.get(i).getUrl());
                bean.setId(StringUtils.parseInt(list.get(i).getId()));
                liveClassBeans.add(bean);
            }
            if (homeCallback != null)
                homeCallback.onLiveClassesLoaded(liveClassBeans);
        } catch (JSONException e) {
            JsonLog.logException("MainHomeLiveVH:", e);
        }
    }

    private void loadAfterDelay() {
        try {
            // Runs on the thread started in onResume and waits 300 ms before picking a row to
            // play.
            Thread.sleep(300);
            recyclerView.post(this::refreshRandomItem);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the length of the raw "list" array; a parse failure or a missing array gives 0.
     */
    public int countLiveItems(String info) {

        List<LiveBean> list = new ArrayList<>();
        try {
            JSONObject obj = JSON.parseObject(info);

            List<LiveBean> parsedList = JSON.parseArray(obj.getString("list"), LiveBean.class);

            list.addAll(parsedList);

        } catch (Exception e) {

        }
        return list.size();
    }

    public void refreshRandomItem() {
        try {

            // Leaves at once unless this is type 0 and nothing is playing; retryCount is reset so
            // each search gets the full budget of picks.
            if (type != 0) return;
            if (adapter.playingPosition != -1) return;
            retryCount = 0;
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if(layoutManager==null) return;
            int startPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int endPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // The layout manager returns -1 when no row is fully visible, and then nothing starts.
            if (startPosition >= 0 && endPosition >= 0) {
                int selectPosition = pickRandomRecommendIndex(endPosition, startPosition);
                if (selectPosition == -1) {
                    return;
                }
                if (startPosition > adapter.playingPosition || adapter.playingPosition > endPosition) { //判断是否在可见范围
                    adapter.playAt(selectPosition);


                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Picks a random fully visible index until it finds a layout-type-0 row. Example: start 2 and
     * end 5 give nextInt(4) + 2, a value from 2 to 5. Picks beyond the item list, or on other
     * layout types, recurse and count toward the limit. After six picks it returns -1, and
     * retryCount is reset on success or when it gives up.
     */
    private int pickRandomRecommendIndex(int endPosition, int startPosition) {
        if (retryCount >= maxRetryCount) {
            retryCount = 0;
            return -1;
        }
        if (adapter.getItems() == null) {
            retryCount = 0;
            return -1;
        }
        int selectPosition;
        Random random = new Random();
        selectPosition = random.nextInt(endPosition - startPosition + 1) + startPosition;
        retryCount++;
        if (selectPosition >= adapter.getItems().size())
            return pickRandomRecommendIndex(endPosition, startPosition);
        if (adapter.getItems().get(selectPosition).getLayoutType() == 0) {
            retryCount = 0;
            return selectPosition;
        }
        return pickRandomRecommendIndex(endPosition, startPosition);
    }

    /**
     * Stops the current player when a StopPlayLiveEvent is posted.
     */
    @Subscribe
    public void onStopPlayLiveEventBus(StopPlayLiveEvent event) {
        if (adapter != null)
            resetSelectedItem();
    }

    @Subscribe
    public void liveEndEvent(LiveEndEvent event) {
        // On type 0, an ended live calls refreshLayout.autoRefresh().
        if (type == 0)
            refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload) {
            // Reload always restarts from page 1.
            pageNum = 1;
            presenter.loadLives(1, type);

        }
    }


    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscription made in initViews before tearing down; after that,
        // requests, animators and the timer are cancelled.
        if (EventBus.getDefault() != null)
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        this.onCancelRequests();
        cancelTimerDown();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only type 0 starts playback, so only it stops the player on pause.
        if (type != 0) return;
        Logger.logDebug("TESTLMY:onPause");
        resetSelectedItem();

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("TESTLMY:onResume");
        if (type != 0) return;
        // Inside MainActivity, autoplay resumes only when the current page is 1 (the home view) and
        // the home state is 1.
        if (mContext instanceof MainActivity) {
            if (((MainActivity) mContext).getCurrentPage() != 1 || ((MainActivity) mContext).getHomeState() != 1)
                return;
        }

        new Thread(this::loadAfterDelay).start();
    }

    private void startTimerDuration(long duration) {
        // cancelTimerDown sets the field to null, so a new timer is always built with the given
        // duration. For example, 180 gives 180000 ms with 1000 ms ticks and an empty onTick.
        cancelTimerDown();
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(duration * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    refreshLayout.autoRefresh();
                }
            };
        }
        countDownTimer.start();
    }

    private void cancelTimerDown() {
        // Stops the timer and drops it, so its onFinish never runs after onDestroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
