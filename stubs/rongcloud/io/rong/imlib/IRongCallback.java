/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib), which no registry serves: callbacks of
 * the IM client's send calls. They run on the main thread.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Callbacks of send calls.
 */
public interface IRongCallback {

    /** Stages of sending a message. */
    interface ISendMessageCallback {
        /** The message was stored and is being sent. */
        void onAttached(Message message);

        /** The message was sent. */
        void onSuccess(Message message);

        /** The message could not be sent. */
        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
