/*
 * Listener of the anchor room's mic actions and refused invitations.
 */
package livelistener;

/**
 * Receives mic actions.
 */
public interface LiveMicListener {

    /** The mic action {@code action} was picked. */
    void onMicAction(int action);

    /** A user refused the anchor's invitation. */
    void onInviteRefused();
}
