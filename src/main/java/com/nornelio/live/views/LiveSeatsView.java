/*
 * Lays out a multi-guest seat grid of 4, 6 or 9 seats, with seat 0 as the host view and the other
 * seats stored in seatViews under the keys "1" to "n-1". setGuests is the entry point. Its first
 * call binds every seat from scratch, chosen by the list size. Later calls bind the host again and
 * match each guest seat's mic stream against the previous update, so a stream that changed seats
 * leaves its old view. micStreams keeps the previous update's streams and mySeatIndex keeps the
 * current user's seat. A loading cover with the host avatar sits over the host seat until
 * showLoading(false) plays its exit animation.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseSeatsView;
import im.zego.zegoexpress.ZegoExpressEngine;
import transform.ImageSizeConfig;
import app.imageloader.ImageLoader;
import listener.MultiViewListener;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;
import com.nornelio.live.bean.RadioStationGuestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播间 - 麦位数 (4,6,9)
 */
public class LiveSeatsView extends BaseSeatsView {

    /**
     * Comes from args[0]; getLayoutId reads it to choose the grid layout.
     */
    private int seatCount;
    /**
     * Guest seat views keyed by seat number as a string, without the host. Null before the first
     * setGuests call and again after releaseSeats.
     */
    private HashMap<String, SeatVideoView> seatViews;
    private SeatVideoView hostSeat;
    private MultiViewListener seatHandler;
    private View loadingView;
    private ImageView coverImage;
    private ImageView coverGif;
    private TextView coverTitle;
    private Animation exitAnimation;
    /**
     * Seat number the current user held at the last update, or -1 when the user holds no seat.
     */
    private int mySeatIndex = -1;
    /**
     * Mic stream ids from the last update; index k holds seat k+1's stream, with an empty string
     * for a seat that has no stream.
     */
    private List<String> micStreams;
    private List<String> userIds;

    public LiveSeatsView(Context context, ViewGroup parentView, int seatCount) {
        super(context, parentView, seatCount);
    }

    @Override
    protected void onReceiveArgs(Object... args) {
        super.onReceiveArgs(args);
        this.seatCount = (int) args[0];
    }

