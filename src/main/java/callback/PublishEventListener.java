/*
 * Listener of the stream a live room publishes through the Zego engine (ZegoPushPullManager hands
 * the engine's events on): room and publisher states, publish quality, the first captured frame and
 * the captured sound level. Each host overrides the events it takes.
 */
package callback;

import org.json.JSONObject;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

/**
 * Receives the events of the published stream.
 */
public interface PublishEventListener {

    /** The room changed state. */
    default void onRoomStateUpdate(String roomId, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    /** The publisher of {@code streamId} changed state. */
    default void onPublisherStateUpdate(String streamId, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
    }

    /** The publish quality of {@code streamId}. */
    default void onPublisherQualityUpdate(String streamId, ZegoPublishStreamQuality quality) {
    }

    /** The first video frame of {@code channel} was captured. */
    default void onCapturedVideoFirstFrame(ZegoPublishChannel channel) {
    }

    /** The captured sound level. */
    default void onCapturedSoundLevelUpdate(float soundLevel) {
    }
}
