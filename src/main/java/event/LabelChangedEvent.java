/*
 * Posted when the user saved new profile labels.
 */
package event;

/**
 * Posted when the user saved new profile labels
 */
public class LabelChangedEvent {
    /** Creates the event. */
    public LabelChangedEvent() {
    }
}
