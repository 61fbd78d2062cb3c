/*
 * Routes every live-room chat operation to one of two chat-room clients, chosen once in the
 * constructor by CommonAppConfig.defaultEnabled: an ImRoomManager when the flag is true, otherwise
 * an ImChatRoomClient. Each public method reads the same flag again on every call and forwards its
 * arguments to the matching method of that client, so callers never hold either client directly.
 * After construction exactly one client field is non-null. Most methods skip the call when the
 * chosen field is null, so if the flag changes later those calls do nothing. Each method's effect
 * is set by the client call it reaches, not by its own name.
 */
package app.live.im;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.live.Im.bean.ImSendBean;
import com.nornelio.live.LiveRoomType;

import app.im.ImChatRoomClient;
import app.im2.ImRoomManager;

public class LiveChatProxy {

    protected LiveRoomType roomType = LiveRoomType.NORMAL;

    /**
     * Set only when defaultEnabled was false at construction, and null otherwise.
     */
    private ImChatRoomClient imClientV1;

    /**
     * Set only when defaultEnabled was true at construction, so the two fields are never both
     * non-null.
     */
    private ImRoomManager imClientV2;

    /**
     * All seven arguments, including the nullable Boolean flag, pass unchanged to the one client
     * that is built.
     */
    public LiveChatProxy(Context ctx, String streamInfo, String roomId, LiveRoomListener roomListener, UserEventListener userEventListener, MessageEventListener2 messageEventListener2, Boolean flag) {
        if (CommonAppConfig.defaultEnabled) {
            imClientV2 = new ImRoomManager(ctx, streamInfo, roomId, roomListener, userEventListener, messageEventListener2, flag);
        } else {
            imClientV1 = new ImChatRoomClient(ctx, streamInfo, roomId, roomListener, userEventListener, messageEventListener2, flag);
        }
    }

    /**
     * Calls sendGroupChatMessage on V2 and sendGroupMessage on V1, passing withCertifyCheck
     * through; if the chosen client is null, nothing is sent.
     */
    public void sendMessage(ImSendBean message, boolean withCertifyCheck) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.sendGroupChatMessage(message, withCertifyCheck);
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.sendGroupMessage(message, withCertifyCheck);
            }
        }
    }

    /**
     * Starts the session through connectIm on V2 or joinRoom on V1.
     */
    public void connect() {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.connectIm();
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.joinRoom();
            }
        }
    }

    /**
     * Both clients expose leaveRoom, so only the flag and the null check decide which one runs.
     */
    public void disconnect() {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.leaveRoom();
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.leaveRoom();
            }
        }
    }

    /**
     * Calls releaseChatHandler or releaseMessageHandler, which disconnect does not call.
     */
    public void release() {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.releaseChatHandler();
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.releaseMessageHandler();
            }
        }
    }

    /**
     * Unlike the other methods, this one does not check for null: the client matching the current
     * flag must exist, or this throws NullPointerException, for example when the flag was false at
     * construction and is true now.
     */
    public String getSessionId() {
        if (CommonAppConfig.defaultEnabled) {
            return imClientV2.getRoomId();
        } else {
            return imClientV1.getRoomId();
        }
    }

    /**
     * Returns getPkRoomId and has the same precondition as getSessionId.
     */
    public String getSessionToken() {
        if (CommonAppConfig.defaultEnabled) {
            return imClientV2.getPkRoomId();
        } else {
            return imClientV1.getPkRoomId();
        }
    }


    /**
     * The room the chat joins and sends to: the value reaches setRoomId on either client (the
     * room switch sets it before connect).
     */
    public void setRoomId(String roomId) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.setRoomId(roomId);
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.setRoomId(roomId);
            }
        }
    }

    public void setStreamUrl(String streamInfo) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端刷新PK房间
                imClientV2.refreshPkRoom(streamInfo);
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端重新加入PK房间
                imClientV1.rejoinPkRoom(streamInfo);
            }
        }
    }

    /**
     * Delegates to quitPkGroup on either client; heartbeats start through requestLinkMic instead.
     */
    public void startHeartbeat() {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.quitPkGroup();
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.quitPkGroup();
            }
        }
    }


    /**
     * A call with no targets passes an empty array to sendRoomMessage; the V1 path sends through
     * sendRoomMessage and drops the targets.
     */
    public void sendMessageWithTargets(ImSendBean message, int... targetTypes) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端发送房间消息
                imClientV2.sendRoomMessage(message, targetTypes);
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端发送消息
                imClientV1.sendRoomMessage(message);
            }
        }
    }


    public void dispatchJsonMessage(JSONObject messageData) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端发送主播状态
                imClientV2.sendAnchorStatus(messageData);
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端发送主播状态
                imClientV1.sendAnchorStatus(messageData);
            }
        }
    }


    public void handleJsonMessage(JSONObject giftData) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端发送礼物
                imClientV2.sendGift(giftData);
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端发送礼物
                imClientV1.sendGift(giftData);
            }
        }
    }

 
    /**
     * V2 receives the data through sendGuard, V1 through sendGuardianActive.
     */
    public void sendJsonMessage(JSONObject guardData) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端发送守护信息
                imClientV2.sendGuard(guardData);
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端发送守护行为
                imClientV1.sendGuardianActive(guardData);
            }
        }
    }

    /**
     * Calls scheduleHeartbeat on the chosen client; closeRoom is the matching stop.
     */
    public void requestLinkMic() {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.scheduleHeartbeat();
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.scheduleHeartbeat();
            }
        }
    }

    public void handleLinkMicJson(JSONObject request) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.sendVjPoke(request);
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.sendVjPoke(request);
            }
        }
    }

    public void handleRoomJson(JSONObject roomUpdate) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.sendUserPoke(roomUpdate);
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.sendUserPoke(roomUpdate);
            }
        }
    }

    public void setRoomType(LiveRoomType prepare) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.setRoomType(prepare);
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.setRoomType(prepare);
            }
        }
    }

    /**
     * The value goes to setAnchorGroupId on V2 and setGroupId on V1.
     */
    public void setUserName(String userName) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                imClientV2.setAnchorGroupId(userName);
            }
        } else {
            if (imClientV1 != null) {
                imClientV1.setGroupId(userName);
            }
        }
    }

    /**
     * The argument is forwarded to setRoomId on either client.
     */
    public void setAvatarUrl(String avatarUrl) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端设置房间ID
                imClientV2.setRoomId(avatarUrl);
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端设置房间ID
                imClientV1.setRoomId(avatarUrl);
            }
        }
    }


    /**
     * The argument is forwarded to setPkRoomId on either client.
     */
    public void setNobleLevel(String nobleLevel) {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端设置PK房间ID
                imClientV2.setPkRoomId(nobleLevel);
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端设置PK房间ID
                imClientV1.setPkRoomId(nobleLevel);
            }
        }
    }


    /**
     * Stops the heartbeat without calling leaveRoom, so leaving the room still needs disconnect.
     */
    public void closeRoom() {
        if (CommonAppConfig.defaultEnabled) {
            if (imClientV2 != null) {
                // 使用V2客户端取消心跳
                imClientV2.cancelHeartbeat();
            }
        } else {
            if (imClientV1 != null) {
                // 使用V1客户端停止心跳
                imClientV1.stopHeartbeat();
            }
        }
    }
}
