/*
 * Plays one live room inside a layout built around a video TextureView, with cover images, a
 * rotating background and a multi-seat mic panel, all driven by the shared ZegoExpressEngine.
 * initViews fetches or creates the engine and binds a ZegoCanvas to the video view. setStreamId
 * binds a PlayStreamListener through ZegoPushPullManager; its callbacks track room login and hide
 * the loading and cover views once the first frame arrives. showError and switchRoom log in to or
 * switch the engine's room, record the room id as the CommonAppConfig address, and call
 * startPlayback2. OFFICE_GAME rooms loop the backup URL through a ZegoMediaPlayer, and every other
 * room type pulls the stream. release and onStreamStarted stop pulling and cancel the timers,
 * carousel messages and seat panel.
 */
package com.nornelio.live.views;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.custom.ChatCacheHelper;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.common.utils.StatusBarUtil;
import com.nornelio.common.utils.WeakHandler;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.ToastUtil2;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.RadioStationGuestBean;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.MultiViewListener;
import callback.PlayStreamListener;
import app.voice.ZegoConfigHelper;
import api.LiveApi;
import app.imageloader.ImageLoader;

import org.json.JSONObject;

/**
 * Fills the LiveRoomPlayView contract; context, player, quality and the stream, play and backup
 * URLs used below come through that base class.
 */
public class ZegoLivePlayViewHolder extends LiveRoomPlayView {
    /**
     * Chooses the playback path: OFFICE_GAME uses mediaPlayer, RADIO_STATION pulls with no player
     * config and hides the video view, and every other type pulls through the CDN URL.
     */
    private LiveRoomType roomType;
    private ImageView coverView;
    private ViewGroup smallContainer;//小屏盒子
    private ViewGroup leftContainer;
    private ViewGroup rightContainer;
    private ViewGroup pkContainer;
    private ViewGroup multiContainer;
    /**
     * Built by createMultiView for a given seat count and dropped to null by releaseMultiView, so
     * a null value means no seat panel is shown.
     */
    private LiveSeatsView multiLinkMicHolder;//多人连麦
    private TextureView videoView;//播视频的载体
    private View loadingView;//资源加载中
    /**
     * Every cleanup path removes its pending callbacks and sets it back to null.
     */
    private Handler delayHandler;
    private ViewGroup rootContainer;//播视频的父载体
    private ImageView coverGifView;//封面gif图
    private ImageView bgImageView;//背景图
    public ZegoMediaPlayer mediaPlayer;
    /**
     * Bound to videoView in initViews and shared by the stream pull and the media player;
     * prepareMediaPlayer switches its view mode to SCALE_TO_FILL.
     */
    private ZegoCanvas canvas;
    private ZegoExpressEngine engine;
    private String roomId;//房间号
    /**
     * Set true by the CONNECTED room callback, startLive and startPlayback2, and false on
     * DISCONNECTED.
     */
    private boolean loggedIn = false;//是否已登录房间
    private boolean pendingStart = false;
    /**
     * Reset to false by setCoverImage and startPlayback; while true, changeToLeft only resets the
     * container widths and leaves the video view where it is.
     */
    private boolean keepLayout = false;
    private Animation coverAnimation;
    /**
     * Chooses between the full CDN URL with sound-level monitoring and the "?only-video=1" URL. It
     * also picks the key the listener is bound and removed under, so it must not change between
     * initStreamListener and release.
     */
    private boolean audioEnabled = true;//是否播放声音
    private boolean released;

    /**
     * Set by onPause and cleared by onResume, startLive and startPlayback2; showPreview does not
     * stop playback while it is set.
     */
    private boolean paused;//页面是否不可见

    private PlayStreamListener streamListener;//流监听

    /**
     * Set by the first showPreview call, so later calls return at once; nothing in this class
     * clears it.
     */
    private boolean stopped;

    /**
     * Message code for one background carousel tick.
     */
    private final int imageMessageWhat = 17;
    private long imageIntervalMs = 5000;//背景轮播图间隔时间

    private CountDownTimer countDownTimer;

    /**
     * Position in imageUrls of the background image shown now.
     */
    private int imageIndex;

