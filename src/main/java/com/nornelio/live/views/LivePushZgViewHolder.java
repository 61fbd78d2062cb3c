/*
 * Runs the host side of a live broadcast on the Zego Express engine. onCreate registers for
 * EventBus and builds the engine, a beauty pipeline that processes camera frames as GL textures,
 * and a preview drawn into the TextureView found in initViews, so initViews must run first.
 * joinRoom logs in or switches rooms and publishes under the stream ID from getPlayUrl. Once the
 * publisher reports PUBLISHING, that ID is pushed to CDN addresses, which release removes again
 * before stopping the stream. Layout methods resize the preview and re-encode it for full screen,
 * PK battles and multi-seat grids, while quality callbacks feed a watchdog that logs stalls and
 * can end the show. Several base-class flags carry a local meaning: loading is camera off, showing
 * is mic muted, loaded is mirroring off, initialized is front camera, and muted marks that
 * publishing has started.
 */
package com.nornelio.live.views;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import torvinor.FilterBeautyLoader;

import com.cosmos.beauty.module.beauty.AutoBeautyType;
import com.nornelio.beauty.process.cosmos.ui.beauty.BeautyLoader;
import com.nornelio.beauty.process.cosmos.ui.ext.extension.ui.PanelFragment;
import com.nornelio.beauty.process.cosmos.ui.json_load.JsonParser;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.AppVersionUtil;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.ToastUtil2;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.dialog.FUBeautyDialogFragment;

import event.GiftSendListener;
import event.LiveEndEvent2;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty;
import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import app.imageloader.ImageLoader;

import java.io.File;
import java.util.List;
import java.util.Objects;

import listener.MultiViewListener;
import livelistener.LiveViewListener;
import callback.PublishEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.video.BeautyVideoProcessHandler;
import app.voice.ZegoConfigHelper;

/**
 * 直播间  推流
 */

public class LivePushZgViewHolder extends LivePlayerBaseView implements LiveViewListener {

    /**
     * Clamp bounds for the host's share of the screen in adjustPkVideoWidth, 50dp either side of
     * half the width. They are computed once, when the holder is constructed. For example, on a
     * 1080px screen where 50dp is 150px, they give 390 and 690.
     */
    int minWidth = ScreenUtils.getInstance().getScreenWidth() / 2 - DensityUtils2.dp(50);
    int maxWidth = ScreenUtils.getInstance().getScreenWidth() / 2 + DensityUtils2.dp(50);

    /**
     * Runs a 30 second window after bad video stats arrive; each window that completes without a
     * good report counts as one stall.
     */
    private CountDownTimer badQualityTimer;      //网络卡顿

    private ZegoExpressEngine engine;
    private ZegoRoomConfig roomConfig;

    private PublishEventListener zegoEventHandler;

    private final String faceunityDirPath = Environment.getExternalStoragePublicDirectory("") + File.separator + "FaceUnity" + File.separator + "YAYA_LIVE" + File.separator;
    protected FilterBeautyLoader beautyManager;
    private IZegoCustomVideoProcessHandler videoProcessHandler;

    private JsonParser jsonParser;

    private String tag2 = "changeVideoPlaySizeByPk";

    protected int liveMode = 1;

    private ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
    private LiveSeatsView multiLinkView;

    /**
     * The stall count, window flag and one-shot report flag below are owned by
     * handleNetworkQuality; release cancels the timer.
     */
    protected int pushState = 0;
    private int badQualityCount;
    private boolean badQualityTiming;
    private boolean lowQualityReported;

    public void setFaceunityEnabled(boolean enable) {

    }

    protected int rotation = 90;
    private boolean faceunityReady;

    /**
     * The fragment manager is kept so the beauty panel can later be placed into preview_container
     * when it becomes ready.
     */
    public LivePushZgViewHolder(Context context, ViewGroup parentView, FragmentManager fragmentManager) {
        super(context, parentView);
        Logger.logError(tag2, "***");
        this.fragmentManager = fragmentManager;
        this.cdnConfig = new ZegoCDNConfig();
        this.cdnConfig.authParam = "";
    }

