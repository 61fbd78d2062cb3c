/*
 * Posted when the audience screen released its room.
 */
package events;

/**
 * Posted when the audience screen released its room
 */
public class LiveReleaseEvent {
    /** Creates the event. */
    public LiveReleaseEvent() {
    }
}
