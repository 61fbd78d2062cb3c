/*
 * Posted when the local microphone of a link-mic PK was muted or opened.
 */
package event;

/**
 * Posted when the local microphone of a link-mic PK was muted or opened
 */
public class MicStateEvent {
    private final boolean muted;

    /** Creates the event with all its values. */
    public MicStateEvent(boolean muted) {
        this.muted = muted;
    }

    /** Returns muted. */
    public boolean isMuted() {
        return muted;
    }
}
