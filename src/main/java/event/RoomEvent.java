/*
 * Posted when the voice room changed (a seat, the room state); the value tells what changed.
 */
package event;

/**
 * Posted when the voice room changed (a seat, the room state); the value tells what changed. The
 * seat lists of that type (0: the wait list) reload on it, as on a RadioStationUMEvent.
 */
public class RoomEvent extends RadioStationUMEvent {

    /** Creates the event with all its values. */
    public RoomEvent(int type) {
        super(type);
    }
}
