/*
 * Posted when the server disabled the user's account; the app returns to login.
 */
package event;

/**
 * Posted when the server disabled the user's account; the app returns to login
 */
public class DisableUserEvent {
    /** Creates the event. */
    public DisableUserEvent() {
    }
}
