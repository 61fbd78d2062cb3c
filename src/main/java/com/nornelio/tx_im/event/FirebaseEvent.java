/*
 * EventBus payload of one push message: the key/value data of the notification (title, text,
 * type and the ids it opens), which the main screen hands to NotificationHelper to show.
 */
package com.nornelio.tx_im.event;

import java.util.Map;

public class FirebaseEvent {

    private final Map<String, String> data;

    /**
     * Wraps the data of a received push message.
     */
    public FirebaseEvent(Map<String, String> data) {
        this.data = data;
    }

    /** @return the key/value data of the push message */
    public Map<String, String> getData() {
        return data;
    }
}
