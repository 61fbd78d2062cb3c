/*
 * Shows one live-room category as a two-column pull-to-refresh grid with a banner carousel in the
 * header row. When the page first becomes visible, one request fetches a JSON payload whose
 * "slide" array fills the banner and whose "list" array fills the grid. Refreshed rooms are cached
 * under the key "liveClass_" plus the category id. Tapping a room passes that same key to
 * LiveEnterPresenter, and onDestroy removes the cached list and cancels the pending request.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.MainHomeLiveAdapter;
import com.nornelio.main.presenter.LiveEnterPresenter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.imageloader.ImageLoader;
import app.livechat.LiveBeanCache;
import api.AnchorApi;
import picker.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LiveClassView extends BaseListPageView implements OnItemClickListener<LiveBean> {
    /**
     * Category id sent with every page request; it also forms the cache key, so liveType 3 gives
     * "liveClass_3".
     */
    private final int liveType;
    private CommonRefreshView refreshView;
    private MainHomeLiveAdapter adapter;
    /**
     * Set on the first onVisible so that the initial fetch happens only once per view instance,
     * not on every time the page is shown again.
     */
    private boolean dataLoaded;
    private LiveEnterPresenter presenter;
    private Banner<BannerBean, BannerImageAdapter<BannerBean>> bannerView;
    /**
     * Filled as a side effect of processData on each refresh; showBanner and onBannerClick both
     * read it later.
     */
    private List<BannerBean> bannerList;
    /**
     * Keeps the carousel adapter from being set up more than once, since every successful refresh
     * calls showBanner.
     */
    private boolean bannerLoaded;

    public LiveClassView(Context context, ViewGroup parentView, int liveType) {
        super(context, parentView);
        this.liveType = liveType;
    }

    /**
     * Opens the tapped banner's link in a web page, but only when the position is inside the
     * current bannerList and the link is non-empty. Taps on entries with no link do nothing.
     */
    private void onBannerClick(Object banner1, int position) {
        if (bannerList != null) {
            if (position >= 0 && position < bannerList.size()) {
                BannerBean bannerBean = bannerList.get(position);
                if (bannerBean != null) {
                    String link = bannerBean.getLink();
                    if (!TextUtils.isEmpty(link)) {
                        WebViewActivity.openWithOptions(mContext, link, false);
                    }
                }
            }
        }
    }

    private void showBanner() {
        if (bannerView == null) {
            return;
        }
        // An empty or absent "slide" array hides the carousel instead of leaving an empty header
        // on screen.
        if (bannerList == null || bannerList.size() == 0) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        // Later refreshes hand the current bannerList to the carousel that is already set up.
        if (bannerLoaded) {
            bannerView.setDatas(bannerList);
            return;
        }
        bannerLoaded = true;
        bannerView.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // Entries without an image URL are skipped, so their slide shows no loaded image.
                if (data.getImage() != null) {
                    ImageLoader.loadUrl(LiveClassView.this.mContext, data.getImage(), holder.imageView);
                }
            }
        });
        bannerView.setOnBannerListener((banner, position) -> onBannerClick(banner, position));
        bannerView.setIndicator(new CircleIndicator(mContext));
        bannerView.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_class;
    }

    @Override
    public void initView() {
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_live_class);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0, 5, 0);
        itemDecoration.setSkipDraw(true);
        refreshView.setItemDecoration(itemDecoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        // Position 0 is the adapter's header holding the banner, so it spans both columns. Every
        // live room after it takes one of the two columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        refreshView.setLayoutManager(gridLayoutManager);
        // The adapter is kept if initView runs again, and this view registers as its click
        // listener so room taps reach onItemClick.
        if (adapter == null) {
            adapter = new MainHomeLiveAdapter(mContext);
            adapter.setLoadListener(this);
        }
        refreshView.setRecyclerViewAdapter(adapter);
        refreshView.setDataHelper(new CommonRefreshView.DataHelper<LiveBean>() {

            @Override
            public void onRefreshSuccess(List<LiveBean> list, int dataCount) {
                // Caches the freshly loaded rooms under the per-category key so that openLive's
                // presenter can find the same list by that key.
                LiveBeanCache.getInstance().putLiveList("liveClass_" + liveType, list);
                showBanner();
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void loadData(int p, HttpCallback httpCallback) {
                // Sends the page number p from the refresh view together with the category, and
                // the shared callback hands the raw response to processData.
                AnchorApi.getClassLive(liveType, p, httpCallback);
            }

            @Override
            public RefreshAdapter<LiveBean> getAdapter() {
                return null;
            }


            // Takes the first response string as a JSON object, stores its "slide" array as
            // banners and returns its "list" array as rooms. A missing, empty or unparseable
            // payload yields an empty list, so the refresh view can show its empty layout.
            @Override
            public List<LiveBean> processData(String[] data) {
                if (data != null && data.length > 0) {
                    try {
                        String dataStr = data[0];
                        if (dataStr != null && !TextUtils.isEmpty(dataStr)) {
                            JSONObject obj = JSON.parseObject(dataStr);
                            String slideStr = obj.getString("slide");
                            bannerList = JSON.parseArray(slideStr, BannerBean.class);
                            String liveStr = obj.getString("list");
                            return JSON.parseArray(liveStr, LiveBean.class);
                        }
                        return new ArrayList<>();
                    } catch (JSONException e) {
                        JsonLog.logException("LiveClassVH:", e);
                    }
                }
                return new ArrayList<>();
            }
        });
        // Looks up the banner inside the adapter's header view. It must run after the adapter
        // exists, because showBanner depends on this reference being set.
        bannerView = adapter.getHeadView().findViewById(R.id.banner);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // The first request waits until the page is actually shown, so pages that are never opened
        // send nothing.
        if (!dataLoaded) {
            dataLoaded = true;
            refreshView.initData();
        }
    }

    @Override
    public void onItemClick(LiveBean bean, int position) {
        openLive(bean, position);
    }

    public void openLive(LiveBean liveBean, int position) {
        // The presenter is created lazily on the first room tap and reused after that.
        if (presenter == null) presenter = new LiveEnterPresenter(mContext);
        // The key must match the one used in onRefreshSuccess, or the presenter cannot find the
        // cached room list.
        presenter.setRoomAndEnter(liveBean, "liveClass_" + liveType, position);
    }

    @Override
    public void onDestroy() {
        // Clears this category's cached rooms and cancels an unfinished "getClassLive" request
        // before the base teardown runs.
        LiveBeanCache.getInstance().removeLiveList("liveClass_" + liveType);
        AnchorApi.cancel("getClassLive");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
