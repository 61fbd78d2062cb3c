/*
 * Posted when the user saved the profile editor; pages that show the user reload.
 */
package event;

/**
 * Posted when the user saved the profile editor; pages that show the user reload
 */
public class UserInfoUpdateEvent {
    /** Creates the event. */
    public UserInfoUpdateEvent() {
    }
}
