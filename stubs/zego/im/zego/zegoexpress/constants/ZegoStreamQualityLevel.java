/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the quality grades of a stream.
 */
package im.zego.zegoexpress.constants;

/**
 * The quality grades of a stream.
 */
public enum ZegoStreamQualityLevel {
    EXCELLENT(0),
    GOOD(1),
    MEDIUM(2),
    BAD(3),
    DIE(4),
    UNKNOWN(5);

    private final int value;

    ZegoStreamQualityLevel(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
