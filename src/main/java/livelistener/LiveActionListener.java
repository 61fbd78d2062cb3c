/*
 * Listener of the anchor's action menu: an action was picked.
 */
package livelistener;

/**
 * Receives the picked action.
 */
public interface LiveActionListener {

    /** The action {@code action} was picked. */
    void onActionSelected(int action);
}
