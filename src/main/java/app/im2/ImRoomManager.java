/*
 * Wraps the Tencent IM SDK for one live room. It joins the room's group and, during PK, a second
 * group, sends custom JSON messages to them, and filters received custom messages before passing
 * them as strings to an ImMessageHandler. connectIm must run first: it joins the groups, registers
 * the SDK listener and starts a heartbeat loop of about ten seconds, which reports over MQTT when
 * that link is usable and over HTTP otherwise. Only HTTP heartbeat replies can post live-end and
 * first-recharge events on EventBus. leaveRoom undoes the joins, the listener and the heartbeat,
 * and roomId, pkRoomId and imConnected are read from SDK callbacks.
 */
package app.im2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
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

import java.util.HashMap;
import java.util.Map;

import event.FirstRechargeEvent;
import event.LiveEndEvent2;
import api.LiveApi;

import org.greenrobot.eventbus.EventBus;

/**
 * IM只封装:发消息,收消息...
 */

public class ImRoomManager {

    private volatile String roomId;//房间号
    private volatile String anchorGroupId;//主播uid
    /**
     * An empty string means no PK is active. Every check uses TextUtils.isEmpty, and quitGroup
     * resets the field to "" rather than null.
     */
    private volatile String pkRoomId = "";//PK房间的群ID
    /**
     * Set true by any successful join, including the PK group, and set false only in leaveRoom.
     * While false, the listener drops every received message.
     */
    private volatile boolean imConnected = false;//IM是否加群成功了
    private Handler mainHandler;
    private boolean isAnchorRoom;

    /**
     * Used only to choose the heartbeat live_type: RADIO_STATION sends "2" and every other type
     * sends "0".
     */
    protected LiveRoomType roomType = LiveRoomType.NORMAL;

    private V2TIMSimpleMsgListener msgListener;
    private ImMessageHandler chatHandler;
    private Handler heartbeatHandler;
    /**
     * Makes LiveEndEvent2 post at most once per initHeartbeat call, since initHeartbeat resets it
     * to false.
     */
    private boolean liveEndSent;
    private HttpCallback pingCallback;


    /**
     * With an empty roomId nothing is assigned and chatHandler stays null, so every later hand-off
     * to chatHandler is skipped. A null isAnchorRoom fails on unboxing inside the try, so that
     * exception is swallowed and isAnchorRoom stays false.
     */
    public ImRoomManager(Context context, String roomId, String anchorGroupId,
                         LiveRoomListener liveRoomListener,
                         UserEventListener userEventListener,
                         MessageEventListener2 messageEventListener, Boolean isAnchorRoom) {
        if (!TextUtils.isEmpty(roomId)) {
            try {
                this.roomId = roomId;
                this.anchorGroupId = anchorGroupId;
                //3.房间消息的回调在这里
                chatHandler = new ImMessageHandler(liveRoomListener, messageEventListener, userEventListener);
                chatHandler.setRoomId(roomId);
                chatHandler.setLiveUid(anchorGroupId);
                this.isAnchorRoom = isAnchorRoom;
            } catch (Exception ignored) {
            }
        }
    }

