/*
 * Top-level contribution ranking screen with one page per ranking group: an anchor ranking and a
 * rich ranking, or a single page when opened from a user's home. Each page lazily hosts a
 * ContributeChildView, which in turn holds the day/month/total lists. Page selection, whether from
 * the pager or from refreshTabs, goes through loadChild, which creates the child once and then
 * calls its refreshTabs on every visit. The view subscribes to EventBus in initViews and
 * unsubscribes in onDestroy, forwarding FollowEvents to every created child.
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
import com.nornelio.common.views.BaseViewHolder2;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.activity.LiveContributeActivity;

import java.util.ArrayList;
import java.util.List;

import event.FollowEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 贡献榜
 */
public class ContributeView extends BaseViewHolder2 {

    private ImageView backButton;
    private boolean backVisible;
    private String userId;
    private String from;
    private String contributeType;


    private List<FrameLayout> pageLayouts;
    private MyViewPager viewPager;
    private TabSelectButtonGroup tabGroup;

    private ContributeChildView anchorChild;
    private ContributeChildView richChild;

    /**
     * Lazily filled cache of child views, indexed by page and sized to tabCount in initViews.
     */
    private ContributeChildView[] childViews;

    private String roomId;
    private TextView allTextView;
    private TextView titleText;

    /**
     * Set again in initViews: 1 in user-home mode, 2 otherwise.
     */
    private int tabCount = 2; //TAB数量

    public ContributeView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }


    /**
     * Creates a child view the first time its page is loaded, then calls its refreshTabs every
     * time, so the child restores its own day/month/total page.
     */
    private void loadChild(int position) {
        if (childViews == null) {
            return;
        }
        ContributeChildView contributeListView = childViews[position];
        if (contributeListView == null) {
            if (pageLayouts == null || position >= pageLayouts.size()) {
                return;
            }
            FrameLayout frameLayout = pageLayouts.get(position);
            if (frameLayout == null) {
                return;
            }
            if (position == 0) {
                // From a user's home, page 0 is keyed by that userId. Otherwise it uses
                // "contributeAnchor".
                String tag = from.equals("contributeFromUserHome") ?  userId : "contributeAnchor";
                // Arguments are positional: the child's userId slot gets tag, and its anchorId
                // slot gets from.
                contributeListView = new ContributeChildView(mContext, frameLayout, roomId, contributeType,tag,from,allTextView);
                this.anchorChild = contributeListView;
            } else if (position == 1) {
                contributeListView = new ContributeChildView(mContext, frameLayout, roomId, contributeType,"contributeRich",from,allTextView);
                this.richChild = contributeListView;
            }
            if (contributeListView == null) {
                return;
            }
            childViews[position] = contributeListView;
            contributeListView.init();
            contributeListView.addToParent();
            contributeListView.start();
        }
        if (contributeListView != null) {
            // Runs for both new and cached children, so every visit re-selects and refreshes the
            // child's current list.
            contributeListView.refreshTabs();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_contribute;
    }


    @Override
    public void initViews() {
        super.initViews();
        titleText = (TextView) findView(R.id.title);
        backButton = (ImageView) findView(R.id.btn_back);
        pageLayouts = new ArrayList<>();
        viewPager = (MyViewPager) findView(R.id.viewPager);
        tabGroup = (TabSelectButtonGroup) findView(R.id.tab_group);
        allTextView = (TextView) findView(R.id.tv_all);
        // User-home mode shows the title and the all-text view, hides the tabs and uses a single
        // page. The other mode is the reverse, with two pages.
        if(from.equals("contributeFromUserHome")){
            titleText.setVisibility(View.VISIBLE);
            tabGroup.setVisibility(View.GONE);
            allTextView.setVisibility(View.VISIBLE);
            tabCount = 1;
        }else {
            tabGroup.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            allTextView.setVisibility(View.GONE);
            tabCount = 2;
        }

        // Keeps every page container alive so that created children are not dropped while swiping.
        viewPager.setOffscreenPageLimit(tabCount);
        for (int i = 0; i < tabCount; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(frameLayout);
        }
        childViews = new ContributeChildView[tabCount];
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                loadChild(position);
                tabGroup.setCurPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabGroup.setViewPager(viewPager);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        viewPager.requestFocus();

    }

    @Override
    protected void initArgs(Object... args) {
        super.initArgs(args);
        // Expected order is roomId, contributeType, userId, from. Without args these fields stay
        // null, and backVisible stays false.
        if(args!=null && args.length>0){
            roomId = (String) args[0];
            contributeType = (String) args[1];
            userId = (String) args[2];
            from = (String) args[3];
            backVisible = true;
        }
    }

    @Override
    public void handleBack() {
        // Inside LiveContributeActivity, back closes the activity. Elsewhere the base handling
        // applies.
        if (mContext instanceof LiveContributeActivity) {
            ((LiveContributeActivity) mContext).onBackPressed();
        } else {
            super.handleBack();
        }
    }

    @Override
    public void refreshTabs() {
        if (backButton != null) {
            backButton.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        }
        if (viewPager != null) {
            // A userId of "contributeRich" opens page 1, and anything else opens page 0. loadChild
            // then runs for the resulting page.
            if (userId.equals("contributeRich")) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
            loadChild(viewPager.getCurrentItem());
        }
    }


    @Override
    public void unfreezeList() {
        // Only a LiveAudienceActivity host is told to unfreeze its list. Other hosts are ignored.
        if (mContext != null && mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).setRecyclerFrozen(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (childViews != null) {
            for (ContributeChildView childView : childViews) {
                if (childView != null) {
                    childView.dispatchFollowEvent(e.getUserId(), e.getType());
                }
            }

        }
    }
}
