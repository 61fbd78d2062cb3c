/*
 * Plays one video stream in a small rounded preview for the hot-gift feature through the shared
 * ZegoExpressEngine. initViews gets or creates the engine, binds a canvas to the TextureView and
 * registers a play listener with ZegoPushPullManager under hotGiftMode. updateStatus stores the
 * stream id, builds the CDN URL and starts playback half a second later. refreshData stops the
 * stream and sets isOpen so the next loadData restarts it. release stops playback, cancels pending
 * work and unregisters the listener, and startCountDown triggers it automatically after a given
 * number of seconds.
 */
package com.nornelio.live.views;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import livechat.RoundedOutlineProvider;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;

import java.util.HashMap;

import callback.PlayStreamListener;

import org.json.JSONObject;

import app.voice.ZegoConfigHelper;

public class HotGiftPlayZgView extends LiveBaseViewHolder {

    private TextureView videoView;
    private FrameAvatar userAvatar;
    private View.OnClickListener clickListener;
    private CountDownTimer countDownTimer;

    private ZegoExpressEngine engine;
    private String streamId;
    private ZegoCanvas canvas;
    ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
    private PlayStreamListener zegoListener;
    ZegoCDNConfig cdnConfig ;
    private String roomId;


    public HotGiftPlayZgView(Context context, ViewGroup parentView) {
        super(context, parentView);
        cdnConfig  = new ZegoCDNConfig();
        cdnConfig.authParam ="";
        // playerConfig keeps a reference to this same cdnConfig, so the url written in
        // updateStatus is what every later startPlayingStream uses.
        playerConfig.cdnConfig = cdnConfig;
    }

    private void dispatchClick(View v) {
        clickListener.onClick(v);
    }

    private void onContainClick(View v) {
        if (mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).showHotGift();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_hot_gift_play_zg;
    }

    @Override
    public void initViews() {
        super.initViews();
        videoView = findViewById(R.id.video_view);
        // The outline provider plus clipToOutline clip the video surface to a rounded shape.
        videoView.setOutlineProvider(new RoundedOutlineProvider(200.0F));
        videoView.setClipToOutline(true);
        userAvatar = findViewById(R.id.userIcon);
        // An existing engine is reused. A new one is created only when none exists yet.
        engine=ZegoExpressEngine.getEngine();
        if(engine==null){
            engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoConfigHelper.getScenario(), (Application) mContext.getApplicationContext(),null);
        }

        canvas=new ZegoCanvas(videoView);
        // ASPECT_FILL scales the video to cover the whole view while keeping its aspect ratio,
        // cropping any overflow.
        canvas.viewMode= ZegoViewMode.ASPECT_FILL;

        findViewById(R.id.click_view).setOnClickListener(this::dispatchClick);
        findViewById(R.id.rl_contain).setOnClickListener(this::onContainClick);

        zegoListener=new PlayStreamListener() {

            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {

            }

            @Override
            public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {

            }

            @Override
            public void onAudioFirstFrame(String streamID) {

            }

            @Override
            public void onVideoSizeChanged(String streamID, int width, int height) {

            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
            }

            @Override
            public void onVideoFirstFrame(String streamID) {
                // The avatar is hidden when the stopped stream matches the current id exactly or
                // is a suffix of it.
                if(streamID.equals(streamId)||streamId.endsWith(streamID)){
                    userAvatar.setVisibility(View.GONE);
                }
            }
        };

        // This registration is paired with removePlayHandler for the same mode in release.
        ZegoPushPullManager.getInstance().addPlayHandler(zegoListener,ZegoPushPullManager.hotGiftMode);
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // The first argument must be a String room id.
        roomId = (String) args[0];
    }

    @Override
    public void release() {
        // Restores isEnabled, which the delayed start in updateStatus sets to false.
        isEnabled=true;
        if(engine!=null){
            engine.stopPlayingStream(streamId);
            zegoListener=null;
        }

        if (closeLinkMicButton != null) {
            closeLinkMicButton.setOnClickListener(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // With handler set to null, a later updateStatus schedules no playback.
        handler = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (userAvatar != null) {
            userAvatar.clear();
        }
        userAvatar = null;
        Logger.logError("LiveHotGiftPlayZgViewHolder","zego  release------->");
        ZegoPushPullManager.getInstance().removePlayHandler(ZegoPushPullManager.hotGiftMode);
    }

    @Override
    public void setRoomId(String roomId) {
        if (!TextUtils.isEmpty(roomId)) {
            userAvatar.clear();
            userAvatar.showAvatar(roomId, null);
        }

    }

    @Override
    public void refreshData() {
        if (videoView != null && engine != null) {
            engine.stopPlayingStream(streamId);
        }
        // Arms loadData so it restarts the stream exactly once.
        isOpen = true;
    }

    @Override
    public void updateStatus(String streamId, String cdnPullUrl) {
        this.streamId = streamId;
        if (TextUtils.isEmpty(cdnPullUrl)) {
            cdnConfig.url = CommonAppConfig.getInstance().getPlayServer() + streamId+"?only-video=1";
        } else {
            if(cdnPullUrl.startsWith("rtmp://")){
                cdnConfig.url = cdnPullUrl+"?only-video=1";
            }else {
                cdnConfig.url = CommonAppConfig.getInstance().getPlayServer() + streamId + "?only-video=1";
            }
        }

        if (handler != null) {
            // Playback starts 500 ms later on the holder's handler. Nothing is scheduled when the
            // handler is null.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isEnabled = false;
                    if (engine != null) {
                        engine.startPlayingStream(streamId,canvas, playerConfig);
                    }
                }
            }, 500);
        }

    }

    @Override
    public void loadData() {
        // Plays only after refreshData has set isOpen. The flag is then cleared, so repeated calls
        // do not restart the stream.
        if (isOpen && videoView != null && engine != null) {
            engine.startPlayingStream(streamId,canvas, playerConfig);
            Log.e(tag,"streamId: " + streamId);
        }
        isOpen = false;
    }

    @Override
    public void setLinkMicClickListener(View.OnClickListener clickListener) {
        // The button is shown and wired only when both the listener and the button exist.
        if (clickListener != null && closeLinkMicButton != null) {
            closeLinkMicButton.setVisibility(View.VISIBLE);
            closeLinkMicButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setCloseClickListener(View.OnClickListener clickListener) {
        // Stored for the click_view tap, which dispatchClick forwards to this listener.
        this.clickListener = clickListener;
    }

    public void startCountDown(long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Any earlier timer is cancelled first, so only the newest countdown can end the view. The
        // total time is seconds * 1000 ms, and the ticks do nothing.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // release stops the stream and unregisters the listener before the view is
                // detached.
                release();
                removeFromParent();
            }
        };
        countDownTimer.start();
    }

}
