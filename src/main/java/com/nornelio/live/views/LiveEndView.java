/*
 * Shows the screen at the end of a live session, with the host's name and avatar, the duration,
 * votes and viewer count from the stop summary, and two tabbed pages (gifts and fans gained) in a
 * ViewPager linked to a MagicIndicator. The constructor arguments carry the live id and a
 * LiveStopInfoBean through onReceiveArgs. initViews builds the pager and creates the first page at
 * once, and the second page is built only when its tab is first selected. showLiveInfo fills the
 * header fields. The close, share and feedback actions are passed to whichever live activity hosts
 * the view, and a successful feedback submission also leaves the room.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.PagerIndicatorFactory;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveStopInfoBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import api.LiveApi;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 直播间 - 直播结束界面
 */
public class LiveEndView extends BaseView implements View.OnClickListener {

    /**
     * Live id given to both pages and sent with feedback; set from the arguments and replaced by
     * the uid passed to showLiveInfo.
     */
    private String liveId;
    /**
     * End-of-live summary; stays null when no arguments arrive, so every use checks for null
     * first.
     */
    private LiveStopInfoBean stopInfo;
    private FrameAvatar avatar;
    private TextView nameText;
    private TextView durationText;
    private TextView votesText;
    private TextView watchNumText;
    private View freeBackGroup;
    private View groupList;
    private EditText msgInput;
    private EditText connectInput;
    private View submitButton;
    protected ViewPager viewPager;
    protected MagicIndicator indicator;
    protected List<FrameLayout> pageLayouts;
    /**
     * One slot per tab; a slot stays null until selectPage builds that page.
     */
    protected BaseView[] pages;
    private LiveEndGiftView giftPage;
    private LiveEndFansView fansPage;

