/*
 * Posted when the user enters a live room from the main screen.
 */
package events;

/**
 * Posted when the user enters a live room from the main screen
 */
public class LiveEnterEvent {
    /** Creates the event. */
    public LiveEnterEvent() {
    }
}
