/*
 * Listener of the multi-guest seat views of a live room: clicks on seats, guests and their
 * video, mute clicks, requests and notice changes. Each host overrides the calls it takes.
 */
package listener;

/**
 * Receives the actions of the seat views.
 */
public interface MultiViewListener {

    /** An empty seat was clicked. */
    default void onEmptySeatClick(int index) {
    }

    /** The guest on a seat was clicked. */
    default void onSeatGuestClick(String uid) {
    }

    /** The video of a guest was clicked. */
    default void onGuestVideoClick(String uid) {
    }

    /** The mute button of a guest was clicked. */
    default void onMuteClick(String uid) {
    }

    /** The room notice was changed. */
    default void onNoticeChanged(String notice) {
    }

    /** A link request with the given content is to be sent. */
    default void onSendRequest(String content) {
    }

    /** The room notice is to be shown. */
    default void onRoomNotice(String content) {
    }
}