    /**
     * Set by switchToAudioOnly; while true, the network-quality watchdog ignores all reports.
     */
    boolean inPk = false;
    private String roomId;
    long lastUpdateTime = 0;
    FragmentManager fragmentManager;
    ZegoCDNConfig cdnConfig;

    /**
     * Order matters here: the beauty manager must exist before BeautyVideoProcessHandler wraps it,
     * and textureView must already be set by initViews before startPreview uses it.
     */
    private void initSdk() {
        beautyManager = BeautyManager.INSTANCE.getBeautyManager();
        beautyManager.initialize(mContext);
        beautyManager.setPanelListener(new BeautyLoader.PanelReadyListener() {
            @Override
            public void onPanelReady(PanelFragment panelFragment) {
                // Runs when the beauty panel is ready: the panel replaces preview_container, tab
                // data is parsed for the shared BeautyManager, and natural auto-beauty is applied
                // as the starting look when the beauty engine runs (a refused licence leaves it
                // unset and the camera goes on without beauty).
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(R.id.preview_container, panelFragment);
                // It stays hidden over the room: the Beauty item opens the beauty dialog's panel.
                transaction.hide(panelFragment);
                transaction.commit();
                jsonParser = new JsonParser();
                jsonParser.context = mContext;
                BeautyManager.INSTANCE.setTabDataList(jsonParser.parseTabs());
                if (beautyManager.getBeautyEngine() != null) {
                    beautyManager.getBeautyEngine().applyAutoBeauty(AutoBeautyType.AUTOBEAUTY_NATURAL);
                }
            }
        });

        beautyManager.start();
        Logger.logError(tag2, "initSDK  start===");

        Logger.logDebug("create ZegoEngine！！");
        // The engine is process-wide; an existing instance is reused, and one is created only when
        // none exists yet.
        engine = ZegoExpressEngine.getEngine();
        if (engine == null) {
            engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false,
                    ZegoConfigHelper.getScenario(), (Application) mContext.getApplicationContext(), null);
        }
        engine.enableDebugAssistant(false);
        // Frames are handed to the beauty handler as GL textures, matching the GL_TEXTURE_2D
        // buffer type set in the process config below.
        videoProcessHandler = new BeautyVideoProcessHandler(beautyManager);
        ((BeautyVideoProcessHandler) videoProcessHandler).setEffectFlag(true);
        ((BeautyVideoProcessHandler) videoProcessHandler).setProcessEnabled(true);
        ZegoExpressEngine.getEngine().useFrontCamera(true);
        ZegoCustomVideoProcessConfig config = new ZegoCustomVideoProcessConfig();
        config.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D;
        engine.enableCustomVideoProcessing(true, config);
        ZegoExpressEngine.getEngine().setCustomVideoProcessHandler(videoProcessHandler);

        previewCanvas = new ZegoCanvas(textureView);
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.startPreview(previewCanvas);
        roomConfig = new ZegoRoomConfig();
        roomConfig.isUserStatusNotify = true;
        engine.mutePublishStreamAudio(false);
        engine.mutePublishStreamVideo(false);
        engine.enableHardwareEncoder(true);
        engine.enableCamera(true);
        // Adaptive FPS traffic control lets the SDK lower the frame rate on a weak network. Below
        // 800 kbps the ULTRA_LOW_FPS mode keeps sending at a very low frame rate rather than
        // stopping video.
        engine.enableTrafficControl(true, ZegoTrafficControlProperty.ADAPTIVE_FPS.value());
        engine.setMinVideoBitrateForTrafficControl(800, ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS);
        // Captured sound level is reported every 2000 ms to onCapturedSoundLevelUpdate.
        engine.startSoundLevelMonitor(2000);

        ZegoVideoConfig videoConfigs;

