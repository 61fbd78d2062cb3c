/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model), which no registry serves: how a
 * received message arrived (live, or one of a batch kept while the user was offline).
 */
package io.rong.imlib.model;

/**
 * Delivery facts of one received message.
 */
public class ReceivedProfile {
    private final int left;
    private final boolean offline;

    /** left messages of the same batch follow; offline when kept while the user was away. */
    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    /** How many messages of the same batch follow. */
    public int getLeft() {
        return left;
    }

    /** Whether the message was kept while the user was offline. */
    public boolean isOffline() {
        return offline;
    }
}
