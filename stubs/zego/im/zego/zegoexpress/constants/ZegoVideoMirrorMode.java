/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * which videos are mirrored.
 */
package im.zego.zegoexpress.constants;

/**
 * Which videos are mirrored.
 */
public enum ZegoVideoMirrorMode {
    ONLY_PREVIEW_MIRROR(0),
    BOTH_MIRROR(1),
    NO_MIRROR(2),
    ONLY_PUBLISH_MIRROR(3);

    private final int value;

    ZegoVideoMirrorMode(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
