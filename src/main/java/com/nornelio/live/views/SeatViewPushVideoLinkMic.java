/*
 * Publishes the signed-in user's own camera and microphone from a seat. setEngineConfig builds the
 * canvas, unmutes both tracks, picks an encode size and installs a publish listener. That listener
 * toggles the loading view by stream quality, pushes to the CDN URLs once publishing starts and
 * drives the sound wave from captured audio. startStreaming starts the preview and then
 * publishing, and the mute methods forward to the engine. release removes the CDN URLs, stops
 * preview and publishing and resets the shared ZegoPushPullManager.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.bean.RadioStationGuestBean;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import callback.PublishEventListener;

import org.json.JSONObject;

public class SeatViewPushVideoLinkMic extends AbsSeatViewVideoLinkMic {

    private PublishEventListener publishListener;

    public SeatViewPushVideoLinkMic(Context context) {
        super(context);
    }

    public SeatViewPushVideoLinkMic(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public SeatViewPushVideoLinkMic(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void release() {
        if (soundWaveView != null){
            soundWaveView.cancelAnimation();
        }
        if (engine != null) {
            // Both mutes are lifted on release so the engine is left unmuted, and the CDN URLs are
            // removed while the stream is still publishing, before stopPublishingStream.
            engine.mutePublishStreamAudio(false);
            removePublishUrls();
            engine.mutePublishStreamVideo(false);
            engine.stopPreview();
            engine.stopPublishingStream();

        }
        // The reset happens whether or not an engine exists.
        ZegoPushPullManager.getInstance().reset();
    }

    @Override
    void startStreaming(boolean isRtc) {
        // isRtc is not consulted; the preview starts before publishing under streamId.
        if (engine != null) {
            engine.startPreview(canvas);
            Logger.logDebug("=== 嘉宾开始推流 " + streamId);
            engine.startPublishingStream(streamId);
        }
    }


    /**
     * 更新音浪
     */
    void updateSoundLevel(float soundVolume) {
        if (!soundWaveEnabled) {
            return;
        }
        if (soundWaveView != null) {
            // Same strict threshold as the play view: above 10 it loads speaking.json and plays it
            // unless it is already animating, and at 10 or below it resets progress and cancels a
            // running animation.
            if (soundVolume > 10) {
                if (!soundWaveView.isAnimating()) {
                    soundWaveView.setAnimation("speaking.json");
                    soundWaveView.playAnimation();
                }
            } else {
                if (soundWaveView.isAnimating()) {
                    soundWaveView.setProgress(0);
                    soundWaveView.cancelAnimation();
                }
            }
        }
    }

    @Override
    public void muteAudio(int muteAction, boolean muted) {
        // The base class is updated first, then the published audio track is muted or unmuted.
        super.muteAudio(muteAction, muted);
        if (engine != null) {
            engine.mutePublishStreamAudio(muted);
        }
    }

    @Override
    public void muteVideo(int muteAction, boolean muted) {
        super.muteVideo(muteAction, muted);
        if (engine != null) {
            engine.mutePublishStreamVideo(muted);
            // Muting video also stops the local preview; unmuting restarts it on the canvas built
            // in setEngineConfig.
            if (muted) {
                engine.stopPreview();
            } else {
                engine.startPreview(canvas);
            }
        }
    }

    @Override
    public void setData(RadioStationGuestBean record) {
        super.setData(record);
        // Unlike the play view, this always wires the click listener without checking the uid.
        clickView.setOnClickListener(clickListener);
    }

    @Override
    void setEngineConfig(int size) {

        ZegoCanvas canvas = new ZegoCanvas(videoView);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        this.canvas = canvas;

        engine.mutePublishStreamVideo(false);
        engine.mutePublishStreamAudio(false);
        engine.enableHardwareEncoder(true);
        engine.enableCamera(true);
        //设置视频配置
        ZegoVideoConfig config = null;
        // A size of 4 encodes 352x352 at 380 kbps, and any other size encodes 240x240 at 240 kbps.
        // Both start from the 360p preset before the resolution is overridden.
        if (size == 4) {
            config = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_360P);
            config.setEncodeResolution(352, 352);
            config.setVideoBitrate(380);
        } else {
            config = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_360P);
            config.setEncodeResolution(240, 240);
            config.setVideoBitrate(240);
        }
        engine.setVideoConfig(config);

        this.publishListener = new PublishEventListener() {
            @Override
            public void onRoomStateUpdate(String streamID, ZegoRoomState state, int errorCode, JSONObject extendedData) {

            }

            @Override
            public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
                // Only reports for the guest's own stream count. A zero capture fps or zero kbps
                // shows the loading view, so 15 fps at 0 kbps still shows it until both values are
                // non-zero.
                if (guest != null && streamID.equals(guest.getSelfMicStream())){
                    if (quality.videoCaptureFPS == 0 || quality.videoKBPS == 0){
                        loadingView.setVisibility(VISIBLE);
                    }else {
                        loadingView.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                //设置推流cdn
                if (state == ZegoPublisherState.PUBLISHING){
                    addPublishUrls();
                }
            }

            @Override
            public void onCapturedVideoFirstFrame(ZegoPublishChannel channel) {

            }

            /**
             * 声浪
             */
            @Override
            public void onCapturedSoundLevelUpdate(float soundLevel) {
                updateSoundLevel(soundLevel);
            }
        };

        // Installed through setPublishCallback, not the per-stream addPlayHandler used for
        // playback.
        ZegoPushPullManager.getInstance().setPublishCallback(publishListener);

        videoView.setVisibility(VISIBLE);
        // The lambda looks up clickListener at click time, so a listener set after this call still
        // receives clicks.
        clickView.setOnClickListener(view -> onLinkMicClick(view));
    }

    private void onLinkMicClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private static void onPublishUrlAdded(int stateCode) {
    }

    private static void onPublishUrlRemoved(int stateCode) {
    }

    private void addPublishCdnUrl(String rtmpUrl) {
        engine.addPublishCdnUrl(getStreamId(), rtmpUrl, stateCode -> onPublishUrlAdded(stateCode));
    }

    private void addPublishUrls() {
        // Uses the supplied cdnUrls when there is at least one; otherwise it uses a single URL
        // made of the publish server plus the stream id.
        if (cdnUrls != null && cdnUrls.size() != 0) {
            for (String url : cdnUrls) {
                addPublishCdnUrl(url);
            }
        } else {
            addPublishCdnUrl(CommonAppConfig.getInstance().getPublishServer() + getStreamId());
        }
    }

    private void removePublishCdnUrl(String rtmpUrl) {
        engine.removePublishCdnUrl(getStreamId(), rtmpUrl, i -> onPublishUrlRemoved(i));
    }

    /**
     * Picks URLs by the same rule as addPublishUrls, so the removed set matches the added one only
     * if cdnUrls has not changed in between.
     */
    private void removePublishUrls() {
        if (cdnUrls != null && cdnUrls.size() != 0) {
            for (String url : cdnUrls) {
                removePublishCdnUrl(url);
            }
        } else {
            removePublishCdnUrl(CommonAppConfig.getInstance().getPublishServer() + getStreamId());
        }
    }
}
