/*
 * Stand-in for Zego Express (im.zego.zegoexpress), which no registry serves:
 * the states of the connection to a room.
 */
package im.zego.zegoexpress.constants;

/**
 * The states of the connection to a room.
 */
public enum ZegoRoomState {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2);

    private final int value;

    ZegoRoomState(int value) {
        this.value = value;
    }

    /** The number of the value. */
    public int value() {
        return value;
    }
}
