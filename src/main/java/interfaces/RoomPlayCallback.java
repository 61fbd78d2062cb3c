/*
 * A player view of a room that can be released.
 */
package interfaces;

/**
 * A releasable room player view.
 */
public interface RoomPlayCallback {

    /** Stops playing and lets go of the player. */
    void release();
}
