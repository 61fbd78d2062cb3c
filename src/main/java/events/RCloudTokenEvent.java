/*
 * Posted when the IM cloud token must be fetched again.
 */
package events;

/**
 * Posted when the IM cloud token must be fetched again
 */
public class RCloudTokenEvent {
    /** Creates the event. */
    public RCloudTokenEvent() {
    }
}
