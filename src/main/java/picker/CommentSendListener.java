/*
 * Host of a comment input dialog: the dialog hands on the text to send and asks the host to hide,
 * dismiss or update the input. Hosts override the calls they take.
 */
package picker;

/**
 * Receives the actions of a comment input dialog.
 */
public interface CommentSendListener {

    /** Sends the text typed in the input; {@code barrageStyle} is the chosen barrage style. */
    default void onSendText(String content, int barrageStyle) {
    }

    /** Hides the input dialog and keeps its text. */
    default void hideInputDialog() {
    }

    /** Dismisses the input dialog. */
    default void dismissInputDialog() {
    }

    /** Updates the input dialog for the comment {@code key} of the given type. */
    default void updateInputDialog(String key, int type) {
    }
}
