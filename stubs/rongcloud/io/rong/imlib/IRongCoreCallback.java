/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib), which no registry serves: callbacks of
 * the core client. They run on the main thread.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Callbacks of core calls.
 */
public interface IRongCoreCallback {

    /** Result of a call that returns nothing. */
    abstract class OperationCallback {
        /** The call succeeded. */
        public abstract void onSuccess();

        /** The call failed. */
        public abstract void onError(IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    /** Stages of sending a message. */
    interface ISendMessageCallback {
        /** The message was stored and is being sent. */
        void onAttached(Message message);

        /** The message was sent. */
        void onSuccess(Message message);

        /** The message could not be sent. */
        void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode);
    }
}
