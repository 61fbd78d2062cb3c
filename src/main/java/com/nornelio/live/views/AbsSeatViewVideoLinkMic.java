/*
 * Base of the link-mic view inside one seat of a multi-guest room: the guest's video surface, a
 * loading cover, a sound wave and a click area. setData binds the guest and takes the stream id
 * from the guest's mic stream, and prepares the RTC engine for it (setEngineConfig) the first time.
 * updateSeat records the seat index, the CDN urls and the seat count. The subclasses either publish
 * the signed-in user's own stream (SeatViewPushVideoLinkMic) or play another guest's
 * (SeatViewPlayVideoLinkMic): they start it (startStreaming), react to sound levels
 * (updateSoundLevel) and stop it (release).
 */
package com.nornelio.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelio.live.R;
import com.nornelio.live.bean.RadioStationGuestBean;

import java.util.List;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoCanvas;

public abstract class AbsSeatViewVideoLinkMic extends SeatVideoContainView {

    /** The shared RTC engine, null when none was created. */
    protected ZegoExpressEngine engine;
    /** The canvas the stream is rendered on, built by setEngineConfig. */
    protected ZegoCanvas canvas;
    protected TextureView videoView;
    protected View loadingView;
    protected View clickView;
    protected LottieAnimationView soundWaveView;
    /** Whether sound levels move the sound wave. */
    protected boolean soundWaveEnabled = true;
    /** Told about taps on the click area. */
    protected View.OnClickListener clickListener;
    protected List<String> cdnUrls;
    protected int seatIndex;
    protected int seatCount;
    RadioStationGuestBean guest;
    String streamId;

    public AbsSeatViewVideoLinkMic(Context context) {
        super(context);
        init(context);
    }

    public AbsSeatViewVideoLinkMic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsSeatViewVideoLinkMic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_seat_link_mic, this, true);
        videoView = findViewById(R.id.video_view);
        loadingView = findViewById(R.id.loading_view);
        clickView = findViewById(R.id.click_view);
        soundWaveView = findViewById(R.id.sound_wave);
        engine = ZegoExpressEngine.getEngine();
    }

    /** Returns the stream this seat shows. */
    public String getStreamId() {
        return streamId;
    }

    /** Binds the guest; the first bind prepares the engine for the guest's stream. */
    public void setData(RadioStationGuestBean guest) {
        this.guest = guest;
        this.streamId = guest.getSelfMicStream();
        if (engine != null && canvas == null) {
            setEngineConfig(seatCount);
        }
    }

    /** Sets the listener told about taps on the seat. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Passes a sound level of the stream to the sound wave. */
    public void setSoundLevel(float level) {
        updateSoundLevel(level);
    }

    /** Records the seat's index, the CDN urls to publish to and the number of seats. */
    public void updateSeat(int index, List<String> cdnUrls, int seatCount) {
        this.seatIndex = index;
        this.cdnUrls = cdnUrls;
        this.seatCount = seatCount;
    }

    /** Shows or hides the guest's video when the video is muted or unmuted. */
    public void muteVideo(int muteAction, boolean muted) {
        videoView.setVisibility(muted ? INVISIBLE : VISIBLE);
    }

    /** Stops the sound wave while the guest's audio is muted. */
    public void muteAudio(int muteAction, boolean muted) {
        soundWaveEnabled = !muted;
        if (muted && soundWaveView != null) {
            soundWaveView.cancelAnimation();
        }
    }

    /** Stops the stream. */
    abstract void release();

    /** Starts the stream, from the CDN unless isRtc. */
    abstract void startStreaming(boolean isRtc);

    /** Prepares the engine for a grid of size seats. */
    abstract void setEngineConfig(int size);

    /** Moves the sound wave for a sound level. */
    abstract void updateSoundLevel(float soundVolume);
}
