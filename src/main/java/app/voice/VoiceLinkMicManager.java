/*
 * Runs an audio-only link-mic session on the ZEGO Express engine. joinLinkMic builds the engine
 * and handler, publishes the current user's mic stream if their uid is among the guests, and plays
 * the other guests' streams after a short delay. updateGuests later diffs a new guest list against
 * listenStreams, stopping streams that left and playing those that joined. The publishing flag and
 * the two mute flags are shared by the publish and mute methods. Sound levels are passed to an
 * optional VoiceLinkVolumeListener. initEngine must run before publishSelfStream, updateGuests or
 * schedulePlayRemote, because they rely on engine and handler.
 */
package app.voice;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import callback.PlayStreamListener;
import callback.PublishEventListener;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.AppVersionUtil;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.views.ZegoPushPullManager;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class VoiceLinkMicManager {
    // Placeholders for the ZEGO app credentials
    private static final long ZEGO_APP_ID = 0L;
    private static final String ZEGO_APP_SIGN = "YOUR_ZEGO_APP_SIGN";

    /**
     * Registered with ZegoPushPullManager under hotGiftMode in initEngine, and removed from it by
     * reset(true).
     */
    PlayStreamListener roomListener;
    PublishEventListener publishListener;
    private ZegoExpressEngine engine;
    private String selfUserId;
    private String selfStreamId;
    /**
     * IDs of the remote streams being played. joinLinkMic and updateGuests add to it, and reset
     * and updateGuests remove from it.
     */
    private List<String> listenStreams = new ArrayList<>();
    /**
     * Set true only when startPublishing actually runs, which is 400 ms after publishSelfStream,
     * and set false by stopPublishing.
     */
    private boolean publishing;
    private static VoiceLinkMicManager instance;

    private VoiceLinkMicManager() {}

    /**
     * reset(true) nulls instance, so the next call here builds a fresh manager with no engine
     * state.
     */
    public static VoiceLinkMicManager getInstance() {
        if (instance == null) {
            instance = new VoiceLinkMicManager();
        }
        return instance;
    }

    ZegoPlayerConfig config;
    protected Handler handler;
    /**
     * publishMuted tracks whether the published audio is currently muted. lastUserMute records the
     * last choice made through setMicEnabled, which lets restoreMicState tell a user mute from a
     * temporary one.
     */
    protected Boolean publishMuted = false;
    protected Boolean lastUserMute = false;

    /**
     * An existing engine from getEngine is reused; otherwise one is created. A null config marks
     * the first call: it starts sound-level monitoring every 2000 ms, registers roomListener and
     * creates the Handler on the calling thread's Looper. Any later call instead runs
     * reset(false), stopping played streams and publishing before the guests are rejoined.
     */
    private void initEngine(Context context) {
        engine = ZegoExpressEngine.getEngine();
        selfUserId = CommonAppConfig.getInstance().getUserId();
        if (engine == null) {
            engine = ZegoExpressEngine.createEngine(ZEGO_APP_ID, ZEGO_APP_SIGN, false, ZegoConfigHelper.getScenario(),
                    (Application) context.getApplicationContext(), null);
        }
        if (config == null) {
            config = new ZegoPlayerConfig();
            engine.startSoundLevelMonitor(2000);
            roomListener = new PlayStreamListener() {
                @Override
                public void onRoomStateUpdate(String roomId, ZegoRoomState state, int errorCode, JSONObject extendedData) {

                }

                @Override
                public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
                    // volumeListener is read when the callback fires, so a listener set after
                    // joining still receives levels.
                    if (volumeListener != null) {
                        volumeListener.onVolumeLevels(soundLevels);
                    }
                }

                                public void onPlayerEvent(String s) {

                }

                @Override
                public void onVideoSizeChanged(String streamId, int width, int height) {
                }

                                public void onPlayerLog(String s) {
                    LogHelper.logError("LiveVoiceLinkMicManager=== 拉流 ",s);
                }

                @Override
                public void onPlayerStateUpdate(String streamId, ZegoPlayerState state, int errorCode, JSONObject extendedData) {

                }
            };
            ZegoPushPullManager.getInstance().addPlayHandler(roomListener, ZegoPushPullManager.hotGiftMode);
            handler = new Handler();
        } else {
            reset(false);
        }
    }

    private List<RadioStationGuestBean> guests;

    private void playRemoteStreams() {
        for (int i = 0; i < listenStreams.size(); i++) {
            // The user's own stream is skipped so their voice is not played back to them.
            if (!listenStreams.get(i).equals(selfStreamId)){
                startPlaying(listenStreams.get(i));
            }
        }
    }

    private void startPublishing(String streamID) {
        // Both mute flags are cleared here, so every new publish starts unmuted. The audio config
        // is applied before startPublishingStream.
        publishing = true;
        publishMuted = false;
        lastUserMute = false;
        LogHelper.logError("LiveVoiceLinkMicManager=== 开始推 ",streamID);
        ZegoAudioConfig audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY);
        engine.setAudioConfig(audioConfig);
        engine.startPublishingStream(streamID);
        engine.mutePublishStreamAudio(false);
    }

    private void startPlaying(String streamID) {
        if (engine == null || TextUtils.isEmpty(streamID)) {
            return;
        }
        LogHelper.logError("LiveVoiceLinkMicManager=== 播放 ",streamID);
        engine.startPlayingStream(streamID);
    }

    //设置是否麦克风静音
    public void setMicEnabled(boolean enable) {
        // Does nothing unless publishing; the choice is stored in lastUserMute for
        // restoreMicState.
        if (publishing) {
            if (!enable) {
                engine.mutePublishStreamAudio(true);
                publishMuted = true;
            } else {
                publishMuted = false;
                engine.mutePublishStreamAudio(false);
            }
            lastUserMute = !enable;
        }
    }

    /**
     * Acts as a toggle. An unmuted stream is muted. A muted stream is unmuted only if the user had
     * not muted it: when lastUserMute is true, a second call leaves the stream muted.
     */
    public void restoreMicState() {
        if (publishing) {
            if (!publishMuted) {
                engine.mutePublishStreamAudio(true);
                publishMuted = true;
            } else {
                if(!lastUserMute) {
                    engine.mutePublishStreamAudio(false);
                    publishMuted = false;
                }
            }
        }
    }

    //加入连麦
    public void joinLinkMic(Context context, List<RadioStationGuestBean> guests) {
        // Must come first, because publishSelfStream and schedulePlayRemote need engine and
        // handler.
        initEngine(context);
        // The guest list is replaced even when the input is empty, so the old guests are dropped
        // and nothing is played.
        this.guests = new ArrayList<>();
        if (guests == null || guests.size() <= 0) {
            return;
        }
        this.guests.addAll(guests);
        int size = guests.size();
        for (int i = 0; i < size; i++) {
            // Null entries and guests without a mic stream are skipped. this.guests and guests
            // hold the same entries at the same indexes.
            if (this.guests.get(i) == null || TextUtils.isEmpty(this.guests.get(i).getSelfMicStream())) {
                continue;
            }
            if (guests.get(i).getUid().equals(selfUserId)) {
                selfStreamId = this.guests.get(i).getSelfMicStream();
                if(!publishing) {
                    publishSelfStream(selfStreamId);
                }
            } else {
                listenStreams.add(guests.get(i).getSelfMicStream());
            }
        }
        // Remote streams start 600 ms later, after the publish set up above has had its own 400 ms
        // delay.
        schedulePlayRemote();
    }

    /**
     * Stops the stream and drops guests who own it, but leaves listenStreams alone; updateGuests
     * removes that entry through its own iterator.
     */
    public void removeStream(String streamID) {
        if (TextUtils.isEmpty(streamID)) {
            return;
        }
        if (engine != null) {
            engine.stopPlayingStream(streamID);
        }
        Iterator<RadioStationGuestBean> iterator = guests.iterator();
        while (iterator.hasNext()) {
            RadioStationGuestBean guest = iterator.next();
            if (!TextUtils.isEmpty(guest.getSelfMicStream()) && guest.getSelfMicStream().equals(streamID)) {
                iterator.remove();
            }
        }
    }


    /**
     * Stops and removes every non-empty listen stream; empty IDs stay in the list. With exit true
     * it also unregisters roomListener, drops the volume listener and clears the singleton.
     * Publishing is stopped in both cases, and last.
     */
    public void reset(boolean exit) {
        if (listenStreams != null && listenStreams.size() > 0) {
            Iterator<String> streamIterator = listenStreams.iterator();
            String streamId;
            while (streamIterator.hasNext()) {
                streamId = streamIterator.next();
                if (TextUtils.isEmpty(streamId)) {
                    continue;
                }
                if (engine != null) {
                    engine.stopPlayingStream(streamId);
                }
                streamIterator.remove();
            }
        }

        if (guests != null) {
            guests.clear();
        }
        if (exit) {
            ZegoPushPullManager.getInstance().removePlayHandler(ZegoPushPullManager.hotGiftMode);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            volumeListener = null;
            instance = null;
        }

        stopPublishing();

    }

    private VoiceLinkVolumeListener volumeListener;

    public void setVolumeListener(VoiceLinkVolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public interface VoiceLinkVolumeListener {
        void onVolumeLevels(HashMap<String, Float> levels);

        void onLinkQuality(String url, int quality);
    }

    public void schedulePlayRemote() {
        // Before the first initEngine, handler is null and nothing is scheduled.
        if (handler != null) {
            handler.postDelayed(this::playRemoteStreams, 600);
        }
    }

    public void publishSelfStream(String selfStreamId) {
        // Returns when already publishing or when the ID is empty. engine must exist, since it is
        // used right away.
        if (publishing || TextUtils.isEmpty(selfStreamId)) {
            return;
        }
        this.selfStreamId = selfStreamId;
        // Video is muted and the camera turned off, so only audio is sent.
        engine.mutePublishStreamVideo(true);
        engine.enableCamera(false);
        publishListener = new PublishEventListener() {
            @Override
            public void onRoomStateUpdate(String roomId, ZegoRoomState state, int errorCode, JSONObject extendedData) {

            }

            @Override
            public void onPublisherQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
                LogHelper.logError("LiveVoiceLinkMicManager=== 推流 ",streamId);
                LogHelper.logError("LiveVoiceLinkMicManager=== 推流 ","level = " + quality.level + "\n" +
                        "videoSendFps = " + (int) quality.videoSendFPS + "\n" +
                        "videoKBPS = " + (int) quality.videoKBPS + "\n" +
                        "audioKBPS = " + (int) quality.audioKBPS + "\n" +
                        "audioSendFPS = " + (int) quality.audioSendFPS + "\n" +
                        "version = " + AppVersionUtil.getCurrentVersion()+ AppVersionUtil.getVersionCode()
                );
            }

            @Override
            public void onPublisherStateUpdate(String streamId, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                LogHelper.logError("linkMic===", "errorCode = " + errorCode + " streamId = " + streamId);
            }

            @Override
            public void onCapturedVideoFirstFrame(ZegoPublishChannel channel) {

            }

            @Override
            public void onCapturedSoundLevelUpdate(float soundLevel) {
                // Turns the captured level into a 0–5 bucket sent with the user's own stream ID.
                // For example, 0.5 gives 0, 7 gives 2 and 12 gives 3.
                int currentLevel = 0;
                LogHelper.logError("LiveVoiceLinkMicManager=== 推流 ", "leve  " +soundLevel+" url"+VoiceLinkMicManager.this.selfStreamId);
                if(soundLevel < 1){
                    currentLevel  = 0;
                }else  if(soundLevel < 5){
                    currentLevel  = 1;
                }else  if(soundLevel < 10){
                    currentLevel  = 2;
                }else  if(soundLevel < 15){
                    currentLevel  = 3;
                }else  if(soundLevel < 20){
                    currentLevel  = 4;
                }else  if(soundLevel >= 20){
                    currentLevel  = 5;
                }
                if (volumeListener != null) {
                    volumeListener.onLinkQuality(VoiceLinkMicManager.this.selfStreamId, currentLevel);
                }
            }
        };
        ZegoPushPullManager.getInstance().setPublishCallback(publishListener);
        if (handler != null) {
            // The publish starts 400 ms later. With no handler it never starts, and publishing
            // stays false.
            handler.postDelayed(() -> startPublishing(selfStreamId), 400);
        }
    }
    public void stopPublishing() {
        // Only acts while publishing. It clears both mute flags, stops the engine stream and
        // resets ZegoPushPullManager.
        if (publishing) {
            publishing = false;
            publishMuted = false;
            lastUserMute = false;
            engine.stopPublishingStream();
            ZegoPushPullManager.getInstance().reset();
        }
    }


    /**
     * 根据麦位成员列表更新推流和拉流
     * @param list 房间内所有在麦位的成员列表
     */
    public void updateGuests(List<RadioStationGuestBean> list) {
        // guests is replaced by a copy of list. selfStreamId is cleared and set again only if the
        // user still appears with a mic stream.
        if (guests == null) {
            guests = new ArrayList<>();
        }
        guests.clear();
        guests.addAll(list);
        selfStreamId = "";
        if (guests.size() > 0) {
            List<String> _urls = new ArrayList<>();

            for (int i = 0; i < guests.size(); i++) {
                if (TextUtils.isEmpty(guests.get(i).getSelfMicStream())) {
                    continue;
                }
                if (guests.get(i).getUid().equals(selfUserId)) {
                    selfStreamId = guests.get(i).getSelfMicStream();
                } else {
                    _urls.add(guests.get(i).getSelfMicStream());
                }
            }
            // If the user has left the mic list, publishing stops. If they are still on it, audio
            // is unmuted unless it is muted now or the user muted it, and publishing starts if it
            // is not running.
            if (publishing && TextUtils.isEmpty(selfStreamId)) {
                //自己已经不在队列中
                stopPublishing();
            } else if (!TextUtils.isEmpty(selfStreamId)) {
                //自已还在队列中
                if (!publishMuted && !lastUserMute) {
                    engine.mutePublishStreamAudio(false);
                }
                if(!publishing) {
                    publishSelfStream(selfStreamId);
                }
            }

            // Removes listened streams that are missing from the new list. For example, with
            // listenStreams [a,b] and new streams [b,c], a is stopped and removed here.
            Iterator<String> listenStreamIterator = listenStreams.iterator();
            String streamId = null;
            while (listenStreamIterator.hasNext()) {
                streamId = listenStreamIterator.next();
                if (!_urls.contains(streamId)) {
                    if (streamId.equals(selfStreamId)) {
                        stopPublishing();
                    } else {
                        removeStream(streamId);
                        listenStreamIterator.remove();
                    }
                }
            }
            // Adds and plays new remote streams right away, without joinLinkMic's 600 ms delay; in
            // the example above c is added and b is left playing.
            for (int i = 0; i < _urls.size(); i++) {
                if (!listenStreams.contains(_urls.get(i)) && !_urls.get(i).equals(selfStreamId)) {
                    listenStreams.add(_urls.get(i));
                    startPlaying(_urls.get(i));
                }
            }

        } else {
            // An empty list stops publishing and runs reset(false), which also stops every remote
            // stream.
            if (publishing) {
                stopPublishing();
            }
            reset(false);
        }

    }
}
