/*
 * Hosts a two-tab pager of shop goods with a title navigator above it. Both pages start as empty
 * FrameLayouts. selectPage builds the ShopGoodsView for a position the first time that position is
 * shown, loads its data, and refreshes its list on every selection after that. The start tab comes
 * from an optional "index" extra, and indexes past the last tab fall back to 0. Tab clicks, swipes
 * and the initial selection all go through selectPage.
 */
package com.nornelio.main.activity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.ImagePagerIndicator;
import com.nornelio.common.views.ScaleTransitionPagerTitleView;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.main.R;
import com.nornelio.main.views.ShopGoodsView;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/main/activity/ShoppingPreActivity")
public class ShoppingPreActivity extends AbsActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShoppingPreActivity.class));
    }

    /**
     * Opens the screen on the tab given by index. For example, 1 opens the second tab, while 2 or
     * higher falls back to the first.
     */
    public static void startAtIndex(Context context, int index) {
        Intent it =new Intent(context, ShoppingPreActivity.class);
        it.putExtra("index" , index);
        context.startActivity(it);
    }

    private ViewPager viewPager;
    private List<FrameLayout> pageViews;
    private BaseListPageView[] pages;
    /**
     * The number of tabs. It sizes the containers, the pages array and the offscreen limit, and it
     * is the bound used to clamp the start index.
     */
    private int pageCount = 2;
    private int currentIndex = 0;

    private MagicIndicator indicator;

    /**
     * Builds containers, adapter, navigator and the initial selection in that order. selectPage
     * needs pages and pageViews to exist before it can create a page.
     */
    private void initPages() {
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("index")) {
                currentIndex = intent.getIntExtra("index", 0);
                // With pageCount 2, an index of 2 or more is reset to 0.
                currentIndex = currentIndex >= pageCount ? 0 : currentIndex;
            }
        }
        pageViews = new ArrayList<>();
        FrameLayout pageView;
        // One full-size empty container per tab. The real page views are attached to them later,
        // in selectPage.
        for (int i = 0; i < pageCount; i++) {
            pageView = new FrameLayout(activityContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pageView.setLayoutParams(params);
            pageViews.add(pageView);
        }
        viewPager = findViewById(R.id.viewPager);
        if (pageCount > 1) {
            // With 2 tabs the limit is 1, so both containers stay attached when switching tabs.
            viewPager.setOffscreenPageLimit(pageCount - 1);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every change of page, whether by swipe or by tab click, goes through selectPage,
                // which creates the page on first visit and refreshes it on every visit.
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Filled lazily by selectPage. A null slot means that tab has not been shown yet.
        pages = new BaseListPageView[pageCount];
        indicator = findViewById(R.id.indicator);
        final String[] titles = new String[]{
                StringResources.getString(R.string.equipage_car),
                StringResources.getString(R.string.equipage_profile_frame)
        };
        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles array, which holds one title per page.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Each tab is a scaling title that is gray when normal and dark when selected,
                // scaled down to 0.8 when not selected.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(activityContext, R.color.text_gray_999));
                titleView.setSelectedColor(ContextCompat.getColor(activityContext, R.color.color_333));
                titleView.setText(titles[position]);
                titleView.setTypefaceNormal(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleView.setTextSize(20.0f);
                titleView.setMinScale(0.8f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching the pager is enough, because the page change listener then
                        // calls selectPage.
                        if (viewPager != null)
                            viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The selection marker is drawn from a raw mipmap image.
                ImagePagerIndicator indicator = new ImagePagerIndicator(context);
                try (InputStream in = context.getResources().openRawResource(R.mipmap.img_indicator)) {
                    indicator.setBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException ignored) {
                }
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(false);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // Moves to the start tab and then selects it explicitly. When the index is already
        // current, as with 0, setCurrentItem fires no selection event, and without the explicit
        // call that page would never be built.
        viewPager.setCurrentItem(currentIndex);
        selectPage(currentIndex);
    }

    /**
     * Returns early if the pages are not set up yet, if the position has no container, or if the
     * position has no page type.
     */
    private void selectPage(int position) {
        if (pages == null) {
            return;
        }
        BaseListPageView pageView = pages[position];
        if (pageView == null) {
            if (pageViews == null || position >= pageViews.size()) {
                return;
            }
            FrameLayout pageContainer = pageViews.get(position);
            if (pageContainer == null) {
                return;
            }
            // Tab 0 is built with type 0 and tab 1 with type 2. Both use the tab's container as
            // their parent.
            if (position == 0) {
                pageView = new ShopGoodsView(activityContext, pageContainer, 0);
            } else if (position == 1) {
                pageView = new ShopGoodsView(activityContext, pageContainer, 2);
            }
            if (pageView == null) {
                return;
            }
            // The page sets itself up as it is built, and is cached before loadData, so later
            // selections only refresh it.
            pages[position] = pageView;
            pageView.loadData();
        }
        // The list is refreshed on every selection, including the first one, right after loadData.
        pageView.refreshList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages are set up after super.onCreate, which runs the base class setup for this
        // screen, including its getLayoutId2 layout.
        initPages();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_shopping_pre_new;
    }

}