    //发送房间消息
    private void sendCustomMessage(ImSendBean imSendBean, int messageModel, String content) {

        // The group always comes from the roomId field, with no pkroom field added. On success the
        // sent message string goes to chatHandler as a WHAT_MESSAGE, the same shape the listener
        // uses for received messages.
        byte[] data = imSendBean.toString().getBytes();
        V2TIMManager.getInstance().sendGroupCustomMessage(data, roomId, messageModel, new V2TIMValueCallback<V2TIMMessage>() {

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ImLog.log("imMessage_tx", "send msg success ");
                Logger.logDebug("poke :发送消息成功:" + imSendBean.getMessage().toString());
                if (chatHandler != null) {
                    Message message = Message.obtain();
                    message.what = WHAT_MESSAGE;
                    message.obj = imSendBean.getMessage().toString();
                    chatHandler.sendMessage(message);
                }

            }

            @Override
            public void onError(int code, String desc) {
                ImLog.log("imMessage_tx", "send msg onEroor = " + desc);
                LogFileUtil.getInstance().log("发送消息失败:{errCode:" + code + ",errMsg:" + desc);
                Logger.logDebug("poke :发送消息失败:{errCode:" + code + ",errMsg:" + desc);
            }
        });

    }

    //加入群
    private void joinGroup(String groupId) {
        // Empty ids are ignored. The SDK's join result is reported asynchronously in the callbacks
        // below.
        if (TextUtils.isEmpty(groupId)) return;
        Logger.logError("liveIM：", "加入群:" + groupId + "roomId:" + roomId + "roomIdVS" + pkRoomId);
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogFileUtil.getInstance().log("连接直播间成功:{roomId:" + groupId);
                ImLog.log("imMessage_tx", "group join success groupId = " + groupId + " roomId:" + roomId + "roomIdVS" + pkRoomId);
                imConnected = true;
                Logger.logError("liveIM：", "IM连接成功:" + groupId);
                // Unread visibility follows only the main room's join result. A PK-group join
                // success still sets imConnected but leaves the unread state alone.
                if (!TextUtils.isEmpty(roomId) && groupId.equals(ImRoomManager.this.roomId)) {
                    UnreadMessageManager.getInstance().setUnreadVisible(true);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ImLog.log("imMessage_tx", "join error groupId = " + groupId + " desc = " + desc);
                if (!TextUtils.isEmpty(roomId) && groupId.equals(ImRoomManager.this.roomId)) {
                    UnreadMessageManager.getInstance().setUnreadVisible(false);
                }
            }

        });
    }


    /**
     * 群公聊
     * 直播间用这个
     */
    public void sendGroupChatMessage(ImSendBean imSendBean, boolean isCallback) {
        // This changes the caller's bean, so the pkroom field is part of the bytes sent.
        if (!TextUtils.isEmpty(pkRoomId)) {
            //PK时发送消息加上pkroom字段
            imSendBean.dataParam("pkroom", pkRoomId);
        }
        byte[] data = imSendBean.toString().getBytes();
        String roomIdPara = "";
        // The target group is read from the payload's data.roomId when present. For example, data
        // {"roomId":"123"} sends to group 123 even if this manager's roomId is "456". Any parse
        // failure, such as a payload without data, is logged and falls through to the field value.
        try {
            ImReceiveBean msgBean = JSON.parseObject(imSendBean.getMessage().toString(), ImReceiveBean.class);
            JSONObject msgData = msgBean.getData();
            if (msgData.containsKey("roomId")) {
                roomIdPara = msgData.getString("roomId");
            }
        } catch (Exception e1) {
            JsonLog.logJson("发送群消息结果异常11  :" + e1.getMessage());
        }
        if (TextUtils.isEmpty(roomIdPara)) {
            roomIdPara = roomId;
        }

        V2TIMManager.getInstance().sendGroupCustomMessage(data, roomIdPara, 1, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ImLog.log("imMessage_tx", "send msg success ");
                LogFileUtil.getInstance().log("群聊直播间发送公聊消息成功:{roomId:" + roomId + ",message:" + (v2TIMMessage == null ? "null" : v2TIMMessage.getMsgID()) + "}");
                // When isCallback is false, success is only logged. When true, the original bean
                // is handed to chatHandler.handleGroupMessage.
                if (!isCallback) {
                    return;
                }
                LogFileUtil.getInstance().log("发送公聊消息结果:" + imSendBean.getMessage().toString());
                if (chatHandler != null) {
                    chatHandler.handleGroupMessage(imSendBean);
                }

            }

            @Override
            public void onError(int code, String desc) {
                ImLog.log("imMessage_tx", "send msg onEroor = " + desc);
                LogFileUtil.getInstance().log("群聊直播间发送公聊消息失败:{errCode:" + code + ",errMsg:" + desc);
            }
        });
    }

    /**
     * 发送礼物
     */
    public void sendGift(JSONObject data) {

        // sendGift, sendGuard, sendVjPoke, sendUserPoke and sendAnchorStatus all build a
        // method/action pair plus the given data, and send it through sendCustomMessage with
        // priority 1.
        ImSendBean imSendBean = new ImSendBean().param("method", "sendGift").param("action", "gift").dataParam(data).create();
        sendCustomMessage(imSendBean, 1, "send gift :");

    }

    /**
     * 发送守护
     */
    public void sendGuard(JSONObject data) {
        ImSendBean imSendBean = new ImSendBean().param("method", "guardian").param("action", "active").dataParam(data).create();

        sendCustomMessage(imSendBean, 1, "send Guard :");

    }

    /**
     * 发送心跳
     */
    private static final int WHAT_HEARTBEAT = 0;

    /**
     * 收到IM消息
     */
    private static final int WHAT_MESSAGE = 1;

    /**
     * Requires heartbeatHandler to have been created by initHeartbeat, which connectIm does first.
     * Each handled beat calls this again, so the loop keeps running until its messages are
     * removed.
     */
    public void scheduleHeartbeat() {
        heartbeatHandler.sendEmptyMessageDelayed(WHAT_HEARTBEAT, 10000);
    }

    /**
     * 发送戳一下消息
     */
    public void sendVjPoke(JSONObject jsonData) {
        ImSendBean imSendBean = new ImSendBean().param("method", "poke").param("action", "vjPoke").dataParam(jsonData).create();
        sendCustomMessage(imSendBean, 1, "poke :");
    }

    /**
     * 用户戳回去
     */
    public void sendUserPoke(JSONObject jsonData) {
        ImSendBean imSendBean = new ImSendBean().param("method", "poke").param("action", "userPoke").dataParam(jsonData).create();
        sendCustomMessage(imSendBean, 1, "poke back:");
    }


    public void setRoomType(LiveRoomType roomType) {
        this.roomType = roomType;
    }

    /**
     * Keeps chatHandler's live uid in step with this field. It does not change any group
     * membership.
     */
    public void setAnchorGroupId(String anchorGroupId) {
        this.anchorGroupId = anchorGroupId;
        if (chatHandler != null) {
            chatHandler.setLiveUid(anchorGroupId);
        }
    }

    /**
     * Changes only the stored id and chatHandler's copy. Joining the new group needs connectIm or
     * refreshRooms.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
        if (chatHandler != null) {
            chatHandler.setRoomId(roomId);
        }
    }

    /**
     * Stores the PK group id without joining it. connectIm, refreshRooms or refreshPkRoom perform
     * the join.
     */
    public void setPkRoomId(String pkRoomId) {
        this.pkRoomId = pkRoomId;
        if (chatHandler != null) {
            chatHandler.setPkRoomId(pkRoomId);
        }
    }

    /**
     * Passing null removes every pending heartbeat message, which stops the self-rescheduling
     * loop.
     */
    public void cancelHeartbeat() {
        //取消相关消息
        heartbeatHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 释放Handler
     */
    public void releaseChatHandler() {
        // After this, sent echoes and received messages are dropped, because each hand-off first
        // checks chatHandler for null.
        if (chatHandler != null) {
            chatHandler.removeCallbacksAndMessages(null);
            chatHandler = null;
        }
    }

    /**
     * The order matters. Groups are joined first, then the listener is registered, then
     * initHeartbeat creates the handler that scheduleHeartbeat needs, so the first beat fires
     * about 10 s later.
     */
    public void connectIm() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        Logger.logError("liveIM：", "直播间，重新连接IM：" + roomId);
        LogFileUtil.getInstance().log("开始连接直播间:{roomId:" + this.roomId);
        ImLog.log("imMessage_tx", "join groupId = " + this.roomId);
        UnreadMessageManager.getInstance().setUnreadText(this.roomId);
        joinRoomIfReady(roomId);
        if (!TextUtils.isEmpty(pkRoomId)) {
            joinGroup(pkRoomId);
        }
        //2.注册IM监听
        registerMsgListener();
        //4.心跳定时
        initHeartbeat();
        scheduleHeartbeat();
    }

    /**
     * 离开房间
     */
    public void leaveRoom() {
        // Cleared first so that any message still arriving from the SDK during teardown is dropped
        // by the listener.
        imConnected = false;
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        Logger.logError("liveIM：", "直播间，关闭IM：" + roomId);
        LogFileUtil.getInstance().log("离开群聊直播间:{roomId:" + roomId);
        UnreadMessageManager.getInstance().removeUnread(roomId);
        // quitGroup(roomId) clears chatHandler's PK id, and quitGroup(pkRoomId) then clears the
        // pkRoomId field. An empty pkRoomId is ignored.
        quitGroup(roomId);
        quitGroup(pkRoomId);
        //移除消息监听
        if (msgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        }
        V2TIMManager.getInstance().setGroupListener(null);

        //移除消息handler
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
            // Nulling the handler means scheduleHeartbeat must not run again until connectIm
            // recreates it.
            heartbeatHandler = null;
        }
        if (chatHandler != null) {
            // chatHandler's pending messages are cleared but the handler itself is kept;
            // releaseChatHandler is what drops it.
            chatHandler.removeCallbacksAndMessages(null);
        }
        LiveApi.cancel("ping");
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPkRoomId() {
        return pkRoomId;
    }

    //每十秒触发一次心跳,发送消息给服务器
    private void initHeartbeat() {
        // The handler runs on the looper of the thread calling connectIm. Its callback returns
        // false, so messages also reach Handler.handleMessage.
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
        }
        heartbeatHandler = new Handler(this::handleHeartbeat);
        liveEndSent = false;

        //心跳回调
        pingCallback = new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                Logger.logError("imMessage_tx", "ping wrong");
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only replies with code 0 and a non-null first info string are parsed. Any JSON
                // error is logged and ignored.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        int isLive = obj.getIntValue("is_live");

                        Logger.logError("imMessage_tx", "success");
                        // The event is posted only for an anchor room while the app is in the
                        // foreground. In the background liveEndSent stays false, so a later beat
                        // with is_live 0 posts it once the app is in front.
                        if (isLive == 0 && isAnchorRoom) {//只有主播房间会发这个
                            if (!liveEndSent) {
                                if (CommonAppConfig.getInstance().isInForeground()) {
                                    Logger.logError("imMessage_tx", "send LiveEndEvent");
                                    EventBus.getDefault().post(new LiveEndEvent2());
                                    liveEndSent = true;
                                }
                            }
                        }
                        String isFirst = obj.getString("is_first_recharge");
                        Logger.logDebug("quick--> " + isFirst);
                        // Unlike the live-end event, FirstRechargeEvent is posted on every reply
                        // whose is_first_recharge is "0".
                        if ("0".equals(isFirst)) {
                            EventBus.getDefault().post(new FirstRechargeEvent());
                        }

                    } catch (Exception e) {
                        Logger.logDebug("心跳异常:" + e.getMessage());
                    }
                }

            }
        };

        // Clears the buffered session ids so the first heartbeat carries only ids collected after
        // this call.
        SessionLogBuffer.getInstance().clearAll();
    }


    private boolean handleHeartbeat(Message msg) {
        if (msg.what == WHAT_HEARTBEAT) {
            // MQTT is used only if live has started, the MQTT login retries are not exhausted and
            // the client reports connected. If any one fails, the beat goes over HTTP.
            boolean mqIsOpen = CommonAppConfig.getInstance().isLiveStarted();
            boolean isPauseMqttConnect = MqttLoginUtil.Companion.get(BaseAppContext.instance).isEnd();
            boolean mqConnected = MyMqttClient.Companion.getInstance().isConnected();

            String liveType = roomType == LiveRoomType.RADIO_STATION ? "2" : "0";

            Logger.logDebug("MqttClient   heart  mqIsOpen=" + mqIsOpen + "  isPauseMqttConnect=" + isPauseMqttConnect + "  mqConnected=" + mqConnected);

            if (mqIsOpen && !isPauseMqttConnect && mqConnected) {
                Logger.logDebug("MqttClient   heart  connected=true");
                Map<String, String> h = new HashMap<>();
                h.put("messageType", "heartbeat");
                h.put("uid", CommonAppConfig.getInstance().getUserId());
                h.put("token", CommonAppConfig.getInstance().getToken());
                h.put("goodnum", roomId);
                h.put("log", CommonAppConfig.getInstance().getBizTag());
                h.put("logType", "1");
                h.put("live_type", liveType);
                // Anchors attach the buffered ids, secondary as "ids" and primary as "showIds",
                // with type "1". Viewers send type "2" with no ids.
                if (isAnchorRoom) {
                    h.put("ids", SessionLogBuffer.getInstance().drainSecondary());
                    h.put("showIds", SessionLogBuffer.getInstance().drainPrimary());
                    h.put("type", "1");
                } else {
                    h.put("type", "2");
                }
                MyMqttClient.Companion.getInstance().publishWithParams(h, MqttTopics.heartbeatUpTopic);
            } else {
                // The HTTP fallback sends the same buffered ids for anchors with type 1. Viewers
                // pass null ids and type 0.
                if (isAnchorRoom) {
                    LiveApi.sendHeartbeat(roomId, CommonAppConfig.getInstance().getBizTag(), pingCallback,
                            SessionLogBuffer.getInstance().drainSecondary(), SessionLogBuffer.getInstance().drainPrimary(), 1, liveType);
                } else {
                    LiveApi.sendHeartbeat(roomId, CommonAppConfig.getInstance().getBizTag(), pingCallback, null, null, 0, liveType);
                }
            }

            // Rescheduled even when sending fails, so the loop continues until cancelHeartbeat or
            // leaveRoom removes it.
            scheduleHeartbeat();
        }
        return false;
    }

    private void registerMsgListener() {
        if (msgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        }
        msgListener = new V2TIMSimpleMsgListener() {

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                // Null payloads are only logged. Payloads are forwarded only after a successful
                // join, and only while chatHandler exists.
                if (customData == null) {
                    ImLog.log("imMessage_tx", "receiver groupId = " + groupID + " customData = null");
                } else {
                    ImLog.log("imMessage_tx", "receiver groupId = " + groupID + " content = " + new String(customData));
                    LogFileUtil.getInstance().log("收到群消息:{groupId:" + groupID + ",消息内容:" + new String(customData));

                    if (!imConnected) {
                        LogFileUtil.getInstance().log("IM disconnect,不回调消息");
                        return;
                    }
                    if (chatHandler != null) {
                        if (groupID.equals(pkRoomId) || groupID.equals(roomId)) {
                            // A PK-group message is forwarded only if its method is "msg", its
                            // action is not "join", "punishment" or "barrage", and data.type is 6,
                            // 7, 8 or 13. For example,
                            // {"method":"msg","action":"chat","data":{"type":7}} passes, while
                            // type 5 or method "gift" is dropped.
                            if (groupID.equals(pkRoomId)) {
                                ImReceiveBean msgBean = JSON.parseObject(new String(customData), ImReceiveBean.class);
                                if (msgBean.getMethod().equals("msg")) {
                                    if (msgBean.getMethod().equals("msg") && "join".equals(msgBean.getAction()))
                                        return;
                                    if (msgBean.getMethod().equals("msg")) {
                                        int type = msgBean.getData().getIntValue("type");
                                        if (type != 6 && type != 7 && type != 8 && type != 13) {
                                            return;
                                        }
                                    }
                                    if ("punishment".equals(msgBean.getAction())) {
                                        return;
                                    }
                                    if ("barrage".equals(msgBean.getAction())) {
                                        return;
                                    }
                                    Message message = Message.obtain();
                                    message.what = WHAT_MESSAGE;
                                    message.obj = new String(customData);
                                    chatHandler.sendMessage(message);
                                }
                            } else {
                                // Every custom message from the main room group is forwarded
                                // unfiltered.
                                Message message = Message.obtain();
                                message.what = WHAT_MESSAGE;
                                message.obj = new String(customData);
                                chatHandler.sendMessage(message);
                            }

                        } else {//丢掉不要的消息
                            // A message from any group that is neither the current room nor the PK
                            // group makes this client quit that group.
                            quitGroup(groupID);
                        }
                    }
                }
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    /**
     * 发送直播间背景状态
     */
    public void sendAnchorStatus(JSONObject data) {
        ImSendBean img = new ImSendBean().param("method", "anchorStatus").param("action", "frontGround").dataParam(data).create();
        sendCustomMessage(img, 1, "send anchorStatus :");
    }

    /**
     * The argument must be non-null, since equals is called on it. Nothing happens unless it
     * matches the current PK id, and then both the main room and the PK group are joined again.
     */
    public void refreshRooms(String roomId) {
        if (roomId.equals(this.pkRoomId)) {
            joinRoomIfReady(this.roomId);
            joinRoomIfReady(this.pkRoomId);
        }
    }

    /**
     * Rejoins only the PK group, and only when the argument matches the current pkRoomId.
     */
    public void refreshPkRoom(String roomId) {
        if (roomId.equals(this.pkRoomId)) {
            joinRoomIfReady(this.pkRoomId);
        }
    }

    /**
     * The quit request is asynchronous, but the local state below changes at once, without waiting
     * for the result.
     */
    public void quitGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) return;
        Logger.logError("liveIM：", "退出群:" + groupId + "roomId:" + roomId + "roomIdVS" + pkRoomId);
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {

            @Override
            public void onSuccess() {

                ImLog.log("imMessage_tx", "group quit group success" + groupId + " roomId:" + roomId + "roomIdVS" + pkRoomId);
                LogFileUtil.getInstance().log("离开群聊直播间成功:{roomIdVS:" + pkRoomId);
            }

            @Override
            public void onError(int code, String desc) {
                ImLog.log("imMessage_tx", "quit group onEroor = " + desc);
                LogFileUtil.getInstance().log("离开群聊直播间失败:{errCode:" + code + ",errMsg:" + desc);
            }
        });

        // Quitting either known group clears chatHandler's PK id. pkRoomId itself is cleared only
        // when the quit group is the PK group.
        if (groupId.equals(pkRoomId) || groupId.equals(roomId)) {
            if (groupId.equals(pkRoomId)) {
                pkRoomId = "";
            }
            if (chatHandler != null) {
                chatHandler.setPkRoomId("");
            }
        }
    }

    /**
     * 向对方PK房退群
     */
    public void quitPkGroup() {
        if (!TextUtils.isEmpty(pkRoomId)) {
            Logger.logError("imMessage_tx", "退出对面PK群:" + pkRoomId);
            quitGroup(pkRoomId);
        }
    }

    /**
     * 发送房间群消息，可传入消息优先级，默认为1
     */
    public void sendRoomMessage(ImSendBean imSendBean, int... priority) {
        if (!TextUtils.isEmpty(pkRoomId)) {
            //PK时发送消息加上pkroom字段
            imSendBean.dataParam("pkroom", pkRoomId);
        }
        // With no priority argument the value 1 is used. sendRoomMessage(bean, 2) uses 2, and any
        // further values are ignored.
        int messagePriority = priority.length > 0 ? priority[0] : 1;
        byte[] data = imSendBean.toString().getBytes();
        // Unlike sendGroupChatMessage, the target is always the roomId field, and a successful
        // send is only logged, never handed to chatHandler.
        V2TIMManager.getInstance().sendGroupCustomMessage(data, roomId, messagePriority, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                ImLog.log("imMessage_tx", "send msg success ");
                LogFileUtil.getInstance().log("群聊直播间发送消息成功:roomId" + roomId);
            }

            @Override
            public void onError(int code, String desc) {
                ImLog.log("imMessage_tx", "send msg onEroor = " + desc);
                LogFileUtil.getInstance().log("群聊直播间发送消息失败:{errCode:" + code + ",errMsg:" + desc);
            }
        });
    }

    private void joinRoomIfReady(String groupId) {
        // This checks the roomId field, not the argument, so joins are skipped while no room is
        // set. joinGroup also ignores an empty id.
        if (roomId == null) return;
        joinGroup(groupId);
    }
}
