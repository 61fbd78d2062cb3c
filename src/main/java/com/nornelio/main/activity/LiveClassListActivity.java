/*
 * Shows live categories as swipeable pages under a tab strip, and fills each page with a
 * LiveClassView for its category only when that page is first selected. afterInit reads the
 * category list and starting index from the intent, builds one empty FrameLayout per category, and
 * binds the ViewPager and MagicIndicator to them. loadPage builds page content and records each
 * built position in loadedPages, so selecting a page again does nothing. Two app bar listeners
 * pass collapse state and scroll direction on to listeners held in fields, when those are set.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.bean.LiveClassBean;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.views.GradientPagerIndicator;
import com.nornelio.main.R;
import com.nornelio.main.views.LiveClassView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.appbar.AppBarStateListener;
import app.appbar.AppBarStateListener2;
import app.appbar.OnToggleListener;

public class LiveClassListActivity extends AbsActivity {

    protected MagicIndicator magicIndicator;
    protected ViewPager viewPager;
    /**
     * Categories from the intent, never null after readIntentExtras; index i here is page i in
     * pageLayouts and tab i in the strip.
     */
    private List<LiveClassBean> classList;
    /**
     * Index of the page shown first; stays 0 when the extra is absent.
     */
    private int classPosition;
    protected List<FrameLayout> pageLayouts;
    /**
     * Positions, as decimal strings, whose page content has been built; created on first use in
     * loadPage.
     */
    private List<String> loadedPages;
    /**
     * Previous vertical offset of the app bar, compared with the next one to tell the scroll
     * direction.
     */
    private int lastOffset;
    private OnToggleListener headerController;
    private AppBarLayout appBarLayout;
    private AppBarStateListener2 expandListener;
    private boolean isPaused;


    private void readIntentExtras() {
        Intent intent = getIntent();

        // The extra is cast without a check; a missing or null extra falls back to an empty list
        // so later size() calls and loops still work.
        if (intent.hasExtra("class_list")) {
            classList = (List<LiveClassBean>) intent.getSerializableExtra("class_list");
        }
        if (classList == null) {
            classList = new ArrayList<>();
        }
        if (intent.hasExtra("class_position")) {
            classPosition = intent.getIntExtra("class_position", 0);
        }
    }
    /**
     * Title for tab index: bold 14sp text with 16dp side padding, gray when unselected and black
     * when selected. Tapping it moves the pager, which fires onPageSelected and so loads that
     * page.
     */
    protected IPagerTitleView createTitleView(Context context, List<String> titles, final int index) {
        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(activityContext, R.color.text_gray_999));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activityContext, R.color.text_black_333));
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTextSize(14);
        int padding = UIUtil.dip2px(context, 16);
        simplePagerTitleView.setPadding(padding, 0, padding, 0);

        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        return simplePagerTitleView;
    }

    /**
     * Names keep classList order, so title i labels page i.
     */
    protected List<String> getClassNames() {
        List<String> names = new ArrayList<>(classList.size());

        for (int i = 0; i < classList.size(); i++) {
            names.add(classList.get(i).getName());
        }
        return names;
    }

    /**
     * Builds a page's content at most once. It returns early when the pages don't exist yet, when
     * position is past the last page (as with an empty class list), or when the position is
     * already recorded. For example, selecting page 2 twice creates the view the first time and
     * finds "2" in loadedPages the second time.
     */
    protected void loadPage(int position) {

        if (pageLayouts == null) {
            return;
        }
        if (position >= pageLayouts.size()) {
            return;
        }
        if (loadedPages == null) {
            loadedPages = new ArrayList<>(pageLayouts.size());
        }
        FrameLayout frameLayout = pageLayouts.get(position);

        if (frameLayout == null) {
            return;
        }
        String id = position + "";
        if (loadedPages.contains(id)) {
            return;
        }
        loadedPages.add(id);
        // The view draws into this page's FrameLayout for this category's id; init, addToParent and
        // loadData run in that order.
        LiveClassView liveClassView = new LiveClassView(activityContext, frameLayout, classList.get(position).getId());
        liveClassView.init();
        liveClassView.addToParent();
        liveClassView.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_class_list;
    }

    @Override
    protected void afterInit() {
        readIntentExtras();
        appBarLayout = findViewById(R.id.appBarLayout);
        // State 1 is passed on as expanded and states 2 or 3 as not expanded; any other state
        // leaves the listener unchanged.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(final AppBarLayout appBarLayout, int state) {
                if (state == 1) {
                    if (expandListener != null) {
                        expandListener.setExpanded(true);
                    }
                } else if (state == 2 || state == 3) {
                    if (expandListener != null) {
                        expandListener.setExpanded(false);
                    }
                }
            }
        });

        // AppBarLayout offsets are 0 when fully expanded and grow more negative as it collapses. A
        // rising offset (expanding) sends onToggle(false), and a falling one (collapsing) sends
        // onToggle(true). Equal offsets send nothing, and lastOffset only moves while
        // headerController is set.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (headerController != null) {
                    if (verticalOffset > lastOffset) {
                        headerController.onToggle(false);
                    } else if (verticalOffset < lastOffset) {
                        headerController.onToggle(true);
                    }
                    lastOffset = verticalOffset;
                }
            }
        });
        pageLayouts = new ArrayList<>();

        int size = classList.size();
        FrameLayout frameLayout;
        // One container per category, left empty until loadPage fills it.
        for (int i = 0; i < size; i++) {
            frameLayout = new FrameLayout(activityContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(frameLayout);
        }
        viewPager = findViewById(R.id.viewPager);
        // Keeping every other page alive stops built content from being torn down when it is
        // swiped out of view; for 4 categories the limit is 3. With 0 or 1 pages, size - 1 would
        // fall below ViewPager's minimum of 1, so the call is skipped.
        if (size > 1) {
            viewPager.setOffscreenPageLimit(size - 1);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                loadPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        magicIndicator = findViewById(R.id.indicator);
        // Captured once; the navigator's tab count and titles both come from this list.
        final List<String> classNames = getClassNames();

        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return classNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientPagerIndicator indicator = new GradientPagerIndicator(context);
                indicator.setMode(1);
                indicator.setXOffset(DensityUtils.dp(5));
                indicator.setRoundRadius(DensityUtils.dp(2));
                indicator.setGradientColors(ContextCompat.getColor(activityContext, R.color.indicator_start), ContextCompat.getColor(activityContext, R.color.indicator_end));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return LiveClassListActivity.this.createTitleView(context, classNames, index);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties the tab strip's selection and scrolling to the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // A non-zero index changes the page and fires onPageSelected, which loads it. Index 0 is
        // already current and fires no event, so that page is loaded directly; with no categories,
        // loadPage(0) returns at once.
        viewPager.setCurrentItem(classPosition);
        if (viewPager.getCurrentItem() == 0) {
            loadPage(0);
        }
    }
}
