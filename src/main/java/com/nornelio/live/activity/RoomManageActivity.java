/*
 * The live room management screen of the "me" page: two tabs, "my live room" (the anchor's own
 * admin, muted and blacklist entries, MyLiveRoomView) and "rooms I manage" (the rooms where the
 * user is an admin, LiveAdminRoomView). Each tab's page is built the first time it is shown and
 * refreshed on every visit.
 */
package com.nornelio.live.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.R;
import com.nornelio.live.views.LiveAdminRoomView;
import com.nornelio.live.views.MyLiveRoomView;

import java.util.ArrayList;
import java.util.List;

public class RoomManageActivity extends AbsActivity {

    private final List<FrameLayout> pageContainers = new ArrayList<>();
    private final BaseListPageView[] pages = new BaseListPageView[2];
    private ViewPager viewPager;
    private RadioGroup tabGroup;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_room_manage;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.live_room_manager));
        viewPager = findViewById(R.id.viewPager);
        tabGroup = findViewById(R.id.rg_tab);
        for (int i = 0; i < pages.length; i++) {
            FrameLayout container = new FrameLayout(activityContext);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            pageContainers.add(container);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageContainers));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabGroup.check(position == 0 ? R.id.rb_my_room : R.id.rb_manage_room);
                showPage(position);
            }
        });
        tabGroup.setOnCheckedChangeListener((group, checkedId) ->
                viewPager.setCurrentItem(checkedId == R.id.rb_my_room ? 0 : 1));
        tabGroup.check(R.id.rb_my_room);
        showPage(0);
    }

    /** Builds the page of tab position on first use, then refreshes it. */
    private void showPage(int position) {
        BaseListPageView page = pages[position];
        if (page == null) {
            FrameLayout container = pageContainers.get(position);
            page = position == 0 ? new MyLiveRoomView(activityContext, container)
                    : new LiveAdminRoomView(activityContext, container);
            pages[position] = page;
            page.addToParent();
        }
        page.refreshData();
    }

    @Override
    protected void onDestroy() {
        for (BaseListPageView page : pages) {
            if (page != null) {
                page.release();
            }
        }
        super.onDestroy();
    }
}
