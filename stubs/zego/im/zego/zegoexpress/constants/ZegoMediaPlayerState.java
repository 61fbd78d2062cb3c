/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the states of a media player.
 */
package im.zego.zegoexpress.constants;

/**
 * The states of a media player.
 */
public enum ZegoMediaPlayerState {
    NO_PLAY(0),
    PLAYING(1),
    PAUSING(2),
    PLAY_ENDED(3);

    private final int value;

    ZegoMediaPlayerState(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
