/*
 * Listener of the in-room game dialog: the game asks the room to show a user's card or to send a
 * gift.
 */
package gamecallback;

/**
 * Receives the actions a game asks the live room for.
 */
public interface GameActionListener {

    /** Shows the card of the user {@code uid}. */
    void onShowUser(String uid);

    /** Sends the gift {@code giftId} with the given content. */
    void onSendGift(Long giftId, String content);
}
