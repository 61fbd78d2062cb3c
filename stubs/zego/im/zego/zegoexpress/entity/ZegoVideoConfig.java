/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the video settings of publishing.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;

/**
 * Video settings.
 */
public class ZegoVideoConfig {
    public int captureWidth;
    public int captureHeight;
    public int encodeWidth;
    public int encodeHeight;
    public int fps = 15;
    /** Bitrate in kbps. */
    public int bitrate;

    /** The settings of preset. */
    public ZegoVideoConfig(ZegoVideoConfigPreset preset) {
        int[][] sizes = {{180, 320, 300}, {270, 480, 400}, {360, 640, 600}, {540, 960, 1200}, {720, 1280, 1500}, {1080, 1920, 3000}};
        int[] size = sizes[preset.value()];
        captureWidth = encodeWidth = size[0];
        captureHeight = encodeHeight = size[1];
        bitrate = size[2];
    }

    /** Sets the encoded width and height. */
    public void setEncodeResolution(int width, int height) {
        encodeWidth = width;
        encodeHeight = height;
    }

    /** Sets the bitrate in kbps. */
    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
