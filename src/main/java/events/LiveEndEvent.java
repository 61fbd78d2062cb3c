/*
 * Posted when the user leaves or ends a live room; dialogs and lists of that room close.
 */
package events;

/**
 * Posted when the user leaves or ends a live room; dialogs and lists of that room close
 */
public class LiveEndEvent {
    /** Creates the event. */
    public LiveEndEvent() {
    }
}
