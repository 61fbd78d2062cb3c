/*
 * Posted to ask the main screen to fetch the IM cloud token again.
 */
package event;

/**
 * Posted to ask the main screen to fetch the IM cloud token again
 */
public class CloudTokenEvent {
    /** Creates the event. */
    public CloudTokenEvent() {
    }
}
