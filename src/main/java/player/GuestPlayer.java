/*
 * A player of room previews in a list: told when its preview starts playing.
 */
package player;

/**
 * Receives the start of a preview.
 */
public interface GuestPlayer {

    /** The preview started playing. */
    void onPlayStart();
}
