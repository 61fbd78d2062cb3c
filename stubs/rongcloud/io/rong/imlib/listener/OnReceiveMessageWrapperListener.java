/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.listener), which no registry serves: told of
 * every message the connected user receives. It runs on the main thread.
 */
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * Receives messages.
 */
public abstract class OnReceiveMessageWrapperListener {

    /** message arrived; profile tells how (live or kept while offline). */
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