    /**
     * Each tick advances the index, wrapping to 0 at the end, loads that URL and schedules the
     * next tick. The loop therefore runs until removeMessages cancels it. With 3 URLs and index 2,
     * the index becomes 3, which is >= 3, so it wraps to 0.
     */
    private WeakHandler imageHandler = new WeakHandler(this) {
        @Override
        public void handleWeakMessage(Message msg) {
            super.handleWeakMessage(msg);
            if (msg.what == imageMessageWhat) {
                if (imageUrls == null || imageUrls.size() == 0) {
                    return;
                }
                if (bgImageView == null) {
                    return;
                }
                imageIndex++;
                if (imageIndex >= imageUrls.size())
                    imageIndex = 0;
                ImageLoader.loadUrl(mContext, imageUrls.get(imageIndex), bgImageView);
                imageHandler.sendEmptyMessageDelayed(imageMessageWhat, imageIntervalMs);
            }
        }
    };

    /**
     * Bounds for the left width in updateProgress: half the screen plus or minus 50dp. On a 1080px
     * screen where 50dp is 150px, the range is 390 to 690.
     */
    private int minWidth = ScreenUtils.getInstance().getScreenWidth() / 2 - DensityUtils2.dp2px(50);
    private int maxWidth = ScreenUtils.getInstance().getScreenWidth() / 2 + DensityUtils2.dp2px(50);
    private List<String> imageUrls = new ArrayList<>();
    /**
     * playerConfig holds this same cdnConfig object, so setting cdnConfig.url in startPlayStream
     * changes the URL that the next pull uses.
     */
    private ZegoCDNConfig cdnConfig;
    private ZegoPlayerConfig playerConfig;

    public ZegoLivePlayViewHolder(Context context, ViewGroup parentView, boolean partial) {
        super(context, parentView, partial);

        cdnConfig = new ZegoCDNConfig();
        cdnConfig.authParam = "";//用于CDN鉴权
        playerConfig = new ZegoPlayerConfig();//播放拉流配置项
        playerConfig.cdnConfig = cdnConfig;
    }

    /**
     * Called back when loadResource finishes. Only code 0 hides the cover and starts playback; any
     * other code leaves the player idle and the cover on screen.
     */
    private void onResourceLoaded(int errorCode) {
        if (errorCode == 0) {
            clearCover();
            mediaPlayer.start();
        }
    }

    /**
     * Pauses only while PLAYING, so resumeMediaPlayer can recognise the paused state by PAUSING.
     */
    private void pausePlayer() {
        if (mediaPlayer != null && mediaPlayer.getCurrentState() == ZegoMediaPlayerState.PLAYING) {
            mediaPlayer.pause();
        }
    }

    /**
     * For rooms other than the radio station, the URL is written into the shared cdnConfig before
     * the pull starts. For example, with audio disabled and play URL X, the pull uses
     * X?only-video=1 and no sound-level monitor is started.
     */
    private void startPlayStream() {
        if (roomType == LiveRoomType.RADIO_STATION)//电台
        {
            engine.startPlayingStream(getStreamId(), canvas, null);//开始拉流
        } else {
            if (audioEnabled) {
                cdnConfig.url = getPlayUrl();
                //开启音量监测，回调间隔2000毫秒
                engine.startSoundLevelMonitor(2000);
            } else {
                cdnConfig.url = getPlayUrl() + "?only-video=1";
            }


            engine.startPlayingStream(getStreamId(), canvas, playerConfig);//开始拉流
            LogHelper.logError("LivePlayZgViewHolder", "room login successed startPlayingStream url " + cdnConfig.url);
        }

    }

    /**
     * Creates the media player once and reuses it afterwards. It may be called several times from
     * setBackupUrl, setFlvUrl and startPlayback2; a player that is already PLAYING only has its
     * cover cleared, so the resource is not reloaded. With an empty backup URL nothing loads. When
     * loading finishes, onResourceLoaded starts the player.
     */
    private void prepareMediaPlayer() {
        if (null == mediaPlayer) {
            mediaPlayer = engine.createMediaPlayer();
        }
        if (null != mediaPlayer) {
            mediaPlayer.enableRepeat(true);
            mediaPlayer.setPlayerCanvas(canvas);
            canvas.viewMode = ZegoViewMode.SCALE_TO_FILL;
            if (mediaPlayer.getCurrentState() == ZegoMediaPlayerState.PLAYING) {
                clearCover();
                return;
            }
            if (!TextUtils.isEmpty(getBackupUrl())) {
                mediaPlayer.loadResource(getBackupUrl(), errorCode -> onResourceLoaded(errorCode));
            }

        }
    }


