/*
 * Listener of the anchor room's requests for dialogs and global notices.
 */
package livelistener;

/**
 * Receives dialog and notice requests.
 */
public interface LiveEventListener {

    /** The dialog of {@code action} is requested. */
    void onDialogRequested(int action);

    /** A global notice of {@code action} arrived. */
    void onGlobalNoticeUnused(int action);
}
