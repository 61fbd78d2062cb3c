/*
 * Draws one seat of a video seat grid and owns at most one link-mic child view for the guest in
 * it. bindGuest is the main entry: it clears or keeps the seat for empty guests, creates a
 * publishing view for the signed-in user or a playing view for anyone else, and restarts streaming
 * when the stream changes. updateStyle gives index 0 the host look and other seats a number.
 * Clicks reach the MultiViewListener as empty-seat, seat-guest or guest-video events.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.live.R;
import com.nornelio.live.bean.RadioStationGuestBean;

import java.text.MessageFormat;
import java.util.List;

import listener.MultiViewListener;
import com.nornelio.live.views.AbsSeatViewVideoLinkMic;

public class SeatVideoView extends AbsRelativeView<RadioStationGuestBean> {
    protected View seatContainer;

    /**
     * Null while the seat is empty; created only by setData and dropped by releaseLinkMic or
     * removeLinkMic.
     */
    private AbsSeatViewVideoLinkMic linkMic;
    private MultiViewListener handler;

    protected LinearLayout containerLayout;
    protected TextView indexText;
    protected View addImage;
    /**
     * Seat position; 0 marks the host seat, which gets the host style and is never started
     * streaming by bindGuest.
     */
    protected int index;

    public SeatVideoView(Context context) {
        super(context);

    }

    private void updateStyle() {
        // Host seat: fixed label, no add icon, host background with 2dp padding, then an early
        // return so the numbered styling below does not overwrite it.
        if (index == 0){
            indexText.setText("Host");
            indexText.setBackgroundResource(R.drawable.bg_video_seat_host);
            indexText.setTextColor(Color.parseColor("#D19AFF"));
            addImage.setVisibility(View.GONE);
            containerLayout.setBackgroundResource(R.drawable.bg_video_seat_host_bg);
            int padding = DensityUtils2.dp2px(2);
            containerLayout.setPadding(padding,padding,padding,padding);
            return;
        }

        // Other seats show their number, so index 3 gives "3".
        indexText.setText(MessageFormat.format("{0}", index));
        indexText.setBackgroundResource(R.drawable.bg_video_seat_radius_10);
        indexText.setTextColor(ContextCompat.getColor(getContext(), com.nornelio.live.R.color.white));
        addImage.setVisibility(VISIBLE);
        containerLayout.setBackgroundResource(R.drawable.bg_video_seat_bg);
        containerLayout.setPadding(0,0,0,0);


    }

    private void onSeatClicked(View seat){
        if (handler != null) {
            // A seat with no link-mic view, or one without a guest, counts as empty and reports
            // its index instead of a uid.
            RadioStationGuestBean guest = linkMic == null || linkMic.guest == null ? null : linkMic.guest;
            if (guest == null) {
                handler.onEmptySeatClick(index);
            }else{
                handler.onSeatGuestClick(guest.getUid());
            }
        }
    };
    private void onGuestSelected(RadioStationGuestBean guest,View view){
        if (handler != null)
            handler.onGuestVideoClick(guest.getUid());
    }

    @Override
    protected void initViews() {
        containerLayout  = (LinearLayout) findView(R.id.view_contain);
        seatContainer = (View) findView(R.id.container_seat);
        indexText = (TextView) findView(R.id.tv_index);
        addImage = (View) findView(R.id.img_add);

        seatContainer.setOnClickListener(this::onSeatClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_seat_view;
    }

    public AbsSeatViewVideoLinkMic getSetListener() {
        return linkMic;
    }

    public String getStreamId(){
        if (linkMic != null){
            return linkMic.streamId;
        }
        // Empty string rather than null when no link-mic view exists.
        return "";
    }

    public SeatVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void releaseLinkMic() {
        if (linkMic != null) {
            containerLayout.removeAllViews();
            linkMic.release();
            linkMic = null;
        }
    }

    /**
     * Unlike releaseLinkMic, this drops the view without calling release(), so any stream it
     * started is not stopped here.
     */
    public void removeLinkMic() {
        if (linkMic != null) {
            containerLayout.removeAllViews();
            linkMic = null;
        }
    }

    /**
     * Restyles for the new index even on an empty seat; the seat data is forwarded only when a
     * link-mic view exists.
     */
    public void updateGuest(int index,List<String> cdn,int ceil){
        this.index = index;
        updateStyle();
        if (linkMic != null)
            linkMic.updateSeat(index,cdn,ceil);
    }
    public void bindGuest(RadioStationGuestBean guest, boolean isRtc, int index,List<String> cdnUrls,boolean release,int ceil) {

        // For a missing guest or an empty seat, release decides whether an existing link-mic view
        // is torn down or left as it is.
        if (guest == null) {
            if (release) {
                releaseLinkMic();
            }
            return;
        }

        this.index = index;

        // 座位无人（uid 为空或 "0"）
        if (TextUtils.isEmpty(guest.getUid()) || guest.getUid().equals("0")) {
            if (release) {
                releaseLinkMic();
            }
            return;
        }


        boolean isSelf = guest.getUid().equals(CommonAppConfig.getInstance().getUserId());
        if (linkMic != null && isSelf != (linkMic instanceof SeatViewPushVideoLinkMic)) {
            releaseLinkMic();
        }

        if (linkMic != null){
            // Read before rebinding so that a change to a different stream can still be detected
            // after setData.
            String oldStreamId = linkMic.getStreamId();
            linkMic.updateSeat(index,cdnUrls,ceil);
            linkMic.setClickListener(view -> onGuestSelected(guest,view));
            linkMic.setData(guest);
            // Restarts only on non-host seats whose new stream differs from the old one; the same
            // stream keeps playing untouched.
            if (index != 0 && !oldStreamId.equals(guest.getSelfMicStream())){
                linkMic.startStreaming(isRtc);
            }
        }else{
            // The uid was checked non-empty above, so setData always creates the link-mic view
            // here and the calls below cannot hit null.
            setData(guest);
            linkMic.updateSeat(index,cdnUrls,ceil);
            linkMic.setData(guest);
            if (index != 0)
                linkMic.startStreaming(isRtc);
        }

    }

    public void setHandler(MultiViewListener handler) {
        this.handler = handler;
    }

    public void setHostSoundLeve(float level) {
        if (linkMic != null) {
            linkMic.setSoundLevel(level);
        }
    }

    /**
     * No index check here, so unlike bindGuest this also starts streaming on the host seat.
     */
    public void setIsRtc(boolean isRtc) {
        if (linkMic != null) {
            linkMic.startStreaming(isRtc);
        }
    }

    @Override
    public void setData(RadioStationGuestBean guest) {
        // Only the first call creates a view; while one exists this does nothing, and rebinding
        // goes through bindGuest.
        if (linkMic == null) {
            if (guest != null && !TextUtils.isEmpty(guest.getUid())) {
                // The signed-in user gets the publishing view; any other uid gets the playing
                // view.
                if (guest.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
                    linkMic = new SeatViewPushVideoLinkMic(context);
                } else {
                    linkMic = new SeatViewPlayVideoLinkMic(context);
                }
                linkMic.setData(guest);
                containerLayout.addView(linkMic);
                linkMic.setClickListener(view -> onGuestSelected(guest,view));

            }
        }
    }

    public SeatVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
