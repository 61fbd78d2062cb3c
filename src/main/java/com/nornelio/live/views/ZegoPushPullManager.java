/*
 * Acts as a process-wide hub for ZegoExpressEngine events. One shared IZegoEventHandler is
 * installed on each engine passed to a bind method: player events go to every PlayStreamListener
 * registered by name, and publisher and room events go to the single PublishEventListener. Poor
 * quality samples schedule a log report 30 seconds ahead on a main-looper Handler, and a good
 * sample cancels it, while player and publisher error states are reported at once. The handler
 * delivers each report through CommonHttpUtil.sendLogRecord. release drops the listeners and the
 * Handler, and the next bind or addPlayHandler builds them again.
 */
package com.nornelio.live.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.AppVersionUtil;
import com.nornelio.common.utils.Logger;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

import callback.PlayStreamListener;
import callback.PublishEventListener;

import java.util.HashMap;
import java.util.Map;

public class ZegoPushPullManager {
    public static String normalMode = "normal";
    public static String linkMicMode = "link_mic";
    public static String littleWindowMode = "little_window";
    public static String hotGiftMode = "hot_gift";
    private IZegoEventHandler mEventHandler;
    /**
     * Keyed by the caller's name; registering the same name again replaces the earlier listener.
     */
    private HashMap<String, PlayStreamListener> playHandlers;
    /**
     * Only one publish listener exists at a time; when it is set, room state updates go to it
     * instead of the play listeners.
     */
    PublishEventListener publishCallback;
    /**
     * Created lazily by getInstance without locking.
     */
    static ZegoPushPullManager instance;
    /**
     * Created in initEventHandlers and set to null by release; while null, no quality or error
     * reports are sent.
     */
    private Handler mHandler;
    /**
     * Quality updates are skipped for streams whose ID occurs in this string, but only while the
     * string also contains "-".
     */
    private String excludeRoom = "";
    private int logCount;
    /**
     * True while a quality report is waiting in mHandler, so at most one report is pending. It is
     * cleared when the report is sent or when quality recovers.
     */
    private boolean reportLogFlag;

    private ZegoPushPullManager() {
    }

    public static ZegoPushPullManager getInstance() {
        if (instance == null) {
            instance = new ZegoPushPullManager();
        }
        return instance;
    }

    private void sendPlayQualityRecord(String streamId, ZegoPlayStreamQuality quality, String localRole, boolean isPlayer) {
        if (mHandler == null) {
            return;
        }
        // A sample counts as poor when its level value is above 2, receive FPS is below 8 or
        // bitrate is below 400 kbps; for example level 1, 15 FPS and 350 kbps is poor because of
        // the bitrate.
        if (quality.level.value() > 2 || quality.videoRecvFPS < 8 || quality.videoKBPS < 400) {
            if (!reportLogFlag) {
                Message message = Message.obtain();
                message.what = 0;
                Map<String, Object> map = new HashMap<>();
                map.put("Quality", quality.level.value());
                map.put("FPS", quality.videoRecvFPS);
                map.put("Bitrate", quality.videoKBPS);
                map.put("roomId", streamId);
                map.put("type", 2);
                map.put("logType", localRole);
                message.obj = new JSONObject(map).toString();
                // The report is posted 30 seconds ahead, so it is sent only if no good sample
                // arrives first to cancel it.
                mHandler.sendMessageDelayed(message, 30 * 1000);
                reportLogFlag = true;
            }
        } else {
            // Play and publish reports both use what 0 and share reportLogFlag, so a good sample
            // from either side cancels a pending report from the other.
            logCount = 0;
            reportLogFlag = false;
            mHandler.removeMessages(0);
        }
    }

    private void sendPublishQualityRecord(String streamId, ZegoPublishStreamQuality quality, String localRole, boolean isPlayer) {
        if (mHandler == null) {
            return;
        }
        // Same thresholds as the play check, but tested against capture FPS, while the report
        // carries the send FPS.
        if (quality.level.value() > 2 || quality.videoCaptureFPS < 8 || quality.videoKBPS < 400) {
            if (!reportLogFlag) {
                Message message = Message.obtain();
                message.what = 0;
                Map<String, Object> map = new HashMap<>();
                map.put("Quality", quality.level.value());
                map.put("FPS", quality.videoSendFPS);
                map.put("Bitrate", quality.videoKBPS);
                map.put("roomId", streamId);
                // Type 1 marks a publish report and type 2 a play report, as in the player and
                // publisher error paths.
                map.put("type", 1);
                map.put("logType", localRole);
                message.obj = new JSONObject(map).toString();
                mHandler.sendMessageDelayed(message, 30 * 1000);
                reportLogFlag = true;
            }
        } else {
            logCount = 0;
            reportLogFlag = false;
            if (mHandler != null)
                mHandler.removeMessages(0);
        }
    }


