/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the channels a stream is published on.
 */
package im.zego.zegoexpress.constants;

/**
 * The channels a stream is published on.
 */
public enum ZegoPublishChannel {
    MAIN(0),
    AUX(1);

    private final int value;

    ZegoPublishChannel(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
