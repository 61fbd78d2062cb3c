/*
 * Shows the equipment center as three tabs, with titles from string resources, in a ViewPager led
 * by a CommonNavigator title strip. Each tab's EquipageListView is created, attached and refreshed
 * the first time its page is selected. loadedPages remembers which positions were built so later
 * visits reuse the view. currentPage follows the selected tab.
 */
package com.nornelio.main.activity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.ImagePagerIndicator;
import com.nornelio.common.views.ScaleTransitionPagerTitleView;
import com.nornelio.main.R;
import com.nornelio.main.views.EquipageListView;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * @Description:    装备中心
 */
@Route(path = "/main/activity/EquipageCenterActivity")
public class EquipageCenterActivity extends AbsActivity {

    /**
     * Resolved through StringResources when the activity instance is constructed; its length sets
     * the number of pages and titles.
     */
    String[] titles = {
            StringResources.getString(R.string.equipage_car),
            StringResources.getString(R.string.equipage_deluxe_id) ,
            StringResources.getString(R.string.equipage_profile_frame)
    };

    private int currentPage = 0;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private List<FrameLayout> pageLayouts;
    private List<EquipageListView> pages;
    /**
     * Built positions are stored as strings, for example "1", and are checked with contains.
     */
    private List<String> loadedPages;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_equipage_center;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        magicIndicator =  findViewById(R.id.equipage_indicator);
        viewPager =  findViewById(R.id.equipage_viewpager);
        initPages();
    }

    private void initPages() {
        pageLayouts = new ArrayList<>();
        pages = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            FrameLayout layout = new FrameLayout(activityContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(layout);
        }
        if (titles.length > 1) {
            // Keeps every page attached, so a built list is never torn down by swiping.
            viewPager.setOffscreenPageLimit(titles.length - 1);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                loadPage(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImagePagerIndicator indicator = new ImagePagerIndicator(context);
                // A new bitmap is decoded from the mipmap resource each time the navigator asks
                // for an indicator.
                try (InputStream in = context.getResources().openRawResource(R.mipmap.img_indicator)) {
                    indicator.setBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException ignored) {
                }
                return indicator;
            }
        });
        // Titles keep their own widths instead of being spread evenly over the bar.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Setting the current item does not fire onPageSelected for a page already shown, so page
        // 0 is built explicitly.
        viewPager.setCurrentItem(currentPage);
        if (viewPager.getCurrentItem() == 0) {
            loadPage(0);
        }
    }

    private void selectPage(int index, View view) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Each position is built and refreshed only once. Visiting page 1 adds "1", and the next visit
     * finds it and does nothing. pages grows in visit order, not position order, so visiting 2 and
     * then 1 gives [view0, view2, view1].
     */
    private void loadPage(int position) {
        if (pageLayouts == null || position >= pageLayouts.size()) {
            return;
        }
        if(loadedPages == null) {
            loadedPages = new ArrayList<>(pageLayouts.size());
        }
        FrameLayout layout = pageLayouts.get(position);
        if (layout != null && !loadedPages.contains("" + position)) {
            loadedPages.add("" + position);
            EquipageListView equipageListView = new EquipageListView(activityContext, layout, position);
            equipageListView.addToParent();
            equipageListView.bindLifecycle();
            equipageListView.refreshData();
            if (pages != null && pages.size() < pageLayouts.size()) {
                pages.add(equipageListView);
            }
        }
    }

    /**
     * The title scales between 0.8 and full size of 20sp with gray-to-dark colour. A tap moves the
     * pager, which then loads the page through onPageSelected.
     */
    protected IPagerTitleView createTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activityContext, R.color.text_gray_999));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activityContext, R.color.color_333));
        simplePagerTitleView.setText(titles[index]);
        simplePagerTitleView.setTypefaceNormal(Typeface.defaultFromStyle(Typeface.NORMAL));
        simplePagerTitleView.setTextSize(20f);
        simplePagerTitleView.setMinScale(0.8f);
        simplePagerTitleView.setOnClickListener(view -> selectPage(index, view));
        return simplePagerTitleView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
