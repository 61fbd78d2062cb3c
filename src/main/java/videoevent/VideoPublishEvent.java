/*
 * Posted when a short video upload has finished: whether it succeeded.
 */
package videoevent;

/**
 * Posted when a short video upload has finished: whether it succeeded
 */
public class VideoPublishEvent {
    private final boolean success;

    /** Creates the event with all its values. */
    public VideoPublishEvent(boolean success) {
        this.success = success;
    }

    /** Returns success. */
    public boolean isSuccess() {
        return success;
    }
}
