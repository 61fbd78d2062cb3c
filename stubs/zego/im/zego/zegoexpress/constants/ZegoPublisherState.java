/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the states of publishing a stream.
 */
package im.zego.zegoexpress.constants;

/**
 * The states of publishing a stream.
 */
public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISH_REQUESTING(1),
    PUBLISHING(2);

    private final int value;

    ZegoPublisherState(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
