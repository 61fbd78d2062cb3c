/*
 * Posted when the voice room changed (a seat, the room state); the value tells what changed.
 */
package event;

/**
 * Posted when the voice room changed (a seat, the room state); the value tells what changed
 */
public class RoomEvent {
    private final int type;

    /** Creates the event with all its values. */
    public RoomEvent(int type) {
        this.type = type;
    }

    /** Returns type. */
    public int getType() {
        return type;
    }
}
