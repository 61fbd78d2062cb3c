/*
 * The player view of a live room: its containers for the small (link-mic) and right (PK) videos,
 * its setup, a pending start that can be cleared, and its release.
 */
package interfaces;

import android.view.ViewGroup;

/**
 * A live room player view.
 */
public interface LiveViewListener {

    /** Finds and sets up the views. */
    void initViews();

    /** Returns the container of the small (link-mic) video. */
    ViewGroup getSmallContainer();

    /** Returns the container of the right (PK) video. */
    ViewGroup getRightContainer();

    /** Drops a start that is waiting to run. */
    void clearPendingStart();

    /** Stops playing and lets go of the player. */
    void release();
}