        // The preset depends on the isSdkReady flag: 540P when it is set and 720P otherwise.
        // resetPreview and layoutForPk repeat the same choice.
        if (CommonAppConfig.getInstance().isSdkReady()) {
            videoConfigs = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_540P);
        } else {
            videoConfigs = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P);
        }
        engine.setVideoConfig(videoConfigs);
        zegoEventHandler = new PublishEventListener() {
            @Override
            public void onRoomStateUpdate(String roomId, ZegoRoomState state, int edCode, JSONObject extendedData) {
                Logger.logError(tag2, "state = " + state);
                if (state == ZegoRoomState.CONNECTED) {

                } else if (state == ZegoRoomState.DISCONNECTED) {
                    Logger.logError(tag2, "roomLoginFailed");
                }
            }

            @Override
            public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {

                // The summary string is logged, stored as the app's biz tag, and captured by any
                // stall window started from this update, so the log record sent later carries
                // these numbers.
                String flowBack = "level = " + quality.level +
                        "\nvideoSendFps = " + (int) quality.videoSendFPS +
                        "\nvideoKBPS = " + (int) quality.videoKBPS +
                        "\naudioKBPS = " + (int) quality.audioKBPS +
                        "\naudioSendFPS = " + (int) quality.audioSendFPS +
                        "\nversion = " + AppVersionUtil.getCurrentVersion() + AppVersionUtil.getVersionCode();
                Logger.logError(tag2, flowBack);
                // A stream counts as bad only when video is not leaving at all, meaning zero send
                // FPS or zero video kbps; the level alone never marks it bad.
                boolean isBad = quality.videoSendFPS == 0 || quality.videoKBPS == 0.0f;
                CommonAppConfig.getInstance().setBizTag(flowBack);
                // Level values above 2 show a better-network toast on every update, independent of
                // the stall watchdog. The cast below assumes the host is a LiveAnchorActivity.
                if (quality.level.value() > 2) {
                    ToastUtil.showResToast(R.string.pls_select_better_net);
                }
                ((LiveAnchorActivity) mContext).onStreamQualityChanged(quality.level);
                handleNetworkQuality(flowBack, isBad);
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                Logger.logError(tag2, "onPublisherStateUpdate：  " + streamID + "_onPublisherStateUpdate(): " + errorCode);
                // Non-zero error codes are ignored, so failed publish attempts leave muted and the
                // CDN URLs untouched.
                if (errorCode != 0) {

                } else {
                    if (state == ZegoPublisherState.PUBLISHING) {
                        // muted records that publishing has begun; onPause and onResume use it to
                        // decide whether to stop or restart the stream. CDN URLs are added on
                        // every transition to PUBLISHING, including restarts after a resume.
                        muted = true;
                        if (playCallback != null)
                            playCallback.onInputEnabled();

                        addPublishUrls();
                    }
                }
            }

            @Override
            public void onCapturedVideoFirstFrame(ZegoPublishChannel channel) {
                Logger.logError(tag2, "onPreviewStart");
                playCallback.onInputDisabled();
            }

            @Override
            public void onCapturedSoundLevelUpdate(float soundLevel) {
                // The captured mic level drives both the activity's indicator and, once the
                // multi-seat view exists, the host seat's level.
                if (mContext instanceof LiveActivity) {
                    ((LiveActivity) mContext).onScoreChanged(soundLevel);
                }
                if (multiLinkView != null) {
                    multiLinkView.setHostSoundLevel(soundLevel);
                }
            }
        };

        engine.setVideoMirrorMode(ZegoVideoMirrorMode.BOTH_MIRROR);
        // Binding the handler through ZegoPushPullManager is what routes the callbacks above to
        // this holder.
        ZegoPushPullManager.getInstance().bindPublishEngine(engine, zegoEventHandler);
        Logger.logError(tag2, "initSDK  end===");
    }

    /**
     * Each bad report that arrives while no window is running starts a new 30 second timer; when
     * that timer finishes, it sends a log record and increments badQualityCount. A good report
     * resets everything. For example, 11 windows completed in a row with no good report make the
     * count 11, and the next bad report posts LiveEndEvent2. That event is posted at most once per
     * holder, because lowQualityReported is never cleared.
     */
    private void handleNetworkQuality(String string, boolean isBad) {
        if (inPk || loading) {
            return;
        }
        if (isBad && !badQualityTiming) {
            // Any earlier timer is cancelled first, so only one window can be pending at a time.
            if (badQualityTimer != null) {
                badQualityTimer.cancel();
                badQualityTimer = null;
            }
            badQualityTimer = new CountDownTimer(30 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    CommonHttpUtil.sendLogRecord(1, roomId, string, "9");
                    badQualityCount++;
                    badQualityTiming = false;
                }
            };
            badQualityTimer.start();
            badQualityTiming = true;

            // The count is checked only when a new window starts, so the event fires one report
            // after the eleventh window completes, not when that window finishes.
            if (badQualityCount > 10) {
                if (!lowQualityReported) {
                    badQualityCount = 0;
                    EventBus.getDefault().post(new LiveEndEvent2());
                    lowQualityReported = true;
                }
            }
        }

        // Any report with video flowing ends the current window and clears the count, so stalls
        // must be consecutive to add up.
        if (!isBad) {
            if (badQualityTimer != null) {
                badQualityTimer.cancel();
                badQualityTimer = null;
            }
            badQualityTiming = false;
            badQualityCount = 0;
        }
    }

    /**
     * The stream ID from getPlayUrl is relayed to the given CDN address; the result code is not
     * checked.
     */
    private void addCdnUrl(String cdnUrl) {
        engine.addPublishCdnUrl(getPlayUrl(), cdnUrl, new IZegoPublisherUpdateCdnUrlCallback() {
            @Override
            public void onPublisherUpdateCdnUrlResult(int errorCode) {

            }
        });
    }

    private void removeCdnUrl(String cdnUrl) {
        engine.removePublishCdnUrl(getPlayUrl(), cdnUrl, new IZegoPublisherUpdateCdnUrlCallback() {
            @Override
            public void onPublisherUpdateCdnUrlResult(int errorCode) {

            }
        });
    }

    /**
     * Restores both PK halves to full screen width, so layoutForPk starts from a known state
     * before sizing the preview.
     */
    private void resetLayoutWidth() {
        Logger.logError(tag2, "reset");
        int width = ScreenUtils.getInstance().getScreenWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
        params.width = width;
        leftContainer.setLayoutParams(params);

        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
        rightParams.width = width;
        rightContainer.setLayoutParams(rightParams);
    }

    /**
     * With an empty word list, one CDN address is built from the publish server prefix plus the
     * stream ID. Otherwise each list entry is used as a complete CDN URL and the server prefix is
     * not used.
     */
    private void addPublishUrls() {

        List<String> urls;

        urls = ((LiveActivity) mContext).getWordList();
        if (urls.size() == 0) {
            addCdnUrl(CommonAppConfig.getInstance().getPublishServer() + getPlayUrl());
        } else {
            for (String url : urls) {
                addCdnUrl(url);
            }
        }
    }

    /**
     * Mirrors addPublishUrls using the same list, so the list must be unchanged from publish time
     * for the same addresses to be removed.
     */
    private void removePublishUrls() {

        List<String> urls;
        urls = ((LiveActivity) mContext).getWordList();
        if (urls.size() == 0) {
            removeCdnUrl(CommonAppConfig.getInstance().getPublishServer() + getPlayUrl());
        } else {
            for (String url : urls) {
                removeCdnUrl(url);
            }
        }
    }

    /**
     * loaded false mirrors both preview and stream; loaded true turns mirroring off for both.
     */
    private void updateMirrorMode() {
        if (!loaded) {
            engine.setVideoMirrorMode(ZegoVideoMirrorMode.BOTH_MIRROR);
        } else {
            engine.setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_push_zg;
    }

    @Override
    public void initViews() {
        super.initViews();
        Logger.logError(tag2, "init push start init");
        // textureView is assigned here and used by initSdk for the preview, so this has to run
        // before onCreate.
        textureView = findViewById(R.id.camera_preview);

        coverImage = findViewById(R.id.iv_voice_bg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logError(tag2, "onCreate===");
        // Registration comes before initSdk so the onFaceunity subscriber is active from the
        // start; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initSdk();
    }

    /**
     * Sizes the host tile as a square and re-encodes for the seat count. For example, with width
     * 1080 and 6 members, the tile is 1080/3*2 = 720px. Counts other than 4, 6 or 9 keep the plain
     * 360P preset and leave the layout unchanged. The tile's top margin is copied from
     * multi_contain so it lines up with the seat grid.
     */
    public void updateLinkVideoSize(int members) {
        setupMultiLinkView(members);
        ZegoVideoConfigPreset presets = ZegoVideoConfigPreset.PRESET_360P;
        ZegoVideoConfig videoConfigs = new ZegoVideoConfig(presets);

        if (textureView != null) {
            int width = ScreenUtils.getInstance().getScreenWidth();
            FrameLayout.LayoutParams paramTP = (FrameLayout.LayoutParams) findViewById(R.id.multi_contain).getLayoutParams();
            if (members == 4) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
                params.width = width / 2;
                params.height = width / 2;
                params.topMargin = paramTP.topMargin;
                textureView.setLayoutParams(params);
                videoConfigs = new ZegoVideoConfig(presets);

                videoConfigs.setEncodeResolution(352, 352);
                videoConfigs.setVideoBitrate(380);
            } else if (members == 6) {
                if (textureView != null) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
                    params.width = width / 3 * 2;
                    params.height = width / 3 * 2;
                    params.topMargin = paramTP.topMargin;
                    textureView.setLayoutParams(params);
                    videoConfigs.setEncodeResolution(352, 352);
                    videoConfigs.setVideoBitrate(380);
                }

            } else if (members == 9) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
                params.width = width / 3;
                params.height = width / 3;
                params.topMargin = paramTP.topMargin;
                textureView.setLayoutParams(params);
                videoConfigs.setEncodeResolution(240, 240);
                videoConfigs.setVideoBitrate(240);

            }
        } else {

            videoConfigs.setEncodeResolution(352, 626);
            videoConfigs.setVideoBitrate(600);
        }
        ZegoExpressEngine.getEngine().setVideoConfig(videoConfigs);

    }

    @Override
    protected void bindArgs(Object... extras) {

    }

    public void onRoomMessage(String content) {

    }

    public void onGiftReceived(LiveReceiveGiftBean bean) {

    }

    /**
     * The seat view is built only on the first call, so its member count is fixed then; later
     * calls only refresh user IDs and the host seat.
     */
    private void setupMultiLinkView(int members) {
        if (multiLinkView == null) {
            multiLinkView = new LiveSeatsView(mContext, (ViewGroup) findViewById(R.id.multi_contain), members);
            multiLinkView.init();
            multiLinkView.addToParent();
            multiLinkView.setSeatHandler(new MultiViewListener() {
                @Override
                public void onMuteClick(String theUid) {
                    // Tapping mute toggles this device's own mic, then forwards the tapped uid to
                    // the activity.
                    toggleMicMute();
                    if (mContext instanceof LiveActivity) {
                        ((LiveActivity) mContext).sendTypedRequest(theUid);
                    }
                }

                @Override
                public void onEmptySeatClick(int index) {
                    if (mContext instanceof LiveAnchorActivity) {
                        ((LiveAnchorActivity) mContext).showRadioStationDialog(1, index);
                    } else {
                        // An audience tap on an empty seat either changes seat or applies for the
                        // mic, depending on the testBuild flag.
                        if (mContext instanceof LiveAudienceActivity) {
                            if (CommonAppConfig.testBuild) {
                                ((LiveAudienceActivity) mContext).changeMicSite(index);
                            } else {
                                ((LiveAudienceActivity) mContext).applyMic(index);
                            }
                        }
                    }
                }

                @Override
                public void onNoticeChanged(String currentLiveNotice) {
                    if (mContext instanceof LiveActivity) {
                        ((LiveActivity) mContext).setRoomNotice(currentLiveNotice);
                    }
                }
            });
        }
        // The same word list used for CDN URLs supplies the seat user IDs here.
        List<String> userIds = ((LiveActivity) mContext).getWordList();
        multiLinkView.setUserIds(userIds);
        boolean isRtcEnable = false;

        // Only an anchor host can have RTC enabled on its own seat; any other context passes
        // false.
        if (mContext instanceof LiveAnchorActivity) {
            isRtcEnable = ((LiveAnchorActivity) mContext).rtcEnabled;
        }

        multiLinkView.setupSelfAsHost(isRtcEnable);
    }

    @Override
    public void release() {
        super.release();
        if (badQualityTimer != null) {
            badQualityTimer.cancel();
            badQualityTimer = null;
        }
        // CDN URLs are removed while the engine still has the stream, before publishing stops.
        // Every engine step here is skipped if initSdk never ran.
        if (engine != null) {
            removePublishUrls();
            engine.stopSoundLevelMonitor();
            engine.stopPublishingStream();
            engine.stopPreview();
            engine.setCustomVideoCaptureHandler(null);
            engine.setCustomVideoProcessHandler(null);
            engine.enableCustomVideoProcessing(false, new ZegoCustomVideoProcessConfig());
            // The stored room address is cleared only when it still names this holder's room.
            if (CommonAppConfig.getInstance().getAddress().equals(roomId)) {
                CommonAppConfig.getInstance().setAddress("");
            }

            ((BeautyVideoProcessHandler) videoProcessHandler).setProcessEnabled(false);

        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            if (ZegoExpressEngine.getEngine() != null) {
                ZegoExpressEngine.getEngine().destroyMediaPlayer(mediaPlayer);
            }
            mediaPlayer = null;
        }
        // Leaving the room and turning off custom capture use the shared engine even if this
        // holder never set its own field.
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().logoutRoom();
            ZegoExpressEngine.getEngine().enableCustomVideoCapture(false, new ZegoCustomVideoCaptureConfig());
            CommonAppConfig.getInstance().setAddress("");
        }

        // The seat view is released and dropped, so a later setupMultiLinkView builds a new one.
        if (multiLinkView != null) {
            multiLinkView.release();
            multiLinkView.removeFromParent();
            multiLinkView = null;
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void resumePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.resume();
        }
    }

    /**
     * Plays the music file at path through the engine's media player, which the music view
     * drives; a file that does not load plays nothing.
     */
    @Override
    public void playMusic(String path) {
        ZegoExpressEngine zegoEngine = ZegoExpressEngine.getEngine();
        if (zegoEngine == null) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = zegoEngine.createMediaPlayer();
        }
        mediaPlayer.stop();
        mediaPlayer.loadResource(path, errorCode -> {
            if (errorCode == 0 && mediaPlayer != null) {
                mediaPlayer.start();
            }
        });
    }

    /** Pauses the music. */
    @Override
    public void pauseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /** Resumes the paused music. */
    @Override
    public void resumeMusic() {
        resumePlayer();
    }

    /** Stops the music. */
    @Override
    public void stopMusic() {
        stopMediaPlayer();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a holder
        // that is being torn down.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Splits the screen between the two PK sides in proportion to gift totals, clamped to
     * minWidth..maxWidth. For example, with width 1080, bounds 390..690, host 300 and guest 100:
     * 300/400*1080 = 810, which is clamped to 690, so the right side gets 390. A zero total
     * returns early, because 0/0 would give NaN.
     */
    public void adjustPkVideoWidth(long hostGift, long guestGift) {
        Logger.logError(tag2, "changeVideoPlaySizeByPk" + " " + " leftGift = " + hostGift + " right = " + guestGift);
        long total = guestGift + hostGift;
        if (total == 0) {
            return;
        }
        int width = ScreenUtils.getInstance().getScreenWidth();
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) textureView.getLayoutParams();
        double hostWidth = hostGift * 1.0 / total * width;
        if (hostWidth < minWidth) {
            hostWidth = minWidth;
            Logger.logError(tag2, "min minWidth = " + minWidth);
        } else if (hostWidth > maxWidth) {
            hostWidth = maxWidth;
            Logger.logError(tag2, "max maxWidth = " + maxWidth);
        }
        int intWidth = (int) hostWidth;
        param.width = (int) hostWidth;
        textureView.setLayoutParams(param);

        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
        leftParams.width = intWidth;

        leftContainer.setLayoutParams(leftParams);


        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
        rightParams.width = (int) (width - hostWidth);
        rightContainer.setLayoutParams(rightParams);
        Logger.logError(tag2, "width = " + hostWidth + " right width = " + rightParams.width + " total= " + width);
    }

    /**
     * One-way flag: once set, it stays true for this holder.
     */
    public void setFaceunityReady() {
        if (faceunityReady) {
            return;
        }
        faceunityReady = true;
    }

    /**
     * loading is true exactly while toggleVideoMute has the video muted.
     */
    public boolean isCameraOff() {
        return loading;
    }

    /**
     * showing is true exactly while toggleMicMute has the audio muted.
     */
    public boolean isMicMuted() {
        return showing;
    }


    /**
     * With no user info, a toast is shown and nothing is touched. If an address from an earlier
     * room is stored, the engine switches from that room; otherwise it logs in as the current
     * user. The new id is then stored as the address and publishing starts under getPlayUrl, if
     * that is non-empty.
     */
    public void joinRoom(String id) {

        if (CommonAppConfig.getInstance().getUserInfo() == null) {
            ToastUtil2.getInstance().showUserInfoError();
            return;
        }
        this.roomId = id;
        ZegoUser koUser;
        String game = CommonAppConfig.getInstance().getAddress();
        if (!TextUtils.isEmpty(game)) {
            engine.switchRoom(game, id, null);
        } else {
            koUser = new ZegoUser(CommonAppConfig.getInstance().getUserInfo().getId(), CommonAppConfig.getInstance().getUserInfo().getUserNiceName());
            Logger.logError(tag2, "loginroom roomId =" + id);
            engine.loginRoom(id, koUser, null);
        }

        CommonAppConfig.getInstance().setAddress(id);

        if (engine != null && !TextUtils.isEmpty(getPlayUrl())) {
            engine.startPublishingStream(getPlayUrl());
        }
        startCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Publishing is stopped only if it had already reached PUBLISHING, so onResume restarts
        // only streams that were live.
        if (muted) {
            if (engine != null)
                engine.stopPublishingStream();
        }
        Logger.logError(tag2, "zego livePush onPause");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The restart uses the same stream ID; reaching PUBLISHING again re-adds the CDN URLs
        // through the state callback.
        if (paused && muted) {
            if (engine != null && !TextUtils.isEmpty(getPlayUrl()))
                engine.startPublishingStream(getPlayUrl());
        }
        paused = false;
    }

    /**
     * loading false means the camera is on, so this call mutes video; otherwise it unmutes. The
     * flag flips afterwards, and the log line reads the new camera state.
     */
    public void toggleVideoMute() {
        boolean mute;

        if (!loading) {
            mute = true;
            engine.mutePublishStreamVideo(mute);
        } else {
            mute = false;
            engine.mutePublishStreamVideo(mute);
        }
        loading = !loading;
        CommonHttpUtil.sendLogRecord(1, roomId, loading ? "VJ Close Camera" : "VJ Open Camera", "12");
    }

    public void toggleMicMute() {
        boolean mute;

        // showing false means the mic is live, so this mutes it and shows the mute toast; the flag
        // flips afterwards.
        if (!showing) {
            mute = true;
            engine.mutePublishStreamAudio(mute);
            ToastUtil.showResToast(R.string.live_mute_voice_true);
        } else {
            mute = false;
            engine.mutePublishStreamAudio(mute);
            ToastUtil.showResToast(R.string.live_mute_voice_false);
        }
        showing = !showing;

        CommonHttpUtil.sendLogRecord(1, roomId, showing ? "VJ Close Voice" : "VJ Open Voice", "12");

    }

    /**
     * The context must be a LiveAnchorActivity; it acts as both the dialog's lifecycle listener
     * and the owner of its fragment manager.
     */
    public void showBeautyDialog() {
        AbsDialogFragment dialog = new FUBeautyDialogFragment(beautyManager);
        dialog.setLifeCycleListener(((LiveAnchorActivity) mContext));
        dialog.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "LiveFUPushZgViewHolder");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceunity(GiftSendListener listener) {
        setFaceunityReady();
        setFaceunityEnabled(true);
    }

    public void resetPreview() {

        // Puts the preview back to fill the parent with no top margin, then restores the same
        // 540P/720P choice used by initSdk.
        if (textureView != null) {
            FrameLayout.LayoutParams previewParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
            previewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            previewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            previewParams.topMargin = 0;
            textureView.setLayoutParams(previewParams);
        }

        ZegoVideoConfig videoConfigs;

        if (CommonAppConfig.getInstance().isSdkReady()) {
            videoConfigs = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_540P);
        } else {
            videoConfigs = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P);
        }
        ZegoExpressEngine.getEngine().setVideoConfig(videoConfigs);

    }

    public void layoutForPk() {
        // Both PK halves go back to full width first; then the preview takes half the screen, the
        // left half's height, and the pk_container margin plus 25dp.
        resetLayoutWidth();

        if (textureView != null) {
            FrameLayout.LayoutParams previewParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
            previewParams.width = ScreenUtils.getInstance().getScreenWidth() / 2;
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
            FrameLayout.LayoutParams pkParams = (FrameLayout.LayoutParams) findViewById(R.id.pk_container).getLayoutParams();
            previewParams.height = leftParams.height;
            previewParams.topMargin = pkParams.topMargin + DensityUtils2.dp(25);
            textureView.setLayoutParams(previewParams);
        }

        ZegoVideoConfig videoConfigs;

        if (CommonAppConfig.getInstance().isSdkReady()) {
            videoConfigs = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_540P);
        } else {
            videoConfigs = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P);
        }
        // The explicit 352x626 resolution and 600 kbps override those parts of the preset,
        // whichever preset was chosen.
        videoConfigs.setEncodeResolution(352, 626);
        videoConfigs.setVideoBitrate(600);
        ZegoExpressEngine.getEngine().setVideoConfig(videoConfigs);
    }

    public void onPkStop() {

    }

    ZegoMediaPlayer mediaPlayer;

    ZegoCanvas previewCanvas;

    /**
     * Stops video and shows a static cover image. Setting inPk also silences the stall watchdog,
     * because video stats will read zero from here on.
     */
    public void switchToAudioOnly(int resId) {
        engine.mutePublishStreamVideo(true);
        engine.enableCamera(false);
        ImageLoader.loadResourceImage(mContext, resId, coverImage);
        ZegoAudioConfig config = new ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY);
        engine.setAudioConfig(config);
        inPk = true;
    }

    public void switchCamera() {
        if (loading) {
            ToastUtil.showResToast(R.string.camera_is_off);
        } else {
            // initialized acts as the front-camera flag; the beauty effect flag and the mirror
            // mode follow each switch.
            initialized = !initialized;
            ((BeautyVideoProcessHandler) videoProcessHandler).setEffectFlag(initialized);
            ZegoExpressEngine.getEngine().useFrontCamera(initialized);
            updateMirrorMode();
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void toggleFlash() {

        // With the camera off, or the front camera active, only a toast is shown; otherwise the
        // playing flag flips.
        if (loading) {
            ToastUtil.showResToast(R.string.camera_is_off);
        } else if (initialized) {
            ToastUtil.showResToast(R.string.live_open_flash);
        } else {
            if (engine != null) {
                playing = !playing;
            }
        }
    }

    public void toggleMirror() {
        if (loading) {
            ToastUtil.showResToast(R.string.camera_is_off);
        } else if (engine != null) {
            // The assignment flips loaded and tests the new value: true turns mirroring off and
            // shows live_mirror_1.
            if (loaded = !loaded) {
                ToastUtil.showResToast(R.string.live_mirror_1);
            } else {
                ToastUtil.showResToast(R.string.live_mirror_0);
            }
            updateMirrorMode();
        }
    }

    /**
     * Has no effect until setupMultiLinkView has created the seat view.
     */
    public void updateMultiLinkGuests(List<RadioStationGuestBean> guests, boolean isDirect) {
        if (multiLinkView != null) {
            multiLinkView.setGuests(guests, isDirect);
        }
    }
}
