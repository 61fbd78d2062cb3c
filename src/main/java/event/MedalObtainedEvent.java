/*
 * Posted when the user obtained a medal.
 */
package event;

/**
 * Posted when the user obtained a medal
 */
public class MedalObtainedEvent {
    /** Creates the event. */
    public MedalObtainedEvent() {
    }
}