    public LiveEndView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end;
    }

    @Override
    public void initViews() {
        avatar = findView(R.id.avatar_2);
        nameText = findView(R.id.name);
        durationText = findView(R.id.duration);
        votesText = findView(R.id.votes);
        watchNumText = findView(R.id.watch_num);
        freeBackGroup = findView(R.id.group_free_back);
        groupList = findView(R.id.group_list);
        msgInput = findView(R.id.et_msg);
        connectInput = findView(R.id.et_connect);
        View closeButton = findView(R.id.image_close);
        closeButton.setOnClickListener(this);
        View shareButton = findView(R.id.image_share);
        shareButton.setOnClickListener(this);
        submitButton = findView(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        TextView votesNameText = findView(R.id.votes_name);
        // The votes label shows the configured diamond name instead of fixed text.
        votesNameText.setText(CommonAppConfig.getInstance().getDiamondName());

        // The number of titles sets how many page containers, page slots and indicator tabs exist,
        // so a new tab also needs a case in selectPage.
        String[] titles = {StringResources.getString(R.string.gift), StringResources.getString(R.string.fans_add)};
        pageLayouts = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(frameLayout);
        }
        pages = new BaseView[titles.length];
        viewPager = findView(R.id.viewPager);
        // With two titles the limit is 1, so the page that is not visible stays attached instead
        // of being torn down after a swipe.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and indicator taps both end up here, so each page is built the first time
                // its tab is shown.
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        indicator = findView(R.id.indicator);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return PagerIndicatorFactory.createLineIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return PagerIndicatorFactory.createHintTitleView(viewPager, context, titles, index);
            }
        });
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // The listener only reports changes, so the first tab's page is created here directly.
        selectPage(0);
    }

    @Override
    protected void onReceiveArgs(Object... args) {
        // Expects args[0] to be the live id String and args[1] the LiveStopInfoBean; with no
        // arguments both fields stay null.
        if (args.length > 0) {
            liveId = (String) args[0];
            stopInfo = (LiveStopInfoBean) args[1];
        }
    }

    /**
     * Builds the page for this position on first use (0 is gifts, 1 is fans), places it in the
     * matching container and caches it in pages, then binds the stop summary to it on every
     * selection.
     */
    protected void selectPage(int position) {
        if (pages == null) {
            return;
        }
        BaseView view = pages[position];
        if (view == null) {
            // Returns quietly when the position has no container.
            if (pageLayouts == null || position >= pageLayouts.size()) {
                return;
            }
            FrameLayout pageLayout = pageLayouts.get(position);
            if (pageLayout == null) {
                return;
            }
            if (position == 0) {
                view = new LiveEndGiftView(mContext, pageLayout, liveId);
                giftPage = (LiveEndGiftView) view;
                if (stopInfo != null) {
                    giftPage.bindGifts(stopInfo);
                }
            } else if (position == 1) {
                view = new LiveEndFansView(mContext, pageLayout, liveId);
                fansPage = (LiveEndFansView) view;
                if (stopInfo != null) {
                    fansPage.bindFans(stopInfo);
                }
            }
            // Any position other than 0 or 1 creates nothing and leaves the slot empty.
            if (view == null) {
                return;
            }
            pages[position] = view;
            // The page is attached before its data loads.
            view.onAttach();
            view.loadData();
        }
        // Runs for new and cached pages alike, so returning to a tab binds the current stop
        // summary again.
        if (view != null) {
            if (view instanceof LiveEndFansView) {
                if (stopInfo != null) {
                    ((LiveEndFansView) view).bindFans(stopInfo);
                }
            } else if (view instanceof LiveEndGiftView) {
                if (stopInfo != null) {
                    ((LiveEndGiftView) view).bindGifts(stopInfo);
                }
            }
        }
    }

    /**
     * liveUid replaces liveId. The header comes from liveItem and the statistics from stopInfo,
     * and each part is skipped on its own when its source is null.
     */
    public void showLiveInfo(LiveBean liveItem, String liveUid) {
        this.liveId = liveUid;
        if (liveItem != null) {
            nameText.setText(liveItem.getUserNiceName());
            // An avatar failure is swallowed so the remaining fields are still filled.
            try {
                avatar.setAvatarAndFrame(liveItem.getAvatar(), liveItem.getFrameThumb());
            } catch (Exception ignored) {
            }
        }
        if (stopInfo != null && stopInfo.getStopInfo() != null) {
            votesText.setText(String.valueOf(stopInfo.getStopInfo().getVotes()));
            try {
                // The viewer count arrives as text and is parsed to a long before formatting; if
                // it is not numeric, the field keeps its previous text.
                watchNumText.setText(StringUtils.formatNumber(Long.parseLong(stopInfo.getStopInfo().getNums())));
            } catch (NumberFormatException ignored) {
            }
            int duration = stopInfo.getStopInfo().getLength();
            // MessageFormat formats the int with locale grouping, so 3600 shows as "3,600" in an
            // English locale; the value is not converted to other units.
            durationText.setText(MessageFormat.format("{0}", duration));
        }
    }

    @Override
    public void onClick(View v) {
        // The anchor side goes back and the audience side exits the room; any other host context
        // does nothing.
        if (v.getId() == R.id.image_close) {
            if (mContext instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) mContext).goBack();
            } else if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).exitRoom();
            }
        } else if (v.getId() == R.id.image_share) {
            if (mContext instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) mContext).showShareDialog();
            } else if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).showShareDialog();
            }
        } else if (v.getId() == R.id.btn_submit) {
            String msg = msgInput.getText().toString();
            // A message is required, and an empty one only shows a toast. The contact link is
            // optional and is sent even when empty.
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showResToast(R.string.input_request);
                return;
            }
            String link = connectInput.getText().toString();
            LiveApi.submitFeedback(liveId, msg, link, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Only code 0 counts as success; any other code leaves the user on this screen
                    // and shows the server's message.
                    if (code == 0) {
                        ToastUtil.showResToast(R.string.free_back_success);
                        if (mContext instanceof LiveAnchorActivity) {
                            ((LiveAnchorActivity) mContext).goBack();
                        } else if (mContext instanceof LiveAudienceActivity) {
                            ((LiveAudienceActivity) mContext).exitRoom();
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending requests under the end-info and feedback tags when the view is
        // destroyed.
        LiveApi.cancelRequest("getLiveEndInfo");
        LiveApi.cancelRequest("liveFeedBack");
    }
}
