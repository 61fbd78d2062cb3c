/*
 * Posted when the main screen's video tab becomes visible (true) or hidden (false).
 */
package videoevent;

/**
 * Posted when the main screen's video tab becomes visible (true) or hidden (false)
 */
public class VideoPlayStateEvent {
    private final boolean playing;

    /** Creates the event with all its values. */
    public VideoPlayStateEvent(boolean playing) {
        this.playing = playing;
    }

    /** Returns playing. */
    public boolean isPlaying() {
        return playing;
    }
}
