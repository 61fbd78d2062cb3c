/*
 * Posted when the user's data was updated elsewhere; the profile editor reloads.
 */
package event;

/**
 * Posted when the user's data was updated elsewhere; the profile editor reloads
 */
public class UserUpdateEvent {
    /** Creates the event. */
    public UserUpdateEvent() {
    }
}
