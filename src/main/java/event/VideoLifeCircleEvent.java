/*
 * Posted when the screen that shows short videos resumed or paused, so the player follows.
 */
package event;

/**
 * Posted when the screen that shows short videos resumed or paused, so the player follows
 */
public class VideoLifeCircleEvent {
    private final boolean resumed;

    /** Creates the event with all its values. */
    public VideoLifeCircleEvent(boolean resumed) {
        this.resumed = resumed;
    }

    /** Returns resumed. */
    public boolean isResumed() {
        return resumed;
    }
}
