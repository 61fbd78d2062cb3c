/*
 * Posted when the medals of the user changed; the medal page reloads.
 */
package event;

/**
 * Posted when the medals of the user changed; the medal page reloads
 */
public class MedalEvent {
    /** Creates the event. */
    public MedalEvent() {
    }
}
