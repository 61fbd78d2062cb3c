/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.chatroom.base), which no registry serves:
 * joining and leaving chat rooms of the in-process service (RongCoreClient). Callbacks run on
 * the main thread.
 */
package io.rong.imlib.chatroom.base;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;

/**
 * The chat-room client.
 */
public final class RongChatRoomClient {

    private static final RongChatRoomClient INSTANCE = new RongChatRoomClient();

    private RongChatRoomClient() {
    }

    /** The one client. */
    public static RongChatRoomClient getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the connected user a member of roomId, so the room's messages reach them;
     * defMessageCount (older messages to fetch) is not used, as rooms keep no history here.
     * Fails when not connected.
     */
    public void joinChatRoom(String roomId, int defMessageCount, IRongCoreCallback.OperationCallback callback) {
        report(RongCoreClient.getInstance().joinChatRoom(roomId), callback);
    }

    /** Ends the connected user's membership of roomId. Fails when not connected. */
    public void quitChatRoom(String roomId, IRongCoreCallback.OperationCallback callback) {
        report(RongCoreClient.getInstance().quitChatRoom(roomId), callback);
    }

    private static void report(final boolean ok, final IRongCoreCallback.OperationCallback callback) {
        if (callback == null) {
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            }
        });
    }
}
