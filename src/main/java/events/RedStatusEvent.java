/*
 * Posted with the red-dot state of the "me" tab (greater than 0 shows the dot).
 */
package events;

/**
 * Posted with the red-dot state of the "me" tab (greater than 0 shows the dot)
 */
public class RedStatusEvent {
    private final int status;

    /** Creates the event with all its values. */
    public RedStatusEvent(int status) {
        this.status = status;
    }

    /** Returns status. */
    public int getStatus() {
        return status;
    }
}
