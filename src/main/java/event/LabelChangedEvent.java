/*
 * Posted when the user saved new profile labels; as an UpdateFieldEvent it makes the own user pages reload.
 */
package event;

/**
 * Posted when the user saved new profile labels
 */
public class LabelChangedEvent extends UpdateFieldEvent {
    /** Creates the event. */
    public LabelChangedEvent() {
    }
}
