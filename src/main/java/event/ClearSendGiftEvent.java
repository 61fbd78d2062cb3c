/*
 * Posted to clear the gift selection of the gift panel after a backpack change.
 */
package event;

/**
 * Posted to clear the gift selection of the gift panel after a backpack change
 */
public class ClearSendGiftEvent {
    /** Creates the event. */
    public ClearSendGiftEvent() {
    }
}
