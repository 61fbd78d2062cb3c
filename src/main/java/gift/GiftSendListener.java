/*
 * Listener of a gift panel: a gift was sent (the server confirmed it), with the count sent.
 */
package gift;

import com.nornelio.common.bean.LiveGiftBean;

/**
 * Receives sent gifts.
 */
public interface GiftSendListener {

    /** {@code count} of {@code gift} were sent. */
    void onGiftSendResult(LiveGiftBean gift, String count);
}
