/*
 * Event of the session checker: a session check is due.
 */
package event;

/**
 * Event of the session checker: a session check is due
 */
public class SessionEvent {
    /** Creates the event. */
    public SessionEvent() {
    }
}
