/*
 * Keeps one live-room chat session on the RongCloud chat-room SDK: it joins the viewer's own room
 * and an optional PK opponent room, sends room messages, and filters incoming chat-room text
 * before handing it to an ImMessageHandler as what=1 messages. joinRoom sets everything up in
 * order (join, listener, heartbeat), and leaveRoom undoes it. A 10-second heartbeat loop reports
 * presence over MQTT when that link is usable, or over HTTP otherwise, where the reply can post
 * live-end and first-recharge events. roomId, pkRoomId, joined and mHandler are shared between the
 * public calls and the SDK callbacks.
 */
package app.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ImLog;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.LogFileUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.mqtt.MqttLoginUtil;
import com.nornelio.common.utils.mqtt.MqttTopics;
import com.nornelio.common.utils.mqtt.MyMqttClient;
import com.nornelio.live.Im.bean.ImReceiveBean;
import com.nornelio.live.Im.bean.ImSendBean;
import com.nornelio.live.LiveRoomType;

import app.live.im.ImMessageHandler;
import app.live.im.LiveRoomListener;
import app.live.im.MessageEventListener2;
import app.live.im.UnreadMessageManager;
import app.live.im.UserEventListener;
import app.voice.SessionLogBuffer;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

import event.FirstRechargeEvent;
import event.LiveEndEvent2;
import api.LiveApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Unless setRoomId is called, roomId is the chat-room id used for sending, joining, unread
 * tracking and the heartbeat; groupId is only passed on to the handler as the live uid.
 */
public class ImChatRoomClient {

    /**
     * These are volatile so that values written by the setters and by quitGroup are visible to
     * reads made on other threads.
     */
    private volatile String roomId;
    private volatile String groupId;
    /**
     * An empty string means no PK room. Every check uses TextUtils.isEmpty or equals, so this
     * field must stay non-null.
     */
    private volatile String pkRoomId = "";
    /**
     * Set by any successful join, own room or PK room, and cleared first in leaveRoom. While it is
     * false, incoming messages are logged but dropped.
     */
    private volatile boolean joined = false;
    private ImMessageHandler mHandler;
    private Handler mainHandler;
    private OnReceiveMessageWrapperListener receiveListener;
    private HttpCallback pingCallback;
    protected LiveRoomType roomType = LiveRoomType.NORMAL;

    private Handler heartbeatHandler;
    /**
     * 10000 ms, so one heartbeat about every 10 seconds.
     */
    private static final long HEARTBEAT_DELAY = 10000;
    /**
     * Makes LiveEndEvent2 fire at most once per initHeartbeat call.
     */
    private boolean liveEndSent;
    private boolean anchorMode;

