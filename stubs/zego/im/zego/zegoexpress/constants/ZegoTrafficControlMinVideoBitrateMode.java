/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * what happens below the minimum video bitrate.
 */
package im.zego.zegoexpress.constants;

/**
 * What happens below the minimum video bitrate.
 */
public enum ZegoTrafficControlMinVideoBitrateMode {
    NO_VIDEO(0),
    ULTRA_LOW_FPS(1);

    private final int value;

    ZegoTrafficControlMinVideoBitrateMode(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
