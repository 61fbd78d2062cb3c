/*
 * Listener of the anchor room's PK actions and PK menu.
 */
package livelistener;

/**
 * Receives PK actions.
 */
public interface LivePkListener {

    /** The PK action {@code action} was picked. */
    void onPkAction(int action);

    /** The PK menu is requested for {@code action}. */
    void onPkMenuRequested(int action);

    /** The PK menu entry {@code action} was picked. */
    void onPkMenuAction(int action);
}
