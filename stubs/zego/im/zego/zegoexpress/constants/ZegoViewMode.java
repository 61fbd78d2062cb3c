/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * how a video fills its view.
 */
package im.zego.zegoexpress.constants;

/**
 * How a video fills its view.
 */
public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1),
    SCALE_TO_FILL(2);

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
