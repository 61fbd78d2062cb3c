/*
 * Posted when the user edited fields of the profile; the own profile reloads on the next resume.
 */
package event;

/**
 * Posted when the user edited fields of the profile; the own profile reloads on the next resume
 */
public class UpdateFieldEvent {
    /** Creates the event. */
    public UpdateFieldEvent() {
    }
}
