/*
 * Runs the radio-station live room: it binds the room's controls and keeps one Vector of guest
 * beans that the guest RecyclerView adapter and the VoiceLinkMicManager volume monitor both read.
 * A new guest list arrives through onRadioGuests and refills that Vector. It then refreshes the
 * mic, stop and add buttons for the current user and starts or updates the volume monitor. The
 * monitor's callbacks write volume levels back into the same beans and redraw the list or the mic
 * icon. An announcement popup built once in init shows the text last passed to
 * setNotice. init must run before any guest list arrives, because the list, the
 * adapter and the buttons are created there.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.RadioStationGuestAdapter;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.youth.banner.Banner;

import app.voice.VoiceLinkMicManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * 电台直播间
 */
public class RadioStationRoomView extends LiveRoomView {


    private FrameLayout pkContainer;

    private ImageView moreButton;
    private ImageView micButton;
    private ImageView announcementButton;
    private ImageView micSwitch;
    private ImageView guestAddButton;
    private ImageView voiceStopButton;
    private RelativeLayout redViewContainer;
    private RecyclerView guestList;
    private RadioStationGuestAdapter guestAdapter;
    /**
     * The add button is hidden once the guest count reaches this limit.
     */
    private static final int maxGuests = 8;
    private VoiceLinkMicManager volumeMonitor;
    /**
     * The same instance is handed to the adapter and the volume monitor, and it is only cleared
     * and refilled, never replaced after init, so both keep seeing current data; the volume
     * callback locks on it while iterating.
     */
    private Vector<RadioStationGuestBean> guests;
    private ViewFlipper votesFlipper;
    private View announceView;
    private TextView announceText;
    private PopupWindow popupWindow;
    /**
     * Time of the last accepted tap that opened the announcement popup, used to drop taps that
     * come within 500 ms.
     */
    private long lastAnnounceClickTime;




