/*
 * Runs the home "hot" tab: a promo banner at the top, plus a ViewPager with one "all" page and one
 * page per live class, switched through a MagicIndicator title strip. initView seeds the banner
 * and class list from the cached "bootPageInfo" JSON in preferences. onLiveClassLoaded can replace
 * the class list once, and refreshPages then rebuilds the page containers. Pages are created
 * lazily by selectPage and cached in pageHolders, whose indexes match pageLayouts and the titles.
 * Index 0 is always the LiveListTab, which survives rebuilds. Banner taps open a web page, an egg
 * game or a live room; live rooms are entered through LiveEnterPresenter, with this holder passed
 * in as its callback.
 */
package com.nornelio.main.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.bean.LiveClassBean;
import com.nornelio.common.bean.VideoClassBean;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.MyViewPager;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.presenter.LiveEnterPresenter;
import com.nornelio.main.R;
import com.nornelio.main.activity.GameNewCenterActivity;
import com.nornelio.main.activity.PlayEggGameFullActivity;
import com.nornelio.main.adapter.HotBannerAdapter;
import com.nornelio.main.bean.HotSmallBannerBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import api.LiveApi;
import com.nornelio.common.utils.StringUtils;
import ui.pager.MagicIndicatorBinder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MainHomeHotViewHolder extends AbsHolderView implements ViewPager.OnPageChangeListener, listener.ClassListListener, LiveEnterPresenter.LiveEnterCallback {

    private MagicIndicator magicIndicator;
    private MyViewPager viewPager;

    /**
     * Built once in initView. refreshPages calls its l() method after the page count changes.
     */
    private CommonNavigator commonNavigator;
    private ViewPagerAdapter pagerAdapter;//viewpager 适配器
    /**
     * Handed to pagerAdapter in initView. refreshPages refills this same list and then notifies
     * the adapter.
     */
    private List<FrameLayout> pageLayouts;//viewpager 每页对应的layout
    /**
     * After refreshPages, its length equals pageLayouts.size(). Entries stay null until selectPage
     * first shows that position, except index 0, which is carried over.
     */
    private AbsHolderView[] pageHolders;//viewpager 每页对应的holder， holder与layout对应
    private Banner<HotSmallBannerBean, HotBannerAdapter> banner;
    private HotBannerAdapter bannerAdapter;
    /**
     * Created on the first setBannerData call and given to HotBannerAdapter only once. Later calls
     * clear and refill it in place.
     */
    private List<HotSmallBannerBean> bannerList;
    //上次点击的时间，用于限制点击间隔
    private long lastClickTime;
    //留存的直播分类列表
    private List<LiveClassBean> liveClassList;
    //进入直播封装类
    private LiveEnterPresenter liveClassPresenter;
    //当前哪一页选中
    private int currentPage;
    //设置直播分类数据只生效一次
    private boolean dataLoaded;
    //游戏中心入口

    private AnimationImageView gameAnimView;

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_hot;
    }

    /**
     * Protected, so only this package or subclasses can create it. It passes a null context and a
     * null parent to the superclass.
     */
    protected MainHomeHotViewHolder() {
        super(null, null);
    }

    /**
     * Public hook that restarts the game-centre animation; initView also uses it.
     */
    public void restartAnim() {
        startAnim();
    }

    @Override
    public void initView() {
        magicIndicator = findViewById(R.id.home_hot_mi);
        viewPager = findViewById(R.id.home_hot_vp);
        gameAnimView = findViewById(R.id.iv_game_anim);
        banner = (Banner) findViewById(R.id.home_hot_banner);
        pageLayouts = new ArrayList<>();
        liveClassList = new ArrayList<>();

        // Cached boot JSON. When it is empty, the banner stays unset and the class list stays
        // empty, which leaves only the "all" page.
        String homeInfo = PreferenceHelper.getInstance().getString("bootPageInfo");

        if (!TextUtils.isEmpty(homeInfo)) {
            JSONObject jsonObject = JSON.parseObject(homeInfo);
            // The banner is applied only when the key is present. The "liveclass" array below is
            // read in either case.
            if (jsonObject.containsKey("bannerInfo")) {
                String bannerInfo = jsonObject.getString("bannerInfo");
                List<HotSmallBannerBean> bannerBeans = JSON.parseArray(bannerInfo, HotSmallBannerBean.class);
                onSmallBannersLoaded(bannerBeans);
            }
            List<VideoClassBean> videoClassBeanList = JSON.parseArray(jsonObject.getString("liveclass"), VideoClassBean.class);

            // Converts each VideoClassBean into a LiveClassBean, copying its url into the thumb
            // field.
            liveClassList.clear();
            for (int i = 0; videoClassBeanList != null && i < videoClassBeanList.size(); i++) {
                LiveClassBean liveClassBean = new LiveClassBean();
                liveClassBean.setName(videoClassBeanList.get(i).getName());
                liveClassBean.setThumb(videoClassBeanList.get(i).getUrl());
                liveClassBean.setId(StringUtils.parseInt(videoClassBeanList.get(i).getId()));
                liveClassList.add(liveClassBean);
            }

        }

        gameAnimView.setOnClickListener(this::openGameCenter);
        pagerAdapter = new ViewPagerAdapter(pageLayouts);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCanScroll(false);
        // The title adapter reads liveClassList on every call, so later changes to that list show
        // up once the titles are rebuilt.
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Moves the pager to the tapped index; onPageSelected then creates and shows that
            // page.
            private void selectItem(int id, View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(id);
                }
            }

            @Override
            public int getCount() {
                // The extra slot is the "all" title at index 0. For example, 3 classes give 4
                // titles.
                return liveClassList.size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Uses the holder's own context for the views rather than the context passed in.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(MainHomeHotViewHolder.this.mContext);
                AppCompatTextView textView = new AppCompatTextView(MainHomeHotViewHolder.this.mContext);
                textView.setBackground(ContextCompat.getDrawable(MainHomeHotViewHolder.this.mContext, R.drawable.btn_main_selector));
                textView.setTextSize(10);
                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER);

                // Index 0 is "all", and index i shows class i-1. An index beyond the list falls
                // back to the first class's name.
                if (index == 0) {
                    textView.setText(StringResources.getString(R.string.all));
                } else {
                    textView.setText(liveClassList.size() > (index - 1) ? liveClassList.get(index - 1).getName() : liveClassList.get(0).getName());
                }

                commonPagerTitleView.setContentView(textView);
                // Runs after setContentView so the text view already has layout params to centre
                // it.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
                params.gravity = Gravity.CENTER;
                commonPagerTitleView.setOnClickListener(v -> selectItem(index, v));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    // c: applies color_894DFF and the selected state to the title. a below
                    // restores text_gray_666 and clears the selection.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(MainHomeHotViewHolder.this.mContext, R.color.color_894DFF));
                        textView.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(MainHomeHotViewHolder.this.mContext, R.color.text_gray_666));
                        textView.setSelected(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        MagicIndicatorBinder.bindViewPager(magicIndicator, viewPager);
        // Order matters: selectPage returns at once while pageHolders is null, so refreshPages
        // must size the arrays first.
        restartAnim();
        refreshPages();
        selectPage(0);
    }

    @Override
    public void onLiveClassesLoaded(List<LiveClassBean> list) {
        // Only the first non-null list is accepted. A null list leaves dataLoaded false, so a
        // later call can still apply its data. The accepted list replaces the cached classes.
        if (dataLoaded) return;
        if (list != null) {
            liveClassList.clear();
            liveClassList.addAll(list);
            dataLoaded = true;
            //重置并创建新的
            refreshPages();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {
        // Guards against a missing array, an out-of-range currentPage and a page never built. Only
        // the current page is marked not shown and gets onHide.
        if (pageHolders != null && currentPage < pageHolders.length && pageHolders[currentPage] != null) {
            pageHolders[currentPage].setShown(false);
            pageHolders[currentPage].onHide();
        }
    }

    @Override
    public void onSmallBannersLoaded(List<HotSmallBannerBean> bannerData) {
        // Passing null or an empty list leaves the banner with no items.
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        bannerList.clear();
        if (bannerData != null && bannerData.size() > 0) {
            bannerList.addAll(bannerData);
        }
        if (bannerAdapter == null) {
            bannerAdapter = new HotBannerAdapter(bannerList);
            banner.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.notifyDataSetChanged();
        }
        // The click listener is reattached and the banner restarted on every call, not only when
        // the adapter is created.
        bannerAdapter.setOnBannerClickListener(this::onBannerClick);
        banner.start();
    }

    private void openGameCenter(View v) {
        Intent intent = new Intent(mContext, GameNewCenterActivity.class);
        mContext.startActivity(intent);
    }

    private void onBannerClick(HotSmallBannerBean bean) {
        // Debounce: a tap less than 1000 ms after the last accepted tap is dropped without
        // updating lastClickTime. For example, taps at 0, 600 and 1100 ms act at 0 and 1100.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if ("1".equals(bean.getType()) || "2".equals(bean.getType())) {
            //直接跳转给到的地址
            if (!TextUtils.isEmpty(bean.getUrl())) {
                if (bean.getUrl().startsWith("http")) {
                    WebViewActivity.open(mContext, bean.getUrl());
                } else if (bean.getUrl().startsWith("yaya://egg")) {
                    // A loading dialog is shown for the duration of the request.
                    LiveApi.getEggGame(new HttpCallback() {

                        @Override
                        public Dialog createLoadingDialog() {
                            return DialogUtils.createLoadingDialogFull(mContext, null, false);
                        }

                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            // The game opens only for code 0 with a non-null first info entry, and
                            // gets that raw JSON string. Otherwise the server message is toasted.
                            if (code == 0 && info != null && info.length > 0 && info[0] != null) {

                                JSONObject object = JSONObject.parseObject(info[0]);

                                PlayEggGameFullActivity.start(mContext, info[0]);
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        }

                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }

                        @Override
                        public void onError() {
                            super.onError();
                            ToastUtil.showResToast(R.string.network_error);
                        }
                    });
                }
            }

        } else if ("3".equals(bean.getType())) {
            //根据uid获取直播信息，可点击进入直播间
            if (!TextUtils.isEmpty(bean.getUid())) {
                // Type "3": looks up the live room of the given uid. Banners of any other type do
                // nothing.
                LiveApi.getLiveInfo(bean.getUid(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // If the request fails or returns no data, the user's page opens instead
                        // of a live room.
                        if (code == 0 && info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                            LiveBean mLiveBean = null;
                            try {
                                mLiveBean = JSON.parseObject(info[0], LiveBean.class);
                                // The presenter is created on first use and reused afterwards. A
                                // parse or enter exception is caught, and then nothing opens.
                                if (liveClassPresenter == null) {
                                    liveClassPresenter = new LiveEnterPresenter(mContext, MainHomeHotViewHolder.this);
                                }
                                liveClassPresenter.enterLive(mLiveBean);
                            } catch (Exception e) {

                            }

                        } else {
                            RechargeNavigator.openUserPage(mContext, bean.getUid());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Set before selectPage so that onHide targets the page now showing.
        currentPage = position;

        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onEnterRoom(LiveBean liveBean, int token, int position, int focus) {
        // A null bean is ignored. Otherwise the room opens with an empty string and 0 for the two
        // extra arguments.
        if (liveBean == null) return;

        LiveAudienceActivity.launch(mContext, liveBean, token, position, "", 0, focus);
    }

    @Override
    public void onBannersLoaded(List<BannerBean> data) {

    }

    @Override
    public void onDestroy() {
        // Cancels the request tagged "getHot" and unregisters from EventBus before the superclass
        // teardown. The animation and the banner are stopped last.
        LiveApi.cancel("getHot");
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        stopAnim();
        if (banner != null) {
            banner.stop();
            banner.destroy();
        }
    }


    //重置选中
    private void selectPage(int position) {
        if (pageHolders == null) return;
        // The position indexes pageHolders directly, so it must be below the page count built by
        // refreshPages.
        AbsHolderView page = pageHolders[position];
        if (page == null) {
            if (pageLayouts != null && position < pageLayouts.size()) {
                FrameLayout frameLayout = pageLayouts.get(position);
                if (frameLayout == null) {
                    return;
                }
                // Page 0 is the "all" LiveListTab. Position p is a MainHomeLiveView for class p-1,
                // so position 2 uses class index 1, and an out-of-range position uses class 0.
                if (position == 0) {
                    page = new LiveListTab(mContext, frameLayout, 0, this);
                    ((LiveListTab) page).bindLifecycle();
                } else {
                    int ps = (position - 1);
                    if (ps >= liveClassList.size()) {
                        ps = 0;
                    }
                    page = new MainHomeLiveView(mContext, frameLayout, liveClassList.get(ps).getId(), this);
                    ((MainHomeLiveView) page).bindLifecycle();
                }
                // Cached, so later selections reuse the page, and addToParent runs only once per
                // built page.
                pageHolders[position] = page;
                page.addToParent();
            }
        }
        if (page != null) {
            // Every selection also touches page 0: leaving "all" resets its selected item, and
            // showing it calls refreshRandomItem. The cast works because initView builds page 0
            // first and refreshPages keeps it.
            if (position != 0) {
                ((LiveListTab) pageHolders[0]).resetSelectedItem();
            } else {
                ((LiveListTab) pageHolders[0]).refreshRandomItem();
            }
            page.onShow();
        }
    }

    private void stopAnim() {
        gameAnimView.release();
    }

    /**
     * Configures and starts the game-centre animation. stopAnim releases it in onDestroy.
     */
    private void startAnim() {
        gameAnimView.setMDuration(100);
        gameAnimView.setMOneshot(-1);
        gameAnimView.start();
    }


    //回收重新开始
    private void refreshPages() {
        // Page count is 1 plus the number of classes. For example, 5 classes give 6 pages.
        int count = 1;//添加“全部”
        if (liveClassList != null) count += liveClassList.size();
        FrameLayout firstLayout = (pageHolders != null && pageHolders.length > 0 && pageHolders[0] != null && !pageLayouts.isEmpty()) ? pageLayouts.get(0) : null;
        for (FrameLayout layout : pageLayouts) {
            if (layout != null && layout != firstLayout) layout.removeAllViews();
        }
        pageLayouts.clear();
        // One full-size FrameLayout per page (the kept page 0 keeps its own); a page holder
        // attaches itself into it when it is built.
        for (int i = 0; i < count; i++) {
            if (i == 0 && firstLayout != null) {
                pageLayouts.add(firstLayout);
                continue;
            }
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(frameLayout);
        }
        LiveListTab listTab = null;
        // Keeps the existing LiveListTab at index 0 and detaches and releases every other built
        // page.
        if (pageHolders != null && pageHolders.length > 0) {
            for (int p = 0; p < pageHolders.length; p++) {
                if (pageHolders[p] != null) {
                    if (p == 0) {
                        listTab = (LiveListTab) pageHolders[0];
                    } else {
                        pageHolders[p].removeFromParent();
                        pageHolders[p].release();
                        pageHolders[p] = null;
                    }
                }
            }
        }
        // The new array starts all-null apart from the carried-over page 0, so selectPage rebuilds
        // the others on demand.
        pageHolders = new AbsHolderView[count];
        if (listTab != null) {
            pageHolders[0] = listTab;
        }
        // The adapter is notified first; commonNavigator.notifyDataSetChanged() is called after both lists have their
        // new size.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (commonNavigator != null) {
            commonNavigator.notifyDataSetChanged();
        }
    }
}
