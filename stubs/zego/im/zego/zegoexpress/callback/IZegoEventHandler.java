/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the events of the engine, on the main thread; each does nothing unless overridden.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Engine events.
 */
public abstract class IZegoEventHandler {

    /** The connection to roomID is now state; errorCode is 0 or why it failed. */
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    /** Publishing streamID is now state; errorCode is 0 or why it failed. */
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
    }

    /** Playing streamID is now state; errorCode is 0 or why it failed. */
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
    }

    /** The quality of the published streamID. */
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
    }

    /** The quality of the played streamID. */
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
    }

    /** The sound level of the local capture (0 to 100). */
    public void onCapturedSoundLevelUpdate(float soundLevel) {
    }

    /** The sound levels of the played streams, by stream id. */
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }

    /** The first video frame of the local capture was captured. */
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
    }

    /** The first audio frame of streamID arrived. */
    public void onPlayerRecvAudioFirstFrame(String streamID) {
    }

    /** The first video frame of streamID was drawn. */
    public void onPlayerRenderVideoFirstFrame(String streamID) {
    }

    /** The video size of streamID changed. */
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
    }
}
