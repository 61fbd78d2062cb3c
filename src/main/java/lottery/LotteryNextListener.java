/*
 * Listener of the diamond lottery result dialogs: the user asks for the next draw.
 */
package lottery;

/**
 * Receives the request for the next draw.
 */
public interface LotteryNextListener {

    /** The user asked for the next draw. */
    void onNext();
}
