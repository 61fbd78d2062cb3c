/*
 * Holds the home screen's tabbed pager and a banner carousel. initView builds seven tab titles
 * before the base class sets up the pager and navigator. onPageShown then creates each tab's holder
 * lazily the first time its page is shown and stores it in pageHolders. The current tab index is
 * tracked so that loadData can force-reload that page. Leaving tab 1, by swipe or by tapping a
 * title, posts a StopPlayLiveEvent on EventBus. Banner data and other lists arrive through the
 * ClassListListener callbacks from the live holders, which receive this view as their listener.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.bean.LiveClassBean;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.ScaleTransitionPagerTitleView;
import com.nornelio.main.R;
import com.nornelio.main.bean.HotSmallBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.imageloader.ImageLoader;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import listener.ClassListListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event.StopPlayLiveEvent;

import org.greenrobot.eventbus.EventBus;

public class MainHomeView extends TabPagerView implements ClassListListener {

    private final String className = MainHomeView.class.getCanonicalName();
    private MainHomeLiveView hotTab;
    /**
     * Starts at 1 and is updated on every page change; loadData uses it to pick which holder to
     * reload.
     */
    private int currentTab = 1;
    private List<String> tabTitles;
    private HomePKView pkTab;
    /**
     * Page shown after initView; setArgs sets it from the first constructor argument, otherwise
     * it stays 0.
     */
    private int initialTab = 0;
    private FollowVoiceView liveTab;
    private PageSelectListener pageListener;
    private Banner<BannerBean, BannerImageAdapter<BannerBean>> bannerView;
    /**
     * Set once the carousel adapter is installed, so later banner lists do not rebuild it.
     */
    private boolean bannerLoaded;

    public MainHomeView(Context context, ViewGroup parentView, int initialTab) {
        super(context, parentView, initialTab);
    }

    private void showVoiceRoomTip() {
        // Appends the voice room tab to the pager. updateTabs calls it with a one-second delay.
        addPage(StringResources.getString(R.string.voice_room), false);
    }

    private void setBanners(List<BannerBean> banners) {
        if (bannerView == null) {
            return;
        }
        // An empty or absent list hides the whole card around the carousel, not just the banner.
        if (banners == null || banners.size() == 0) {
            findViewById(R.id.card_view).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.card_view).setVisibility(View.VISIBLE);
        if (bannerLoaded) {
            return;
        }
        bannerLoaded = true;
        bannerView.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // Each slide loads its image through the horizontal placeholder loader.
                ImageLoader.loadHorizontalPlaceImage(MainHomeView.this.mContext, data.getImage(), holder.imageView);
            }
        });
        bannerView.setIndicator(new CircleIndicator(mContext));
        bannerView.start();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home;
    }

    public void updateTabs() {
        if (tabTitles != null) {
            // Adds the voice live tab only if its title is not already in the list and the
            // config's radio flag equals "1".
            if (!tabTitles.contains(StringResources.getString(R.string.voice_live))) {
                if (CommonAppConfig.getInstance().getConfig() != null && CommonAppConfig.getInstance().getConfig().getIsRadio().equals("1")) {
                    addPage(StringResources.getString(R.string.voice_live), true);
                }
            }
        }

        // The voice room tab is added once, when the config's voice flag equals "1". It is posted
        // on a new Handler one second later, not added right away.
        if (tabTitles != null && !tabTitles.contains(StringResources.getString(R.string.voice_room))) {
            if (CommonAppConfig.getInstance().getConfig() != null) {
                if (CommonAppConfig.getInstance().getConfig().getIsVoice().equals("1")) {
                    new Handler().postDelayed(this::showVoiceRoomTip, 1000);
                }
            }
        }
    }

    public void selectTab(int index) {
        // Clamps the index to the first three pages, so selectTab(5) selects page 2 and
        // selectTab(-1) selects page 0.
        if (index < 0) {
            index = 0;
        } else if (index > 2) {
            index = 2;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void initView() {
        prepareView();
        // The order of these titles must match the position cases in onPageShown: 0 hot, 1 newcomer,
        // 2 idol, 3 follow, 4 all, 5 voice live, 6 PK. The PK title is padded with a space on each
        // side.
        tabTitles = new ArrayList<>(Arrays.asList(
                StringResources.getString(R.string.hot), StringResources.getString(R.string.newcomer), StringResources.getString(R.string.idol), StringResources.getString(R.string.follow), StringResources.getString(R.string.all),
                StringResources.getString(R.string.voice_live), MessageFormat.format(" {0} ", StringResources.getString(R.string.pk))));
        // The title list must exist before the base initView, which reads it through getPageCount
        // and getPageTitles.
        super.initView();
        // Turns off adjust mode on the navigator that the base initView set up, so this line must
        // come after it.
        navigator.setAdjustMode(false);
        if (viewPager != null) viewPager.setCurrentItem(initialTab);
        bannerView = (Banner) findViewById(R.id.banner);
    }

    public void setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // Without arguments, initialTab stays at 0.
        if (args != null && args.length > 0) {
            initialTab = (int) args[0];
        }
    }


    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public void loadData() {
        // Does nothing until the current tab's holder has been created by onPageShown. firstLoad is
        // set first so that the holder reloads even if it loaded before.
        if (pageHolders != null && pageHolders.length > currentTab && pageHolders[currentTab] != null) {
            pageHolders[currentTab].firstLoad = true;
            pageHolders[currentTab].loadData();
        }
    }

    public void onHomeRefresh() {

    }

    public void onLiveRefresh() {

    }

    public void onFollowRefresh() {

    }

    public void goToFirstPage() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageChanged(int index) {
        super.onPageChanged(index);
        currentTab = index;
        // Any tab other than 1 stops live playback by posting a StopPlayLiveEvent.
        if (currentTab != 1) {
            EventBus.getDefault().post(new StopPlayLiveEvent());
        }
    }

    public interface PageSelectListener {
        void onPageSelected(int index);
    }

    @Override
    public void onBannersLoaded(final List<BannerBean> banners) {
        boolean alreadyLoaded = bannerLoaded;
        setBanners(banners);
        if (alreadyLoaded) {
            return;
        }
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Logger.logError("main_banner", "banner点击事件");
                if (banners != null) {
                    if (position >= 0 && position < banners.size()) {
                        BannerBean bannerBean = banners.get(position);
                        if (bannerBean != null) {
                            String link = null;
                            // Only links that start with "http" are opened in the web page; any
                            // other link is ignored.
                            if (bannerBean.getLink() != null && bannerBean.getLink().startsWith("http")) {
                                link = bannerBean.getLink();
                            }
                            Logger.logError("main_banner", "banner跳转:" + (link == null ? "" : link));
                            if (!TextUtils.isEmpty(link)) {
                                WebViewActivity.openWithOptions(mContext, link, false);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSmallBannersLoaded(List<HotSmallBannerBean> list) {

    }

    @Override
    public void onLiveClassesLoaded(List<LiveClassBean> list) {
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, List<String> titleList, final int position) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 3);
        simplePagerTitleView.setTypefaceNormal(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.main_nomarl_tv_color));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.main_select_tv_color));
        simplePagerTitleView.setText(titleList.get(position));
        simplePagerTitleView.setTextSize(20);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping any title other than position 1 stops live playback before switching;
                // the switch itself then triggers onPageChanged.
                if (position != 1) {
                    EventBus.getDefault().post(new StopPlayLiveEvent());
                }
                ViewPager pager = MainHomeView.this.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    protected int getPageCount() {
        return tabTitles.size();
    }

    @Override
    protected List<String> getPageTitles() {
        return tabTitles;
    }

    @Override
    protected void onPageShown(int position) {
        // Turns off child scrolling on the pager every time a page loads, before any holder work
        // starts.
        viewPager.setChildCanScroll(false);
        if (pageHolders == null) return;
        AbsHolderView holderView = pageHolders[position];
        // A holder is built only once per position. Later visits reuse the stored holder and only
        // call onShow again.
        if (holderView == null && pageLayouts != null && position < pageLayouts.size()) {
            FrameLayout container = pageLayouts.get(position);
            if (container == null) return;
            switch (position) {
                case 0:
                    // Positions 0 to 2 share one live holder type and differ only in the category
                    // values 0, 101 and 102. Each receives this view as its ClassListListener.
                    hotTab = new MainHomeLiveView(mContext, container, 0, MainHomeView.this);
                    holderView = hotTab;
                    break;
                case 1:
                    holderView = new MainHomeLiveView(mContext, container, 101, MainHomeView.this);
                    break;
                case 2:
                    holderView = new MainHomeLiveView(mContext, container, 102, MainHomeView.this);
                    break;
                case 3:
                    holderView = new FollowVideoHolder(mContext, container);
                    break;
                case 4:
                    holderView = new MainExploreView(mContext, container);
                    break;
                case 5:
                    liveTab = new FollowVoiceView(mContext, container, Boolean.TRUE);
                    holderView = liveTab;
                    break;
                case 6:
                    pkTab = new HomePKView(mContext, container);
                    holderView = pkTab;
                    break;
                case 7:
                    // The voice-room page the config adds (updateTabs): the voice rooms, as the
                    // voice-room screen lists them.
                    holderView = new FollowVoiceView(mContext, container, Boolean.FALSE);
                    break;
            }
            // A position with no matching case produces no holder, so nothing is stored and
            // neither onShow nor the page listener is called.
            if (holderView == null) return;
            pageHolders[position] = holderView;
            // The new holder is attached to its page container and bound to the lifecycle before
            // its first onShow.
            holderView.addToParent();
            holderView.bindLifecycle();
        }
        // Only the page shown is marked shown, as MainActivity marks its tab pages; the pages
        // load on onShow only while marked.
        for (int j = 0; j < pageHolders.length; j++) {
            if (pageHolders[j] != null) {
                pageHolders[j].setShown(j == position);
            }
        }
        if (holderView != null) {
            holderView.onShow();
        }
        // The page listener is told about every page that loads, including later visits to pages
        // created before.
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }
}
