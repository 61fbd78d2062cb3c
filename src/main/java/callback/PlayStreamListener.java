/*
 * Listener of the streams a live room plays through the Zego engine (ZegoPushPullManager hands
 * each engine event to the listener registered for the stream): player and room states, video
 * size, first frames and sound levels. Each host overrides the events it takes.
 */
package callback;

import org.json.JSONObject;

import java.util.HashMap;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoRoomState;

/**
 * Receives the events of played streams.
 */
public interface PlayStreamListener {

    /** The player of {@code streamId} changed state. */
    default void onPlayerStateUpdate(String streamId, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
    }

    /** The room changed state. */
    default void onRoomStateUpdate(String roomId, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    /** The video of {@code streamId} has a new size. */
    default void onVideoSizeChanged(String streamId, int width, int height) {
    }

    /** The first video frame of {@code streamId} was shown. */
    default void onVideoFirstFrame(String streamId) {
    }

    /** The first audio frame of {@code streamId} arrived. */
    default void onAudioFirstFrame(String streamId) {
    }

    /** The sound levels of the played streams, by stream id. */
    default void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }
}
