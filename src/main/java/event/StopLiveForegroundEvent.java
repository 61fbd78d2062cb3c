/*
 * Posted to stop the foreground service that keeps a live broadcast running.
 */
package event;

/**
 * Posted to stop the foreground service that keeps a live broadcast running
 */
public class StopLiveForegroundEvent {
    /** Creates the event. */
    public StopLiveForegroundEvent() {
    }
}
