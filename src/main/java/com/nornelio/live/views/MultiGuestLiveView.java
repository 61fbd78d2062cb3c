/*
 * Multi-seat live room panel that keeps the list of occupied guest seats and sets the local user's
 * controls from it. Seat updates arrive through onRadioGuests. setGuestList copies them into the
 * guests vector, and refreshGuestState then finds the user's own seat to set the voice icon, the
 * hang-up and apply buttons and the video-guest flag. The same list is passed on to whichever live
 * activity hosts the view. Button taps in onClick go to that activity, and anchor and audience
 * hosts take different branches.
 * The chat lies below the player's seat grid where the screen allows.
 */
package com.nornelio.live.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.custom.RootInterceptView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.youth.banner.Banner;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class MultiGuestLiveView extends LiveRoomView {

    /**
     * Second anchor flag taken from the constructor arguments; it only matters combined with
     * isAnchor, when the seat list is passed to the host activity.
     */
    private boolean isAnchor2;
    /**
     * 当前用户是否以视频上麦
     */
    boolean isVideoGuest;
    /**
     * 麦位数量
     */
    private int guestCapacity;
    private FrameLayout normalOperatorLayout;
    private ImageView voiceButton;
    private ImageView hangUpButton;
    private ImageView controlButton;
    private ImageView moreButton;
    private ImageView controlRedPoint;

    /**
     * Written by setGuestList and read by findSelfGuest and getRadioGuests; it is a Vector so that
     * iteration can lock on the list itself.
     */
    private Vector<RadioStationGuestBean> guests; // 当前麦位列表

    public MultiGuestLiveView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * Scans the seats for one whose uid equals the logged-in user id, skipping null seats and
     * seats with an empty uid; returns null when the list is missing or the user holds no seat.
     */
    private RadioStationGuestBean findSelfGuest() {
        if (guests == null) {
            return null;
        }
        // Locks the vector for the whole loop so the for-each iterator doesn't run alongside
        // changes made through the other synchronized Vector calls.
        synchronized (guests) {
            for (RadioStationGuestBean guest : guests) {
                if (guest != null) {
                    if(!TextUtils.isEmpty(guest.getUid()) && guest.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
                        return guest;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room_multi;
    }

    @Override
    public void init() {
        // The inherited effect and wish fields are filled here, before super.init() runs.
        announceContainer = (ViewGroup) findView(R.id.notice_container);

        wishLayout = (LinearLayout) findView(R.id.btn_wish);
        wishBanner = (Banner) findView(R.id.wish_banner);
        bannerLayout = (LinearLayout) findView(R.id.wish_indicator);

        normalOperatorLayout = (FrameLayout) findView(R.id.fl_operator_normal);
        voiceButton = (ImageView) findView(R.id.btn_voice);
        hangUpButton = (ImageView) findView(R.id.btn_hang_up);
        controlButton = (ImageView) findView(R.id.btn_control);
        moreButton = (ImageView) findView(R.id.btn_more);
        controlRedPoint = (ImageView) findView(R.id.iv_control_red_point);

        super.init();

        voiceButton.setOnClickListener(this);
        hangUpButton.setOnClickListener(this);
        controlButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        findView(R.id.anchor_wish_rl).setOnClickListener(this);

        // The anchor always sees the voice button; for audience members setControlVisible later
        // shows it only while they hold a seat.
        if (isAnchor) {
            voiceButton.setVisibility(View.VISIBLE);
        } else {
            voiceButton.setVisibility(View.GONE);
        }

        // Starts empty so getRadioGuests and findSelfGuest work before the first seat update
        // arrives.
        guests = new Vector<>();
        adjustPanelSize();
        // The chat, and the free area from it down, lie below the seat grid (a square of the screen's
        // width under multi_contain's 66 dp top margin) where the screen allows: no higher than their
        // usual place and no lower than the room's chat area (270 dp above the bottom, see the
        // pager's no-scroll area of a multi-guest room).
        int seatsBottom = DensityUtils2.dp2px(66) + DensityUtils2.getScreenWidth(mContext);
        int chatAreaTop = DensityUtils2.getScreenHeight(mContext) - DensityUtils2.dp2px(270);
        setChatTopMargin(Math.max(normalChatHeight, Math.min(seatsBottom, chatAreaTop)));
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // The unboxing casts need a Boolean at index 0 and an Integer at index 1; any other type
        // throws ClassCastException.
        isAnchor2 = (boolean) args[0];
        guestCapacity = (int) args[1];
    }

    public void onRoomReady() {
        // Marks the control button with a red dot once the room is ready; the dot is cleared when
        // the anchor opens the seat dialog.
        if(controlRedPoint.getVisibility() != View.VISIBLE) {
            controlRedPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRadioGuests(List<RadioStationGuestBean> guestList) {
        setGuestList(guestList);
    }

    /**
     * 设置根布局的拦截区域尺寸
     */
    private void adjustPanelSize() {
        // The root view intercepts touches in an area 100dp wide and 475dp high, converted to
        // pixels here; rootLayout must be a RootInterceptView or the cast fails.
        float smallWidth = DensityUtils2.dpToPx(100);
        float height = DensityUtils2.dpToPx(475);
        ((RootInterceptView) rootView).setInterceptArea(smallWidth, height);
    }

    @Override
    public FrameLayout getBannerContainer() {
        return normalOperatorLayout;
    }

    @Override
    public List<RadioStationGuestBean> getRadioGuests() {
        // Returns a copy presized to the seat count, so callers can change it without touching the
        // internal vector.
        List<RadioStationGuestBean> guestList = new ArrayList<>(guestCapacity);
        guestList.addAll(guests);
        return guestList;
    }

    private void refreshGuestState() {
        if(guests == null){
            guests = new Vector<>();
        }
        // Reset first so that a user who has left a video seat is no longer reported as a video
        // guest.
        isVideoGuest = false;
        RadioStationGuestBean selfGuest = findSelfGuest();
        if (!isAnchor) {
            boolean onMic = selfGuest != null;
            // An audience member who holds a seat loses the apply button, and one without a seat
            // keeps it.
            controlButton.setVisibility(selfGuest != null ? View.GONE : View.VISIBLE);

            CommonAppConfig.testBuild = onMic;
            // Only an audience host takes the seat's video flag and scrolls back to this room.
            if(onMic && mContext instanceof LiveAudienceActivity) {
                isVideoGuest = selfGuest.isVideo();
                ((LiveAudienceActivity) mContext).scrollToCurrentRoom();
            }
        }

        // A user without a seat always sees the voice-off icon.
        if(selfGuest != null) {
            setVoiceIcon(selfGuest.isVoice());
        } else {
            setVoiceIcon(false);
        }

        setControlVisible(selfGuest != null);
    }

    // 用户确认挂断
    private void onHangUpConfirmed(Dialog dialog, String inputText) {
        ((LiveAudienceActivity)mContext).requestLeaveRoom();
    }

    /**
     * The whole swap is synchronized on the view, and the list is cleared and then refilled, so a
     * null input leaves zero seats. For example, a list holding the user's own seat with video set
     * makes refreshGuestState hide the apply button, show the voice and hang-up buttons, and set
     * isVideoGuest.
     */
    private synchronized void setGuestList(List<RadioStationGuestBean> guestList) {
        if(guests == null){
            guests = new Vector<>(guestCapacity);
        }
        guests.clear();
        if (guestList != null) {
            guests.addAll(guestList);
        }
        refreshGuestState();

        // The host receives the list exactly as passed in, which may be null, together with a flag
        // that is true only when both anchor flags are set.
        if(mContext instanceof LiveAnchorActivity) {
            ((LiveAnchorActivity)mContext).updateRadioGuests(guestList,
                    isAnchor&&isAnchor2);
        }else if(mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity)mContext).updateRadioGuests(guestList,
                    isAnchor&&isAnchor2);
        }
    }

    /**
     * Reflects the last refreshGuestState run and is always false for the anchor.
     */
    public boolean isVideoGuest() {
        return isVideoGuest;
    }

    public void setControlVisible(boolean visible) {
        // Has no effect for the anchor, whose voice button stays visible and whose hang-up button
        // is left as it is.
        if (!isAnchor) {
            voiceButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            hangUpButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setVoiceIcon(boolean voiceEnable) {
        // Enabled voice shows the normal icon; otherwise the muted multi-seat icon is shown.
        voiceButton.setBackground(ContextCompat.getDrawable(mContext, voiceEnable ? R.mipmap.icon_voice_normal : R.mipmap.icon_voice_mulit_off));
    }

    @Override
    public LiveRoomType getLiveRoomType() {
        return LiveRoomType.MULTI;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int i = view.getId();
        // On a voice tap an anchor host first resets its link state, then any host sends the typed
        // request with the current user id; the host must be a LiveActivity.
        if (i == R.id.btn_voice) {
            if(mContext instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity)mContext).resetLinkState();
            }
            ((LiveActivity)mContext).sendTypedRequest(CommonAppConfig.getInstance().getUserId());
        } else if (i == R.id.btn_hang_up) {
            // Hang-up asks for confirmation only in an audience host, and confirming requests
            // leaving the room.
            if(mContext instanceof LiveAudienceActivity) {
                DialogHelper.showCancelableMessageDialog(mContext,mContext.getString(R.string.hung_up_video_mic),false, (dialog, inputText) -> {
                    onHangUpConfirmed(dialog, inputText);
                });

            }
        } else if (i == R.id.btn_control) {
            // On a control tap the anchor clears the red dot and opens the seat dialog, while an
            // audience member applies for a seat.
            if (mContext instanceof LiveAnchorActivity) {
                if (controlRedPoint.getVisibility() != View.GONE) {
                    controlRedPoint.setVisibility(View.GONE);
                }
                ((LiveAnchorActivity)mContext).showRadioStationDialog(0, 0);
            } else if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).applyMic(0);
            }
        }
    }

    /**
     * Loading, stream quality and banner position have no effect in this room type.
     */
    @Override
    public void showLoadingCover(boolean loading) {
    }

    @Override
    public void setStreamQuality(ZegoStreamQualityLevel quality) {

    }


    @Override
    public void setBannerOnTop(boolean onTop) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
