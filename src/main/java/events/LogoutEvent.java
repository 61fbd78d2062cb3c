/*
 * Posted (sticky) when the user logged out.
 */
package events;

/**
 * Posted (sticky) when the user logged out
 */
public class LogoutEvent {
    /** Creates the event. */
    public LogoutEvent() {
    }
}
