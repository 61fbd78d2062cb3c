/*
 * Forgets the live-room state the app keeps for the signed-in user, so a later sign-in does not
 * reopen or list the rooms of the user who logged out.
 */
package com.nornelio.main.activity;

import app.livechat.LiveBeanCache;

public final class RoomStateHelper {

    private RoomStateHelper() {
    }

    /** Drops the cached live-room lists. */
    public static void clearState() {
        LiveBeanCache.getInstance().clear();
    }
}