    public void bindPlayEngine(ZegoExpressEngine engine, PlayStreamListener callback, String name) {
        // Creating the handlers here guarantees the engine never receives a null mEventHandler.
        if (mEventHandler == null) {
            initEventHandlers();
        }
        // Any handler the engine already holds is cleared before the shared one is installed.
        engine.setEventHandler(null);
        engine.setEventHandler(mEventHandler);
        addPlayHandler(callback, name);
    }

    public void addPlayHandler(PlayStreamListener callback, String name) {
        if (mEventHandler == null) {
            // Creating the handlers here ensures that mHandler exists for reporting even when no
            // engine has been bound yet.
            initEventHandlers();
        }
        if (playHandlers == null) {
            playHandlers = new HashMap<>();
        }
        Logger.logError("ZgPushAndPullHandlerManager", "addPlayHandler type: " + name);
        playHandlers.put(name, callback);
        logCount = 0;
    }

    public void initEventHandlers() {
        mEventHandler = new IZegoEventHandler() {
            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int stateCode, org.json.JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, stateCode, extendedData);
                Logger.logError("ZgPushAndPullHandlerManager", "errorCode = " + stateCode);
                // Every registered listener receives each player state change, whichever stream it
                // concerns.
                if (playHandlers != null && playHandlers.size() > 0) {
                    for (String key : playHandlers.keySet()) {
                        PlayStreamListener streamPlayCallback = playHandlers.get(key);
                        if (streamPlayCallback != null) {
                            streamPlayCallback.onPlayerStateUpdate(streamID, state, stateCode, extendedData);
                        }
                    }
                }
                // Any state code other than 0 and 1004020 is sent right away with what 1,
                // independent of reportLogFlag.
                if (stateCode != 0 && stateCode != 1004020 && mHandler != null) {
                    int stateSource = state.value();
                    Message message = Message.obtain();
                    message.what = 1;
                    Map<String, Object> map = new HashMap<>();
                    map.put("method", "onPlayerStateUpdate()");
                    map.put("roomId", streamID);
                    map.put("state", stateSource);
                    map.put("errorCode", stateCode);
                    map.put("type", 2);
                    message.obj = new JSONObject(map).toString();
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
                if (playHandlers != null && playHandlers.size() > 0) {
                    for (String key : playHandlers.keySet()) {
                        PlayStreamListener streamPlayCallback = playHandlers.get(key);
                        if (streamPlayCallback != null) {
                            streamPlayCallback.onVideoSizeChanged(streamID, width, height);
                        }
                    }
                }
            }

            @Override
            public void onPlayerRenderVideoFirstFrame(String streamID) {
                // Listeners receive this rendered first frame through onVideoFirstFrame.
                super.onPlayerRenderVideoFirstFrame(streamID);
                if (playHandlers != null && playHandlers.size() > 0) {
                    for (String key : playHandlers.keySet()) {
                        PlayStreamListener streamPlayCallback = playHandlers.get(key);
                        if (streamPlayCallback != null) {
                            streamPlayCallback.onVideoFirstFrame(streamID);
                        }
                    }
                }
            }

            @Override
            public void onPlayerRecvAudioFirstFrame(String streamID) {
                super.onPlayerRecvAudioFirstFrame(streamID);
                if (playHandlers != null && playHandlers.size() > 0) {
                    for (String key : playHandlers.keySet()) {
                        PlayStreamListener streamPlayCallback = playHandlers.get(key);
                        if (streamPlayCallback != null) {
                            streamPlayCallback.onAudioFirstFrame(streamID);
                        }
                    }
                }
            }

            @Override
            public void onCapturedSoundLevelUpdate(float soundLevel) {
                super.onCapturedSoundLevelUpdate(soundLevel);
                if (publishCallback != null) {
                    publishCallback.onCapturedSoundLevelUpdate(soundLevel);
                }
            }

            @Override
            public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevelInfos) {
                super.onRemoteSoundLevelUpdate(soundLevelInfos);
                if (playHandlers != null && playHandlers.size() > 0) {
                    for (String key : playHandlers.keySet()) {
                        PlayStreamListener streamPlayCallback = playHandlers.get(key);
                        if (streamPlayCallback != null) {
                            streamPlayCallback.onRemoteSoundLevelUpdate(soundLevelInfos);
                        }
                    }
                }
            }

            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode,
                    org.json.JSONObject extendedData) {
                // With a publish listener present, play listeners get no room state updates at
                // all.
                if (publishCallback != null) {
                    publishCallback.onRoomStateUpdate(roomID, state, errorCode, extendedData);
                } else if (playHandlers != null && playHandlers.size() > 0) {
                    for (String key : playHandlers.keySet()) {
                        PlayStreamListener streamPlayCallback = playHandlers.get(key);
                        if (streamPlayCallback != null) {
                            streamPlayCallback.onRoomStateUpdate(roomID, state, errorCode, extendedData);
                        }
                    }
                }
            }

            @Override
            public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
                super.onPlayerQualityUpdate(streamID, quality);
                // For example, if excludeRoom is "a-b", stream "a" is skipped, but no stream is
                // skipped when excludeRoom is "ab".
                if (!TextUtils.isEmpty(excludeRoom) && (excludeRoom.contains(streamID) && excludeRoom.contains("-"))) {
                    return;
                }
                String fpsStr = "level = " + quality.level + "\nvideoRenderFPS = " + (int) quality.videoRenderFPS + "\nvideoSendFps = " + (int) quality.videoRecvFPS + "\nvideoKBPS = " + (int) quality.videoKBPS + "\n" + "version = " + AppVersionUtil.getCurrentVersion() + AppVersionUtil.getVersionCode();
                // The latest quality summary is stored with setBizTag, and the publish path
                // overwrites it the same way.
                CommonAppConfig.getInstance().setBizTag(fpsStr);
                // The role "1" sent here becomes the logType of the report.
                sendPlayQualityRecord(streamID, quality, "1", true);
            }

            @Override
            public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
                super.onPublisherCapturedVideoFirstFrame(channel);
                if (publishCallback != null) {
                    publishCallback.onCapturedVideoFirstFrame(channel);
                }
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode,
                    org.json.JSONObject extendedData) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
                // Error states are only reported and are not forwarded; the publish listener sees
                // only code 0 and code 1004020.
                if (errorCode != 0 && errorCode != 1004020 && mHandler != null) {
                    int stateSource = state.value();
                    Message message = Message.obtain();
                    message.what = 1;
                    Map<String, Object> map = new HashMap<>();
                    map.put("method", "onPublisherStateUpdate()");
                    map.put("roomId", streamID);
                    map.put("state", stateSource);
                    map.put("errorCode", errorCode);
                    map.put("type", 1);
                    message.obj = new JSONObject(map).toString();
                    mHandler.sendMessage(message);
                } else {
                    if (publishCallback != null) {
                        publishCallback.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
                    }
                }

            }

            @Override
            public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
                super.onPublisherQualityUpdate(streamID, quality);
                if (publishCallback != null) {
                    // The publish listener receives every sample before the excludeRoom check, so
                    // exclusion only affects the summary and the report.
                    publishCallback.onPublisherQualityUpdate(streamID, quality);
                }
                if (!TextUtils.isEmpty(excludeRoom) && (excludeRoom.contains(streamID) && excludeRoom.contains("-"))) {
                    return;
                }
                String fpsStr = "level = " + quality.level + "\nvideoEncodeFPS = " + (int) quality.videoEncodeFPS + "\nvideoSendFps = " + (int) quality.videoSendFPS + "\nvideoKBPS = " + (int) quality.videoKBPS + "\n" + "version = " + AppVersionUtil.getCurrentVersion() + AppVersionUtil.getVersionCode();
                sendPublishQualityRecord(streamID, quality, "1", true);
                CommonAppConfig.getInstance().setBizTag(fpsStr);

            }
        };
        // Messages are handled on the main thread, whichever thread posted them.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
                Logger.logDebug("LivePlayZgViewHolder--release---:" + msg.obj);
                if (msg.what == 0 || msg.what == 1) {
                    String json = (String) msg.obj;
                    JSONObject j = JSON.parseObject(json);
                    String roomId = j.getString("roomId");
                    String logType = j.getString("logType");
                    // Error messages carry no logType, so they are sent as "1".
                    if (TextUtils.isEmpty(logType)) {
                        logType = "1";
                    }
                    int type = j.getInteger("type");
                    // Clearing the flag here lets the next poor sample schedule a new report.
                    reportLogFlag = false;
                    CommonHttpUtil.sendLogRecord(type, roomId, json, logType);
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }


    public void release() {
        Logger.logError("ZgPushAndPullHandlerManager", "handler release");
        // mEventHandler becomes null, but engines keep their installed handler. Its events then
        // find no listeners and no mHandler, until a later bind creates new ones.
        mEventHandler = null;
        publishCallback = null;
        if (playHandlers != null) {
            playHandlers.clear();
            CommonHttpUtil.cancel("1");
        }
        if (mHandler != null) {
            // Pending quality reports and any error reports not yet handled are dropped.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Removes the play listener registered under the given name.
     */
    public void removePlayHandler(String name) {
        Logger.logError("ZgPushAndPullHandlerManager", "removeHandler type: " + name);
        // An empty name or an absent map makes this a no-op.
        if (!TextUtils.isEmpty(name) && playHandlers != null) {
            playHandlers.remove(name);
        }
    }


    public void reset() {
        // Play listeners and mHandler survive reset, unlike release.
        this.publishCallback = null;
        this.excludeRoom = "";
    }

    public void setExcludeRoom(String excludeRoom) {
        this.excludeRoom = excludeRoom;
    }

    public void bindPublishEngine(ZegoExpressEngine engine, PublishEventListener callback) {

        if (mEventHandler == null) {
            initEventHandlers();
        }
        engine.setEventHandler(null);
        engine.setEventHandler(mEventHandler);
        // A later call replaces the previous publish listener.
        this.publishCallback = callback;
        logCount = 0;
    }

    public void setPublishCallback(PublishEventListener publishCallback) {
        this.publishCallback = publishCallback;
    }
}
