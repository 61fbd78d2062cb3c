/*
 * Posted when the server reports that the login is no longer valid; open screens send the user back to login.
 */
package event;

/**
 * Posted when the server reports that the login is no longer valid; open screens send the user back to login
 */
public class LoginInvalidEvent {
    /** Creates the event. */
    public LoginInvalidEvent() {
    }
}
