/*
 * Listener of the anchor room's state changes that close its open dialogs.
 */
package livelistener;

/**
 * Receives requests to close the room's dialogs.
 */
public interface LiveStateListener {

    /** Closes the open dialogs of the room. */
    void clearDialogs();
}
