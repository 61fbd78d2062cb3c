/*
 * A helper that the audience screen holds for its room and releases when the room closes.
 */
package helper;

/**
 * A releasable helper of a live room.
 */
public interface RoomHelper {

    /** Lets go of what the helper holds. */
    void release();
}
