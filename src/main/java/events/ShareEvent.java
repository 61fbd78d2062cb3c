/*
 * Posted when the user shared the live room.
 */
package events;

/**
 * Posted when the user shared the live room
 */
public class ShareEvent {
    /** Creates the event. */
    public ShareEvent() {
    }
}
