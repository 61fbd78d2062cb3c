/*
 * Posted to stop the live previews playing in the home lists.
 */
package event;

/**
 * Posted to stop the live previews playing in the home lists
 */
public class StopPlayLiveEvent {
    /** Creates the event. */
    public StopPlayLiveEvent() {
    }
}
