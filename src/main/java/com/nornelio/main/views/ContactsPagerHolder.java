/*
 * Shows a four-page contacts screen (latest chat, friends, follow, fans) with a MagicIndicator tab
 * bar, a search popup, and a banner that sends the user to the system notification settings.
 * parseArguments can supply a user id, a starting page and a from-live flag before initViews
 * builds the pages; when no id is given, the logged-in user's id is used. Page holders are created
 * lazily by selectPageHolder, cached in pageHolders, and refreshed on each selection and after a
 * pause. The from-live flag hides the back button, the banner and the live-remind link, and chat
 * opens as a LiveActivity dialog when the host is a LiveActivity.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.views.GradientPagerIndicator;
import com.nornelio.common.views.ScaleTransitionPagerTitleView;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.main.R;
import com.nornelio.main.activity.LiveOpenRemindActivity;

import chat.ChatOptionListener;
import app.livechat.ConversationUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ContactsPagerHolder extends BaseView implements View.OnClickListener, ChatOptionListener {
    private MagicIndicator magicIndicator;
    private ViewGroup popupContainer;
    private ViewPager viewPager;
    private List<FrameLayout> pageLayouts;
    /**
     * One slot per page, indexed like pageLayouts; a null slot means that page's holder has not
     * been created yet.
     */
    private BaseListPageView[] pageHolders;
    /**
     * The page shown first, taken from args[1] when arguments are given, then kept in step with
     * the pager by onPageSelected.
     */
    private int currentPosition = 0;
    private ContactsSearchView filterPopup;
    private TextView editButton;
    /**
     * Set by onPause so that onResume reloads the current page only when returning from a pause,
     * not on the first resume.
     */
    private boolean paused;
    private String userId;
    private View topLayout;
    private View remindLayout;
    private TextView remindTipText;
    private TextView liveRemindView;
    private View fanView;
    /**
     * Taken from args[2]; when true, the back button, the notification banner and the live-remind
     * link are kept hidden.
     */
    private boolean fromLive;

    public ContactsPagerHolder(Context context, ViewGroup container, Object... args) {
        super(context, container, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initViews() {
        // An id from parseArguments takes precedence; the logged-in user's id is used when none,
        // or an empty one, was passed.
        if (TextUtils.isEmpty(userId)) {
            userId = CommonAppConfig.getInstance().getUserId();
        }
        editButton = findView(R.id.edit);
        topLayout = findView(R.id.ll_top);
        remindLayout = findView(R.id.ll_remind);
        remindTipText = findView(R.id.tv_remind_tip);
        fanView = findView(R.id.tv_fan);
        popupContainer = findView(R.id.frame);
        findView(R.id.tv_close).setOnClickListener(this);
        findView(R.id.tv_remind).setOnClickListener(this);
        liveRemindView = findView(R.id.tv_live_remind);
        liveRemindView.setOnClickListener(this);
        pageLayouts = new ArrayList<>();
        // Four empty full-size containers, one per tab label. Holders are added into them later,
        // so this count must match labels and pageHolders.
        for (int i = 0; i < 4; i++) {
            FrameLayout pageLayout = new FrameLayout(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pageLayout.setLayoutParams(params);
            pageLayouts.add(pageLayout);
        }
        viewPager = findView(R.id.viewPager);
        // With four pages, a limit of 3 on each side keeps every page attached once created, so
        // switching tabs does not tear down loaded lists.
        viewPager.setOffscreenPageLimit(3);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageLayouts);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 3 (fans) replaces the top bar with the fan header. Page 2 (follow) is the
                // only page that shows the live-remind link, and never when the screen is opened
                // from a live room.
                fanView.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                topLayout.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
                if (fromLive) {
                    liveRemindView.setVisibility(View.GONE);
                } else {
                    liveRemindView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                }

                // The search button uses search_attention on page 2 and search_friend on every
                // other page.
                editButton.setText(StringResources.getString(position == 2 ? R.string.search_attention : R.string.search_friend));
                currentPosition = position;
                // Keeps currentPosition in step first, then creates or refreshes the holder for
                // the new page.
                selectPageHolder(position);
            }
        });
        pageHolders = new BaseListPageView[4];
        magicIndicator = findView(R.id.indicator);
        final String[] labels = {
                StringResources.getString(R.string.latest_chat),
                StringResources.getString(R.string.friend),
                StringResources.getString(R.string.follow),
                StringResources.getString(R.string.fans)
        };
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GradientPagerIndicator indicator = new GradientPagerIndicator(context);
                // Mode, x offset, corner radius and line width shape the gradient underline; sizes
                // go through dp2px so they scale with screen density.
                indicator.setMode(1);
                indicator.setXOffset(DensityUtils2.dp2px(10));
                indicator.setRoundRadius(DensityUtils2.dp2px(2));
                indicator.setLineWidth(DensityUtils2.dp2px(16));
                indicator.setGradientColors(ContextCompat.getColor(mContext, R.color.indicator_start),
                        ContextCompat.getColor(mContext, R.color.indicator_end));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.gray1));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.textColor));
                titleView.setText(labels[index]);
                titleView.setTextSize(17);
                // Fake bold thickens the drawn glyphs without a bold typeface.
                titleView.getPaint().setFakeBoldText(true);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }
        });
        // Adjust mode spreads the four titles evenly across the bar width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and selections to the indicator so the underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Builds the starting page's holder up front, because the pager reports no selection when
        // currentPosition is already its current item (0). For other positions onPageSelected also
        // runs, and it only refreshes the now cached holder.
        selectPageHolder(currentPosition);
        viewPager.setCurrentItem(currentPosition);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupContainer.setVisibility(View.VISIBLE);
                if (filterPopup == null) {
                    // Created once, on the first tap, with the page that was current at that
                    // moment; loadData runs before init here. Later taps reuse the popup and only
                    // call focusSearch with the current page.
                    filterPopup = new ContactsSearchView(mContext, popupContainer, userId, viewPager.getCurrentItem());
                    filterPopup.setChatListener(ContactsPagerHolder.this);
                    filterPopup.loadData();
                    filterPopup.init();
                    filterPopup.setDialog(new ContactsSearchView.DismissListener() {
                        @Override
                        public void dismiss() {
                            // Dismissing only hides the container; filterPopup stays alive for the
                            // next tap.
                            popupContainer.setVisibility(View.GONE);
                        }
                    });
                }
                filterPopup.focusSearch(viewPager.getCurrentItem());
            }
        });

        // From a live room the banner never shows; otherwise it appears only while the app's
        // notifications are disabled.
        if (fromLive) {
            remindLayout.setVisibility(View.GONE);
            liveRemindView.setVisibility(View.GONE);
            findView(R.id.btn_back).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_back).setVisibility(View.VISIBLE);
            if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                remindLayout.setVisibility(View.VISIBLE);
                // Giving the tip focus and the selected state lets a marquee ellipsize, if the
                // layout sets one, start scrolling.
                remindTipText.requestFocus();
                remindTipText.setSelected(true);
            } else {
                remindLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // Arguments are positional: args[0] user id, args[1] starting page, args[2] from-live
        // flag. With no arguments the defaults stay in place: the logged-in user, page 0 and
        // false.
        if (args != null && args.length > 0) {
            userId = (String) args[0];
            currentPosition = (int) args[1];
            fromLive = (boolean) args[2];
        }
    }

    @Override
    public void onClick(View view) {
        // Hides the banner; since onResume re-checks only a banner that is shown, it stays hidden
        // for the rest of this view's life.
        if (view.getId() == R.id.tv_close) {
            remindLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_live_remind) {
            LiveOpenRemindActivity.launch(mContext, userId);
        } else if (view.getId() == R.id.tv_remind) {
            openNotificationSettings();
        }
    }

    private void openNotificationSettings() {
        Intent intent = new Intent();
        // Picks the settings screen by API level: 26 and up opens the app's notification page with
        // the platform package extra, 21 to 25 pass app_package and app_uid, and older versions
        // fall back to the app details page.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        }
        // NEW_TASK allows the start even when hostContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void sendContactMessage(String toUserID, String userNameAndPhoto, boolean isFriend) {
        // Inside a live room the chat opens as a dialog over the room, using the lower-case name
        // of the private conversation type; anywhere else a private chat is opened through
        // ConversationUtils.
        if (mContext instanceof LiveActivity) {
            ((LiveActivity) mContext).showChatDialog(toUserID, Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        } else {
            ConversationUtils.openPrivateChat(mContext, toUserID, userNameAndPhoto, false);
        }
    }

    private void selectPageHolder(int position) {
        if (pageHolders == null) {
            return;
        }
        BaseListPageView currentPageHolder = pageHolders[position];
        if (currentPageHolder == null) {
            if (pageLayouts == null || position >= pageLayouts.size()) {
                return;
            }
            FrameLayout pageLayout = pageLayouts.get(position);
            if (pageLayout == null) {
                return;
            }
            // Pages 0 and 1 both use FriendsContactsView; page 0 also passes true and this object
            // as chat listener, matching its latest-chat label.
            switch (position) {
                case 0:
                    currentPageHolder = new FriendsContactsView(mContext, pageLayout, userId, true, this);
                    break;
                case 1:
                    currentPageHolder = new FriendsContactsView(mContext, pageLayout, userId);
                    break;
                case 2:
                    currentPageHolder = new FollowContactsView(mContext, pageLayout, userId);
                    break;
                case 3:
                    currentPageHolder = new FansContactsView(mContext, pageLayout, userId);
                    break;
            }
            // A position outside 0 to 3 leaves the holder null and returns without caching
            // anything.
            if (currentPageHolder == null) {
                return;
            }
            pageHolders[position] = currentPageHolder;
            // init runs before loadData when the holder is first created; refreshData below then
            // runs on every selection, including right after creation.
            currentPageHolder.init();
            currentPageHolder.loadData();
        }
        if (currentPageHolder != null) {
            currentPageHolder.refreshData();
        }
    }

    @Override
    public void onPause() {
        // Set before super.onPause so the flag is in place whatever the base class does.
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after a pause is the visible page reloaded, chosen by the pager's current item
        // rather than currentPosition.
        if (paused && viewPager != null && pageHolders != null) {
            pageHolders[viewPager.getCurrentItem()].refreshData();
        }
        paused = false;

        // Runs only while the banner is visible: it disappears once notifications have been
        // enabled in settings, and a banner closed earlier is not shown again.
        if (!fromLive && remindLayout.isShown()) {
            if (!NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
                remindLayout.setVisibility(View.VISIBLE);
                remindTipText.requestFocus();
                remindTipText.setSelected(true);
            } else {
                remindLayout.setVisibility(View.GONE);
            }
        }
    }
}
