/*
 * Receives a user's action by id, and received text.
 */
package live.callback;

public interface TextCallback {
    void onUserAction(Long userId, String action);

    void onTextReceived(String text);
}
