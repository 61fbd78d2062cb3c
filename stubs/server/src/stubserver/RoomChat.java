/*
 * The server's way into a live room's chat: the rooms hear what the server says (a barrage, a
 * notice) as room chat messages {method, action, data} on the chat cloud, the chat room named by
 * the room's roomid. The chat cloud here is the in-process RongCloud stand-in, whose server side
 * (RongCoreClient.publishToChatRoom) takes the message when the app runs in this JVM, as under the
 * tests and the start command; a server started on its own has no chat cloud beside it and posts
 * nothing.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class RoomChat {

    private RoomChat() {
    }

    /** Posts {method, action, data} into the chat room roomId as sent by fromUid; false when it reached no one. */
    static boolean post(String roomId, String fromUid, String method, String action, JSONObject data) {
        JSONObject message = new JSONObject(true);
        message.put("method", method);
        message.put("action", action);
        message.put("data", data);
        try {
            return io.rong.imlib.RongCoreClient.getInstance().publishToChatRoom(roomId, fromUid,
                    io.rong.message.TextMessage.obtain(message.toJSONString()));
        } catch (NoClassDefFoundError noAppInThisJvm) {
            return false;
        }
    }
}
