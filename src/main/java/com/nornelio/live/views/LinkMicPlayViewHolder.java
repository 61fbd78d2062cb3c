/*
 * Plays one co-host's ZEGO stream inside a live room as a video tile, as a voice seat with avatar
 * and speaking animation, or as a PK tile. setArgs supplies the link type, avatar, PK flag,
 * guard level, nickname and noble level. The link type picks the layout and decides whether the
 * holder listens for MicStateEvent on the event bus or wires its own mic button. updateStatus
 * records the stream id, points the CDN config at the stream and starts playback 500 ms later
 * through the handler. refreshData and loadData stop and restart playback, and release tears down
 * playback, sound monitoring and listeners. A play handler registered with ZegoPushPullManager
 * hides the covers and drives the volume animation.
 */
package com.nornelio.live.views;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.imageloader.ImageLoader;
import event.MicStateEvent;
import callback.PlayStreamListener;
import app.voice.ZegoConfigHelper;

/**
 * 播放直播流
 */

public class LinkMicPlayViewHolder extends LiveBaseViewHolder {

    private ImageView coverView;
    private ImageView coverGifView;

    /**
     * PK flag from setArgs. Together with isAnchorLinkAllowed it decides whether a CDN config
     * is attached and filled.
     */
    private boolean isPkMode = false;
    /**
     * Taken from LiveAnchorActivity.rtcEnabled when hosted there; otherwise it stays true.
     */
    private boolean isAnchorLinkAllowed = true;
    /**
     * Holds "video", null (PK tile) or any other value (voice seat). getLayoutId, initViews,
     * setRoomId and the play callbacks all read it.
     */
    private String linkType;
    private String avatarUrl;
    private String nickname;
    private LottieAnimationView volumeAnimView;
    /**
     * Stream being played. updateStatus sets it, and it is the key for sound levels, start events,
     * muting and stopping.
     */
    private String streamId;
    private ZegoExpressEngine zegoEngine;
    private PlayStreamListener soundLevelListener;
    private ImageView micView;
    private View.OnClickListener micClickListener;
    /**
     * 1 means the mic is available (see isAvailable). onPageSelected stores a page position here,
     * and onTabChanged resets it to 1.
     */
    private int micState = 1;
    private int guardLevel;
    private int nobleLevel;
    private TextView usernameView;
    private FrameAvatar userAvatar;

    ZegoPlayerConfig playerConfig;
    private TextureView videoView;
    private ZegoCanvas zegoCanvas;
    ZegoCDNConfig cdnConfig;