    /**
     * If roomId is empty, nothing is assigned: mHandler stays null, so every later forward to the
     * handler is skipped. Any exception thrown while building the handler is swallowed, which
     * leaves the object partly initialised.
     */
    public ImChatRoomClient(Context context, String roomId, String groupId, LiveRoomListener voiceRoomListener, UserEventListener userEventListener, MessageEventListener2 messageEventListener2, Boolean anchorMode) {
        if (!TextUtils.isEmpty(roomId)) {
            try {
                this.roomId = roomId;
                this.groupId = groupId;
                mHandler = new ImMessageHandler(voiceRoomListener, messageEventListener2, userEventListener);
                mHandler.setRoomId(roomId);
                mHandler.setLiveUid(groupId);
                this.anchorMode = anchorMode;
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Joins asynchronously and returns at once; joined changes only later, in the callback. Empty
     * ids are ignored, so joining with an unset pkRoomId does nothing.
     */
    private void joinGroup(final String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        Logger.logError("liveIM：", "加入群:" + groupId + "roomId:" + roomId + "roomIdVS" + pkRoomId);
        RongChatRoomClient.getInstance().joinChatRoom(groupId, -1, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                LogFileUtil.getInstance().log("连接直播间成功:{roomId:" + groupId);
                ImLog.log("imMessage_r_clound", "group join success groupId = " + groupId + " roomId:" + roomId + "roomIdVS" + pkRoomId);
                joined = true;
                Logger.logError("liveIM：", "IM连接成功:" + groupId);
                // Unread visibility is tied only to the own room. A PK room join sets joined but
                // leaves the unread state alone.
                if (!TextUtils.isEmpty(roomId) && groupId.equals(roomId)) {
                    UnreadMessageManager.getInstance().setUnreadVisible(true);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                if (!TextUtils.isEmpty(roomId) && groupId.equals(roomId)) {
                    UnreadMessageManager.getInstance().setUnreadVisible(false);
                }
            }
        });
    }

    private void rejoinGroup(final String groupId) {
        // Guards only against null. An empty roomId is still filtered by joinGroup's own emptiness
        // check.
        if (roomId == null) return;
        joinGroup(groupId);
    }

    /**
     * While a PK is active, the PK room id is added under "pkroom". The target is the "roomId"
     * inside the message's data if one is present, otherwise the current roomId. For example, data
     * {"roomId":"88"} sends to room 88 even if roomId is "12". needHandle decides whether the sent
     * bean is also shown locally through handleGroupMessage once sending succeeds.
     */
    public void sendGroupMessage(final ImSendBean bean, boolean needHandle) {
        if (!TextUtils.isEmpty(pkRoomId)) {
            bean.dataParam("pkroom", pkRoomId);
        }
        String bizRoomId = "";
        try {
            JSONObject jsonObject = JSON.parseObject(bean.getMessage().toString(), ImReceiveBean.class).getData();
            if (jsonObject.containsKey("roomId")) {
                bizRoomId = jsonObject.getString("roomId");
            }
        } catch (Exception e) {
            JsonLog.logJson("发送群消息结果异常11  :" + e.getMessage());
        }
        String targetRoomId = TextUtils.isEmpty(bizRoomId) ? roomId : bizRoomId;
        TextMessage textMessage = TextMessage.obtain(bean.toString());
        RongCoreClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, targetRoomId, textMessage, null, null, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                ImLog.log("imMessage_r_clound", "send msg success ");
                    LogFileUtil.getInstance().log("群聊直播间发送公聊消息成功:{roomId:" + roomId + ",message:" + (message == null ? "null" : message.getMessageId()) + "}");
                    if (!needHandle) {
                        return;
                    }
                    LogFileUtil.getInstance().log("发送公聊消息结果:" + bean.getMessage().toString());
                    if (mHandler != null) {
                        mHandler.handleGroupMessage(bean);
                    }
                }

            @Override
            public void onError(io.rong.imlib.model.Message message, IRongCoreEnum.CoreErrorCode e) {
                ImLog.log("imMessage_r_clound", "send msg onEroor = " + e.msg);
                    LogFileUtil.getInstance().log("群聊直播间发送公聊消息失败:{errCode:" + e.code + ",errMsg:" + e.msg);
                }
            });
    }

    /**
     * Always targets roomId and never adds pkroom. After the SDK confirms the send, the message
     * JSON is echoed to the handler as a what=1 message, the same path used for received messages,
     * so the sender sees its own message.
     */
    public void sendRoomMessage(ImSendBean bean) {
        TextMessage textMessage = TextMessage.obtain(bean.toString());
        RongCoreClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, roomId, textMessage, null, null, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                ImLog.log("imMessage_r_clound", "send msg success ");
                Logger.logDebug("poke :发送消息成功:" + bean.getMessage().toString());
                if (mHandler != null) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = bean.getMessage().toString();
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, IRongCoreEnum.CoreErrorCode e) {
                ImLog.log("imMessage_r_clound", "send msg onEroor = " + e.getMessage());
                LogFileUtil.getInstance().log("发送消息失败:{errCode:" + e.code + ",errMsg:" + e.msg);
                Logger.logDebug("poke :发送消息失败:{errCode:" + e.code + ",errMsg:" + e.msg);
            }
        });
    }

    /**
     * The send helpers from here to sendAnchorStatus only differ in the method/action pair they
     * place in front of the caller's payload before passing it to sendRoomMessage.
     */
    public void sendGift(JSONObject value) {
        ImSendBean message = new ImSendBean();
        ImSendBean imSendBean = message.param("method", "sendGift").param("action", "gift").dataParam(value);
        sendRoomMessage(imSendBean.create());
    }

    public void sendVjPoke(JSONObject value) {
        ImSendBean message = new ImSendBean();
        sendRoomMessage(message.param("method", "poke").param("action", "vjPoke").dataParam(value).create());
    }

    public void sendUserPoke(JSONObject value) {
        ImSendBean message = new ImSendBean();
        sendRoomMessage(message.param("method", "poke").param("action", "userPoke").dataParam(value).create());
    }

    public void sendGuardianActive(JSONObject value) {
        ImSendBean message = new ImSendBean();
        sendRoomMessage(message.param("method", "guardian").param("action", "active").dataParam(value).create());
    }

    public void sendAnchorStatus(JSONObject value) {
        ImSendBean message = new ImSendBean();
        sendRoomMessage(message.param("method", "anchorStatus").param("action", "frontGround").dataParam(value).create());
    }

    /**
     * Changes only the live_type the heartbeat reports: "2" for RADIO_STATION and "0" for anything
     * else.
     */
    public void setRoomType(LiveRoomType roomType) {
        this.roomType = roomType;
    }

    public void setGroupId(String id) {
        groupId = id;
        if (mHandler != null) {
            mHandler.setLiveUid(id);
        }
    }

    /**
     * Updates the id used for sends, joins and the heartbeat. It does not quit or join any room,
     * so callers must pair it with leaveRoom/joinRoom or rejoin themselves.
     */
    public void setRoomId(String newRoomId) {
        roomId = newRoomId;
        if (mHandler != null) {
            mHandler.setRoomId(newRoomId);
        }
    }

    public void setPkRoomId(String pkRoomId) {
        this.pkRoomId = pkRoomId;
        if (mHandler != null) {
            mHandler.setPkRoomId(pkRoomId);
        }
    }

    /**
     * After this, incoming and echoed messages are silently dropped, because every forward checks
     * mHandler for null.
     */
    public void releaseMessageHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * The steps run in a fixed order. Unread tracking is keyed to roomId before the join. Both
     * rooms are joined, the receive listener is registered, and then initHeartbeat must run before
     * scheduleHeartbeat, because it creates heartbeatHandler and pingCallback. The first heartbeat
     * fires 10 s later.
     */
    public void joinRoom() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        Logger.logError("liveIM：", "直播间，重新连接IM：" + roomId);
        LogFileUtil.getInstance().log("开始连接直播间:{roomId:" + roomId);
        ImLog.log("imMessage_r_clound", "join groupId = " + roomId);
        UnreadMessageManager.getInstance().setUnreadText(roomId);
        rejoinGroup(roomId);
        if (!TextUtils.isEmpty(pkRoomId)) {
            joinGroup(pkRoomId);
        }
        addMessageListener();
        initHeartbeat();
        scheduleHeartbeat();
    }

    /**
     * joined is cleared first, so messages that arrive while the quits are in flight are dropped.
     * Quitting pkRoomId also resets it to "" through quitGroup. The handler's queue is emptied,
     * but the handler itself is kept, unlike in releaseMessageHandler. A final ping goes out
     * through LiveApi.
     */
    public void leaveRoom() {
        joined = false;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        Logger.logError("liveIM：", "直播间，关闭IM：" + roomId);
        LogFileUtil.getInstance().log("离开群聊直播间:{roomId:" + roomId);
        UnreadMessageManager.getInstance().removeUnread(roomId);
        quitGroup(roomId);
        quitGroup(pkRoomId);
        if (receiveListener != null) {
            RongIMClient.removeOnReceiveMessageListener(receiveListener);
        }
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
            heartbeatHandler = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        LiveApi.cancel("ping");
    }

    /**
     * Each incoming chat-room message goes through a chain of checks. Non-chatroom and empty
     * messages are dropped. The content is read as a TextMessage. Nothing is forwarded while
     * joined is false. A message from any room other than roomId or pkRoomId causes that room to
     * be quit. Own-room messages are forwarded as they are, and PK-room messages are filtered by
     * method, action and type.
     */
    private void addMessageListener() {
        if (receiveListener != null) {
            RongIMClient.removeOnReceiveMessageListener(receiveListener);
        }
        receiveListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(io.rong.imlib.model.Message message, ReceivedProfile receivedProfile) {
                if (!message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                    return;
                }
                if (message.isEmptyContent()) {
                    return;
                }
                // This local groupId is the sender room's id and hides the groupId field inside
                // this method.
                String groupId = message.getTargetId();
                String content = ((TextMessage) message.getContent()).getContent();
                ImLog.log("imMessage_r_clound", "receiver groupId = " + groupId + " content = " + new String(content));
                LogFileUtil.getInstance().log("收到群消息:{groupId:" + groupId + ",消息内容:" + new String(content));
                if (!joined) {
                    LogFileUtil.getInstance().log("IM disconnect,不回调消息");
                    return;
                }
                if (mHandler != null) {
                    // The flag is reset on every message, so it is true only while a PK gift or PK
                    // lucky message has just been queued.
                    mHandler.pkGift = false;
                    if (!groupId.equals(pkRoomId) && !groupId.equals(roomId)) {
                        quitGroup(groupId);
                    } else {
                        if (groupId.equals(pkRoomId)) {
                            // Only selected message types from the PK opponent's room are forwarded
                            ImReceiveBean imReceiveBean = JSON.parseObject(new String(content), ImReceiveBean.class);
                            if (imReceiveBean.getMethod().equals("msg")) {
                                if (imReceiveBean.getMethod().equals("msg")) {
                                    if ("join".equals(imReceiveBean.getAction())) {
                                        return;
                                    }
                                }
                                if (imReceiveBean.getMethod().equals("msg")) {
                                    // A PK "msg" is passed on only when its data type is 2, 6, 7,
                                    // 8 or 13. The "join", "punishment" and "barrage" actions are
                                    // also dropped.
                                    int type = imReceiveBean.getData().getIntValue("type");
                                    if (type != 6 && type != 7 && type != 8 && type != 13 && type != 2) {
                                        return;
                                    }
                                }
                                if ("punishment".equals(imReceiveBean.getAction())) {
                                    return;
                                }
                                if (!"barrage".equals(imReceiveBean.getAction())) {
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj = new String(content);
                                    mHandler.sendMessage(msg);
                                }
                            } else if (imReceiveBean.getMethod().equals("sendGift")) {
                                if ("gift".equals(imReceiveBean.getAction())) {
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj = new String(content);
                                    mHandler.pkGift = true;
                                    mHandler.sendMessage(msg);
                                }
                            } else if (imReceiveBean.getMethod().equals("gift")) {
                                if ("lucky".equals(imReceiveBean.getAction())) {
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj = new String(content);
                                    mHandler.pkGift = true;
                                    mHandler.sendMessage(msg);
                                }
                            }
                        } else {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = new String(content);
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }
        };
        RongIMClient.addOnReceiveMessageListener(receiveListener);
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPkRoomId() {
        return pkRoomId;
    }

    /**
     * Creates a new handler on the calling thread's looper; what=0 is the heartbeat tick. Each
     * tick picks a transport and then reschedules itself, which keeps the 10 s loop running until
     * stopHeartbeat or leaveRoom removes the pending tick. Calling it also resets liveEndSent,
     * builds pingCallback and empties SessionLogBuffer.
     */
    public void initHeartbeat() {
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
        }
        heartbeatHandler = new Handler(msg -> {
            if (msg.what == 0) {
            boolean mqOpen = CommonAppConfig.getInstance().isLiveStarted();
            boolean isPauseMqttConnect = MqttLoginUtil.Companion.get(BaseAppContext.instance).isEnd();
            boolean mqConnected = MyMqttClient.Companion.getInstance().isConnected();
            String liveType = "0";
            if(roomType == LiveRoomType.RADIO_STATION) {
                liveType = "2";
            }
            Logger.logDebug("MqttClient " + "  heart  mqIsOpen=" + mqOpen + "  isPauseMqttConnect=" + isPauseMqttConnect + "  mqConnected=" + mqConnected);
            // HTTP is used whenever MQTT is off, its retries are exhausted, or it isn't connected.
            // Only the HTTP path uses pingCallback, so live-end and first-recharge detection
            // happen only when HTTP is used.
            if (!mqOpen || isPauseMqttConnect || !mqConnected) {
                // HTTP heartbeat when MQTT is off, paused or disconnected
                if (anchorMode) {
                    // In anchor mode, both session-log buffers are drained into the request and
                    // sent with flag 1. Viewers send null buffers with flag 0.
                    LiveApi.sendHeartbeat(roomId, CommonAppConfig.getInstance().getHeartbeatLog(), pingCallback, SessionLogBuffer.getInstance().drainSecondary(), SessionLogBuffer.getInstance().drainPrimary(), 1, liveType);
                } else {
                    LiveApi.sendHeartbeat(roomId, CommonAppConfig.getInstance().getHeartbeatLog(), pingCallback, null, null, 0, liveType);
                }
            } else {
                Logger.logDebug("MqttClient " + "  heart  connected=" + true);
                //mqtt 心跳
                Map<String, String> map = new HashMap<>();
                map.put("messageType", "heartbeat");
                map.put("uid", CommonAppConfig.getInstance().getUserId());
                map.put("token", CommonAppConfig.getInstance().getToken());
                map.put("goodnum", roomId);
                map.put("log", CommonAppConfig.getInstance().getHeartbeatLog());
                map.put("logType", "1");
                map.put("live_type", liveType);
                if(anchorMode) {
                    map.put("ids", SessionLogBuffer.getInstance().drainSecondary());
                    map.put("showIds", SessionLogBuffer.getInstance().drainPrimary());
                    map.put("type", "1");
                } else {
                    map.put("type", "2");
                }
                MyMqttClient.Companion.getInstance().publishWithParams(map, MqttTopics.heartbeatUpTopic);
            }
            // Rescheduling only happens inside the tick, so one removed pending message is enough
            // to end the loop.
            scheduleHeartbeat();
            }
            return false;
        });
        liveEndSent = false;
        // Only a code of 0 with a JSON object in info[0] is acted on. A parse failure is logged
        // and ignored.
        pingCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        String data = info[0];
                        if (data != null) {
                            try {
                                JSONObject obj = JSON.parseObject(data);
                                int isLive = obj.getIntValue("is_live");
                                Logger.logError("imMessage_r_clound", "success");
                                // The live-end event needs is_live 0, anchor mode, the app in the
                                // foreground (as its twin ImRoomManager checks) and no earlier
                                // event since initHeartbeat.
                                // Example: two heartbeats in a row reporting is_live 0 post one
                                // LiveEndEvent2.
                                if (isLive == 0) {
                                    if(anchorMode) {
                                        if (!liveEndSent && CommonAppConfig.getInstance().isInForeground()) {
                                            Logger.logError("imMessage_r_clound", "send LiveEndEvent");
                                            EventBus.getDefault().post(new LiveEndEvent2());
                                            liveEndSent = true;
                                        }
                                    }
                                }
                                String is_first_recharge = obj.getString("is_first_recharge");
                                Logger.logDebug("quick-->" + " " + is_first_recharge);
                                // Unlike the live-end event, this has no one-shot guard, so each
                                // heartbeat that reports "0" posts another FirstRechargeEvent.
                                if ("0".equals(is_first_recharge)) {
                                    EventBus.getDefault().post(new FirstRechargeEvent());
                                }
                            } catch (Exception e) {
                                Logger.logDebug("心跳异常:" + e.getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                Logger.logError("imMessage_r_clound", "ping wrong");
            }
        };
        // Clears both buffers so a new heartbeat cycle starts without entries collected before it.
        SessionLogBuffer.getInstance().clearAll();
    }

    /**
     * Requires heartbeatHandler to exist, which means after initHeartbeat and before leaveRoom
     * sets it to null.
     */
    public void scheduleHeartbeat() {
        heartbeatHandler.sendEmptyMessageDelayed(0, HEARTBEAT_DELAY);
    }

    public void stopHeartbeat() {
        heartbeatHandler.removeCallbacksAndMessages(null);
    }

    public void quitPkGroup() {
        if (!TextUtils.isEmpty(pkRoomId)) {
            ImLog.log("imMessage_r_clound", "退出对面PK群:" + pkRoomId);
            quitGroup(pkRoomId);
        }
    }

    /**
     * Acts only when the given id is the current PK room, and then rejoins both the own room and
     * the PK room. The receiver is the argument, so the argument must not be null.
     */
    public void onPkRoomChanged(String pkRoomId) {
        if (pkRoomId.equals(this.pkRoomId)) {
            rejoinGroup(roomId);
            rejoinGroup(this.pkRoomId);
        }
    }

    public void rejoinPkRoom(String pkRoomId) {
        if (pkRoomId.equals(this.pkRoomId)) {
            rejoinGroup(this.pkRoomId);
        }
    }

    /**
     * The SDK quit runs asynchronously, but the local state is cleared at once. Quitting the PK
     * room resets pkRoomId to "", and quitting either the PK room or the own room clears the
     * handler's PK room id. For example, with roomId "12" and pkRoomId "34", quitGroup("12")
     * clears only the handler's PK id, and quitGroup("34") clears both.
     */
    public void quitGroup(final String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        Logger.logError("liveIM：", "退出群:" + groupId + "roomId:" + roomId + "roomIdVS" + pkRoomId);
        RongChatRoomClient.getInstance().quitChatRoom(groupId, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                ImLog.log("imMessage_r_clound", "group quit group success" + groupId + " roomId:" + roomId + "roomIdVS" + pkRoomId);
                LogFileUtil.getInstance().log("离开群聊直播间成功:{roomIdVS:" + pkRoomId);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                ImLog.log("imMessage_r_clound", "quit group onEroor = " + e.msg);
                LogFileUtil.getInstance().log("离开群聊直播间失败:{errCode:" + e.code + ",errMsg:" + e.msg);
            }
        });
        if (groupId.equals(pkRoomId) || groupId.equals(roomId)) {
            if (groupId.equals(pkRoomId)) {
                pkRoomId = "";
            }
            if (mHandler != null) {
                mHandler.setPkRoomId("");
            }
        }
    }
}