    @Override
    public void initViews() {
        // Inflated without a parent; it is attached to the host seat only while loading is shown.
        loadingView = LayoutInflater.from(mContext).inflate(R.layout.live_room_loading, null, false);
        coverImage = loadingView.findViewById(R.id.cover);
        coverGif = loadingView.findViewById(R.id.cover_gif);
        coverTitle = loadingView.findViewById(R.id.cover_title);
        hostSeat = findView(R.id.seat_0);
        // The cover GIF is set to an 80dp square and the title to 10sp so they fit inside a single
        // seat.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) coverGif.getLayoutParams();
        layoutParams.width = DensityUtils2.dp(80);
        layoutParams.height = DensityUtils2.dp(80);
        coverTitle.setTextSize(10);
        exitAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_animal_out);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                coverTitle.setText("");
                if (hostSeat != null && loadingView != null) {
                    hostSeat.removeView(loadingView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void releaseSeats() {
        // Every guest seat drops its mic link, then the map is nulled so the next setGuests call
        // goes through bindInitialData.
        if (seatViews != null) {
            for (SeatVideoView view : seatViews.values()) {
                if (view != null) {
                    view.releaseLinkMic();
                }
            }
            seatViews.clear();
            seatViews = null;
        }
    }

    private void setupFourSeats(List<RadioStationGuestBean> seats, boolean self) {
        if (seatViews == null) {
            // Capacity equals the guest seat count, one less than the total because seat 0 is the
            // host.
            seatViews = new HashMap<>(3);
        } else {
            seatViews.clear();
        }
        seatViews.put("1", (SeatVideoView) findView(R.id.seat_1));
        seatViews.put("2", (SeatVideoView) findView(R.id.seat_2));
        seatViews.put("3", (SeatVideoView) findView(R.id.seat_3));
        bindSeatData(seats, self);
    }

    private void setupSixSeats(List<RadioStationGuestBean> seats, boolean self) {
        if (seatViews == null) {
            seatViews = new HashMap<>(5);
        } else {
            seatViews.clear();
        }
        seatViews.put("1", (SeatVideoView) findView(R.id.seat_1));
        seatViews.put("2", (SeatVideoView) findView(R.id.seat_2));
        seatViews.put("3", (SeatVideoView) findView(R.id.seat_3));
        seatViews.put("4", (SeatVideoView) findView(R.id.seat_4));
        seatViews.put("5", (SeatVideoView) findView(R.id.seat_5));
        bindSeatData(seats, self);
    }

    private void setupNineSeats(List<RadioStationGuestBean> seats, boolean self) {
        if (seatViews == null) {
            seatViews = new HashMap<>(8);
        } else {
            seatViews.clear();
        }
        seatViews.put("1", (SeatVideoView) findView(R.id.seat_1));
        seatViews.put("2", (SeatVideoView) findView(R.id.seat_2));
        seatViews.put("3", (SeatVideoView) findView(R.id.seat_3));
        seatViews.put("4", (SeatVideoView) findView(R.id.seat_4));
        seatViews.put("5", (SeatVideoView) findView(R.id.seat_5));
        seatViews.put("6", (SeatVideoView) findView(R.id.seat_6));
        seatViews.put("7", (SeatVideoView) findView(R.id.seat_7));
        seatViews.put("8", (SeatVideoView) findView(R.id.seat_8));
        bindSeatData(seats, self);
    }

    private void bindSeatData(List<RadioStationGuestBean> seats, boolean self) {
        // Starts at 1 because seat 0 goes to hostSeat. Entries with no matching key are skipped,
        // so a 9-entry list on a 4-seat map binds only seats 1 to 3.
        for (int i = 1; i < seats.size(); i++) {
            String index = "" + i;
            if (seatViews.containsKey(index)) {
                SeatVideoView itemView = seatViews.get(index);
                if (itemView != null) {
                    itemView.setData(seats.get(i));
                    itemView.updateGuest(i, userIds, seats.size());
                    itemView.setIsRtc(self);
                    if (seatHandler != null) {
                        itemView.setHandler(seatHandler);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Uses seatCount, so onReceiveArgs must set it before the layout is chosen; any other
        // value, including 0, falls back to the 4-seat layout.
        if (seatCount == 4) {
            return R.layout.item_video_seat_contain_4;
        } else if (seatCount == 6) {
            return R.layout.item_video_seat_contain_6;
        } else if (seatCount == 9) {
            return R.layout.item_video_seat_contain_9;
        }
        return R.layout.item_video_seat_contain_4;
    }

    public SeatVideoView getHostSeat() {
        return hostSeat;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public void setSeatHandler(MultiViewListener seatHandler) {
        this.seatHandler = seatHandler;
    }

    /**
     * Mutes or unmutes the sound of every seat's stream, the host's included.
     */
    public void setMuted(boolean muted) {
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine == null) {
            return;
        }
        if (hostSeat != null && !TextUtils.isEmpty(hostSeat.getStreamId())) {
            engine.mutePlayStreamAudio(hostSeat.getStreamId(), muted);
        }
        if (seatViews != null) {
            for (SeatVideoView seat : seatViews.values()) {
                if (seat != null && !TextUtils.isEmpty(seat.getStreamId())) {
                    engine.mutePlayStreamAudio(seat.getStreamId(), muted);
                }
            }
        }
    }

    public void setHostSoundLevel(float weight) {
        if (hostSeat != null) {
            hostSeat.setHostSoundLeve(weight);
        }
    }

    /**
     * Builds seatCount entries with the current user in seat 0 and blank beans elsewhere, then
     * passes them to setGuests. micStreams is reset to empty first, so no earlier stream is
     * treated as moved.
     */
    public void setupSelfAsHost(boolean self) {
        micStreams = new ArrayList<>(seatCount);
        List<RadioStationGuestBean> guests = new ArrayList<>(seatCount);
        for (int i = 0; i < seatCount; i++) {
            if (i == 0) {
                RadioStationGuestBean guest = new RadioStationGuestBean();
                UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                guest.setAvatar(userBean.getAvatar());
                guest.setUid(userBean.getId());
                guest.setUserNicename(userBean.getUserNiceName());
                guests.add(guest);
            } else {
                guests.add(new RadioStationGuestBean());
            }
        }
        setGuests(guests, self);
    }

    public void showLoading(boolean show) {
        if (hostSeat == null || loadingView == null) {
            return;
        }
        // true sets the title and attaches the cover over the whole host seat; false only starts
        // the animation, and the cover is removed by its end listener.
        if (show) {
            if (coverTitle != null) {
                coverTitle.setText(StringResources.getString(R.string.live_audicnce_title));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            hostSeat.addView(loadingView, layoutParams);
        } else {
            if (coverImage != null && exitAnimation != null) {
                coverImage.startAnimation(exitAnimation);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseSeats();
    }

    /**
     * Chooses the map by the list size rather than by seatCount. A size other than 4, 6 or 9
     * builds no map, so only the host is bound and the next setGuests call takes this path again.
     */
    private void bindInitialData(List<RadioStationGuestBean> seats, boolean self) {
        if (seats.size() == 4) {
            setupFourSeats(seats, self);
        } else if (seats.size() == 6) {
            setupSixSeats(seats, self);
        } else if (seats.size() == 9) {
            setupNineSeats(seats, self);
        }
        hostSeat.setData(seats.get(0));
        hostSeat.setHandler(seatHandler);
        hostSeat.updateGuest(0, userIds, seats.size());
        if (coverImage != null && !seats.isEmpty()) {
            ImageLoader.loadUrlTransformed(mContext, seats.get(0).getAvatar(), coverImage, new ImageSizeConfig(80));
        }
    }

    public void setGuests(List<RadioStationGuestBean> seats, boolean self) {
        // Null or empty lists are ignored and the seats keep their current state.
        if (seats == null || seats.isEmpty()) {
            return;
        }
        if (micStreams == null) {
            micStreams = new ArrayList<>(seats.size());
        }
        // The first call, or the first call after releaseSeats, binds from scratch; later calls
        // bind the host again and reconcile the guest seats.
        if (seatViews == null) {
            bindInitialData(seats, self);
        } else {
            if (hostSeat != null) {
                hostSeat.bindGuest(seats.get(0), self, 0, userIds, false, seats.size());
            }
            if (coverImage != null && !seats.isEmpty()) {
                ImageLoader.loadUrlTransformed(mContext, seats.get(0).getAvatar(), coverImage, new ImageSizeConfig(80));
            }
            updateSeatStreams(seats, self);
        }
    }

    /**
     * Binds guest seats 1 and up to the new list. It releases the user's old seat after the user
     * moves to a lower-numbered seat, clears a stream from the view that showed it before, and
     * saves this update's streams for the next comparison.
     */
    private void updateSeatStreams(List<RadioStationGuestBean> seats, boolean self) {
        List<String> currentStreams = new ArrayList<>(seats.size());
        // Seat i goes to index i-1, and a null seat adds "" so the positions stay aligned with
        // micStreams.
        for (int i = 1; i < seats.size(); i++) {
            if (seats.get(i) != null) {
                currentStreams.add(seats.get(i).getSelfMicStream());
            } else {
                currentStreams.add("");
            }
        }
        boolean joinedStage = false;
        for (int i = 1; i < seats.size(); i++) {
            String index = "" + i;
            if (seatViews.containsKey(index)) {
                // The current user is on seat i. If the user last sat on a higher-numbered seat,
                // that seat's view releases its link; moving from seat 5 to seat 2 releases seat
                // 5.
                if (seats.get(i) != null && seats.get(i).getUid().equals(CommonAppConfig.getInstance().getUserId())) {
                    joinedStage = true;
                    if (mySeatIndex != -1 && i < mySeatIndex) {
                        SeatVideoView lastItem = seatViews.get("" + mySeatIndex);
                        if (lastItem != null) {
                            lastItem.releaseLinkMic();
                        }
                    }
                    mySeatIndex = i;
                }
                SeatVideoView itemView = seatViews.get(index);
                if (itemView != null) {
                    String stream = itemView.getStreamId();
                    if (seats.get(i) != null && !TextUtils.isEmpty(seats.get(i).getSelfMicStream())) {
                        String currentStream = seats.get(i).getSelfMicStream();
                        // Finds the seat this stream held last time as indexOf + 1. With
                        // micStreams ["a","",""] and "a" now on seat 2, indexOf gives 0, so
                        // streamIndex is 1, which is not 2, and seat "1" drops its link. A new
                        // stream gives -1 + 1 = 0, and since there is no key "0", nothing happens.
                        int streamIndex = micStreams.indexOf(currentStream) + 1;
                        if (i != streamIndex) {
                            SeatVideoView newItem = seatViews.get("" + streamIndex);
                            if (newItem != null) {
                                if (currentStreams.contains(currentStream)) {
                                    newItem.removeLinkMic();
                                } else {
                                    newItem.releaseLinkMic();
                                }
                            }
                        }
                    }
                    // The fifth argument is true when the stream this view last held is not
                    // assigned to any seat in this update, or when this was the user's own seat.
                    itemView.bindGuest(seats.get(i), self, i, userIds, TextUtils.isEmpty(stream) || !currentStreams.contains(stream) || i == mySeatIndex, seats.size());
                    if (seatHandler != null) {
                        itemView.setHandler(seatHandler);
                    }
                }
            }
        }
        // A user found on no seat resets the index to -1.
        if (!joinedStage) {
            mySeatIndex = -1;
        }
        // This update's streams become the baseline for the next comparison.
        micStreams.clear();
        micStreams.addAll(currentStreams);
    }
}
