/*
 * The common calls to the servers, one static method a call, each tagged with its CommonHttpConsts
 * name so that it can be cancelled. Main API calls (service names "Module.method") hand the reply
 * to an HttpCallback; calls to the Java, voice, game and MQTT hosts to a JavaHttpCallback. A few
 * calls read the reply themselves and keep what the app holds: the configuration
 * (getAppConfig), the logged-in user (getBaseInfo) and the follow state (setAttention).
 */
package com.nornelio.common.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.ConfigBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

import event.FollowEvent;
import picker.ResultCallback;

public class CommonHttpUtil {

    private static CommonAppConfig config() {
        return CommonAppConfig.getInstance();
    }

    /** Cancels the requests of the tag. */
    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    // ==================== config and login ====================

    /**
     * Loads the app configuration, keeps it in CommonAppConfig with its diamondBalance switch (the
     * jackpot, lucky gifts and silver recharge: "1" on), saves the MQTT config URL it names
     * (pref "mqttUrl") and hands it to the callback.
     */
    public static void getAppConfig(final ResultCallback<ConfigBean> callback) {
        HttpClient.getInstance().get("Home.getConfig", CommonHttpConsts.GET_APP_CONFIG)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code != 0 || info.length == 0) {
                            return;
                        }
                        JSONObject obj = JSON.parseObject(info[0]);
                        ConfigBean bean = JSON.toJavaObject(obj, ConfigBean.class);
                        config().setConfig(bean);
                        config().setDiamondBalance(obj.getString("diamondBalance"));
                        PreferenceHelper.getInstance().putString("config", info[0]);
                        String mqttUrl = obj.getString("mqttUrl");
                        if (!TextUtils.isEmpty(mqttUrl)) {
                            PreferenceHelper.getInstance().putString("mqttUrl", mqttUrl);
                        }
                        if (callback != null) {
                            callback.callback(bean);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
    }

    /** Loads the logged-in user (uid and token of CommonAppConfig). */
    public static void getBaseInfo(ResultCallback<UserBean> callback) {
        getBaseInfo(config().getUserId(), config().getToken(), callback);
    }

    /**
     * Loads the user of the uid and token, keeps it as the logged-in user (memory and pref
     * "userInfo", with the menu items of its "list") and hands it to the callback.
     */
    public static void getBaseInfo(String uid, String token, final ResultCallback<UserBean> callback) {
        HttpClient.getInstance().get("User.getBaseInfo", CommonHttpConsts.GET_BASE_INFO)
                .params("uid", uid)
                .params("token", token)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code != 0 || info.length == 0) {
                            return;
                        }
                        JSONObject obj = JSON.parseObject(info[0]);
                        UserBean bean = JSON.toJavaObject(obj, UserBean.class);
                        config().setUserInfo(bean);
                        PreferenceHelper.getInstance().putString("userInfo", info[0]);
                        config().parseUserItems(obj.getString("list"));
                        if (callback != null) {
                            callback.callback(bean);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
    }

    /** Asks whether the saved login is still valid; a lost login comes back as data code 700. */
    public static void checkTokenInvalid() {
        HttpClient.getInstance().get("User.checkTokenInvalid", CommonHttpConsts.CHECK_TOKEN_INVALID)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }

    /** Sends the push token of this device. */
    public static void updatePushId(String pushId) {
        HttpClient.getInstance().get("User.updatePushId", "updatePushId")
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("pushid", pushId)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }

