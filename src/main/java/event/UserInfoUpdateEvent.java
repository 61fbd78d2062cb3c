/*
 * Posted when the user saved the profile editor; as an UpdateFieldEvent it makes the own user pages reload.
 */
package event;

/**
 * Posted when the user saved the profile editor; pages that show the user reload
 */
public class UserInfoUpdateEvent extends UpdateFieldEvent {
    /** Creates the event. */
    public UserInfoUpdateEvent() {
    }
}