    /**
     * Releases the holder, detaches it and clears the container, then sets the field to null so
     * createMultiView builds a fresh panel.
     */
    private void releaseMultiView() {
        if (multiLinkMicHolder != null) {
            multiLinkMicHolder.release();
            multiLinkMicHolder.removeFromParent();
            multiContainer.removeAllViews();
            multiLinkMicHolder = null;

        }

    }

    //重置左右容器宽度
    private void resetLayoutWidth() {
        LogHelper.logError("LivePlayZgViewHolder", "reset");
        int screenWidth = ScreenUtils.getInstance().getScreenWidth();
        LinearLayout.LayoutParams paramLeft = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
        paramLeft.width = screenWidth;
        leftContainer.setLayoutParams(paramLeft);

        LinearLayout.LayoutParams paramRight = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
        paramRight.width = screenWidth;
        rightContainer.setLayoutParams(paramRight);

    }

    /**
     * Resumes only a player that pausePlayer left in PAUSING, so a stopped or idle player stays as
     * it is.
     */
    private void resumeMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.getCurrentState() == ZegoMediaPlayerState.PAUSING) {
            mediaPlayer.resume();
        }
    }


    /**
     * Keeps the current panel when it already has volume seats; otherwise it rebuilds the panel.
     * The seat handler and user ids are set again on every call, even when the panel is reused.
     */
    private void createMultiView(int volume) {
        if (multiLinkMicHolder != null) {
            if (multiLinkMicHolder.getSeatCount() == volume) {
                return;
            }
            releaseMultiView();
        }

        if (multiLinkMicHolder == null) {
            multiLinkMicHolder = new LiveSeatsView(mContext, multiContainer, volume);
            multiLinkMicHolder.addToParent();
            multiLinkMicHolder.subscribeActivityLifeCycle();

        }
        multiLinkMicHolder.setSeatHandler(new MultiViewListener() {
            @Override
            public void onSendRequest(String content) {
                if (mContext instanceof LiveActivity) {
                    ((LiveActivity) mContext).sendTypedRequest(content);
                }

            }

            @Override
            public void onEmptySeatClick(int seat) {
                //点击麦位
                if (mContext instanceof LiveAnchorActivity) {
                    ((LiveAnchorActivity) mContext).showRadioStationDialog(1, seat);
                } else if (mContext instanceof LiveAudienceActivity) {
                    if (CommonAppConfig.testBuild) {
                        ((LiveAudienceActivity) mContext).changeMicSite(seat);
                    } else {
                        ((LiveAudienceActivity) mContext).applyMic(seat);
                    }
                }
            }

            @Override
            public void onRoomNotice(String content) {
                if (mContext instanceof LiveActivity) {
                    ((LiveActivity) mContext).setRoomNotice(content);
                }
            }
        });
        // Seeds the panel's user ids from the activity's word list.
        List<String> wordList = ((LiveActivity) mContext).getWordList();
        multiLinkMicHolder.setUserIds(wordList);


    }


    /**
     * Makes the video a square aligned with the seat panel's top margin. On a 1080px screen: 4
     * seats give 540, 6 seats give 1080/3*2 = 720, and 9 seats give 360. Any other count leaves
     * the size unchanged.
     */
    private void adjustVideoSize(int volume) {
        //在屏幕中显示成正方形视图
        int screenWidth = ScreenUtils.getInstance().getScreenWidth();
        FrameLayout.LayoutParams rightParam = (FrameLayout.LayoutParams) multiContainer.getLayoutParams();
        if (volume == 4) {
            if (videoView != null) {
                FrameLayout.LayoutParams videoParam = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                videoParam.width = videoParam.height = screenWidth / 2;
                videoParam.topMargin = rightParam.topMargin;
                videoView.setLayoutParams(videoParam);
            }
        } else if (volume == 6) {
            if (videoView != null) {
                FrameLayout.LayoutParams videoParam = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                videoParam.width = videoParam.height = screenWidth / 3 * 2;
                videoParam.topMargin = rightParam.topMargin;
                videoView.setLayoutParams(videoParam);
            }

        } else if (volume == 9) {
            if (videoView != null) {
                FrameLayout.LayoutParams videoParam = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                videoParam.width = videoParam.height = screenWidth / 3;
                videoParam.topMargin = rightParam.topMargin;
                videoView.setLayoutParams(videoParam);
            }

        }

    }

    /**
     * Fades the cover only if it is visible, and the animation's end listener then makes it
     * INVISIBLE. The gif is hidden at once and its drawable dropped.
     */
    public void clearCover() {
        if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
            coverView.startAnimation(coverAnimation);
        }
        if (coverGifView != null) {
            coverGifView.setVisibility(View.GONE);
            coverGifView.setImageDrawable(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }

    }

    @Override
    public void updateGuests(List<RadioStationGuestBean> list, boolean fromHost) {
        //电台更换嘉宾列表刷新
        if (multiLinkMicHolder != null) {
            multiLinkMicHolder.setGuests(list, fromHost);
        }

    }

    /**
     * Returns early on an empty id. Every callback compares against getStreamId(), so events for
     * other streams are ignored. The listener is bound under the stream id when audio is enabled
     * and under normalMode otherwise, and release removes the same key.
     */
    public void initStreamListener(String streamId) {
        LogHelper.logError("LivePlayZgViewHolder", "initListener streamId = " + streamId + "url: " + getPlayUrl());
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        if (engine != null) {
            streamListener = new PlayStreamListener() {
                @Override
                public void onRoomStateUpdate(String streamId, ZegoRoomState reason, int errorCode, JSONObject extendedData) {
                    LogHelper.logError("LivePlayZgViewHolder", "roomstate = " + reason);
                    // CONNECTED covers both the first login and a reconnect.
                    if (reason == ZegoRoomState.CONNECTED) {
                        // 登录房间成功或者重连成功
                        LogHelper.logError("LivePlayZgViewHolder", "roomLoginSuccess");
                        if (engine != null) {
                            loggedIn = true;
                        }

                    } else if (reason == ZegoRoomState.DISCONNECTED) {
                        loggedIn = false;
                    }

                }

                @Override
                public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
                    //音量回调
                    if (soundLevels != null) {
                        if (getStreamId() != null && soundLevels.containsKey(getStreamId())) {
                            Float score = soundLevels.get(getStreamId());
                            if (mContext instanceof LiveActivity && score != null) {
                                ((LiveActivity) mContext).onScoreChanged(score);
                            }

                            if (score != null && multiLinkMicHolder != null) {
                                multiLinkMicHolder.setHostSoundLevel(score);
                            }
                        }
                    }
                }

                @Override
                public void onAudioFirstFrame(String streamId) {
                    //拉流成功 隐藏loadingView

                    if (streamId.equals(getStreamId()))
                    {
                        // When quality is 2, the first audio frame ends loading; for any other
                        // quality, onPlayerRecvVideoFirstFrame does it. So exactly one of the two
                        // callbacks reports success to player.
                        if (quality == 2) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.INVISIBLE);
                            }
                            clearCover();
                            if (player != null) {
                                player.onPlayStart();
                            }
                        }

                    }
                }

                @Override
                public void onVideoSizeChanged(String streamId, int reason, int errorCode) {

                }

                @Override
                public void onVideoFirstFrame(String streamId) {
                    //视频第一帧的回调
                    LogHelper.logError("LivePlayZgViewHolder", mContext.getClass().toString() + " onPlayerRecvVideoFirstFrame streamId = " + streamId + "   roomId=" + roomId + "url: " + getPlayUrl());
                    if (streamId.equals(getStreamId()))
                    {
                        if (quality != 2) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.INVISIBLE);
                            }
                            clearCover();
                            if (player != null) {
                                player.onPlayStart();
                            }
                        }
                    }
                }

                @Override
                public void onPlayerStateUpdate(String streamId, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                    LogHelper.logError("LivePlayZgViewHolder", "errorCode = " + errorCode);
                }
            };
            if (audioEnabled) {
                ZegoPushPullManager.getInstance().bindPlayEngine(engine, streamListener, streamId);
            } else {
                ZegoPushPullManager.getInstance().bindPlayEngine(engine, streamListener, ZegoPushPullManager.normalMode);

            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_play_zg;
    }


    @Override
    public void initViews() {
        rootContainer = findViewById(R.id.root);
        leftContainer = findViewById(R.id.left_container);
        rightContainer = findViewById(R.id.right_container);
        pkContainer = findViewById(R.id.pk_container);
        loadingView = findViewById(R.id.loading);
        coverView = findViewById(R.id.cover);
        coverGifView = findViewById(R.id.cover_gif);
        videoView = findViewById(R.id.video_view);
        bgImageView = findViewById(R.id.iv_bg);
        multiContainer = findViewById(R.id.multi_contain);
        if (mContext instanceof LiveAudienceActivity) {
            smallContainer = ((LiveAudienceActivity) mContext).findViewById(R.id.small_container);
        }

        if (mContext instanceof LiveActivity) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight((LiveActivity) mContext);
            if (statusBarHeight > 0 && smallContainer != null) {
                FrameLayout.LayoutParams smallContainerLp = (FrameLayout.LayoutParams) smallContainer.getLayoutParams();
                smallContainerLp.topMargin = smallContainerLp.topMargin + statusBarHeight;
                smallContainer.setLayoutParams(smallContainerLp);
            }
        }
        // When the fade ends, the cover becomes INVISIBLE and any visible gif is cleared, which
        // completes clearCover.
        coverAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_animal_out);
        coverAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (coverGifView.getVisibility() == View.VISIBLE) {
                    coverGifView.setVisibility(View.GONE);
                    coverGifView.setImageDrawable(null);
                }
                coverView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        engine = ZegoExpressEngine.getEngine();
        if (engine == null) {
            //替换为即构控制台的 AppID 与 AppSign
            engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN", false, ZegoConfigHelper.getScenario(),
                    ((Application) mContext.getApplicationContext()), null);
        }

        LogHelper.logError("LivePlayZgViewHolder", "createEngine zego playzg");

        engine.enableDebugAssistant(false);//关闭调试助手
        engine.enableHardwareDecoder(true);//开启硬件解码

        canvas = new ZegoCanvas(videoView);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.setAllPlayStreamVolume(100);

    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        if (args.length > 0) {
            audioEnabled = (boolean) args[0];
        }
    }

    /**
     * Moves from preview to live playback. OFFICE_GAME only resumes a player already paused and
     * loads nothing new, and the radio station hides the video view after the pull starts.
     */
    public void startLive() {
        //从预览转为正式开播
        loggedIn = true;
        paused = false;
        if (roomType == LiveRoomType.OFFICE_GAME) {
            resumeMediaPlayer();
        } else {


            startPlayStream();
        }
        if (roomType == LiveRoomType.RADIO_STATION) {

            videoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        LiveApi.cancel("getTxLinkMicAccUrl");
        if (engine != null && getStreamId() != null) {

            if (!ChatCacheHelper.Companion.isKeepPlaying())
            {
                engine.stopPlayingStream(getStreamId());//停止拉流
            }
        }
        coverAnimation.cancel();
        LogHelper.logError("LivePlayZgViewHolder", " zegosdk liveplay release------->");
        if (engine != null) {
            if (mediaPlayer != null) {
                engine.destroyMediaPlayer(mediaPlayer);
            }

        }
        if (audioEnabled) {
            if (engine != null) {
                engine.stopSoundLevelMonitor();//停止音量监测
            }
            if (!TextUtils.isEmpty(getStreamId())) {
                ZegoPushPullManager.getInstance().removePlayHandler(getStreamId());
            }
        } else {
            if (engine != null) {
                engine.stopSoundLevelMonitor();//停止音量监测
            }
            ZegoPushPullManager.getInstance().removePlayHandler(ZegoPushPullManager.normalMode);

        }
        if (imageHandler != null)
            imageHandler.removeMessages(imageMessageWhat);
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        releaseMultiView();


    }

    /**
     * Copies the list, shows the first image at once and restarts the tick chain. A null or empty
     * list leaves the background unchanged and schedules nothing, but still hides the loading view
     * and cover and reports success to player.
     */
    public void startImageCarousel(List<String> stringList) {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        imageUrls.clear();

        if (stringList != null && stringList.size() > 0) {
            imageUrls.addAll(stringList);
        }
        if (imageUrls.size() > 0) {
            imageIndex = 0;
            ImageLoader.loadUrl(mContext, imageUrls.get(imageIndex), bgImageView);
            if (imageHandler != null) {
                imageHandler.removeMessages(imageMessageWhat);
                imageHandler.sendEmptyMessageDelayed(imageMessageWhat, imageIntervalMs);
            }
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);//去除loading
        }
        clearCover();
        if (player != null) {
            player.onPlayStart();
        }
    }

    /**
     * Takes effect on the next startPlayStream or initStreamListener call, not on a stream already
     * playing.
     */
    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setRoomType(LiveRoomType roomType) {
        this.roomType = roomType;
    }

    /** Sets the room kind by its code (LiveBean.getType()). */
    public void setLiveType(int type) {
        for (LiveRoomType kind : LiveRoomType.values()) {
            if (kind.getValue() == type) {
                setRoomType(kind);
            }
        }
    }

    /** The room whose streams are pulled. */
    public String getPlayRoom() {
        return roomId;
    }

    /** The room whose streams are pulled; switchRoom enters it. */
    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setMultiMuted(boolean mute) {
        if (multiLinkMicHolder != null) {
            multiLinkMicHolder.setMuted(mute);
        }

    }

    /**
     * Same as startLive, except that OFFICE_GAME loads the backup URL through prepareMediaPlayer
     * instead of only resuming.
     */
    public void startPlayback2() {
        loggedIn = true;
        paused = false;
        if (roomType == LiveRoomType.OFFICE_GAME) {
            prepareMediaPlayer();
        } else {
            startPlayStream();
        }


    }

    @Override
    public void setCoverImage(@DrawableRes int imageId) {
        keepLayout = false;
        if (videoView != null) {
            videoView.setOutlineProvider(null);
            videoView.setClipToOutline(false);
        }

        setBackground(imageId);
    }

    /**
     * Returns with a toast when there is no user info, and quietly on an empty id. In voice mode
     * it also returns when the cached play URL already equals this holder's play URL. With no
     * stored address it logs in and stores the room. In non-voice mode it switches from the stored
     * room and unbinds the listener keyed by the old room id. In voice mode with an address
     * stored, the room is left as it is and only the mute and playback steps run.
     */
    public void switchRoom(String roomID, boolean isVoice) {


        if (CommonAppConfig.getInstance().getUserInfo() == null) {
            ToastUtil2.getInstance().showUserInfoError();
            return;
        }
        if (TextUtils.isEmpty(roomID)) {
            return;
        }
        String keepLoginRoomID = ChatCacheHelper.Companion.get(mContext).getPlayUrl();



        if (isVoice && !TextUtils.isEmpty(keepLoginRoomID) && keepLoginRoomID.equals(getPlayUrl())) {
            return;
        }


        // An empty address means the engine is not in any room yet.
        String cacheRoomId = CommonAppConfig.getInstance().getAddress();//没进房间前 cacheRoomId为空
        roomId = roomID;
        if (TextUtils.isEmpty(cacheRoomId)) {
            String userId = CommonAppConfig.getInstance().getUserInfo().getId();
            String userName = CommonAppConfig.getInstance().getUserInfo().getUserNiceName();
            ZegoUser zegoUser = new ZegoUser(userId, userName);
            engine.loginRoom(roomId, zegoUser, null);
            CommonAppConfig.getInstance().setAddress(roomId);//存了房间地址
        } else if (!isVoice) {
            //房间切换
            engine.switchRoom(cacheRoomId, roomId);
            CommonAppConfig.getInstance().setAddress(roomID);//存了房间地址
            if (!TextUtils.isEmpty(cacheRoomId)) {
                ZegoPushPullManager.getInstance().removePlayHandler(cacheRoomId);
            }

        }
        // Audio is muted exactly when isVoice is true.
        engine.mutePlayStreamAudio(getStreamId(), isVoice);//静音
        startPlayback2();

        LogHelper.logError("LivePlayZgViewHolder", "switchRoom toRoomID = " + roomID + " keepLoginRoomID= " + cacheRoomId);

    }

    //按比例调整左右容器宽度
    @Override
    public void updateProgress(long currentPosition, long duration) {
        long totalTime = currentPosition + duration;
        if (totalTime == 0) {
            return;
        }

        int screenWidth = ScreenUtils.getInstance().getScreenWidth();
        FrameLayout.LayoutParams leftParam = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        double width = ((currentPosition * 1.0) / totalTime) * (screenWidth);

        if (width < minWidth) {
            width = minWidth;
            LogHelper.logError("LivePlayZgViewHolder", "min minWidth = " + minWidth);
        } else if (width > maxWidth) {
            width = maxWidth;
            LogHelper.logError("LivePlayZgViewHolder", "max maxWidth = " + maxWidth);
        }
        leftParam.width = (int) width;
        videoView.setLayoutParams(leftParam);

        LinearLayout.LayoutParams paramLeft = (LinearLayout.LayoutParams) leftContainer.getLayoutParams();
        paramLeft.width = (int) width;
        leftContainer.setLayoutParams(paramLeft);

        LinearLayout.LayoutParams paramRight = (LinearLayout.LayoutParams) rightContainer.getLayoutParams();
        paramRight.width = (int) (screenWidth - width);
        rightContainer.setLayoutParams(paramRight);
        LogHelper.logError("LivePlayZgViewHolder", "width = " + width + " right width = " + paramRight.width + " total= " + screenWidth);
    }

    @Override
    public void showLoading() {
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (coverGifView != null) {
            coverGifView.setVisibility(View.GONE);
            coverGifView.setImageDrawable(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }

    }

    @Override
    public void showError(String roomId) {

        if (bgImageView != null) {
            bgImageView.setImageDrawable(null);
        }
        if (CommonAppConfig.getInstance().getUserInfo() == null) {
            ToastUtil2.getInstance().showUserInfoError();
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        this.roomId = roomId;
        if (TextUtils.isEmpty(CommonAppConfig.getInstance().getAddress())) {
            CommonAppConfig.getInstance().setAddress(roomId);
            String userId = CommonAppConfig.getInstance().getUserInfo().getId();
            String userName = CommonAppConfig.getInstance().getUserInfo().getUserNiceName();
            ZegoUser zegoUser = new ZegoUser(userId, userName);
            engine.loginRoom(roomId, zegoUser, null);
            startPlayback2();
        } else {
            switchRoom(this.roomId, false);
        }

    }


    public ViewGroup getRightContainer() {
        return rightContainer;
    }

    @Override
    public void stopPlayback() {
        if (engine != null) {
            engine.logoutRoom();//退出房间
            ZegoPushPullManager.getInstance().removePlayHandler(CommonAppConfig.getInstance().getAddress());
            CommonAppConfig.getInstance().setAddress("");
        }

        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
    }

    @Override
    public void startPlayback() {
        keepLayout = false;
        if (videoView != null) {
            videoView.setOutlineProvider(null);
            videoView.setClipToOutline(false);
        }

        setBackground(R.mipmap.icon_bg_live_room);

    }

    @Override
    public void showPreview() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (paused) {
            return;
        }
        if (engine == null) {
            return;
        }
        if (roomType == LiveRoomType.OFFICE_GAME) {
            pausePlayer();
        } else {
            if (!ChatCacheHelper.Companion.isKeepPlaying())
            {
                engine.stopPlayingStream(getStreamId());//停止拉流
            }

        }
    }


    @Override
    public void setBackground(@DrawableRes int bg) {
        if (bgImageView != null) {
            bgImageView.setImageResource(bg);
        }
    }

    @Override
    public void setTitle(String title) {
        if (coverView != null) {
            ImageLoader.loadUrlWithPlaceholder(mContext, title, coverView, R.mipmap.icon_bg_live_room);
            coverView.setVisibility(View.VISIBLE);
            coverGifView.setVisibility(View.VISIBLE);
        }

    }

    public void changeToBig() {//全屏显示
        LogHelper.logError("LivePlayZgViewHolder", "changeToBig");
        if (videoView != null) {
            leftContainer.removeView(videoView);
            rootContainer.removeView(videoView);
            rootContainer.addView(videoView);

            FrameLayout.LayoutParams rightParam = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            rightParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rightParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rightParam.topMargin = 0;
            videoView.setLayoutParams(rightParam);
        }
    }

    public void changeToLeft() {//半屏显示
        resetLayoutWidth();
        if (keepLayout) {
            return;
        }
        LogHelper.logError("LivePlayZgViewHolder", "changeToLeft");
        if (videoView != null) {
            FrameLayout.LayoutParams rightParam = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            rightParam.width = ScreenUtils.getInstance().getScreenWidth() / 2;
            rootContainer.removeView(videoView);
            leftContainer.removeView(videoView);
            leftContainer.addView(videoView);
            rightParam.leftMargin = 0;
        }

    }

    @Override
    public void setBackupUrl(String backupUrl) {
        super.setBackupUrl(backupUrl);
        if (roomType == LiveRoomType.OFFICE_GAME) {
            prepareMediaPlayer();
        }


    }


    @Override
    public void onDestroy() {
        LogHelper.logError("LivePlayZgViewHolder", "onDestroy");
        release();
    }

    @Override
    public void onPause() {
        LogHelper.logError("LivePlayZgViewHolder", "onPause stopPublishingStream false");
        paused = true;
    }

    @Override
    public void onResume() {
        if (!stopped && paused) {
            if (engine != null) {
                if (loggedIn) {
                    LogHelper.logError("LivePlayZgViewHolder", "onResume startPlayingStream true");

                }
            }
        }
        paused = false;
    }

    public ViewGroup getSmallContainer() {
        return smallContainer;
    }

    @Override
    public void setVolume(int volume) {
        //麦位数量
        if (videoView != null && volume != 0) {
            if (loadingView != null) {
                loadingView.setVisibility(View.INVISIBLE);//去除loading
            }
            createMultiView(volume);

            if (multiLinkMicHolder != null && videoView != null) {
                //设置位置
                FrameLayout.LayoutParams paramMulti = (FrameLayout.LayoutParams) multiContainer.getLayoutParams();
                View childView = multiLinkMicHolder.getHostSeat();

                if (childView != null) {
                    childView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            childView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            FrameLayout.LayoutParams videoParam = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                            videoParam.width = childView.getMeasuredWidth();
                            videoParam.height = childView.getMeasuredHeight();
                            videoParam.topMargin = paramMulti.topMargin;
                            videoView.setLayoutParams(videoParam);


                            rootContainer.removeView(multiContainer);
                            rootContainer.removeView(videoView);

                            rootContainer.addView(videoView);
                            rootContainer.addView(multiContainer);
                        }
                    });


                } else {
                    // No host seat view to measure, so the fixed 4/6/9 sizes apply.
                    adjustVideoSize(volume);
                }


            } else {
                adjustVideoSize(volume);
            }
            showLoading();
        }
        // Restacks at once so the panel sits above the video before any deferred layout pass
        // repeats it.
        rootContainer.removeView(multiContainer);
        rootContainer.removeView(videoView);
        rootContainer.addView(videoView);
        rootContainer.addView(multiContainer);

    }

    @Override
    public void setFlvUrl(String url) {
        super.setFlvUrl(url);
        if (roomType == LiveRoomType.OFFICE_GAME) {
            prepareMediaPlayer();
        }

    }

    @Override
    public void setStreamId(String id) {
        initStreamListener(id);
        super.setStreamId(id);

    }

    @Override
    public void onStreamEnded() {
        LogHelper.logError("LivePlayZgViewHolder", "stopPlay ===== roomID:" + roomId + "====Stream:" + getStreamId());
        onStreamStarted();

        releaseMultiView();

    }

    @Override
    public void onStreamStarted() {
        if (engine != null && !TextUtils.isEmpty(getStreamId())) {
            engine.stopPlayingStream(getStreamId());//停止拉流
            LogHelper.logError("LivePlayZgViewHolder", "stopPlayingStream:" + getStreamId());
        }

        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mediaPlayer != null && mediaPlayer.getCurrentState() == ZegoMediaPlayerState.PLAYING) {
            mediaPlayer.stop();
        }

        if (imageHandler != null) {
            imageHandler.removeMessages(imageMessageWhat);
        }
        released = false;
    }
}
