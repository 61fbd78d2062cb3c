/*
 * Posted when the watch history was cleared.
 */
package event;

/**
 * Posted when the watch history was cleared
 */
public class WatchRecordEvent {
    /** Creates the event. */
    public WatchRecordEvent() {
    }
}
