/*
 * Posted to close the short-video players of a list.
 */
package player;

/**
 * Posted to close the short-video players of a list
 */
public class ClosePlayerEvent {
    /** Creates the event. */
    public ClosePlayerEvent() {
    }
}
