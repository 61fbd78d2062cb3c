/*
 * Hosts a two-tab pager for link-mic management: tab 0 is an ApplyMicView of users who applied,
 * tab 1 a LiveEndListView for inviting users. Pages are built lazily in selectPage the first time
 * their tab is chosen. addApply and removeApply can run before the apply page exists, so every
 * applicant is also kept in applies and replayed into the page when tab 0 is selected. init runs
 * from onActivityCreated and must finish before selectPage can build anything.
 */
package com.nornelio.live.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.MTView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.PagerIndicatorFactory;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveApplyDataBean;
import com.nornelio.live.views.ApplyMicView;
import com.nornelio.live.views.LiveEndListView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import ui.pager.MagicIndicatorBinder;

/**
 * 主播申请连麦用户列表
 */

public class LiveLinkMicDialogFragment extends AbsDialogFragment {

    /**
     * Two containers are made in init, one per tab index, and handed to ViewPagerAdapter; pages
     * inflate into them later.
     */
    protected List<FrameLayout> pageContainers;//页面容器，每个容器装一个布局
    /**
     * Indexed like pageContainers; an entry stays null until its tab is first selected.
     */
    protected BaseView[] pages;
    protected ViewPager viewPager;
    protected MagicIndicator indicator;
    /**
     * Buffer of applicants that outlives the apply page; selectPage copies all of it into
     * applyPage on every visit to tab 0.
     */
    List<LiveApplyDataBean> applies = new ArrayList<>();

    private View requestButton;
    private ApplyMicView applyPage;
    private LiveEndListView invitePage;
    private String roomId;
    private String streamId;
    /**
     * Replaced by a new PopupWindow on each tap of requestButton.
     */
    private PopupWindow requestPopup;
    private LiveRoomType roomType = LiveRoomType.NORMAL;

    public LiveLinkMicDialogFragment(String roomId, String streamId) {
        this.roomId = roomId;
        this.streamId = streamId;
    }

    public LiveLinkMicDialogFragment() {
        this(null, null);
    }

    /**
     * Inflates a fresh popup on every call and shows it directly below requestButton. It is not
     * focusable, so the dialog keeps input, and the transparent background lets outside touches
     * dismiss it.
     */
    private void showRequestPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View holder = inflater.inflate(R.layout.pop_link_request, null);
        requestPopup = new PopupWindow(holder, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        requestPopup.setFocusable(false);
        requestPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        requestPopup.setOutsideTouchable(true);
        MTView tvContent = holder.findViewById(R.id.tv_content);
        tvContent.requestFocus();
        tvContent.setSelected(true);
        holder.setFocusable(true);
        requestPopup.showAsDropDown(requestButton, 0, 0);
    }

    /**
     * 添加申请连麦的人
     */
    public void addApply(UserBean userBean, String time) {
        // A user whose id is already buffered is skipped, before the apply page exists and
        // after, so repeated applications from one user are stored once.
        LiveApplyDataBean bean = new LiveApplyDataBean(userBean, time);
        boolean isContain = false;
        for (int i = 0; i < applies.size(); i++) {
            if (TextUtils.equals(applies.get(i).getUserBean().getId(), userBean.getId())) {
                isContain = true;
                break;
            }
        }
        if (applyPage == null) {
            if (!isContain) {
                applies.add(bean);
            }

        } else if (!isContain) {
            // Once the page exists, the entry goes to both the page and the buffer.
            applyPage.addApply(bean);
            applies.add(bean);
        }
    }

    /**
     * The first visit to a tab builds its page, attaches it and loads data once. Every visit then
     * refreshes it: the invite page calls refreshList, and the apply page is given every buffered
     * applicant again.
     */
    protected void selectPage(int position) {
        if (pages == null) return;
        BaseView page = pages[position];
        if (page == null) {
            if (pageContainers == null || position >= pageContainers.size()) return;
            FrameLayout container = pageContainers.get(position);
            if (container == null) return;
            // Only indexes 0 and 1 map to pages; any other index leaves page null and returns
            // without caching.
            if (position == 0) {
                page = applyPage = new ApplyMicView(mContext, container, position, streamId, roomId);
            } else if (position == 1) {
                page = invitePage = new LiveEndListView(mContext, container, position, streamId, roomId, roomType);
            }
            if (page == null) return;
            pages[position] = page;
            page.addToParent();
            page.loadData();
        }
        if (page != null) {
            if (page instanceof LiveEndListView) {
                LiveEndListView livePage = (LiveEndListView) page;
                livePage.refreshList();
            } else {
                // Reached only for the apply page, so applyPage is set here; each visit re-adds
                // all of applies.
                for (int i = 0; i < applies.size(); i++) {
                    applyPage.addApply(applies.get(i));
                }
            }
        }
    }

    /**
     * 移除连麦用户
     */
    public void removeApply(String userId) {
        // Takes the first buffered entry whose user id matches. If there is none, needBean stays
        // null and is still passed to the page and to remove.
        LiveApplyDataBean needBean = null;
        for (int i = 0; i < applies.size(); i++) {
            if (applies.get(i).getUserBean().getId().equals(userId)) {
                needBean = applies.get(i);
                break;
            }
        }
        if (applyPage != null) {
            applyPage.removeApply(needBean);
            applies.remove(needBean);
        } else {
            applies.remove(needBean);
        }
    }

    public void setRoomType(LiveRoomType type) {
        this.roomType = type;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_link_mic_list;
    }

    /**
     * Called once from onActivityCreated; builds two containers, wires the pager to the tab
     * indicator, and selects tab 0.
     */
    public void init() {
        pageContainers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            FrameLayout container = new FrameLayout(mContext);
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageContainers.add(container);
        }
        pages = new BaseView[2];
        viewPager = findViewById(R.id.viewPager);
        requestButton = findViewById(R.id.image_request);
        // With two pages a limit of 1 keeps both pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new ViewPagerAdapter(pageContainers));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
                // The request button appears only on the invite tab; INVISIBLE keeps its layout
                // space on the apply tab.
                requestButton.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator = findViewById(R.id.indicator);
        // Title order must match the page indexes used in selectPage: link mic first, invite
        // second.
        final String[] titles = new String[]{ResourceUtils.getString(R.string.link_mic),ResourceUtils.getString(R.string.invite_link_mic)};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return PagerIndicatorFactory.createLineIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return PagerIndicatorFactory.createGrayTitleView(viewPager, context, titles, index);
            }
        });
        // Adjust mode spreads the two titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        MagicIndicatorBinder.bindViewPager(indicator,viewPager);
        // ViewPager does not fire onPageSelected for its starting page, so tab 0 is built
        // explicitly here.
        selectPage(0);//初始化选中第一个
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRequestPopup();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed sheet height of 420dp, converted to pixels.
        params.height = DensityUtils.dp2px(420);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

}
