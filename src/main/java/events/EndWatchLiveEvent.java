/*
 * Posted when watching a live room must end (for example when a new room is entered).
 */
package events;

/**
 * Posted when watching a live room must end (for example when a new room is entered)
 */
public class EndWatchLiveEvent {
    /** Creates the event. */
    public EndWatchLiveEvent() {
    }
}
