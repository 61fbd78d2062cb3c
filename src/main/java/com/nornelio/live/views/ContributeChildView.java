/*
 * Hosts the day, month and total contribution rankings as three pages of a ViewPager with a linked
 * tab group. Each page starts as an empty FrameLayout, and its ContributeListView is built only
 * when that page is first selected. After that the list view is cached in tabs and just refreshed
 * on later visits. Page changes from swiping or from refreshTabs all go through loadTab. Follow
 * events from outside reach every list view created so far through dispatchFollowEvent.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.custom.MyViewPager;
import com.nornelio.common.custom.TabSelectButtonGroup;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献榜
 */
public class ContributeChildView extends BaseView implements ContributeListView.OnPageChangeListener2{

    private ImageView backButton;
    private boolean backVisible;
    private String contributeType;


    private List<FrameLayout> pageLayouts;
    private MyViewPager viewPager;
    private TabSelectButtonGroup tabGroup;
    private ContributeListView dayFragment;
    private ContributeListView monthFragment;
    private ContributeListView totalFragment;

    /**
     * Cache of created list views, indexed by page: 0 day, 1 month, 2 total. A slot stays null
     * until its page is first loaded.
     */
    private ContributeListView[] tabs;

    private String roomId;
    private String userId;
    private String anchorId;
    private TextView allTextView;
    private View whiteView;


    /**
     * The ids are stored before refreshTabs runs, because loadTab passes them to each new list
     * view. refreshTabs leaves the pager alone if viewPager has not been set yet.
     */
    public ContributeChildView(Context context, ViewGroup parentView, String roomId, String contributeType, String userId, String anchorId, TextView allTextView) {
        super(context, parentView);
        this.roomId = roomId;
        this.contributeType = contributeType;
        this.userId = userId;
        this.anchorId = anchorId;
        this.allTextView = allTextView;
        backVisible = true;
        refreshTabs();

    }


    /**
     * Builds the list view for a page on first use and caches it in tabs, then refreshes it on
     * every call. For example, the first call for position 1 creates the "month" list, and a
     * second call only refreshes it.
     */
    private void loadTab(int position) {
        if (tabs == null) {
            return;
        }
        ContributeListView contributeListView = tabs[position];
        if (contributeListView == null) {
            if (pageLayouts == null || position >= pageLayouts.size()) {
                return;
            }
            FrameLayout frameLayout = pageLayouts.get(position);
            if (frameLayout == null) {
                return;
            }
            if (position == 2) {
                contributeListView = new ContributeListView(mContext, frameLayout, "total",  roomId, allTextView,userId,anchorId);
                this.totalFragment = contributeListView;
            } else if (position == 1) {
                contributeListView = new ContributeListView(mContext, frameLayout, "month",  roomId, allTextView,userId,anchorId);
                this.monthFragment = contributeListView;
            } else if (position == 0) {
                contributeListView = new ContributeListView(mContext, frameLayout, "day",  roomId, allTextView,userId,anchorId);
                this.dayFragment = contributeListView;
            }
            // Reached for any position other than 0–2, which gets no list view.
            if (contributeListView == null){
                return;
            }
            contributeListView.setPageListener(this);
            tabs[position] = contributeListView;

            contributeListView.init();
            contributeListView.start();
        }
        // onPageRefreshed is empty in this class, so autoRefresh is what actually reloads the list
        // on each visit.
        if (contributeListView != null) {
            onPageRefreshed(contributeListView.getPage());
            contributeListView.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_child_contribute;
    }


    @Override
    public void initViews() {
        backButton = (ImageView) findView(R.id.btn_back);
        pageLayouts = new ArrayList<>();
        viewPager = (MyViewPager) findView(R.id.viewPager);
        tabGroup = (TabSelectButtonGroup) findView(R.id.tab_group);
        // A limit of 3 lets the pager keep all three page containers, so the cached list views
        // stay attached while swiping.
        viewPager.setOffscreenPageLimit(3);
        whiteView = findView(R.id.v_white);
        // The three blank containers are filled later by loadTab. Their order must match the
        // day/month/total positions used there.
        for (int i = 0; i < 3; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(frameLayout);
        }
        tabs = new ContributeListView[3];
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The list view is loaded before the tab highlight moves, so taps on the tab group
                // and swipes behave the same.
                loadTab(position);
                tabGroup.setCurPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabGroup.setViewPager(viewPager);
        viewPager.requestFocus();

    }

    public void refreshTabs() {
        if (backButton != null) {
            backButton.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        }
        if (viewPager != null) {
            // "contributeMonth" selects page 1 and "contributeAll" selects page 2. Any other value
            // keeps the current page, which is 0 on a fresh pager. When setCurrentItem actually
            // changes the page, the listener has already called loadTab, so the next call finds
            // the cached view and only refreshes it again.
            if (contributeType.equals("contributeMonth")) {
                viewPager.setCurrentItem(1);
            } else if (contributeType.equals("contributeAll")) {
                viewPager.setCurrentItem(2);
            }
            loadTab(viewPager.getCurrentItem());
        }
    }

    /**
     * Passes type and attent to every list view created so far. Pages never shown are skipped.
     */
    public void dispatchFollowEvent(String type, int attent) {
        if (tabs != null) {
            for (ContributeListView chlidTabFragment : tabs) {
                if (chlidTabFragment != null) {
                    chlidTabFragment.refreshSort(type, attent);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPageRefreshed(int page) {

    }
}
