/*
 * Listener of the anchor room's operation buttons.
 */
package livelistener;

/**
 * Receives operation clicks.
 */
public interface LiveOperationListener {

    /** The operation {@code action} was clicked. */
    void onClick(int action);
}