    public LinkMicPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);

        initPlayerConfig();
    }

    public LinkMicPlayViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);

        initPlayerConfig();
    }

    /**
     * A CDN config is attached unless the holder is in PK mode with anchor linking allowed. Its
     * url is filled in later by updateStatus, so that method must run before playback starts.
     */
    private void initPlayerConfig() {
        if (mContext instanceof LiveAnchorActivity) {
            isAnchorLinkAllowed = ((LiveAnchorActivity) mContext).rtcEnabled;
        }
        playerConfig = new ZegoPlayerConfig();
        if (!isPkMode || !isAnchorLinkAllowed) {
            if (isPkMode) {
                LogHelper.logError("LiveLinkMicPlayZgViewHolder", "play=====: 主播PK走Cdn 拉流");
            }
            //主播PK时，不需要手动设置拉流cdn地址
            cdnConfig = new ZegoCDNConfig();
            cdnConfig.authParam = "";
            //cdnConfig.url 在 updateStatus(String streamId, String cdnUrl) 中 设置
            playerConfig.cdnConfig = cdnConfig;
        }
    }

    /**
     * A guard level of 0 or below hides both badge images and falls back to the noble background.
     * Levels 1–2 show silver, 3–11 gold and 12 and up diamond; level 5, for example, picks the
     * gold pair.
     */
    private void updateGuardBadge(int liveGuradType, ImageView levelBgView, ImageView gradeView) {
        if (liveGuradType <= 0) {
            levelBgView.setVisibility(View.GONE);
            gradeView.setVisibility(View.GONE);
            updateNobleBackground();
        } else {
            levelBgView.setVisibility(View.VISIBLE);
            gradeView.setVisibility(View.VISIBLE);
            if (liveGuradType > 0 && liveGuradType < 3) {
                levelBgView.setBackgroundResource(R.mipmap.live_guard_sign_sliver_bg);
                gradeView.setImageResource(R.mipmap.live_guard_sign_sliver);
            } else if (liveGuradType >= 3 && liveGuradType < 12) {
                levelBgView.setBackgroundResource(R.mipmap.live_guard_sign_gold_bg);
                gradeView.setImageResource(R.mipmap.live_guard_sign_gold);
            } else if (liveGuradType >= 12) {
                levelBgView.setBackgroundResource(R.mipmap.live_guard_sign_diamond_bg);
                gradeView.setImageResource(R.mipmap.live_guard_sign_diamond);
            }
        }
    }

    /**
     * Levels 1 to 6 each have their own background, 7 and above share the seventh, and 0 or below
     * hides the view. In this file it is reached only when there is no guard badge.
     */
    private void updateNobleBackground() {
        ImageView nobleSignBgView = findViewById(R.id.noble_live_bg);
        if (nobleLevel == 1) {
            nobleSignBgView.setBackgroundResource(R.mipmap.ic_noble_link_mic_bg1);
            nobleSignBgView.setVisibility(View.VISIBLE);
        } else if (nobleLevel == 2) {
            nobleSignBgView.setBackgroundResource(R.mipmap.ic_noble_link_mic_bg2);
            nobleSignBgView.setVisibility(View.VISIBLE);
        } else if (nobleLevel == 3) {
            nobleSignBgView.setBackgroundResource(R.mipmap.ic_noble_link_mic_bg3);
            nobleSignBgView.setVisibility(View.VISIBLE);
        } else if (nobleLevel == 4) {
            nobleSignBgView.setBackgroundResource(R.mipmap.ic_noble_link_mic_bg4);
            nobleSignBgView.setVisibility(View.VISIBLE);
        } else if (nobleLevel == 5) {
            nobleSignBgView.setBackgroundResource(R.mipmap.ic_noble_link_mic_bg5);
            nobleSignBgView.setVisibility(View.VISIBLE);
        }else if (nobleLevel == 6) {
            nobleSignBgView.setBackgroundResource(R.mipmap.ic_noble_link_mic_bg6);
            nobleSignBgView.setVisibility(View.VISIBLE);
        }else if (nobleLevel >= 7) {
            nobleSignBgView.setBackgroundResource(R.mipmap.ic_noble_link_mic_bg7);
            nobleSignBgView.setVisibility(View.VISIBLE);
        }  else {
            nobleSignBgView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        LogHelper.logError("LiveLinkMicPlayZgViewHolder", "type = " + linkType);
        // "video" gets the video layout, null gets the PK layout and any other string the voice
        // layout. The result therefore depends on linkType as it stands when the layout is
        // requested.
        if ("video".equals(linkType)) {
            return R.layout.view_link_mic_play_zg;
        }else if (linkType == null){
            return R.layout.view_link_mic_play_zg_pk;
        }else {
            return R.layout.view_link_mic_play_zg_voice;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        videoView = findViewById(R.id.video_view);
        coverView = findViewById(R.id.iv_cover);
        coverGifView = findViewById(R.id.cover_gif);

        // PK tiles (null linkType) are muted from outside through MicStateEvent. Voice and video
        // seats instead get a mic button, and outside PK mode the close-link button is hidden.
        if (linkType == null) {
            EventBus.getDefault().register(this);
        }else {
            micView = findViewById(R.id.mic);
            if (isPkMode){
                micView.setVisibility(View.VISIBLE);
            }else {
                findViewById(R.id.btn_close_link_mic).setVisibility(View.GONE);
            }
            micView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mic clicks are forwarded to the listener stored by setCloseClickListener;
                    // until one is set, a click does nothing.
                    if (micClickListener != null) {
                        micClickListener.onClick(v);
                    }
                }
            });
        }

        // Reuses the process-wide engine when one exists and creates it only if none does.
        zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine == null) {
            //填入 ZEGO 控制台的 AppID 与 AppSign
            zegoEngine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false,
                    ZegoConfigHelper.getScenario(), (Application) mContext.getApplicationContext(), null);
        }
        zegoEngine.setAllPlayStreamVolume(100);
        zegoCanvas = new ZegoCanvas(videoView);
        // ASPECT_FILL scales the video to cover the whole TextureView, cropping the edges as
        // needed.
        zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        // Voice seats hide the video surface and show the avatar, the nickname and the speaking
        // animation instead.
        if ("mic".equals(linkType)) {
            volumeAnimView = findViewById(R.id.iv_volume);
            videoView.setVisibility(View.GONE);
            // If the avatar view already exists, its old image is cleared before the new URL is
            // set.
            if (avatarUrl != null) {
                if (userAvatar == null) {
                    userAvatar = findViewById(R.id.userIcon);
                } else {
                    userAvatar.clear();
                }
                userAvatar.setAvatar(avatarUrl, null);
            }

            usernameView = findViewById(R.id.username);
            if (!TextUtils.isEmpty(nickname) && usernameView != null) {
                usernameView.setText(nickname);
            }

            // Sound levels are reported every 2000 ms and arrive in onRemoteSoundLevelUpdate below.
            zegoEngine.startSoundLevelMonitor(2000);
        }

        ImageView gradeSignView = findViewById(R.id.grade_live_bg);
        // Only layouts that contain grade_live_bg get a guard badge.
        if (gradeSignView != null) {
            ImageView gradeSign2View = findViewById(R.id.grade_sign);
            updateGuardBadge(guardLevel, gradeSignView, gradeSign2View);
        }

        soundLevelListener = new PlayStreamListener() {
            @Override
            public void onRemoteSoundLevelUpdate(HashMap<String, Float> map) {
                // Levels for other streams in the map are ignored; only this holder's streamId
                // counts.
                if (map != null && map.containsKey(streamId)) {
                    Float soundLevel = map.get(streamId);

                    if (volumeAnimView == null || soundLevel == null) {
                        return;
                    }
                    // Above 10 the speaking.json animation is set and played; at 10 or below a
                    // running animation is reset to progress 0. A level of 25 starts it, for
                    // example, and a following 3 resets it.
                    if (soundLevel > 10f) {
                        if (!volumeAnimView.isAnimating()) {
                            volumeAnimView.setAnimation("speaking.json");
                            volumeAnimView.playAnimation();
                        }
                    } else {
                        if (volumeAnimView.isAnimating()) {
                            volumeAnimView.setProgress(0f);
                            volumeAnimView.cancelAnimation();
                        }
                    }
                }
            }

            @Override
            public void onVideoFirstFrame(String streamId) {
                // The static cover is hidden only for PK tiles, and only when the stream that
                // started is this holder's.
                if (linkType == null){
                    if (streamId.equals(LinkMicPlayViewHolder.this.streamId)) {
                        coverView.setVisibility(View.GONE);
                    }
                }
                // Once this holder's stream starts, the GIF cover is hidden and its drawable
                // dropped.
                if (streamId.equals(LinkMicPlayViewHolder.this.streamId) && coverGifView != null && coverGifView.getVisibility() == View.VISIBLE) {
                    coverGifView.setVisibility(View.GONE);
                    coverGifView.setImageDrawable(null);
                }
            }

            @Override
            public void onAudioFirstFrame(String streamId) {
            }

            @Override
            public void onVideoSizeChanged(String streamId, int width, int height) {
            }

            @Override
            public void onPlayerStateUpdate(String streamId, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                LogHelper.logError("LiveLinkMicPlayZgViewHolder", "onPlayerStateUpdate state" + state);
            }

            @Override
            public void onRoomStateUpdate(String roomId, ZegoRoomState state, int errorCode, JSONObject extendedData) {

            }
        };


        // The listener is registered under linkMicMode, and release removes the handler for that
        // mode.
        ZegoPushPullManager.getInstance().addPlayHandler(soundLevelListener, ZegoPushPullManager.linkMicMode);

    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // Expects at least six arguments in this fixed order. A wrong type throws
        // ClassCastException, and a null in the Boolean or int slots throws NullPointerException
        // on unboxing.
        linkType = (String) args[0];
        avatarUrl = (String) args[1];
        isPkMode = (Boolean) args[2];
        guardLevel = (int) args[3];
        nickname = (String) args[4];
        nobleLevel = (int) args[5];

    }


    /**
     * Stops this stream and the sound monitor, then unregisters from the event bus and from the
     * play-handler manager.
     */
    @Override
    public void release() {
        // isEnabled goes back to true here, the reverse of what the delayed start in updateStatus
        // sets.
        this.isEnabled = true;
        if (zegoEngine != null) {
            zegoEngine.stopPlayingStream(streamId);
            soundLevelListener = null;
            zegoEngine.stopSoundLevelMonitor();

        }

        if (closeLinkMicButton != null) {
            closeLinkMicButton.setOnClickListener(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // With handler null, updateStatus skips its delayed start, so a released holder cannot
        // begin playback again through that path.
        handler = null;

        if (userAvatar != null) {
            userAvatar.clear();
        }
        userAvatar = null;
        EventBus.getDefault().unregister(this);
        LogHelper.logError("LiveLinkMicPlayZgViewHolder","zegosdk linkplay release------->");
        ZegoPushPullManager.getInstance().removePlayHandler(ZegoPushPullManager.linkMicMode);
    }

    @Override
    public void setRoomId(String roomId) {
        // The argument is used as an image URL, not as a room id. Voice seats load it into the
        // avatar, and other types load it into the cover with default_avatar as placeholder.
        if ("mic".equals(linkType)) { //对麦状态

            videoView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(roomId)) {
                if (userAvatar == null) {
                    userAvatar = findViewById(R.id.userIcon);
                } else {
                    userAvatar.clear();
                }
                userAvatar.setAvatar(roomId, null);
            }
        } else {
            ImageLoader.loadUrlWithPlaceholder(mContext, roomId, coverView, R.mipmap.default_avatar);
        }
    }

    @Override
    public boolean isAvailable() {
        // True while micState is 1, that is until onPageSelected stores a different position.
        return micState == 1;
    }

    @Override
    public void onPageSelected(int position) {
        // Takes effect only while linkMicOn is false. It stores the position, switches the icon to
        // icon_mic_enable and sets linkMicOn, so repeat calls do nothing until onTabChanged or
        // muteStream clears it.
        if (!linkMicOn) {
            micState = position;
            micView.setImageResource(R.mipmap.icon_mic_enable);
            linkMicOn = true;
        }
    }

    @Override
    public void refreshData() {
        // Stops the current stream and sets isOpen so that the next loadData restarts it.
        if (videoView != null && zegoEngine != null) {
            zegoEngine.stopPlayingStream(streamId);
        }
        isOpen = true;
    }

    @Override
    public void updateStatus(String streamId, String cdnUrl) {
        this.streamId = streamId;
        LogHelper.logError("LiveLinkMicPlayZgViewHolder", "play: " + streamId + "goodNum: " + cdnUrl);
        if (!isPkMode || !isAnchorLinkAllowed) {
            if (!TextUtils.isEmpty(cdnUrl) && cdnUrl.startsWith("rtmp://")) {
                cdnConfig.url = cdnUrl;
            } else {
                cdnConfig.url = CommonAppConfig.getInstance().getPlayServer() + streamId;
            }
        }
        // Playback starts 500 ms later and clears isEnabled. If the handler is null, as after
        // release, nothing is started.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isEnabled = false;
                    if (zegoEngine != null) {
                        zegoEngine.startPlayingStream(streamId, zegoCanvas, playerConfig);
                    }
                }
            }, 500);
        }

    }

    @Override
    public void loadData() {
        // Plays once after each refreshData, because isOpen is cleared at the end in every case
        // and later calls do nothing. If linkMicOn is set, the restarted stream's audio is muted
        // at once.
        if (isOpen && videoView != null && zegoEngine != null) {
            zegoEngine.startPlayingStream(streamId, zegoCanvas, playerConfig);
            if (linkMicOn) {
                zegoEngine.mutePlayStreamAudio(streamId, true);
            }
            LogHelper.logError(tag, "streamId: " + streamId);
        }
        isOpen = false;
    }

    @Override
    public void setLinkMicClickListener(View.OnClickListener listener) {
        // A non-null listener makes the close-link button visible; null leaves the button as it
        // is.
        if (listener != null && closeLinkMicButton != null) {
            closeLinkMicButton.setVisibility(View.VISIBLE);
            closeLinkMicButton.setOnClickListener(listener);
        }
    }

    @Override
    public void setCloseClickListener(View.OnClickListener listener) {
        // The stored listener is the one the mic button set up in initViews calls.
        micClickListener = listener;
    }

    @Override
    public void onTabChanged(int position) {
        // Undoes onPageSelected only when the tab position matches the stored one: the mic state
        // goes back to 1, the icon back to icon_mic_able, and linkMicOn is cleared.
        if (micState == position) {
            micState = 1;
            micView.setImageResource(R.mipmap.icon_mic_able);
            linkMicOn = false;
        }
    }

    /**
     * initViews registers for this event only for PK tiles (linkType null), and it is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePkPlayEvent(MicStateEvent event) {
        muteStream(event.isMuted());
    }

    public void muteStream(boolean muted) {
        // Does nothing before updateStatus has set a stream id. Otherwise it mutes or unmutes the
        // stream and copies the flag into linkMicOn, which loadData uses to mute a restarted
        // stream.
        if (streamId != null) {
            zegoEngine.mutePlayStreamAudio(streamId, muted);
            linkMicOn = muted;
        }
    }
}
