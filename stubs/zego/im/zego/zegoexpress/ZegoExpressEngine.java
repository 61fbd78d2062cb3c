/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the engine. Calls are accepted and no media flows. The app sign given to createEngine is
 * never accepted, so entering a room, publishing, playing and CDN changes are refused: each
 * reports its requesting state and then its stopped state with ERROR_APP_SIGN_REFUSED, on the
 * main thread, in the order the real engine reports them.
 */
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import org.json.JSONObject;

/**
 * The engine.
 */
public final class ZegoExpressEngine {

    /** The error of every call that needs the app sign. */
    public static final int ERROR_APP_SIGN_REFUSED = 1001005;

    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler eventHandler;
    private ZegoVideoConfig videoConfig;
    private ZegoAudioConfig audioConfig;
    private IZegoCustomVideoProcessHandler customVideoProcessHandler;

    private ZegoExpressEngine(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Creates the engine (or returns the one created). */
    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario,
                                                               Application application, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(eventHandler);
        } else if (eventHandler != null) {
            engine.eventHandler = eventHandler;
        }
        return engine;
    }

    /** The engine, or null before createEngine. */
    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    /** Destroys the engine. */
    public static synchronized void destroyEngine() {
        engine = null;
    }

    /** Sets the listener of engine events. */
    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    private void post(Runnable event) {
        main.post(() -> {
            if (eventHandler != null) {
                event.run();
            }
        });
    }

    /** Enters roomID: CONNECTING, then DISCONNECTED with ERROR_APP_SIGN_REFUSED. */
    public void loginRoom(final String roomID, ZegoUser user, ZegoRoomConfig config) {
        post(() -> eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
        post(() -> eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, ERROR_APP_SIGN_REFUSED, new JSONObject()));
    }

    /** Leaves every room (none was entered). */
    public void logoutRoom() {
    }

    /** Leaves fromRoomID and enters toRoomID; see loginRoom. */
    public void switchRoom(String fromRoomID, String toRoomID) {
        loginRoom(toRoomID, null, null);
    }

    /** Leaves fromRoomID and enters toRoomID with config; see loginRoom. */
    public void switchRoom(String fromRoomID, String toRoomID, ZegoRoomConfig config) {
        loginRoom(toRoomID, null, config);
    }

    /** Publishes streamID: PUBLISH_REQUESTING, then NO_PUBLISH with ERROR_APP_SIGN_REFUSED. */
    public void startPublishingStream(final String streamID) {
        post(() -> eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
        post(() -> eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_APP_SIGN_REFUSED, new JSONObject()));
    }

    /** Stops publishing (nothing is published). */
    public void stopPublishingStream() {
    }

    /** Plays the audio of streamID; see startPlayingStream(String, ZegoCanvas, ZegoPlayerConfig). */
    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null, null);
    }

    /** Plays streamID: PLAY_REQUESTING, then NO_PLAY with ERROR_APP_SIGN_REFUSED. */
    public void startPlayingStream(final String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        post(() -> eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
        post(() -> eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ERROR_APP_SIGN_REFUSED, new JSONObject()));
    }

    /** Stops playing streamID (nothing plays). */
    public void stopPlayingStream(String streamID) {
    }

    /** Adds a CDN address to the published streamID; refused with ERROR_APP_SIGN_REFUSED. */
    public void addPublishCdnUrl(String streamID, String targetURL, final IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onPublisherUpdateCdnUrlResult(ERROR_APP_SIGN_REFUSED));
        }
    }

    /** Removes a CDN address of the published streamID; refused with ERROR_APP_SIGN_REFUSED. */
    public void removePublishCdnUrl(String streamID, String targetURL, final IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onPublisherUpdateCdnUrlResult(ERROR_APP_SIGN_REFUSED));
        }
    }

    /** Shows the camera in canvas (no video here). */
    public void startPreview(ZegoCanvas canvas) {
    }

    /** Stops the preview. */
    public void stopPreview() {
    }

    /** Mutes the published audio. */
    public void mutePublishStreamAudio(boolean mute) {
    }

    /** Mutes the published video. */
    public void mutePublishStreamVideo(boolean mute) {
    }

    /** Mutes the audio of the played streamID. */
    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    /** Sets the volume of every played stream (0 to 200). */
    public void setAllPlayStreamVolume(int volume) {
    }

    /** Sets the video settings of publishing. */
    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    /** Sets the audio settings of publishing. */
    public void setAudioConfig(ZegoAudioConfig config) {
        audioConfig = config;
    }

    /** Turns the camera on or off. */
    public void enableCamera(boolean enable) {
    }

    /** Picks the front (true) or back camera. */
    public void useFrontCamera(boolean enable) {
    }

    /** Sets which videos are mirrored. */
    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
    }

    /** Starts reporting sound levels every millisecond ms (none are measured here). */
    public void startSoundLevelMonitor(int millisecond) {
    }

    /** Stops reporting sound levels. */
    public void stopSoundLevelMonitor() {
    }

    /** Turns hardware encoding on or off. */
    public void enableHardwareEncoder(boolean enable) {
    }

    /** Turns hardware decoding on or off. */
    public void enableHardwareDecoder(boolean enable) {
    }

    /** Turns the debug assistant on or off. */
    public void enableDebugAssistant(boolean enable) {
    }

    /** Uploads the engine's log (there is none here). */
    public void uploadLog() {
    }

    /** Turns traffic control on or off for the property flags. */
    public void enableTrafficControl(boolean enable, int property) {
    }

    /** Sets the minimum video bitrate of traffic control and what happens below it. */
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
    }

    /** Turns custom video processing on or off. */
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) {
    }

    /** Sets the processor of captured frames (no frames are captured here). */
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        customVideoProcessHandler = handler;
    }

    /** Hands back a processed frame. */
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
    }

    /** Turns custom video capture on or off. */
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config) {
    }

    /** Sets the custom video capturer. */
    public void setCustomVideoCaptureHandler(Object handler) {
    }

    /** A new media player. */
    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    /** Destroys mediaPlayer. */
    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
}
