/*
 * Posted when the user's data changed (voice intro saved); user pages reload.
 */
package event;

/**
 * Posted when the user's data changed (voice intro saved); user pages reload
 */
public class RefreshUserEvent {
    /** Creates the event. */
    public RefreshUserEvent() {
    }
}
