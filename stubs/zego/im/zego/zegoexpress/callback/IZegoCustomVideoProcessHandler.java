/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the app's processor of captured video frames; each stage does nothing unless overridden.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

/**
 * Custom video processing.
 */
public abstract class IZegoCustomVideoProcessHandler {

    /** Processing starts on channel. */
    public void onStart(ZegoPublishChannel channel) {
    }

    /** Processing stops on channel. */
    public void onStop(ZegoPublishChannel channel) {
    }

    /** A captured frame as a texture, to process and hand back with sendCustomVideoProcessedTextureData. */
    public void onCapturedUnprocessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond,
                                                 ZegoPublishChannel channel) {
    }
}