    public RadioStationRoomView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Changes the existing layout params in place after converting dp to px; it is called from
     * onInitViews, before the first layout pass applies them.
     */
    private void setRedViewTopMargin(int margin) {
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) redViewContainer.getLayoutParams();
        lp.topMargin = DensityUtils.dp2px(margin);
    }

    /**
     * Does nothing while the list is empty; the first real call registers the listener and starts
     * the singleton monitor, and every later call only hands it the refilled list.
     */
    private void startVolumeMonitor() {
        if (guests == null || guests.size() <= 0) {
            return;
        }
        if (volumeMonitor == null) {
            volumeMonitor = VoiceLinkMicManager.getInstance();
            volumeMonitor.setVolumeListener(new VoiceLinkMicManager.VoiceLinkVolumeListener() {
                @Override
                public void onVolumeLevels(HashMap<String, Float> params) {
                    // Callbacks can still arrive after the list was emptied, so the monitor stops
                    // itself at that point.
                    if (guests == null || guests.size() <= 0) {
                        volumeMonitor.reset(false);
                        return;
                    }
                    Set<String> speakers = params.keySet();
                    // Vector's clear and addAll lock on the same object, so a refill cannot
                    // interleave with this loop.
                    synchronized (guests) {
                        for (int i = 0; i < guests.size(); i++) {
                            String streamId = guests.get(i).getSelfMicStream();
                            if (!TextUtils.isEmpty(streamId) && speakers.contains(streamId)) {
                                Float volumeFloat = params.get(streamId);
                                if (volumeFloat != null) {
                                    // Raw volume maps to levels in steps of 5: for example 0.5
                                    // gives 0, 3 gives 1 and 12 gives 3; values of 25 or more
                                    // give the maximum level 5, and streams missing from
                                    // the map are not touched.
                                    if (volumeFloat < 1) {
                                        guests.get(i).setVolumeLevel(0);
                                    } else if (volumeFloat < 5) {
                                        guests.get(i).setVolumeLevel(1);
                                    } else if (volumeFloat < 10) {
                                        guests.get(i).setVolumeLevel(2);
                                    } else if (volumeFloat < 15) {
                                        guests.get(i).setVolumeLevel(3);
                                    } else if (volumeFloat < 20) {
                                        guests.get(i).setVolumeLevel(4);
                                    } else {
                                        guests.get(i).setVolumeLevel(5);
                                    }
                                } else {
                                    guests.get(i).setVolumeLevel(0);
                                }
                            }
                            // This runs once per guest on every callback, so the whole list is
                            // redrawn repeatedly per volume report.
                            guestAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onLinkQuality(String uid, int volume) {
                    if (guests == null || guests.size() <= 0) {
                        volumeMonitor.stopPublishing();
                        return;
                    }
                    RadioStationGuestBean guestBean = findSelfGuest();
                    if (guestBean != null) {
                        guestBean.setVolumeLevel(volume);
                        updateMicIcon(guestBean);
                    }
                }
            });
            volumeMonitor.joinLinkMic(mContext, guests);
        } else {
            volumeMonitor.updateGuests(guests);
        }
    }

    /**
     * The anchor is never treated as a guest; otherwise the bean whose uid equals the logged-in
     * user id is returned, or null when the user is not on the guest list.
     */
    private RadioStationGuestBean findSelfGuest() {
        if (isAnchor) {
            return null;
        }
        if (guests == null)
            return null;
        synchronized (guests) {
            for (RadioStationGuestBean bean : guests) {
                if (bean != null && bean.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * For a guest the icon follows a fixed priority: anchor-side ban first, then the user's own
     * mute, and only then the live volume level. The anchor just gets the switch shown with its
     * image unchanged, and a non-guest audience member has both buttons hidden.
     */
    private void updateMicIcon(RadioStationGuestBean guestBean) {
        if (isAnchor) {
            micSwitch.setVisibility(View.VISIBLE);
        } else if (guestBean != null) {
            micSwitch.setVisibility(View.VISIBLE);
            voiceStopButton.setVisibility(View.VISIBLE);
            if(!guestBean.getAnchorVoice()){
                micSwitch.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_voice_ban));
            }else if (!guestBean.getUserVoice()) {
                micSwitch.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_voice_off));
            } else {
                setVoiceVolumeIcon(guestBean.getVolumeLevel());
            }
        } else {
            micSwitch.setVisibility(View.GONE);
            voiceStopButton.setVisibility(View.GONE);
        }
    }


    /**
     * Needs guestList from onInitViews; the decoration is applied with setOnlyOffsets(true), and
     * the closing refresh runs on an empty list, so an audience member sees the add button at
     * first.
     */
    private void initGuestList() {
        guests = new Vector<>();
        guestAdapter = new RadioStationGuestAdapter(guests);
        guestAdapter.setOnItemChildClickListener(this::onGuestChildClick);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 0x00000000,
                0, 5);
        itemDecoration.setOnlyOffsets(true);
        guestList.addItemDecoration(itemDecoration);
        guestList.setLayoutManager(new LinearLayoutManager(mContext));
        guestList.setAdapter(guestAdapter);
        refreshGuestState();
    }

    /**
     * 公告按钮点击事件
     */
    private void onAnnouncementClick(View view) {
        showAnnouncePopup();
    }

    /**
     * 点击公告弹窗事件
     */
    private void onAnnouncePopupClick(View view) {
        if (popupWindow != null) {
            //弹窗点击关闭弹窗
            popupWindow.dismiss();
        }
    }

    /**
     * 点击公告背景事件
     */
    private void onAnnounceBgClick(View view) {
        //点击背景
        if (isAnchor) {
            ((LiveActivity) mContext).showAnnouncementDialog(roomId);
            if (popupWindow != null) {
                //弹窗点击关闭弹窗
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 点击公告文字事件
     */
    private void onAnnounceTextClick(View view) {
        if (isAnchor) {
            ((LiveActivity) mContext).showAnnouncementDialog(roomId);
            if (popupWindow != null) {
                //弹窗点击关闭弹窗
                popupWindow.dismiss();
            }
        }

    }

    /**
     * Only the item_radio_station_guest_fa child is handled, and only when hosted by LiveActivity;
     * the tapped guest's uid is passed on.
     */
    private void onGuestChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.item_radio_station_guest_fa) {
            if(mContext instanceof LiveActivity){
                ((LiveActivity)mContext).setRoomNotice(guests.get(position).getUid());
            }

        }
    }

    /**
     * 展示公告弹窗
     */
    private void showAnnouncePopup() {
        // Debounce: a second tap 300 ms after the first returns here, and one 600 ms later opens a
        // new PopupWindow around the same reused announceView.
        if (System.currentTimeMillis() - lastAnnounceClickTime < 500) {
            return;
        }
        lastAnnounceClickTime = System.currentTimeMillis();
        popupWindow = new PopupWindow(announceView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(350));
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable with a background drawable lets taps outside the popup
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full-width popup 350 dp tall, dropped below the announcement button.
        popupWindow.showAsDropDown(announcementButton, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Recomputes everything that depends on whether the current user is a guest: it writes that
     * flag to CommonAppConfig.testBuild, scrolls an audience activity back to this room, and sets
     * the mic and add buttons.
     */
    private void refreshGuestState() {
        if (guests == null) {
            guests = new Vector<>();
        }
        RadioStationGuestBean guestBean = findSelfGuest();
        boolean isGuest = guestBean != null;
        CommonAppConfig.testBuild = isGuest;
        if (isGuest && mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).scrollToCurrentRoom();
        }
        updateMicIcon(guestBean);
        // 加号显示
        if (guests == null) {
            guests = new Vector<>();
        }
        // The add button shows only when there is room and the user is not already a guest; with 8
        // guests it is hidden for everyone.
        if (guests.size() < maxGuests) {
            if (isGuest) {
                guestAddButton.setVisibility(View.GONE);
            } else {
                guestAddButton.setVisibility(View.VISIBLE);
            }
        } else {
            // 达到最大后隐藏加号
            guestAddButton.setVisibility(View.GONE);
        }
    }

    /**
     * Locks on the view and refills the shared Vector instead of replacing it, then updates in
     * order: adapter data, button state from the new list, and finally the volume monitor.
     */
    private synchronized void setGuestList(List<RadioStationGuestBean> list) {
        if (guests == null) {
            guests = new Vector<RadioStationGuestBean>();
        }
        guests.clear();
        if (list != null) {
            guests.addAll(list);
        }
        guestAdapter.setNewData(guests);
        refreshGuestState();
        startVolumeMonitor();
    }

    /**
     * Clamps the level to 1..5 and picks the icon by name: 0 or below gives icon_voice_volume_1, 3
     * gives icon_voice_volume_3 and 8 gives icon_voice_volume_5. The name is resolved at runtime,
     * so those mipmap names must exist.
     */
    private void setVoiceVolumeIcon(int volume) {
        String iconName;
        if (volume > 0) {
            if (volume > 5) {
                iconName = "icon_voice_volume_5";
            } else {
                iconName = "icon_voice_volume_" + volume;
            }
        } else {
            iconName = "icon_voice_volume_1";
        }
        int resId = mContext.getResources().getIdentifier(iconName, "mipmap", mContext.getPackageName());
        micSwitch.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_radio_station_room;
    }


    /**
     * Clears the announcement text through setNotice(""), stops the monitor and empties the
     * guests; this requires initGuestList to have run, since guests is used without a null check.
     */
    @Override
    public void resetRoomState() {
        super.resetRoomState();
        setNotice("");
        if (volumeMonitor != null) {
            volumeMonitor.reset(false);
        }
        guests.clear();
        guestAdapter.notifyDataSetChanged();
    }


    /**
     * The inherited containers are assigned before super.init() runs, and the click
     * listeners are attached only after it.
     */
    @Override
    public void init() {
        announceContainer = findViewById(R.id.notice_container);
        pkContainer = findViewById(R.id.pk_container);
        wishLayout = findViewById(R.id.btn_wish);
        wishBanner = findViewById(R.id.wish_banner);
        bannerLayout = findViewById(R.id.wish_indicator);
        moreButton = findViewById(R.id.btn_more);
        micButton = findViewById(R.id.link_mic_icon);
        announcementButton = findViewById(R.id.live_announcement);
        redViewContainer = findViewById(R.id.btn_red_view);
        micSwitch = findViewById(R.id.live_room_mic_switch);
        voiceStopButton = findViewById(R.id.live_room_voice_stop);
        guestList = findViewById(R.id.live_room_guest_rv);
        guestAddButton = findViewById(R.id.live_room_guest_add);
        votesFlipper = findViewById(R.id.live_votes_vf);
        super.init();
        moreButton.setOnClickListener(this);
        findViewById(R.id.anchor_wish_rl).setOnClickListener(this);
        wishLayout.setOnClickListener(this);
        micButton.setOnClickListener(this);
        micSwitch.setOnClickListener(this);
        voiceStopButton.setOnClickListener(this);
        guestAddButton.setOnClickListener(this);
        if (isAnchor) {
            // 主播显示公告
            announcementButton.setVisibility(View.VISIBLE);
            // 主播显示开关麦
            micSwitch.setVisibility(View.VISIBLE);
            // The anchor's red-view container sits 70 dp from the top, against 20 dp for the
            // audience.
            setRedViewTopMargin(70);
            // 嘉宾切换为邀请按钮
            guestAddButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_radio_station_invite));
        } else {
            announcementButton.setVisibility(View.GONE);
            setRedViewTopMargin(20);
            // 嘉宾切换为申请按钮
            guestAddButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_radio_station_add));
        }
        announcementButton.setOnClickListener(this::onAnnouncementClick);
        // Inflated once and reused by every popup. A tap on the root dismisses the popup, while
        // taps on the background or the text open the announcement dialog and dismiss the popup
        // only for the anchor.
        announceView = LayoutInflater.from(mContext).inflate(R.layout.view_announcement, null);
        View announceBg = announceView.findViewById(R.id.view_announce_bg);
        announceText = announceView.findViewById(R.id.view_announce_tv);
        announceView.setOnClickListener(this::onAnnouncePopupClick);
        announceBg.setOnClickListener(this::onAnnounceBgClick);
        announceText.setOnClickListener(this::onAnnounceTextClick);

        initGuestList();
        // Flipping starts here and stops in onPause; nothing in this class restarts it.
        votesFlipper.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (votesFlipper != null) {
            votesFlipper.stopFlipping();
        }
        if (volumeMonitor != null) {
            // After a pause volumeMonitor stays non-null, so the next guest list only calls
            // updateGuests on it.
            volumeMonitor.reset(true);
        }
    }

    @Override
    public ImageView getMicButton() {
        return micButton;
    }

    @Override
    public void onRadioGuests(List<RadioStationGuestBean> guests) {
        setGuestList(guests);
    }

    /**
     * openMic true shows the voice-off icon; false shows the volume icon for the given level.
     */
    @Override
    public void setGuestMicState(boolean openMic, int volume) {
        if (openMic) {
            micSwitch.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_voice_off));
        } else {
            setVoiceVolumeIcon(volume);
        }
    }

    @Override
    public FrameLayout getTopBannerContainer() {
        return pkContainer;
    }

    /**
     * Returns a snapshot copy, so callers cannot change the shared Vector the adapter and monitor
     * use.
     */
    @Override
    public List<RadioStationGuestBean> getRadioGuests() {
        List<RadioStationGuestBean> list = new ArrayList<>();
        list.addAll(guests);
        return list;
    }

    /**
     * The given text becomes the popup's announcement text; an audience member sees the
     * announcement button only when it is non-empty, while the anchor's button stays as
     * onInitViews set it.
     */
    @Override
    public void setNotice(String uid) {
        super.setNotice(uid);
        announceText.setText(uid);
        if (!isAnchor) {
            if (TextUtils.isEmpty(uid)) {
                // 公告按钮隐藏
                announcementButton.setVisibility(View.GONE);
            } else {
                // 公告按钮显示
                announcementButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public LiveRoomType getLiveRoomType() {
        return LiveRoomType.RADIO_STATION;
    }

    /**
     * When the banner is on top, the wish container is hidden and the chat uses the PK height.
     * Otherwise the wish container reappears only if its banner adapter has items, and the chat
     * returns to the normal height.
     */
    @Override
    public void onBannerToggle(boolean onTop) {
        bannerOnTop = onTop;
        if (onTop) {
            wishLayout.setVisibility(View.GONE);
            setChatTopMargin(pkChatHeight);
        } else {
            if (wishBannerAdapter != null && wishBannerAdapter.getItemCount() > 0) {
                wishLayout.setVisibility(View.VISIBLE);
            }
            setChatTopMargin(normalChatHeight);
        }
    }


}