    /** Loads the start-up ads and hands info[0] (or "" for none) to the callback. */
    public static void getGuide(final ResultCallback<String> callback) {
        HttpClient.getInstance().get("Home.getGuide", CommonHttpConsts.GET_GUIDE)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (callback != null) {
                            callback.callback(code == 0 && info.length > 0 ? info[0] : "");
                        }
                    }

                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.callback("");
                        }
                    }
                });
    }

    /** Loads the MQTT connection data from the URL the configuration named (pref "mqttUrl"). */
    public static void getMqttConfig(JavaHttpCallback callback) {
        String url = PreferenceHelper.getInstance().getString("mqttUrl");
        if (TextUtils.isEmpty(url)) {
            Logger.logError("CommonHttpUtil", "getMqttConfig: no mqttUrl");
            return;
        }
        HttpClient.getInstance().mqGet(url, CommonHttpConsts.GET_MQTT_CONFIG)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the token of the chat cloud ({token, type}). */
    public static void getRYunToken(JavaHttpCallback callback) {
        HttpClient.getInstance().voiceGet("/userinfo/cloud/getToken", "getRYunToken")
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the token of the upload host. */
    public static void getWangSuToken(HttpCallback callback) {
        HttpClient.getInstance().get("Upload.getWangSuToken", CommonHttpConsts.GET_WANG_SU_TOKEN)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Looks up the address of a place (Google-style "results"). */
    public static void getAddress(double lat, double lng, HttpCallback callback) {
        HttpClient.getInstance().get("Home.getAddress", CommonHttpConsts.GET_LOCAITON)
                .params("lat", lat)
                .params("lng", lng)
                .execute(callback);
    }

    /** Reports an event of the app (type, title, content, source) to the server's log. */
    public static void sendLogRecord(int type, String title, String content, String source) {
        HttpClient.getInstance().post("Home.LogPush", CommonHttpConsts.GET_LOG_RECORD)
                .params("uid", config().getUserId())
                .params("type", type)
                .params("title", title)
                .params("content", content)
                .params("logsource", source)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }

    // ==================== wallet and payment ====================

    /** Loads the balance of the logged-in user. */
    public static void getBalance(HttpCallback callback) {
        HttpClient.getInstance().get("User.getBalance", CommonHttpConsts.GET_BALANCE)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .execute(callback);
    }

    /** Loads the recharge items. */
    public static void getCoin(HttpCallback callback) {
        HttpClient.getInstance().get("Charge.getCoin", CommonHttpConsts.GET_COIN)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the recharge rules. */
    public static void getPayRules(HttpCallback callback) {
        HttpClient.getInstance().get("Charge.getPayRules", CommonHttpConsts.PAY_RULES)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the first-recharge bag. */
    public static void getChargeBag(HttpCallback callback) {
        HttpClient.getInstance().get("Charge.GetChargeBag", CommonHttpConsts.GET_CHARGE_BAG)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Creates an order for a recharge item (server order number and store product id). */
    public static void getOrder(String changeId, String coin, String money, String payType, String channel,
                                String isState, HttpCallback callback) {
        HttpClient.getInstance().get("Charge.getOrder", CommonHttpConsts.GET_ORDER)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("changeid", changeId)
                .params("coin", coin)
                .params("money", money)
                .params("type", payType)
                .params("channel", channel)
                .params("is_state", isState)
                .execute(callback);
    }

    /** Hands a store purchase to the server, which checks it and credits the coins. */
    public static void payNotify(String purchaseJson, String purchaseToken, String orderId, HttpCallback callback) {
        HttpClient.getInstance().get("Charge.notifyOrder", CommonHttpConsts.NOTIFY_ORDER)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("purchase", purchaseJson)
                .params("purchaseToken", purchaseToken)
                .params("orderno", orderId)
                .execute(callback);
    }

    /** Records a store purchase for the server's check. */
    public static void recodePayOrder(String purchaseJson, HttpCallback callback) {
        HttpClient.getInstance().get("Charge.recodeGoogleOrder", CommonHttpConsts.RECODE_ORDER)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("purchase", purchaseJson)
                .execute(callback);
    }

    /** Tells the server that the purchase of the order failed. */
    public static void payFailNotify(String orderNum, HttpCallback callback) {
        HttpClient.getInstance().get("Charge.payFailNotify", "payFailNotify")
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("orderno", orderNum)
                .execute(callback);
    }

    /** Buys the pink VIP: type and number of months. */
    public static void buyChatUp(int type, int months, HttpCallback callback) {
        HttpClient.getInstance().get("Chatup.BuyChatUp", CommonHttpConsts.PINK_BUY)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("type", type)
                .params("month", months)
                .execute(callback);
    }

    /** Loads the level of the logged-in user. */
    public static void getUserLevel(HttpCallback callback) {
        HttpClient.getInstance().get("User.GetLevel", CommonHttpConsts.GRT_USER_LEVEL)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .execute(callback);
    }

    // ==================== users ====================

    /** Follows the user; the callback gets the new state (1 following). */
    public static void setAttention(String toUid, ResultCallback<Integer> callback) {
        setAttention(CommonHttpConsts.SET_ATTENTION, toUid, 0, callback);
    }

    /**
     * Follows or unfollows the user (the server toggles); posts a FollowEvent and hands the new
     * state (1 following, 0 not) to the callback.
     */
    public static void setAttention(String tag, final String toUid, int from, final ResultCallback<Integer> callback) {
        HttpClient.getInstance().get("User.setAttent", tag)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("touid", toUid)
                .params("from", from)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code != 0 || info.length == 0) {
                            return;
                        }
                        int isAttention = JSON.parseObject(info[0]).getIntValue("isattent");
                        EventBus.getDefault().post(new FollowEvent(toUid, isAttention));
                        if (callback != null) {
                            callback.callback(isAttention);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
    }

    /** Puts the user on or off the black list (the server toggles). */
    public static void setBlack(String toUid, HttpCallback callback) {
        HttpClient.getInstance().get("User.SetBlack", CommonHttpConsts.SET_BLACK)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("touid", toUid)
                .execute(callback);
    }

    /** Asks whether the user and the logged-in user have blocked each other. */
    public static void checkBlack(String toUid, HttpCallback callback) {
        HttpClient.getInstance().get("User.checkBlack", CommonHttpConsts.CHECK_BLACK)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("touid", toUid)
                .execute(callback);
    }

    /** Puts the user on the black list of the live room. */
    public static void setBlackFromLiving(String roomId, String toUid, HttpCallback callback) {
        HttpClient.getInstance().get("Live.setBlack", CommonHttpConsts.SET_BLACK)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("roomid", roomId)
                .params("touid", toUid)
                .execute(callback);
    }

    /** Loads the home page data of the user. */
    public static void getUserHome(String toUid, HttpCallback callback) {
        HttpClient.getInstance().get("User.GetUserHome", CommonHttpConsts.GET_USER_HOME)
                .params("uid", config().getUserId())
                .params("touid", toUid)
                .execute(callback);
    }

    /** Loads the details of the user (UserDetailsBean). */
    public static void getUserHomeV2(String toUid, HttpCallback callback) {
        HttpClient.getInstance().get("User.GetUserHomeV2", CommonHttpConsts.GET_USER_HOME)
                .params("uid", config().getUserId())
                .params("touid", toUid)
                .execute(callback);
    }

    /** Loads a page of the visitors of the logged-in user. */
    public static void getVisitors(int page, HttpCallback callback) {
        HttpClient.getInstance().get("User.getVisitor", CommonHttpConsts.GET_VISITORS)
                .params("uid", config().getUserId())
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the friends of the logged-in user. */
    public static void getContacts(int page, HttpCallback callback) {
        HttpClient.getInstance().get("User.GetFriendsList", CommonHttpConsts.GET_FRIEND_LIST)
                .params("uid", config().getUserId())
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the chat contacts, filtered by the keyword. */
    public static void getChatContacts(int page, String keyword, HttpCallback callback) {
        HttpClient.getInstance().get("User.GetChatFriendsList", CommonHttpConsts.GET_CHAT_LIST)
                .params("uid", config().getUserId())
                .params("p", page)
                .params("key", keyword)
                .execute(callback);
    }

    /** Loads a page of the fans of the logged-in user. */
    public static void getFanContacts(int page, HttpCallback callback) {
        HttpClient.getInstance().get("User.GetFanList", CommonHttpConsts.GET_FAN_LIST)
                .params("uid", config().getUserId())
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of those the user follows (type: which list). */
    public static void getFollowContacts(String touid, int page, int type, HttpCallback callback) {
        HttpClient.getInstance().get("User.GetFollowList", CommonHttpConsts.GET_FOLLOW_LIST)
                .params("uid", config().getUserId())
                .params("touid", touid)
                .params("p", page)
                .params("type", type)
                .execute(callback);
    }

    /** Searches those the logged-in user follows. */
    public static void searchAttentions(int page, String keyword, HttpCallback callback) {
        HttpClient.getInstance().get("User.searchFollow", CommonHttpConsts.GET_FOLLOW_LIST)
                .params("uid", config().getUserId())
                .params("p", page)
                .params("key", keyword)
                .execute(callback);
    }

    /** Searches the friends of the logged-in user. */
    public static void searchFriends(int page, String keyword, HttpCallback callback) {
        HttpClient.getInstance().get("User.searchFriends", CommonHttpConsts.GET_FRIEND_LIST)
                .params("uid", config().getUserId())
                .params("p", page)
                .params("key", keyword)
                .execute(callback);
    }

    /** Loads the newest dynamic of the user. */
    public static void getNewDynamic(String toUid, HttpCallback callback) {
        HttpClient.getInstance().get("Dynamic.GetNewDynamic", CommonHttpConsts.GET_NEW_DYNAMIC)
                .params("uid", config().getUserId())
                .params("touid", toUid)
                .execute(callback);
    }

    /** Loads a page of the gift ranking of type ("2" the anchors, "1" the senders) over range ("day", "month", "total"). */
    public static void getContribute(String type, String range, int page, HttpCallback callback) {
        HttpClient.getInstance().get("Live.getContribute", CommonHttpConsts.GET_CONTRIBUTE)
                .params("uid", config().getUserId())
                .params("range", range)
                .params("type", type)
                .params("p", page)
                .execute(callback);
    }

    // ==================== messages ====================

    /** Loads the system messages. */
    public static void getSystemMsg(HttpCallback callback) {
        getSystemMsg(1, callback);
    }

    /** Loads a page of the system messages. */
    public static void getSystemMsg(int page, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getSystemMsg", CommonHttpConsts.GET_SYSTEM_MSG)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("p", page)
                .execute(callback);
    }

    /** Loads the official messages. */
    public static void getOfficialMsg(JavaHttpCallback callback) {
        HttpClient.getInstance().voiceGet("/business/message/official", CommonHttpConsts.GET_MSG_OFFICIAL)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the messages of the team account. */
    public static void getTeamMsg(JavaHttpCallback callback) {
        HttpClient.getInstance().voiceGet("/business/message/team", CommonHttpConsts.GET_MSG_YAYA_TEAM)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the messages of the secretary account. */
    public static void getSecretaryMsg(JavaHttpCallback callback) {
        HttpClient.getInstance().voiceGet("/business/message/secretary", CommonHttpConsts.GET_MSG_YAYA_SECRETARY)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Counts a private chat message of the logged-in user. */
    public static void postWordsIncrease(JavaHttpCallback callback) {
        HttpClient.getInstance().voicePost("/business/cmfPrivateChat/wordsIncrease", CommonHttpConsts.POST_INCREASE)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Records a private chat with the user. */
    public static void uploadChatRecord(String toUid, JavaHttpCallback callback) {
        HttpClient.getInstance().voicePost("/business/cmfPrivateChat/uploadChatRecord", CommonHttpConsts.UPLOAD_CHAT_RECORD)
                .params("uid", config().getUserId())
                .params("touid", toUid)
                .execute(callback);
    }

    /** Loads the reasons of a chat report. */
    public static void getReportChat(HttpCallback callback) {
        HttpClient.getInstance().get("Message.GetReportChat", CommonHttpConsts.GET_REPORT_LIST)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Reports the user of a chat for a reason (id and name). */
    public static void reportChat(String toUid, String reasonId, String reasonName, HttpCallback callback) {
        HttpClient.getInstance().get("Message.setChatReport", CommonHttpConsts.SET_CHAT_REPORT)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("touid", toUid)
                .params("classid", reasonId)
                .params("content", reasonName)
                .execute(callback);
    }

    // ==================== medals and tasks ====================

    /** Loads the medals of a type. */
    public static void getMedal(String id, String tag, HttpCallback callback) {
        HttpClient.getInstance().get("Medal.getMedal", tag)
                .params("uid", config().getUserId())
                .params("id", id)
                .execute(callback);
    }

    /** Loads the details of a medal. */
    public static void getMedalDetails(String id, String tag, HttpCallback callback) {
        HttpClient.getInstance().get("Medal.getMedalDetails", tag)
                .params("uid", config().getUserId())
                .params("id", id)
                .execute(callback);
    }

    /** Loads the medals of the user. */
    public static void getUserMedal(String toUid, String tag, HttpCallback callback) {
        HttpClient.getInstance().get("Medal.getMedalList", tag)
                .params("uid", config().getUserId())
                .params("touid", toUid)
                .execute(callback);
    }

    /** Loads the medal classes of a type. */
    public static void getBaseMedal(String type, String tag, HttpCallback callback) {
        HttpClient.getInstance().get("Medal.getBaseMedal", tag)
                .params("uid", config().getUserId())
                .params("type", type)
                .execute(callback);
    }

    /** Wears the medals (ids joined by commas). */
    public static void setUserMedal(String ids, String tag, HttpCallback callback) {
        HttpClient.getInstance().get("Medal.setMedal", tag)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("ids", ids)
                .execute(callback);
    }

    /** Loads the medals of the logged-in user. */
    public static void getMyMedal(String tag, HttpCallback callback) {
        HttpClient.getInstance().get("Medal.getMyMedal", tag)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the task list. */
    public static void getTaskList(HttpCallback callback) {
        HttpClient.getInstance().get("Task.taskList", CommonHttpConsts.TASK_LIST)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .execute(callback);
    }

    /** Marks a task of a type as done (roomId where it was done, may be null). */
    public static void setTask(String type, String roomId, HttpCallback callback) {
        HttpClient.getInstance().get("Task.taskFinish", CommonHttpConsts.TASK_FINISH)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("type", type)
                .params("roomid", roomId == null ? "" : roomId)
                .execute(callback);
    }

    // ==================== gifts, red packets and games ====================

    /** Loads the lucky-gift winners. */
    public static void getLuckyList(HttpCallback callback) {
        HttpClient.getInstance().get("Gift.GetLuckyList", CommonHttpConsts.GETLUCKYLIST)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the lucky-gift rewards. */
    public static void getLuckyReward(HttpCallback callback) {
        HttpClient.getInstance().get("Gift.GetLuckyReward", CommonHttpConsts.GETLUCKYREWARD)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Grabs a red packet of the stream. */
    public static void robRedPack(String stream, String redId, HttpCallback callback) {
        HttpClient.getInstance().get("Red.robRedPack", "robRedPack")
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("stream", stream)
                .params("redid", redId)
                .execute(callback);
    }

    /** Sends a red packet: stream, coins, count, blessing, type and whether it is delayed. */
    public static void sendRedPack(String stream, String coin, String count, String des, int type, int sendType,
                                   HttpCallback callback) {
        HttpClient.getInstance().get("Red.sendRedPack", "sendRedPack")
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("stream", stream)
                .params("coin", coin)
                .params("nums", count)
                .params("des", des)
                .params("type", type)
                .params("type_grant", sendType)
                .execute(callback);
    }

    /** Adds a custom turntable of the anchor. */
    public static void addTurntable(String title, String content, HttpCallback callback) {
        HttpClient.getInstance().get("Live.addturntable", CommonHttpConsts.ADD_TURNTABLE)
                .params("uid", config().getUserId())
                .params("token", config().getToken())
                .params("title", title)
                .params("content", content)
                .execute(callback);
    }

    /** Loads the custom turntables of the anchor. */
    public static void getCustomurntable(HttpCallback callback) {
        HttpClient.getInstance().get("Live.getCustomTurntable", CommonHttpConsts.ADD_TURNTABLE)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Loads the greedy game of the home page. */
    public static void greedyYaYa(HttpCallback callback) {
        HttpClient.getInstance().get("Home.GreedyYaya", CommonHttpConsts.GREEDY_YAYA)
                .params("uid", config().getUserId())
                .execute(callback);
    }

    /** Tells the game host that the game of the H5 page has ended. */
    public static void endGame(int gameId, JavaHttpCallback callback) {
        HttpClient.getInstance().gamePost("/yayalive/api/gameApp/end", CommonHttpConsts.GAME_END)
                .params("uid", config().getUserId())
                .params("gameId", gameId)
                .execute(callback);
    }
}
