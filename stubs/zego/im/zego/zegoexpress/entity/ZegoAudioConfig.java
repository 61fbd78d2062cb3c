/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the audio settings of publishing.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;

/**
 * Audio settings.
 */
public class ZegoAudioConfig {
    /** Bitrate in kbps. */
    public int bitrate;
    public int channel;

    /** The settings of preset. */
    public ZegoAudioConfig(ZegoAudioConfigPreset preset) {
        int[][] settings = {{16, 1}, {48, 1}, {56, 2}, {128, 1}, {192, 2}};
        bitrate = settings[preset.value()][0];
        channel = settings[preset.value()][1];
    }
}
