/*
 * Posted when the anchor's data changed (voice intro saved); anchor pages reload.
 */
package event;

/**
 * Posted when the anchor's data changed (voice intro saved); anchor pages reload
 */
public class RefreshAnchorEvent {
    /** Creates the event. */
    public RefreshAnchorEvent() {
    }
}
