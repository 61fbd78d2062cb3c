/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the audio settings presets.
 */
package im.zego.zegoexpress.constants;

/**
 * The audio settings presets.
 */
public enum ZegoAudioConfigPreset {
    BASIC_QUALITY(0),
    STANDARD_QUALITY(1),
    STANDARD_QUALITY_STEREO(2),
    HIGH_QUALITY(3),
    HIGH_QUALITY_STEREO(4);

    private final int value;

    ZegoAudioConfigPreset(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
