/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * what traffic control may adapt (flags).
 */
package im.zego.zegoexpress.constants;

/**
 * Traffic control flags.
 */
public enum ZegoTrafficControlProperty {
    BASIC(0),
    ADAPTIVE_FPS(1),
    ADAPTIVE_RESOLUTION(2),
    ADAPTIVE_AUDIO_BITRATE(4);

    private final int value;

    ZegoTrafficControlProperty(int value) {
        this.value = value;
    }

    /** The flag bits. */
    public int value() {
        return value;
    }
}
