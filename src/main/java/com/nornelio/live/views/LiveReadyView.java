/*
 * Builds the pre-broadcast screen as a ViewPager with two or three tabs: video and voice, plus a
 * multi-video tab first when the config switch equals "1". Each tab starts as an empty
 * FrameLayout, and its setup view is created the first time that position is selected. A pre-live
 * info request runs at the same time; its result is stored and pushed into every page that already
 * exists. Pages created later get the stored info when they are built, so both orders of page
 * creation and response end up with the same data.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.views.GradientPagerIndicator;
import com.nornelio.common.views.ScaleTransitionPagerTitleView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.bean.LiveBeforeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.LiveApi;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import ui.pager.MagicIndicatorBinder;

/**
 * 开播准备
 */

public class LiveReadyView extends BaseView implements View.OnClickListener {
    private LiveReadyVideoView secondPage;
    private LiveReadyMultiHolder firstPage;
    private ReadyVoiceView thirdPage;
    /**
     * Indexed by tab position and always sized 3; with only two tabs the last slot stays null.
     */
    private LiveBeforeView[] pages;
    private List<FrameLayout> pageContainers;
    private ViewPager viewPager;
    private MagicIndicator indicator;
    /**
     * Null until the request succeeds; pages created before that get it later from the response
     * loop.
     */
    private LiveBeforeBean liveBeforeInfo;
    private List<String> titles;
    private CommonNavigator navigator;

    public LiveReadyView(Context context, ViewGroup parentView, int visibility) {
        super(context, parentView, visibility);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_ready_all;
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        pages = new LiveBeforeView[3];
        pageContainers = new ArrayList<>();
        // For example, a switch value of "1" gives three titles; a missing config or any other
        // value gives two.
        if (CommonAppConfig.getInstance().getConfig() != null
                && !TextUtils.isEmpty(CommonAppConfig.getInstance().getConfig().getMultiVideoSwitch())
                && CommonAppConfig.getInstance().getConfig().getMultiVideoSwitch().equals("1")) {
            titles = new ArrayList<>(Arrays.asList(StringResources.getString(R.string.start_video_live_multi),
                    StringResources.getString(R.string.start_video_live),
                    StringResources.getString(R.string.start_voice_live)));
        } else {
            titles = new ArrayList<>(Arrays.asList(StringResources.getString(R.string.start_video_live),
                    StringResources.getString(R.string.start_voice_live)));
        }
        // One empty container per title serves as the pager page; real content is attached lazily
        // in onPageSelected.
        for (int i = 0; i < titles.size(); i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            pageContainers.add(frameLayout);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageContainers);
        viewPager.setAdapter(adapter);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (LiveReadyView.this.pages == null) {
                    return;
                }
                // Each position is built only once; after that its slot in pages is non-null and
                // reselecting it does nothing.
                if (LiveReadyView.this.pages[position] == null && LiveReadyView.this.pageContainers != null && position < LiveReadyView.this.pageContainers.size()) {
                    FrameLayout pageContainer = (FrameLayout) LiveReadyView.this.pageContainers.get(position);
                    if (pageContainer == null) {
                        return;
                    }
                    LiveBeforeView page;
                    // With three tabs, positions 0, 1 and 2 map to the multi, video and voice
                    // views; with two tabs, 0 and 1 map to video and voice.
                    if (LiveReadyView.this.titles.size() >= 3) {
                        if (position == 0) {
                            firstPage = new LiveReadyMultiHolder(mContext, pageContainer);
                            page = firstPage;
                        } else if (position == 1) {
                            secondPage = new LiveReadyVideoView(mContext, pageContainer, 0);
                            page = secondPage;
                        } else {
                            thirdPage = new ReadyVoiceView(mContext, pageContainer);
                            page = thirdPage;
                        }
                    } else {
                        if (position == 0) {
                            secondPage = new LiveReadyVideoView(mContext, pageContainer, 0);
                            page = secondPage;
                        } else {
                            thirdPage = new ReadyVoiceView(mContext, pageContainer);
                            page = thirdPage;
                        }
                    }


                    if (page == null) {
                        return;
                    }
                    // The page is stored before loading, and the calls always run in the order
                    // setLiveInfo, addToParent, loadData.
                    pages[position] = page;
                    page.setLiveInfo(liveBeforeInfo);
                    page.addToParent();
                    page.loadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(listener);
        navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientPagerIndicator indicator = new GradientPagerIndicator(context);
                indicator.setMode(2);
                indicator.setXOffset(DensityUtils.dp2px(10));
                indicator.setYOffset(DensityUtils.dp2px(5));
                indicator.setRoundRadius(DensityUtils.dp2px(3));
                indicator.setLineWidth(DensityUtils.dp2px(35));
                indicator.setLineHeight(DensityUtils.dp2px(2));
                indicator.setGradientColors(ContextCompat.getColor(mContext, R.color.color_E096FF), ContextCompat.getColor(mContext, R.color.color_B17DFF));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView giftPagerTitleView = new ScaleTransitionPagerTitleView(context, 3);
                giftPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.white_60));
                giftPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.white));
                giftPagerTitleView.setText(titles.get(index));
                giftPagerTitleView.setTextSize(16);
                giftPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            // Tapping a title switches the pager, and that change goes through
                            // onPageSelected, which builds the page if needed.
                            viewPager.setCurrentItem(index);
                        }


                    }
                });
                return giftPagerTitleView;
            }
        });
        indicator.setNavigator(navigator);
        MagicIndicatorBinder.bindViewPager(indicator, viewPager);
        // With three tabs the pager opens on the video tab, and moving from 0 to 1 fires
        // onPageSelected(1), so the multi tab is built only once it is visited. With two tabs
        // position 0 is already current, so setCurrentItem would not fire the listener; it is
        // called directly instead.
        if (titles.size() >= 3) {
            viewPager.setCurrentItem(1);
        } else {
            listener.onPageSelected(0);
        }
        // Requested with the logged-in user's id; only code 0 with a non-null first info string is
        // handled.
        LiveApi.getLiveBeforeInfo(CommonAppConfig.getInstance().getUserInfo().getId(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info[]) {
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            liveBeforeInfo = JSON.parseObject(info[0], LiveBeforeBean.class);
                            // is_low_end equal to 1 sets sdkReady to true, and any other value
                            // sets it to false.
                            if(liveBeforeInfo.getIs_low_end() == 1){
                                CommonAppConfig.getInstance().setSdkReady(true);
                            }else {
                                CommonAppConfig.getInstance().setSdkReady(false);
                            }
                            List<String> list = liveBeforeInfo.getPushUrls();
                            // The push URL list is passed to the hosting activity, cast to
                            // LiveActivity, and skipped when absent.
                            if (list != null) {
                                ((LiveActivity) mContext).setWordList(list);
                            }

                            // Only pages created so far are updated here; the rest read
                            // liveBeforeInfo when onPageSelected builds them.
                            for (LiveBeforeView page : pages) {
                                if (page != null) {
                                    page.setLiveInfo(liveBeforeInfo);
                                }
                            }
                        } catch (JSONException e) {
                            ErrorLogHelper.logException("LiveReadyVH 数据转换失败:", e);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {

    }
}
