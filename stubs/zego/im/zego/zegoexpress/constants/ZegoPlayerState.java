/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the states of playing a stream.
 */
package im.zego.zegoexpress.constants;

/**
 * The states of playing a stream.
 */
public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAY_REQUESTING(1),
    PLAYING(2);

    private final int value;

    ZegoPlayerState(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
