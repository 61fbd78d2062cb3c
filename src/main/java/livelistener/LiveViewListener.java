/*
 * Player of the background music of the anchor's room: the music view plays, pauses, resumes and
 * stops through it.
 */
package livelistener;

/**
 * Background music player of a room.
 */
public interface LiveViewListener {

    /** Plays the music file at {@code path}. */
    void playMusic(String path);

    /** Pauses the music. */
    void pauseMusic();

    /** Resumes the music. */
    void resumeMusic();

    /** Stops the music. */
    void stopMusic();
}
