/*
 * Builds a tabbed pager under a collapsing AppBarLayout. initView creates one full-size
 * FrameLayout per page, hands them to a ViewPagerAdapter, and drives a CommonNavigator whose
 * titles and image indicator come from subclass hooks. A page selection calls onPageShown,
 * onPageSelectedHook and onPageChanged in that order, and onShow, onResume and selectPage
 * re-report the current page through onPageShown. App bar offset changes go to an optional expand
 * listener and an optional refresh toggle listener. initView must run before addPage or selectPage
 * can do anything, since both check the views and lists it creates.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import appbar.AppBarExpandListener;
import app.appbar.AppBarStateListener;
import app.appbar.OnToggleListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.custom.InterceptViewPager;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.ImagePagerIndicator;
import com.nornelio.main.R;
import ui.pager.MagicIndicatorBinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public abstract class TabPagerView extends LiveEnterView {

    public TabPagerView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public TabPagerView(Context context, ViewGroup parentView, int initArg) {
        super(context, parentView, initArg);
    }

    protected abstract int getPageCount();

    protected abstract List<String> getPageTitles();

    protected abstract IPagerTitleView createTitleView(Context context, final List<String> pageTitles, final int index);

    protected abstract void onPageShown(int position);

    public void onPageChanged(int position) {

    }

    /**
     * Set by onPause so that onResume re-reports the current page only after a real pause, not on
     * the first resume.
     */
    private boolean paused;
    protected InterceptViewPager viewPager;
    protected MagicIndicator indicator;
    protected AbsHolderView[] pageHolders;
    protected List<FrameLayout> pageLayouts;
    protected CommonNavigator navigator;
    private OnToggleListener refreshListener;
    private AppBarExpandListener appBarStateListener;
    /**
     * Last app bar offset seen, compared with the next one to tell the scroll direction; it is
     * only updated while a refresh listener is set.
     */
    private int lastOffset;

    private AppBarLayout appBarLayout;

    protected void onPageSelectedHook(int pos) {
    }

    @Override
    public void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                // State 1 is forwarded as true and states 2 and 3 as false; any other state is
                // ignored.
                switch (state) {
                    case 1:
                        if (appBarStateListener != null) {
                            appBarStateListener.onExpandStateChanged(true);
                        }
                        break;
                    case 2:
                    case 3:
                        if (appBarStateListener != null) {
                            appBarStateListener.onExpandStateChanged(false);
                        }
                        break;
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (refreshListener != null) {
                    // AppBarLayout offsets are 0 when fully expanded and negative when collapsed.
                    // A rising offset means the bar is opening and toggles refresh off, a falling
                    // one toggles it on, and an equal offset sends nothing.
                    if (verticalOffset > lastOffset) {
                        refreshListener.onToggle(false);
                    } else if (verticalOffset < lastOffset) {
                        refreshListener.onToggle(true);
                    }
                    lastOffset = verticalOffset;
                }
            }
        });

        pageLayouts = new ArrayList<>();
        // getPageCount is read only once, here; later pages can only be added through addPage.
        for (int i = 0, size = getPageCount(); i < size; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);
            pageLayouts.add(frameLayout);
        }
        // Holder slots are sized to match the pages and are left null here.
        pageHolders = new AbsHolderView[pageLayouts.size()];
        viewPager = findViewById(R.id.viewPager);
        // Keeping every other page alive off-screen means swiping never destroys a page's layout;
        // with a single page the default limit is kept.
        if (pageLayouts.size() > 1) {
            viewPager.setOffscreenPageLimit(pageLayouts.size() - 1);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Subclasses see these in a fixed order: the show callback first, then the hook,
                // then the public change notification.
                onPageShown(position);
                onPageSelectedHook(position);
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        // The navigator adapter reads this captured list, so titles that addPage adds appear only
        // if getPageTitles keeps returning this same list instance.
        final List<String> pageTitles = getPageTitles();
        navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImagePagerIndicator indicator = new ImagePagerIndicator(context);
                // The indicator bitmap is decoded from the raw resource every time the navigator
                // asks for an indicator.
                try (InputStream in = context.getResources().openRawResource(R.mipmap.img_indicator)) {
                    indicator.setBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException ignored) {
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, pageTitles, index);
            }
        });
        indicator.setNavigator(navigator);
        MagicIndicatorBinder.bindViewPager(indicator, viewPager);
    }

    @Override
    public void onShow() {
        if (viewPager != null) {
            // Re-reports whichever page is current, so a subclass can refresh it when the whole
            // view becomes visible.
            onPageShown(viewPager.getCurrentItem());
        }
    }

    public void addPage(String pageTitle, boolean asSecondPage) {
        try {
            // Does nothing before initView has built the page list or when there is no title list;
            // any exception below is caught and only logged.
            if (pageLayouts == null || getPageTitles() == null)
                return;

            AbsHolderView[] absHolderViews = pageHolders;
            AbsHolderView[] newHolders = new AbsHolderView[absHolderViews.length + 1];

            FrameLayout frameLayout = new FrameLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(layoutParams);

            // With asSecondPage set, the new page goes in at index 1. Holder 0 stays in slot 0,
            // every later holder moves up one slot, and slot 1 is left null, so the new page comes
            // second.
            if (asSecondPage) {
                // 保留原来的页面信息，第二页留给新页面
                System.arraycopy(absHolderViews, 0, newHolders, 0, Math.min(1, absHolderViews.length));
                if (absHolderViews.length > 1) {
                    System.arraycopy(absHolderViews, 1, newHolders, 2, absHolderViews.length - 1);
                }

                getPageTitles().add(1, pageTitle);
                pageLayouts.add(1, frameLayout);
            } else {
                // 保留原来的几页的信息
                System.arraycopy(absHolderViews, 0, newHolders, 0, absHolderViews.length);

                getPageTitles().add(pageTitle);
                pageLayouts.add(frameLayout);
            }
            pageHolders = newHolders;

            if (viewPager != null && viewPager.getAdapter() != null) {
                // Removing the pager's child views and setting a fresh adapter makes it rebuild
                // every page from the updated layout list; the fresh adapter starts on page 0, so
                // the page shown is turned to again (one further on when the new page went before it).
                int current = viewPager.getCurrentItem();
                viewPager.removeAllViews();
                viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
                viewPager.setCurrentItem(asSecondPage && current >= 1 ? current + 1 : current, false);
            }
            if (navigator != null) {
                navigator.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logDebug("addPage error: " + e);
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are dropped before the base teardown, so the app bar callbacks find them null
        // and send nothing afterwards.
        refreshListener = null;
        appBarStateListener = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is re-shown only when the view is marked shown and was actually paused; the
        // flag is cleared either way.
        if (isShown() && paused) {
            onShow();
        }
        paused = false;
    }

    public void setRefreshListener(OnToggleListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void selectPage(int position) {
        if (viewPager == null) return;

        int currentItem = viewPager.getCurrentItem();
        // ViewPager does not fire onPageSelected when the item is unchanged, so the current page
        // is re-reported directly. Otherwise the jump, made without animation, triggers the
        // listener set in initView.
        if (currentItem == position) {
            onPageShown(position);
        } else {
            viewPager.setCurrentItem(position, false);
        }
    }
}
