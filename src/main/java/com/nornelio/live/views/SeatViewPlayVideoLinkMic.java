/*
 * Plays another guest's stream inside a seat. setEngineConfig must run with streamId already set:
 * it builds the render canvas and player config and registers a listener, keyed by streamId, that
 * feeds sound levels to the wave animation and hides the loading view on the first rendered frame.
 * startStreaming adds a CDN source when not in RTC mode, shows the loading view and starts
 * playback. release stops playback and unregisters the listener.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.bean.RadioStationGuestBean;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;

import java.util.HashMap;

import callback.PlayStreamListener;

import org.json.JSONObject;

public class SeatViewPlayVideoLinkMic extends AbsSeatViewVideoLinkMic {

    private PlayStreamListener playListener;
    private ZegoPlayerConfig playerConfig;
    ZegoCDNConfig cdnConfig;


    public SeatViewPlayVideoLinkMic(Context context) {
        super(context);


    }

    public SeatViewPlayVideoLinkMic(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public SeatViewPlayVideoLinkMic(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void release() {
        if (engine != null) {
            engine.stopPlayingStream(streamId);
            playListener = null;
        }
        // Unregistered by streamId even when engine is null, using the same key as
        // setEngineConfig.
        ZegoPushPullManager.getInstance().removePlayHandler(streamId);
    }

    @Override
    void startStreaming(boolean isRtc) {

        // Non-RTC playback pulls from the CDN at the play server plus the stream id, with an empty
        // auth parameter; RTC keeps playerConfig as it is.
        if (!isRtc){
            cdnConfig = new ZegoCDNConfig();
            cdnConfig.authParam = "";
            cdnConfig.url = CommonAppConfig.getInstance().getPlayServer() + streamId;
            // Lazily creates playerConfig so the cdnConfig assignment below has an object to write
            // to.
            if (playerConfig == null)
                setEngineConfig(0);
            playerConfig.cdnConfig = cdnConfig;
        }

        // Stays visible until onPlayerRenderFirstFrame reports this streamId.
        loadingView.setVisibility(VISIBLE);
        if (engine != null) {
            Logger.logDebug("=== 嘉宾开始拉流 " + streamId);
            engine.startPlayingStream(streamId, canvas, playerConfig);
        }
    }

    @Override
    public void setData(RadioStationGuestBean record) {
        super.setData(record);
        // Only the signed-in user's own record gets the click listener; other guests' seats get
        // none.
        if (record.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
            clickView.setOnClickListener(clickListener);
        } else {
            clickView.setOnClickListener(null);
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
            // The threshold is strict. At 12.5 it loads speaking.json and plays it unless it is
            // already animating. At exactly 10 it takes the else branch, which resets progress to 0
            // and cancels a running animation.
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
    void setEngineConfig(int size) {
        //不静音扬声器,即关闭扬声器静音
        engine.setAllPlayStreamVolume(100);
        ZegoCanvas canvas = new ZegoCanvas(videoView);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        this.canvas = canvas;

        playerConfig = new ZegoPlayerConfig();
        // 拉流事件监听
        playListener = new PlayStreamListener() {
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {

            }

            /**
             *  声浪
             */
            @Override
            public void onRemoteSoundLevelUpdate(HashMap<String, Float> hashMap) {
                // Events carry levels for all remote streams; only this seat's streamId entry is
                // used.
                if (soundWaveEnabled && hashMap != null && hashMap.containsKey(streamId)) {
                    Float soundVolume = hashMap.get(streamId);
                    if (soundWaveView != null && soundVolume != null) {
                        updateSoundLevel(soundVolume);
                    }
                }
            }

            @Override
            public void onAudioFirstFrame(String id) {
            }

            @Override
            public void onVideoSizeChanged(String streamID, int width, int height) {
            }

            @Override
            public void onVideoFirstFrame(String id) {
                if (id.equals(streamId)) {
                    loadingView.setVisibility(GONE);
                }
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
            }
        };

        // Registered under streamId, so streamId must be set before this runs, and release removes
        // the same key.
        ZegoPushPullManager.getInstance().addPlayHandler(playListener, streamId);
    }



}
