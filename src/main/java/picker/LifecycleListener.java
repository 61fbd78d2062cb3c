/*
 * Events of a live room that its screens take: mic requests and counts, user actions from the
 * room's lists, the keyboard height, list scrolls, and requests to close all dialogs or resume the
 * guest's stream. Each screen overrides the events it takes.
 */
package picker;

/**
 * Receives the events of a live room screen.
 */
public interface LifecycleListener {

    /** The number of users on the mic changed. */
    default void onMicCountChanged(int count) {
    }

    /** A user asks for the mic: who, the stream, the name, the avatar, the text, the type and the seat. */
    default void onMicRequest(String uid, String stream, String userName, String avatar, String content, int type, int index) {
    }

    /** The guest's stream may resume. */
    default void onGuestResume() {
    }

    /** All open dialogs of the room should close. */
    default void onCloseAllDialogs() {
    }

    /** The keyboard changed: the visible height of the window and the keyboard height. */
    default void onKeyboardHeightChanged(int visibleHeight, int keyboardHeight) {
    }

    /** An action of the given type on the user {@code uid} was picked in a list. */
    default void onUserAction(String uid, int type) {
    }

    /** A list of the room was scrolled by (dx, dy). */
    default void onListScroll(int dx, int dy) {
    }
}
