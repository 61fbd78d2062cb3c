/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the video settings presets.
 */
package im.zego.zegoexpress.constants;

/**
 * The video settings presets.
 */
public enum ZegoVideoConfigPreset {
    PRESET_180P(0),
    PRESET_270P(1),
    PRESET_360P(2),
    PRESET_540P(3),
    PRESET_720P(4),
    PRESET_1080P(5);

    private final int value;

    ZegoVideoConfigPreset(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
