/*
 * Shows daily and monthly live broadcast statistics as two pages under a two-tab strip. afterInit
 * reads anchor_type to choose the title, builds two empty containers, binds the pager and tabs,
 * and selects page 0. selectPage builds a page's BaseTabView on its first visit, either daily or
 * monthly and both given anchorType, makes this activity its listener, and reloads its data on
 * every visit. The page views call onFirstClick and onSecondClick, which open date pickers or
 * scrollable dialogs, and onDestroy tears down whichever views were built.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.views.GradientPagerIndicator;
import com.nornelio.main.R;
import com.nornelio.main.views.LiveDataDailyView;
import com.nornelio.main.views.LiveDataMonthView;
import com.nornelio.main.views.BaseTabView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LiveDataActivity extends AbsActivity implements BaseTabView.Listener {

    private ViewPager viewPager;
    private List<FrameLayout> pageLayouts;
    /**
     * Built page views by index, null until that page is first selected; index 0 is daily and 1 is
     * monthly.
     */
    private final BaseTabView[] pageViews = new BaseTabView[2];
    private TextView titleView;
    /**
     * Typed references to the same objects as pageViews[0] and pageViews[1], used by the date
     * picker callbacks.
     */
    private LiveDataDailyView dayPage;
    private LiveDataMonthView monthPage;
    /**
     * From the anchor_type extra. Value 2 picks the voice title and anything else the video title;
     * it is also passed into both page views.
     */
    private int anchorType;
    /**
     * Tab last chosen by a title tap; only the title click handler changes it.
     */
    private int selectedTab = 0;

    /**
     * Normal and selected colors are equal, so only the indicator marks the selected tab. Each
     * title is half the screen width less 12dp, so two fit side by side: on a 1080-pixel screen
     * that is 540 pixels less the 12dp value.
     */
    private IPagerTitleView createTitleView(Context context, final String[] titles, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(0xFF333333);
        simplePagerTitleView.setSelectedColor(0xFF333333);
        simplePagerTitleView.setText(titles[index]);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        simplePagerTitleView.setWidth(DensityUtils.getScreenWidth(this) / 2 - DensityUtils.dp(12));
        simplePagerTitleView.setHeight(DensityUtils.dp(25));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving to a different page fires onPageSelected, which calls selectPage by
                // itself.
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
                // A tap on the tab already recorded in selectedTab stops here, after the pager
                // call.
                if ((index == 0 && selectedTab == 0) || (index == 1 && selectedTab == 1)) {
                    return;
                }
                if (index == 0) {
                    selectedTab = 0;
                    selectPage(selectedTab);
                }
                else {
                    selectedTab = 1;
                    selectPage(selectedTab);
                }
            }
        });
        return simplePagerTitleView;
    }

    /**
     * 切换页面
     */
    private void selectPage(final int position) {

        if (pageViews == null) {
            return;
        }
        // Only positions 0 and 1 have views; anything else is ignored.
        if (position < 0 || position >= pageViews.length) {
            return;
        }
        BaseTabView baseTabView = pageViews[position];

        // First visit: pick the daily or monthly view by position, register this activity as its
        // listener, store it, then run init before bindViews.
        if (baseTabView == null) {
            FrameLayout frameLayout = pageLayouts.get(position);

            if (frameLayout == null) {
                return;
            }
            if (position == 0) {
                dayPage = new LiveDataDailyView(activityContext, frameLayout, anchorType);
                baseTabView = dayPage;
            } else {
                monthPage = new LiveDataMonthView(activityContext, frameLayout, anchorType);
                baseTabView = monthPage;
            }
            baseTabView.setListener(this);
            pageViews[position] = baseTabView;
            // 初始化各个Page
            baseTabView.init();
            baseTabView.addToParent();
        }
        // Runs on every selection, including the first, so returning to a tab reloads its data.
        baseTabView.loadData();
    }

    /**
     * Position 0 opens a date picker and passes the chosen time to the daily page; position 1
     * opens a year-month picker and passes it to the monthly page.
     */
    @Override
    public void onFirstClick(int position) {
        if (position == 0) {
            DialogUtils.showDatePickerDialog(this, new DialogUtils.OnDateSelectListener() {
                @Override
                public void onDateSelected(long timeMillis) {
                    dayPage.updateDate(timeMillis);
                }
            });
        } else if (position == 1) {
            DialogUtils.showYearMonthPickerDialog(this, new DialogUtils.OnDateSelectListener() {
                @Override
                public void onDateSelected(long timeMillis) {
                    monthPage.setMonth(timeMillis);
                }
            });
        }
    }

    /**
     * Shows a scrollable dialog with the daily or monthly layout; other positions do nothing.
     */
    @Override
    public void onSecondClick(int position) {
        if (position == 0) {
          DialogUtils.showScrollContentDialog(this, R.layout.dialog_live_data_day);
        }
        else if (position == 1) {
            DialogUtils.showScrollContentDialog(this, R.layout.dialog_live_data_month);
        }
    }

    @Override
    protected void onDestroy() {
        // Each built view is detached from this activity first, then release, recycle and
        // onDestroyView run in that order, all before super.onDestroy.
        if (pageViews != null && pageViews.length > 0) {
            for (BaseTabView tabView : pageViews) {
                if (tabView != null) {
                    tabView.setListener(null);
                    tabView.release();
                    tabView.removeFromParent();
                    tabView.onDestroy();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_data;
    }

    @Override
    protected void afterInit() {
        titleView = findViewById(R.id.tv_title);
        Intent intent = getIntent();

        // Without an intent, anchorType stays 0 and the video title is used.
        if (null != intent) {
            anchorType = intent.getIntExtra("anchor_type", 0);
        }
        if (anchorType == 2) {
            titleView.setText(R.string.start_voice_live);
        } else {
            titleView.setText(R.string.start_video_live);
        }
        MagicIndicator magicIndicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.vp_pager);
        pageLayouts = new ArrayList<>();

        FrameLayout frameLayout;
        // A limit of 2 covers both pages, so neither container is torn down while swiping.
        viewPager.setOffscreenPageLimit(2);
        for (int i = 0; i < 2; i++) {
            frameLayout = new FrameLayout(activityContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(frameLayout);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Titles in page order, daily at 0 and monthly at 1, matching the view selectPage builds
        // for each index.
        final String[] titles = {getResources().getString(R.string.broadcast_daily_data), getResources().getString(R.string.broadcast_month_data)};

        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientPagerIndicator indicator = new GradientPagerIndicator(context);
                indicator.setMode(2);
                indicator.setXOffset(DensityUtils.dp(10));
                indicator.setRoundRadius(DensityUtils.dp(2));
                indicator.setLineWidth(DensityUtils.dp(29));
                indicator.setLineHeight(DensityUtils.dp(5));
                indicator.setGradientColors(0xFF15D3EE, 0xFF21E4D2);

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return LiveDataActivity.this.createTitleView(context, titles, index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Page 0 is already current and fires no page-change event, so it is selected directly to
        // build and load the daily view.
        selectPage(0);
    }
}
