/*
 * Posted when the follow list should reload at once.
 */
package attention;

/**
 * Posted when the follow list should reload at once
 */
public class AttentionEvent {
    /** Creates the event. */
    public AttentionEvent() {
    }
}
