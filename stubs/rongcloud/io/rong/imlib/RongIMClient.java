/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib), which no registry serves: the IM client
 * calls of the SDK, done by the in-process service of RongCoreClient. Callbacks run on the main
 * thread.
 */
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The IM client.
 */
public final class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    /** Why a call failed. */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        /** The client error for a core error. */
        static ErrorCode from(IRongCoreEnum.CoreErrorCode core) {
            return core == null ? UNKNOWN : valueOf(core.name());
        }
    }

    /** Why connecting failed. */
    public enum ConnectionErrorCode {
        /** The client was not initialized with an app key. */
        RC_CONN_NOT_INITIALIZED,
        /** The token is empty. */
        RC_CONN_TOKEN_INCORRECT
    }

    /** Whether the user's local data opened while connecting. */
    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    /** Result of a call that returns a value. */
    public abstract static class ResultCallback<T> {
        /** The call succeeded with t. */
        public abstract void onSuccess(T t);

        /** The call failed. */
        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of a call that returns nothing. */
    public abstract static class OperationCallback {
        /** The call succeeded. */
        public abstract void onSuccess();

        /** The call failed. */
        public abstract void onError(ErrorCode errorCode);
    }

    /** Result of connecting. */
    public abstract static class ConnectCallback {
        /** Connected as userId. */
        public abstract void onSuccess(String userId);

        /** Not connected. */
        public abstract void onError(ConnectionErrorCode errorCode);

        /** The user's local data opened (before onSuccess). */
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    /** Told when the connection state changes. */
    public interface ConnectionStatusListener {

        /** Connection states. */
        enum ConnectionStatus {
            UNCONNECTED,
            CONNECTING,
            CONNECTED,
            DISCONNECTED,
            SIGN_OUT
        }

        /** The connection is now status. */
        void onChanged(ConnectionStatus status);
    }

    private RongIMClient() {
    }

    /** The one client. */
    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects the user the token stands for (the token is the user id). Fails when the client
     * has no app key or the token is empty; messages that waited for the user are then handed to
     * the receive listeners.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        final RongCoreClient core = RongCoreClient.getInstance();
        final boolean initialized = core.isInitialized();
        final List<Message> waiting = core.connect(token);
        core.post(() -> {
            if (callback == null) {
                return;
            }
            if (waiting == null) {
                callback.onError(initialized ? ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT : ConnectionErrorCode.RC_CONN_NOT_INITIALIZED);
                return;
            }
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
        });
        if (waiting != null) {
            core.deliverWaiting(waiting);
        }
    }

    /** Adds a listener of received messages. */
    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongCoreClient.getInstance().addOnReceiveMessageListener(listener);
    }

    /** Removes a listener of received messages. */
    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongCoreClient.getInstance().removeOnReceiveMessageListener(listener);
    }

    /** Adds a listener of the connection state. */
    public static void addConnectionStatusListener(ConnectionStatusListener listener) {
        RongCoreClient.getInstance().addConnectionStatusListener(listener);
    }

    /** Removes a listener of the connection state. */
    public static void removeConnectionStatusListener(ConnectionStatusListener listener) {
        RongCoreClient.getInstance().removeConnectionStatusListener(listener);
    }

    /** The connection state. */
    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongCoreClient.getInstance().getCurrentConnectionStatus();
    }

    /** The connected user's id, or null. */
    public String getCurrentUserId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    /** Disconnects, keeping the user's data open. */
    public void disconnect() {
        RongCoreClient.getInstance().disconnect();
    }

    /** Disconnects and closes the user's data. */
    public void logout() {
        RongCoreClient.getInstance().logout();
    }

    /** Sends message; see RongCoreClient.sendMessage. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        RongCoreClient.getInstance().sendMessage(message, pushContent, pushData, callback == null ? null : wrap(callback));
    }

    /** A core send callback reporting to an IM send callback. */
    static IRongCoreCallback.ISendMessageCallback wrap(final IRongCallback.ISendMessageCallback callback) {
        return new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                callback.onError(message, ErrorCode.from(coreErrorCode));
            }
        };
    }

    /**
     * Up to count messages that userId sent in a conversation before beginTime (0: from the
     * latest), newest first.
     */
    public void searchMessagesByUser(Conversation.ConversationType type, String targetId, String userId, int count,
                                     long beginTime, final ResultCallback<List<Message>> callback) {
        final List<Message> found = RongCoreClient.getInstance().searchMessagesByUser(type, targetId, userId, count, beginTime);
        if (callback != null) {
            RongCoreClient.getInstance().post(() -> callback.onSuccess(found));
        }
    }
}
