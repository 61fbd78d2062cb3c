/*
 * Explore tab: a three-column grid of live rooms from the paged explore endpoint, plus requests
 * for areas and games. On page 1, the first three rooms move into a horizontal span row that the
 * grid adapter provides. Three flags start true, and each request clears its own when it finishes.
 * updateRecyclerVisibility keeps the grid GONE until all three have finished, whether they
 * succeeded or failed. onShow starts all three loads. LiveBeanCache keeps the "liveMainExplore"
 * list ordered as span rooms then grid rooms, so a tap can report a position in the combined list.
 * The info header's grid lists the areas. The game header's row lists the games, and a tap opens
 * the game by its link.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.activity.PlayEggGameFullActivity;
import com.nornelio.main.adapter.MainExploreAdapter;
import com.nornelio.main.adapter.MainExploreAreaAdapter;
import com.nornelio.main.adapter.MainExploreGameAdapter;
import com.nornelio.main.adapter.MainExploreSpanAdapter;
import com.nornelio.main.bean.ExploreAreaBean;
import com.nornelio.main.bean.GameSilver;
import api.AnchorApi;
import api.LiveApi;
import app.livechat.LiveBeanCache;
import picker.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainExploreView extends AbsHolderView {

    private final String logTag = MainExploreView.class.getSimpleName();
    /**
     * Set from the page number p in loadData, so a value of 1 means the first page, not a
     * category.
     */
    private int currentType;
    private CommonRefreshView exploreRefresh;
    private MainExploreAdapter exploreAdapter;
    private MainExploreSpanAdapter spanAdapter;

    // 地区icon适配器
    private MainExploreAreaAdapter areaAdapter;

    // 精选游戏
    private MainExploreGameAdapter gameAdapter;

    // 控制是否显示recyclerview
    private boolean areaLoaded = true;
    private boolean liveLoaded = true;
    private boolean gameLoaded = true;
    private RecyclerView spanRecycler;

    public MainExploreView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    // 根据数据是否加载完毕控制整个RecyclerView的显示和隐藏
    private void updateRecyclerVisibility() {
        // Any pending request keeps the whole grid hidden; it shows only after area, live and game
        // loads have all finished.
        if (areaLoaded || liveLoaded || gameLoaded)
        {
            if(exploreRefresh != null && exploreRefresh.getRecyclerView() != null)
                exploreRefresh.getRecyclerView().setVisibility(View.GONE); // 直播未加载完显示隐藏
        }
        else {
            if(exploreRefresh != null && exploreRefresh.getRecyclerView() != null)
                exploreRefresh.getRecyclerView().setVisibility(View.VISIBLE); // 显示直播内容
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_explore;
    }

    @Override
    public void initView() {
        subscribeActivityLifeCycle();
        exploreRefresh = findViewById(R.id.explore_refresh);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        exploreRefresh.setLayoutManager(layoutManager);
        // The same decoration instance is added to both the grid and the span row, so both get
        // identical spacing.
        ItemDecoration decoration = new ItemDecoration(mContext, 0x00000000, 5, 0);
        decoration.setOnlyOffsets(true);
        exploreRefresh.setItemDecoration(decoration);
        exploreAdapter = new MainExploreAdapter(mContext);
        // The span row exists only when the adapter provides a span view; otherwise spanAdapter
        // stays null.
        View spanView = exploreAdapter.getSpanView();
        if (spanView != null) {
            spanRecycler = spanView.findViewById(R.id.item_main_explore_span_rv);
            spanRecycler.addItemDecoration(decoration);
            GridLayoutManager glManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
            spanRecycler.setLayoutManager(glManager);
            spanAdapter = new MainExploreSpanAdapter(mContext);
            spanRecycler.setAdapter(spanAdapter);
            spanAdapter.setLoadListener(new OnItemClickListener<LiveBean>() {
                @Override
                public void onItemClick(LiveBean bean, int position) {
                    // Span rooms come first in the cached list, so their own position is used
                    // directly.
                    enterLive(bean, "liveMainExplore", position);
                }
            });
        }
        // The info header's grid shows the server's areas, four to a row.
        RecyclerView areaRecycler = exploreAdapter.getHeadView().findViewById(R.id.item_main_explore_area_rv);
        areaRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        areaAdapter = new MainExploreAreaAdapter(mContext);
        areaRecycler.setAdapter(areaAdapter);
        // The game header's row shows the server's games; a tap opens the game.
        RecyclerView gameRecycler = exploreAdapter.getGameHeadView().findViewById(R.id.item_main_explore_game_rv);
        gameRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        gameAdapter = new MainExploreGameAdapter(mContext);
        gameAdapter.setLoadListener((game, position) -> openGame(game));
        gameRecycler.setAdapter(gameAdapter);
        // 数据加载完毕前不显示RecyclerView
        updateRecyclerVisibility();

        exploreAdapter.setLoadListener(new OnItemClickListener<LiveBean>() {
            @Override
            public void onItemClick(LiveBean bean, int position) {
                // Offsets the grid position by the span row's size to match the cache order. With
                // three span rooms, the first grid room reports position 3.
                int spanCount = 0;
                if (spanAdapter != null) spanCount = spanAdapter.getItemCount();
                enterLive(bean, "liveMainExplore", position + spanCount);
            }
        });

        exploreRefresh.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {
            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                return exploreAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Remembers the page so processData and the callbacks know whether they handle
                // page 1.
                currentType = p;
                AnchorApi.getExploreLives(currentType, "0", callback);
            }

            @Override
            public List<LiveBean> processData(String[] info) {
                List<LiveBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    if (info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            if (obj.containsKey("list")) {
                                list.addAll(JSON.parseArray(obj.getString("list"), LiveBean.class));
                            }
                            // 过滤屏蔽用户
                            Iterator<LiveBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                LiveBean bean = iterator.next();
                                if (CommonAppConfig.getInstance().isInBlockedIds(bean.getUid())) {
                                    iterator.remove();
                                }
                            }
                            // 第一页前3个放入横向列表
                            if (currentType == 1) {
                                List<LiveBean> spanList = new ArrayList<>();
                                if (list.size() > 3) {
                                    spanList.addAll(list.subList(0, 3));
                                    list.removeAll(spanList);
                                } else {
                                    spanList.addAll(list.subList(0, list.size()));
                                    list.clear();
                                }
                                if (spanAdapter != null) {
                                    spanAdapter.setItems(spanList);
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(logTag, e.toString());
                        }
                    }
                }
                return list;
            }

            @Override
            public int countData(String[] info) {
                List<LiveBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    if (info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            if (obj.containsKey("list")) {
                                list.addAll(JSON.parseArray(obj.getString("list"), LiveBean.class));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                return list.size();
            }

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int lastItemPosition) {
                liveLoaded = false;

                // 数据加载完毕 控制显示隐藏
                updateRecyclerVisibility();

                // 刷新结束通知刷新控件
                if(exploreRefresh != null)
                    exploreRefresh.finishRefresh();
                // Rebuilds the cache as span rooms followed by the grid rooms passed in, keeping
                // positions aligned with the click offset.
                List<LiveBean> newList = new ArrayList<>();
                if (spanAdapter != null) newList.addAll(spanAdapter.getItems());
                newList.addAll(list);
                int size = newList.size();
                if (size > 0) {
                    if (exploreAdapter != null) exploreAdapter.hideNoDataView();
                } else {
                    // The no-data view is shown only for an empty first page; an empty later page
                    // leaves it unchanged.
                    if (currentType == 1) {
                        // 显示无数据界面
                        if (exploreAdapter != null) exploreAdapter.showNoDataView();
                    }
                }
                LiveBeanCache.getInstance().putLiveList("liveMainExplore", newList);
            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int lastItemPosition) {
                liveLoaded = false;
                updateRecyclerVisibility();
                // Appends the new page to the cached list, starting a new list if none is cached.
                List<LiveBean> newList = LiveBeanCache.getInstance().getLiveList("liveMainExplore");
                if (newList == null) newList = new ArrayList<>();
                newList.addAll(list);
                LiveBeanCache.getInstance().putLiveList("liveMainExplore", newList);
            }

            @Override
            public void onRefreshFailure() {
                liveLoaded = false;
                updateRecyclerVisibility();
            }

            @Override
            public void onLoadMoreFailure() {
                liveLoaded = false;

                updateRecyclerVisibility();

                // 数据加载完成后，显示暂无数据，顺便隐藏刷新控件
                if (currentType == 1) {
                    exploreRefresh.finishRefresh();
                    // 显示无数据界面
                    if (exploreAdapter != null) exploreAdapter.showNoDataView();
                }
            }
        });
    }

    @Override
    public void onShow() {
        // Does nothing before initView or while the view is not showing. Otherwise it reloads the
        // rooms and refetches areas and games.
        if (exploreRefresh != null && isShown()) {
            exploreRefresh.initData();
            AnchorApi.getExploreAreas(1, new HttpCallback() {

                @Override
                public void onFinish() {
                    super.onFinish();
                    areaLoaded = false;
                    updateRecyclerVisibility();
                }

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code != 0) return;
                    if (info == null || info.length <= 0) return;
                    if (info[0] == null) return;
                    try {
                        List<ExploreAreaBean> tempList = JSON.parseArray(info[0], ExploreAreaBean.class);
                        List<ExploreAreaBean> exploreList = new ArrayList<>();
                        if (tempList != null) {
                            int size = tempList.size();
                            // Keeps at most eight area entries. With twelve areas, the first seven
                            // are kept and the eighth is marked as the "more" entry. Exactly eight
                            // are kept as-is, with none marked.
                            if (size > 8) {
                                exploreList.addAll(tempList.subList(0, 7));
                                ExploreAreaBean bean = tempList.get(7);
                                bean.setMore(true);
                                exploreList.add(bean);
                            } else {
                                exploreList.addAll(tempList);
                            }
                            if (areaAdapter != null) {
                                areaAdapter.setItems(exploreList);
                            }
                        }
                    } catch (Exception e) {
                        Logger.logError(logTag, e.toString());
                    }
                }
            });
            // Requests page 1 with 100 games; info[0] must be an object whose "list" holds
            // GameSilver items.
            AnchorApi.getGameList(1, 100, new HttpCallback() {

                @Override
                public void onFinish() {
                    super.onFinish();
                    gameLoaded = false;
                    updateRecyclerVisibility();
                }

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code != 0) return;
                    if (info == null || info.length <= 0) return;
                    if (info[0] == null) return;
                    if (info == null || info.length <= 0) return;
                    if (info[0] == null) return;
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        String list = obj.getString("list");
                        if (list != null) {
                            List<GameSilver> exploreList = JSON.parseArray(list, GameSilver.class);
                            if (gameAdapter != null) gameAdapter.setItems(exploreList);
                        }
                    } catch (Exception e) {
                        Logger.logDebug("全部游戏:" + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Opens a game of the game row by its link: a web page, or the egg game, whose state the
     * server sends before its full screen opens.
     */
    private void openGame(GameSilver game) {
        String url = game.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            WebViewActivity.open(mContext, url);
        } else if ("yaya://egg".equals(url)) {
            LiveApi.getEggGameInfo(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                        PlayEggGameFullActivity.start(mContext, info[0]);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
            });
        }
    }

    @Override
    public void onHide() {
        // Resets the inherited firstLoad flag and stops any loading that is still running.
        firstLoad = true;
        if (exploreRefresh != null && isShown()) {
            exploreRefresh.stopLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpClient.getInstance().cancel("getCountryList");
        HttpClient.getInstance().cancel("getCountryLive");
    }


}
