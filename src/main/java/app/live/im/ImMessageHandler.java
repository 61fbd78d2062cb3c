/*
 * Turns live-room instant messages into calls on three listeners. A message arrives through the
 * Android Handler path: handleMessage takes code 1 and passes its String payload to
 * handleImMessage. That method parses the payload into an ImReceiveBean and branches first on
 * method and then on action. Each branch either builds a chat line or parses a typed bean, then
 * forwards the result to roomCallback, pkMicCallback or eventCallback. handleGroupMessage is a
 * second public entry point that only produces chat lines from an ImSendBean. Call the setters
 * before messages arrive: roomId and pkRoomId decide PK tagging and filtering, and the public
 * pkGift flag is copied into each gift as it is handled.
 */
package app.live.im;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.FrameAvBean;
import com.nornelio.common.bean.GuardBean;
import com.nornelio.common.bean.PkInfoBean;
import com.nornelio.common.bean.TopGuardBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.Base64Utils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.LogFileUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StackTraces;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.Im.bean.ImReceiveBean;
import com.nornelio.live.Im.bean.ImSendBean;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.AnchorStatusBean;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.bean.GlobalGiftBean;
import com.nornelio.live.bean.GlobalNobleBean;
import com.nornelio.live.bean.GlobalRedPack;
import com.nornelio.live.bean.GlobalRoomInfo;
import com.nornelio.live.bean.HotGiftBean;
import com.nornelio.live.bean.LiveDanMuBean;
import com.nornelio.live.bean.LiveEnterRoomBean;
import com.nornelio.live.bean.LiveHourListBean;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.bean.LiveUserGiftBean;
import com.nornelio.live.bean.LuckyGiftBean;
import com.nornelio.live.bean.LuckyGiftInfo;
import com.nornelio.live.bean.PokeInfo;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.bean.RedBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import events.LevelInfo;
import app.livechat.LuckyGiftConverter;

public class ImMessageHandler extends Handler
{

    /**
     * Main receiver for almost every message. handleMessage drops every message while this is
     * null, so the constructor's first argument must be non-null for anything to be delivered.
     */
    private LiveRoomListener roomCallback;
    /**
     * Optional receiver for mic apply and cancel and for PK apply, reapply, re_accept and
     * random_end. It stays null when null is passed, and each branch that uses it checks it first.
     */
    private UserEventListener pkMicCallback;
    /**
     * Optional receiver for wheel draw data, mic invitations and accepted or random PK details.
     * Every use sits behind a null check.
     */
    private MessageEventListener2 eventCallback;
    /**
     * Read only when building log lines. No dispatch decision depends on it.
     */
    private String liveUid;
    /**
     * This room's id. It is compared with pkroom, pkgoodnum, the anchorStatus room id and a group
     * message's roomId to decide whether a message belongs to this side. While it is null, equals
     * against it is false, so PK-tagged lines get 1 and group messages that carry a roomId are
     * dropped.
     */
    private String roomId;
    /**
     * Copied onto each normal and lucky gift bean as the message is handled, so changing it
     * affects only gifts processed afterwards.
     */
    public Boolean pkGift = false;
    /**
     * Only its emptiness is ever tested. While it is null or empty, join, chat and red packet
     * lines get no PK tag at all.
     */
    private String pkRoomId;

    /**
     * Only roomCallback is needed for dispatch. The other two listeners may be null and are then
     * left unset.
     */
    public ImMessageHandler(final LiveRoomListener roomCallback, final MessageEventListener2 eventCallback, final UserEventListener pkMicCallback)
    {
        // The no-argument Handler constructor binds to the Looper of the constructing thread, so
        // handleMessage and every callback below run on that thread.
        super();
        // The WeakReference is unwrapped at once, so the field refers to the passed listener
        // itself.
        this.roomCallback = new WeakReference<LiveRoomListener>(roomCallback).get();
        if (pkMicCallback != null)
        {
            this.pkMicCallback = new WeakReference<UserEventListener>(pkMicCallback).get();
        }
        if (eventCallback != null)
        {
            this.eventCallback = new WeakReference<MessageEventListener2>(eventCallback).get();
        }
    }


    /**
     * Builds a type 13 chat line credited to the lucky gift's sender and delivers it unless the
     * sender's id is blocked. getGiftInfo() must be non-null, and the only caller checks that
     * before calling.
     */
    private void postLuckyGiftMessage(LuckyGiftBean bean) {

        AccostBean.LiveChatBean item3 = new AccostBean.LiveChatBean();
        item3.setType(13);

        LuckyGiftInfo giftInfo = bean.getGiftInfo();
        FrameAvBean headerFrameBean = bean.getHeader_frame();
        item3.setId(giftInfo.getUid());
        item3.setUserNiceName(giftInfo.getUserNiceName());
        item3.setAvatar(giftInfo.getAvatar());
        item3.setLevel(giftInfo.getLevel());
        // The header frame is optional; without it the chat line keeps no frame thumb.
        if (headerFrameBean != null)
            item3.setHeader_frame(headerFrameBean.getThumb());
        String muliplyCoin = bean.getMultipleCoin();

        // The multiple coin is inserted as text into the luck_got_title format, so a value of
        // "1500" is printed exactly as received.
        item3.setContent(String.format(StringResources.getString(R.string.luck_got_title), muliplyCoin));

        if (!CommonAppConfig.getInstance().isInBlockedIds(item3.getId())) {
            roomCallback.onChatReceived(item3);
        }
    }

    @Override
    public void handleMessage(final Message msg) {
      LogFileUtil.getInstance().log("群聊直播间处理消息:{liveUid:"+liveUid+",消息类型:"+msg.what+"}");
        // Because of this early return, roomCallback is non-null in every branch reached below.
        if (roomCallback == null) {
            return;
        }
        switch (msg.what) {
            case 1: {
                handleImMessage((String) msg.obj);
                break;
            }

        }
    }

    /**
     * The whole body sits in one try. A missing field, a failed number parse or an unboxed absent
     * value only logs the exception and drops the rest of that message. Callbacks already made
     * before the failure are not undone.
     */
    private void handleImMessage(String messgText) {
        LogFileUtil.getInstance().log("群聊直播间处理消息:{mLiveUid:"+liveUid+",消息类型：1}");

        JSONObject bodys = null;
        try {
            ImReceiveBean data = JSON.parseObject(messgText, ImReceiveBean.class);
            bodys = data.getData();

            // stopplay messages are dropped before even being logged. A null method passes this
            // test and then makes the string switch throw, which ends in the catch.
            if ("stopplay".equals(data.getMethod())) {
                return;
            }
            Logger.logError("global", "消息Method:" + data.getMethod() + ",消息Action:" + data.getAction());
            switch (data.getMethod()) {
                case "msg":
                    if ("join".equals(data.getAction())) {
                        // The joining user arrives as a nested userInfo object. It is read twice:
                        // parsed into UserBean for the main fields, and kept as raw JSON for the
                        // optional family, noble and pink fields.
                        JSONObject userInfoObj = bodys.getJSONObject("userInfo");
                        UserBean userBean = JSON.parseObject(userInfoObj.toJSONString(), UserBean.class);
                        AccostBean.LiveChatBean bean = new AccostBean.LiveChatBean();
                        bean.setType(3);
                        bean.setId(userBean.getId());
                        // Only the first worn medal's image is shown, and getWear_medal() must
                        // return a non-null list.
                        if(!userBean.getWear_medal().isEmpty()){
                            bean.setMedal(userBean.getWear_medal().get(0).getImg());
                        }
                        // A car id of 99999 prefixes the nickname with the top_one_prefix text and
                        // a space. getCar() must be non-null or the catch drops the join.
                        if (userBean.getCar().getId() == 99999) {
                            bean.setUserNiceName(String.format("%s %s", StringResources.getString(R.string.top_one_prefix), userBean.getUserNiceName()));
                        } else {
                            bean.setUserNiceName(userBean.getUserNiceName());
                        }
                        bean.setLevel(userBean.getLevel());
                        bean.setHeader_frame(userBean.getHeader_frame()==null? "":userBean.getHeader_frame().getThumb());
                        bean.setAvatar(userBean.getAvatar());
                        bean.setContent(StringResources.getString(R.string.live_enter_room));
                        bean.setGuardLevel(userBean.getGuardLevel());
                        bean.setGuardType(userBean.getGuardType());
                        bean.setUsertype(userBean.getUsertype());
                        bean.setNewUser(userBean.getNew_user());
                        // The PK tag is 2 when the named room equals roomId and 1 otherwise, and
                        // it is applied only while pkRoomId is set. pkroom is tested after
                        // pkgoodnum, so it wins when both are present: with roomId "100",
                        // pkgoodnum "100" and pkroom "200", the tag ends as 1.
                        if (!TextUtils.isEmpty(pkRoomId) && bodys.containsKey("pkgoodnum") && !TextUtils.isEmpty(bodys.getString("pkgoodnum"))) {
                            bean.setPkMsgType(bodys.getString("pkgoodnum").equals(roomId) ? 2 : 1);
                        }
                        if (!TextUtils.isEmpty(pkRoomId) && bodys.containsKey("pkroom") && !TextUtils.isEmpty(bodys.getString("pkroom"))) {
                            bean.setPkMsgType(bodys.getString("pkroom").equals(roomId) ? 2 : 1);
                        }
                        if(userInfoObj.containsKey("familyInfo")){
                            JSONObject familyInfo = userInfoObj.getJSONObject("familyInfo");
                            if(familyInfo.containsKey("family_level")){
                                String familyLevel = familyInfo.getString("family_level");
                                // Only non-empty values that pass isNumeric reach
                                // Integer.parseInt. When the joiner is the current user and a
                                // cached family exists, the shared cached family level is updated
                                // too.
                                if(!TextUtils.isEmpty(familyLevel)&&StringUtils.isNumeric(familyLevel)){
                                    if(CommonAppConfig.getInstance().getUserInfo()!=null&&CommonAppConfig.getInstance().getUserInfo().getFamily()!=null
                                            &&CommonAppConfig.getInstance().getUserId().equals(userBean.getId())){
                                        CommonAppConfig.getInstance().getUserInfo().getFamily().setFamily_level(Integer.parseInt(familyLevel));
                                    }

                                    bean.setFamily_level(Integer.parseInt(familyLevel));
                                }
                            }
                            if(familyInfo.containsKey("family_name")){
                                bean.setFamily_name(familyInfo.getString("family_name"));
                            }
                        }

                        if(userInfoObj.containsKey("noble")){
                            JSONObject noble = userInfoObj.getJSONObject("noble");
                            if (noble.containsKey("noble_level")){
                                String noblelevel = noble.getString("noble_level");
                                // Same numeric guard as family_level. A missing or non-numeric
                                // noble level leaves the bean's noble level unset.
                                if(!TextUtils.isEmpty(noblelevel)&&StringUtils.isNumeric(noblelevel)){
                                    bean.setNobelLevel(Integer.parseInt(noblelevel));
                                }
                            }
                        }
                        if(userInfoObj.containsKey("is_pink_vip")){
                            bean.setIs_pink_vip(userInfoObj.getString("is_pink_vip"));
                        }
                        // The parsed user and the display line are delivered together in one
                        // LiveEnterRoomBean.
                        roomCallback.onEnterRoom(new LiveEnterRoomBean(userBean, bean));
                    }
                    else if ("exit".equals(data.getAction())) {
                        // An exit only refreshes user info and produces no chat line.
                        UserBean userBean = JSON.parseObject(bodys.getJSONObject("userInfo").toJSONString(), UserBean.class);
                        roomCallback.onUserInfoUpdated(userBean);
                    }
                    else if ("chat".equals(data.getAction())) {


                        // Unlike join, the chat fields sit flat in data rather than in a nested
                        // user object.
                        AccostBean.LiveChatBean chatBean = new AccostBean.LiveChatBean();
                        if (bodys.containsKey("avatar")) {
                            chatBean.setAvatar(bodys.getString("avatar"));
                        }
                        chatBean.setId(bodys.getString("uid"));
                        chatBean.setUserNiceName(bodys.getString("uname"));
                        chatBean.setLevel((bodys.getIntValue("level")));
                        chatBean.setAnchor(bodys.getIntValue("isAnchor") == 1);
                        chatBean.setManager(bodys.getIntValue("usertype") == 40);
                        chatBean.setContent(bodys.getString("ct"));
                        // fastjson's getIntValue reads an absent type as 0, and 0 is shown as type
                        // 6. Any other type is kept, and a positive heart then overrides both with
                        // 4. For example, type 0 with heart 3 gives 4, and type 2 with heart 0
                        // gives 2.
                        if (bodys.getIntValue("type") == 0) {
                            chatBean.setType(6);
                        }
                        else {
                            chatBean.setType(bodys.getInteger("type"));
                        }
                        int heart = bodys.getIntValue("heart");
                        chatBean.setHeart(heart);
                        if (heart > 0) {
                            chatBean.setType(4);
                        }

                        chatBean.setLiangName(bodys.getString("liangname"));
                        if (bodys.containsKey("gifticon")) {
                            chatBean.setGiftIcon(bodys.getString("gifticon"));
                        }
                        if (bodys.containsKey("giftname")) {
                            chatBean.setGiftName(bodys.getString("giftname"));
                        }
                        // guard_level is applied only when it is present, non-empty and numeric,
                        // so odd text cannot make getInteger throw and drop the chat.
                        if (bodys.containsKey("guard_level")&& !TextUtils.isEmpty(bodys.getString("guard_level")) && StringUtils.isNumeric(bodys.getString("guard_level"))) {
                            chatBean.setGuardLevel(bodys.getInteger("guard_level"));
                        }
                        // votes triggers onBanned before the chat line itself is delivered, and it
                        // does so even when the sender is later found to be blocked.
                        if (bodys.containsKey("votes")) {
                            roomCallback.onBanned(bodys.getString("votes"));
                        }
                        if (bodys.containsKey("medal")) {
                            chatBean.setMedal(bodys.getString("medal"));
                        }
                        // Unlike join and red packet lines, a chat with no pkroom is still tagged
                        // 1 while pkRoomId is set. Only chats that name this room get 2.
                        if (!TextUtils.isEmpty(pkRoomId)) {
                            if (!bodys.containsKey("pkroom") || TextUtils.isEmpty(bodys.getString("pkroom"))) {
                                chatBean.setPkMsgType(1);
                            }
                            else {
                                chatBean.setPkMsgType(bodys.getString("pkroom").equals(roomId)?2:1);
                            }
                        }
                        if(bodys.containsKey("family_level")){
                            chatBean.setFamily_level(bodys.getIntValue("family_level"));
                        }
                        if(bodys.containsKey("family_name")){
                            chatBean.setFamily_name(bodys.getString("family_name"));
                        }
                        if(bodys.containsKey("newUser")){
                            chatBean.setNewUser(bodys.getString("newUser"));
                        }
                        if(bodys.containsKey("nobleLevel")){
                            String noblelevel = bodys.getString("nobleLevel");
                            if(!TextUtils.isEmpty(noblelevel)&&StringUtils.isNumeric(noblelevel)){
                                chatBean.setNobelLevel(Integer.parseInt(noblelevel));
                            }
                        }
                        if (bodys.containsKey("avatarFrame")) {
                            chatBean.setHeader_frame(bodys.getString("avatarFrame"));
                        }
                        if(bodys.containsKey("is_pink_vip")){
                            chatBean.setIs_pink_vip(bodys.getString("is_pink_vip"));
                        }

                        if(bodys.containsKey("touname")){
                            chatBean.setToUserName(bodys.getString("touname"));
                        }

                        // Lines from blocked ids are built but never delivered. onBanned above has
                        // already run regardless.
                        if (!CommonAppConfig.getInstance().isInBlockedIds(chatBean.getId())) {
                            roomCallback.onChatReceived(chatBean);
                        }
                    }
                    else if ("barrage".equals(data.getAction())) {
                        // The whole data object becomes the danmu bean; no fields are picked out
                        // by hand.
                        LiveDanMuBean bean3 = JSON.parseObject(data.getData().toJSONString(), LiveDanMuBean.class);
                        roomCallback.onDanmuReceived(bean3);
                    }
                    else if ("star".equals(data.getAction())) {
                        roomCallback.onLeaveRoom();
                    }else if("level".equals(data.getAction())){
                        // The whole data object is parsed as LevelInfo and forwarded to
                        // onMessageUpdated.
                        LevelInfo levelInfo = JSON.parseObject(data.getData().toJSONString(), LevelInfo.class);
                        roomCallback.onMessageUpdated(levelInfo);
                    }
                    break;
                case "system":
                    // Only the forbidden action is handled under system; other system actions are
                    // ignored.
                    if ("forbidden".equals(data.getAction())) {
                        if (roomCallback != null) {
                            roomCallback.onRoomInitialized();
                        }
                    }
                    break;
                case "live":
                    if ("kick".equals(data.getAction())) {
                        // kick and black reach onAnnounceReceived only for the targeted user.
                        // getUserInfo() must be non-null, as in every current-user comparison in
                        // this method.
                        String touid = bodys.getString("touid");
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(touid)) {
                            roomCallback.onAnnounceReceived(touid);
                        }
                    } else if ("shutUp".equals(data.getAction())) {
                        String touid2 = bodys.getString("touid");
                        // endtime is unboxed into int, so an absent value throws and drops the
                        // message. The notice goes out for any touid, not only the current user.
                        int end = bodys.getInteger("endtime");
                        roomCallback.onNobleNotice(touid2, end);
                    } else if ("unShutUp".equals(data.getAction())) {
                        // unShutUp forwards the target id to onNoticeChanged for any user, with no
                        // current-user filter.
                        String touid3 = bodys.getString("touid");
                        roomCallback.onNoticeChanged(touid3);
                    }
                    else if ("setAdmin".equals(data.getAction())) {
                        String touid3 = bodys.getString("touid");
                        // isadmin must be an integer string, or Integer.parseInt throws into the
                        // outer catch. Only the targeted user's client is notified.
                        final String isadmin = bodys.getString("isadmin");
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(touid3)) {
                            roomCallback.onGiftPlayed(touid3, Integer.parseInt(isadmin));
                        }
                    }
                    else if ("close".equals(data.getAction())) {
                        // A live close carries no payload and only calls onReconnecting.
                        roomCallback.onReconnecting();
                    }
                    else if ("black".equals(data.getAction())) {
                        final String touid3 = bodys.getString("touid");
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(touid3)) {
                            roomCallback.onAnnounceReceived(touid3);
                        }
                    }
                    else if ("draw".equals(data.getAction()) && eventCallback != null) {
                        // This inner catch logs any failure in decoding, parsing or
                        // Integer.valueOf. A malformed draw therefore produces no
                        // callback and never reaches the outer catch.
                        try {
                            String liveDrawData = bodys.getString("data");
                            byte[] decodedString = Base64Utils.decode(liveDrawData);
                            // new String without a charset decodes the bytes with the platform
                            // default charset.
                            String liveDrawDataDecode = new String(decodedString);
                            Logger.logError("ImHandler","收到转盘IM消息 ："+liveDrawDataDecode);
                            JSONObject jsonObject = JSON.parseObject(liveDrawDataDecode);
                            int type = Integer.valueOf(jsonObject.getString("type"));
                            String uid = jsonObject.getString("title");
                            String stream = jsonObject.getString("content");
                            int close = Integer.valueOf(jsonObject.getString("close"));
                            int start = Integer.valueOf(jsonObject.getString("start"));
                            int arc4random = Integer.valueOf(jsonObject.getString("arc4random"));
                            // title is passed in the uid position and content in the stream
                            // position, and the last argument is always false on this path.
                            eventCallback.onLiveStatusChanged(type,uid,stream,close,start,arc4random,false);
                        }catch (Exception e){
                            Logger.logError("ImHandler", e.toString());
                            Logger.logError("ImHandler", StackTraces.getStackTraceText(e));
                        }
                    }
           else if ("notice".equals(data.getAction())) {
                    // The notice text is the data string inside data and is passed through
                    // unchanged.
                    String notice = bodys.getString("data");
                        if(roomCallback != null){
                            roomCallback.onSystemNotice(notice);
                        }
           }
                    break;
                case "mic":
                    // Echoes of the current user's own application are logged and skipped. Other
                    // users' applications go to pkMicCallback along with the type string.
                    if ("apply".equals(data.getAction()) && pkMicCallback != null) {
                        UserBean userBean = JSON.parseObject(bodys.getJSONObject("userInfo").toJSONString(), UserBean.class);
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(userBean.getId())) {
                            Logger.logDebug("break operating");
                        }
                        else {
                            String type = bodys.getString("type");
                            pkMicCallback.onUserUpdated(userBean, type);
                        }
                    }
                    else if ("cancel".equals(data.getAction()) && pkMicCallback != null) {
                        // uid arrives as a number and is compared as its decimal string, so 1234
                        // matches the user id "1234". An absent uid throws on unboxing.
                        int uid2 = bodys.getInteger("uid");
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(String.valueOf(uid2))) {
                            Logger.logDebug("break operating");
                        }
                        else {
                            pkMicCallback.onCountChanged(uid2);
                        }
                    }
                    else if ("applyAccept".equals(data.getAction())) {
                        // Only the accepted user reacts. guard_level defaults to 0 when absent or
                        // empty, but it has no isNumeric check here, so non-numeric text throws
                        // into the outer catch.
                        int touid2 = bodys.getInteger("touid");
                        int userRank;
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(String.valueOf(touid2))) {
                            if (bodys.containsKey("guard_level")&& !TextUtils.isEmpty(bodys.getString("guard_level"))) {
                                userRank = bodys.getInteger("guard_level");
                            }
                            else {
                                userRank = 0;
                            }
                            roomCallback.onRankChanged(userRank);
                        }
                    }
                    else if ("pub".equals(data.getAction())) {
                        // A pub is sent to every client with no current-user filter. Note the
                        // order of the callback arguments: uid, name, stream, type, avatar, then
                        // the two levels.
                        final String uid3 = bodys.getString("uid");
                        String uname = bodys.getString("uname");
                        String uhead = bodys.getString("avatar");
                        final String action = bodys.getString("type");
                        String stream3 = bodys.getString("stream");
                        int userLevel;
                        // Both levels default to 0 when absent or empty, and as in applyAccept
                        // there is no numeric check.
                        if (bodys.containsKey("guard_level")&& !TextUtils.isEmpty(bodys.getString("guard_level"))) {
                            userLevel = bodys.getInteger("guard_level");
                        }
                        else {
                            userLevel = 0;
                        }
                        int anchorLevel;
                        if (bodys.containsKey("noble_level")&& !TextUtils.isEmpty(bodys.getString("noble_level"))) {
                            anchorLevel = bodys.getInteger("noble_level");
                        }
                        else {
                            anchorLevel = 0;
                        }
                        roomCallback.onLiveRoomNotice(uid3, uname, stream3, action, uhead, userLevel, anchorLevel);
                    }
                    else if ("invitation".equals(data.getAction())) {
                        // Only the invited user reacts, and only while eventCallback is set. The
                        // arguments go out in the order type, avatar, target id.
                        final String touid4 = bodys.getString("touid");
                        final String action2 = bodys.getString("type");
                        final String avatar = bodys.getString("avatar");
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(touid4) && eventCallback != null) {
                            eventCallback.onMessageReceived(action2, avatar, touid4);
                        }
                    }
                    else if ("mute".equals(data.getAction())) {
                        final String touid4 = bodys.getString("touid");
                        // isAnchor is unboxed into int, so a mute without it throws and is
                        // dropped.
                        final int isAnchor = bodys.getInteger("isAnchor");
                        roomCallback.onOnlineCount(isAnchor);
                    }
                    else if ("unmute".equals(data.getAction().toLowerCase())) {
                        final String touid4 = bodys.getString("touid");
                        final int isAnchor = bodys.getInteger("isAnchor");
                        roomCallback.onLevelChanged(isAnchor);
                    }
                    else if ("close".equals(data.getAction())) {
                        String touid4 = bodys.getString("touid");
                        String uName = bodys.getString("uname");
                        String isAnchor = bodys.getString("isAnchor");
                        // A mic close forwards only the target id and name; it applies to every
                        // client.
                        roomCallback.onLinkMicChanged(touid4, uName);
                    }
                    else if ("refuse".equals(data.getAction())) {
                        String touid5 = bodys.getString("touid");
                        // A refusal is acted on only by the user it targets.
                        if (CommonAppConfig.getInstance().getUserInfo().getId().equals(touid5)) {
                            roomCallback.onLiveEnded();
                        }
                    }
                    break;
                case "pk":
                    // apply and reapply read the same fields and differ only in the pkMicCallback
                    // method called. Here the user object key is lowercase userinfo, unlike
                    // userInfo in the mic and msg branches.
                    if ("apply".equals(data.getAction()) && pkMicCallback != null) {
                        String pkgoodnum = bodys.getString("pkgoodnum");
                        int timeType = bodys.getIntValue("time_type");
                        String fromStream = bodys.getString("stream");
                        UserBean userBean = JSON.parseObject(bodys.getJSONObject("userinfo").toJSONString(), UserBean.class);
                        Log.e("ImHandler", "apply的时候收到的pkgoodNum：" + pkgoodnum+" roomid: "+roomId);
                        pkMicCallback.onUserLeft(userBean, fromStream, timeType, pkgoodnum);
                    }
                    else if ("reapply".equals(data.getAction()) && pkMicCallback != null) {
                        String pkgoodnum = bodys.getString("pkgoodnum");
                        int timeType = bodys.getIntValue("time_type");
                        String fromStream = bodys.getString("stream");
                        UserBean userBean = JSON.parseObject(bodys.getJSONObject("userinfo").toJSONString(), UserBean.class);
                        pkMicCallback.onUserJoined(userBean, fromStream, timeType, pkgoodnum);
                    }
                    else if (!"accept".equals(data.getAction()) && !"random".equals(data.getAction())) {
                        if ("re_accept".equals(data.getAction()) && pkMicCallback != null) {
                            pkMicCallback.onMuteChanged(true);
                        }
                        else if ("refuse".equals(data.getAction())) {
                            roomCallback.onRoomReset();
                        }
                        else if ("end".equals(data.getAction())) {
                            // Several fields fall back to defaults when absent: is_win, win_num
                            // and pk_win_num become 0, and low_pk_num becomes -1. normal_end and
                            // punishment_timer are unboxed, so if either is missing the code
                            // throws and neither callback runs.
                            int isWin = bodys.getIntValue("is_win");

                            boolean state = bodys.getBoolean("normal_end");
                            Long total = bodys.getLong("total");
                            Long pkTotal = bodys.getLong("pktotal");
                            final int winNum = bodys.getIntValue("win_num");
                            final int pk_win_num = bodys.getIntValue("pk_win_num");
                            final int lowPkNum = bodys.containsKey("low_pk_num") ? bodys.getIntValue("low_pk_num") : -1;
                            final int punishment_timer = bodys.getInteger("punishment_timer");
                            // The outcome is delivered first, then the final totals are delivered
                            // with null rank lists.
                            roomCallback.onRoomStateChanged(isWin, state, punishment_timer,winNum,pk_win_num,lowPkNum);
                            roomCallback.onGiftRankUpdated(total, pkTotal, null, null);
                        }
                        else if ("punishment".equals(data.getAction())) {
                        }
                        else if ("pk30s".equals(data.getAction())) {
                            // pk30s carries no payload and only calls onLiveResumed.
                            roomCallback.onLiveResumed();
                        }
                        else if ("random_end".equals(data.getAction()) && pkMicCallback != null) {
                            pkMicCallback.onRoomClosed();
                        }
                    }
                    else {
                        // onPkUpdated is skipped when pkgoodnum names this room. With roomId
                        // "100", a pkgoodnum of "100" is not forwarded, while "200" or an empty
                        // value is.
                        PkInfoBean pkInfo = JSON.parseObject(bodys.toJSONString(), PkInfoBean.class);
                        Log.e("ImHandler", "接受PK 拿到的pkgoodNum: "+pkInfo.getPkgoodnum());
                        if (TextUtils.isEmpty(pkInfo.getPkgoodnum()) || !pkInfo.getPkgoodnum().equals(roomId)) {
                            roomCallback.onPkUpdated(pkInfo);
                        }
                        if (eventCallback != null) {
                            String stream2 = bodys.getString("stream");
                            String pkuid = bodys.getString("pkuid");
                            String pkName = bodys.getString("pkuname");
                            String pkAvatar = bodys.getString("pkavatar");
                            Logger.logError("sendGift===", "|| stream" + stream2 + "|| pkuid = " + pkuid + "|| pkName =" + pkName + "|| pkAvatar =" + pkAvatar);
                            // The argument order is stream, pkuid, avatar, name, which is not the
                            // order in which the fields are read above.
                            eventCallback.onNoticeReceived(stream2, pkuid, pkAvatar, pkName);
                        }
                    }
                    break;
                case "userList":
                    // Each entry is serialised back to text and parsed into LiveUserGiftBean.
                    // count is unboxed and passed alongside the list, so if it is missing the code
                    // throws before anything is delivered.
                    JSONArray giftUserList = bodys.getJSONArray("user_list");
                    int hostHeart = bodys.getInteger("count");
                    List<LiveUserGiftBean> userGiftBeans = new ArrayList<>();
                    for (int i = 0; i < giftUserList.size(); i++) {
                        userGiftBeans.add(JSON.parseObject(giftUserList.get(i).toString(), LiveUserGiftBean.class));
                    }
                    roomCallback.onUserGiftsUpdated(userGiftBeans, hostHeart);
                    break;
                case "sendGift":
                    if ("gift".equals(data.getAction())) {
                        Logger.logDebug("Lucky-->普通礼物:"+ data.getData().toJSONString());
                        // The gift bean gets the current pkGift value. The anchor wish list from
                        // the same payload is delivered before the gift itself.
                        LiveReceiveGiftBean bean5 = JSON.parseObject(data.getData().toJSONString(), LiveReceiveGiftBean.class);
                        bean5.setPkGift(pkGift);
                        List<AnchorWishBean> beans = JSON.parseArray(bodys.getString("wish_list"), AnchorWishBean.class);
                        if (roomCallback != null) {
                            roomCallback.onWishListUpdated(beans);
                        }
                        roomCallback.onGiftReceived(bean5);
                    }
                    else if ("pk".equals(data.getAction())) {
                        // total and pktotal default to 0, but both ranking arrays must be present
                        // because size() is called on them.
                        int hostHeart2 = bodys.getIntValue("total");
                        int pkHeart = bodys.getIntValue("pktotal");
                        JSONArray giftUserList2 = bodys.getJSONArray("ranking");
                        JSONArray giftPkUserList = bodys.getJSONArray("PKranking");
                        List<LiveUserGiftBean> userList = new ArrayList<>();
                        List<LiveUserGiftBean> pkUserList = new ArrayList<>();
                        for (int j = 0; j < giftUserList2.size(); ++j) {
                            userList.add(JSON.parseObject(giftUserList2.get(j).toString(), LiveUserGiftBean.class));
                        }
                        for (int j = 0; j < giftPkUserList.size(); ++j) {
                            pkUserList.add(JSON.parseObject(giftPkUserList.get(j).toString(), LiveUserGiftBean.class));
                        }
                        roomCallback.onGiftRankUpdated(hostHeart2, pkHeart, userList, pkUserList);
                    }
                    else if ("freeGift".equals(data.getAction())) {
                        // freeGift carries no payload and only calls onLoadFinished.
                        roomCallback.onLoadFinished();
                    }
                    break;
                case "gift":
                    if ("lucky".equals(data.getAction())) {
                        //幸运礼物
                        Logger.logDebug("Lucky-->幸运礼物回调:"+ data.getData().toJSONString());
                        LuckyGiftBean luckyGiftBean = JSON.parseObject(data.getData().toJSONString(), LuckyGiftBean.class);
                        // The gift info must be present because postLuckyGiftMessage reads it
                        // without checks. Without it, no gift is delivered, but the gift_info step
                        // below still runs.
                        if (luckyGiftBean != null && luckyGiftBean.getGiftInfo()  != null) {
                            luckyGiftBean.setPkGift(pkGift);
                            // LuckyGiftConverter.convert runs twice: once for the bean handed to
                            // onGiftReceived, and once for bean6, which is used only for the
                            // threshold checks.
                            LiveReceiveGiftBean bean6 = LuckyGiftConverter.convert(luckyGiftBean);
                            roomCallback.onGiftReceived(LuckyGiftConverter.convert(luckyGiftBean));

                            // multipleCoin must parse as a long, or the rest of the message is
                            // dropped. With a positive multiple, an amount from 1 to 999 posts the
                            // chat line only when the gift is the current user's own, while 0,
                            // negatives and 1000 or more post it for everyone. For example, 500
                            // from another user posts nothing, and 1500 posts.
                            long multipleCoin = Long.parseLong(bean6.getMultipleCoin());
                            if (bean6.getMultiple() > 0){
                                if(multipleCoin<1000L&&multipleCoin>0){
                                    if (bean6.getUid().equals(CommonAppConfig.getInstance().getUserId())){
                                        postLuckyGiftMessage(luckyGiftBean);
                                    }
                                }else {
                                    postLuckyGiftMessage(luckyGiftBean);
                                }
                            }
                        }
                        // gift_info is read from the raw data whether or not the bean parsed. If
                        // it is absent, containsKey on null throws into the outer catch after the
                        // gift has already gone out. The return ends the method just as the break
                        // would.
                        JSONObject giftInfo = bodys.getJSONObject("gift_info");
                        if (giftInfo.containsKey("wish_list")) {
                            List<AnchorWishBean> beans = JSON.parseArray(giftInfo.getString("wish_list"), AnchorWishBean.class);
                            if (roomCallback != null) {
                                roomCallback.onWishListUpdated(beans);
                            }
                            return;
                        }
                    }
                    break;
                case "red":
                    if ("send".equals(data.getAction())) {
                        Logger.logError("ImHandler", " 红包信息:"+data.getData().toJSONString());
                        AccostBean.LiveChatBean chatBean = new AccostBean.LiveChatBean();
                        chatBean.setType(5);
                        // red_info is a JSON string nested in data and must be present, or the
                        // first getter below throws.
                        RedBean redBean = JSON.parseObject(bodys.getString("red_info"), RedBean.class);
                        chatBean.setHeader_frame(redBean.getHeader_frame() == null ? "" : redBean.getHeader_frame().getThumb());
                        chatBean.setAvatar(redBean.getAvatar());
                        // An empty user_nicename falls back to uname for the name shown in the
                        // line.
                        chatBean.setUserNiceName(TextUtils.isEmpty(redBean.getUser_nicename()) ? redBean.getUname() : redBean.getUser_nicename());
                        // red_time becomes the larger of red_time and second; for example, 0 and
                        // 30 give 30. Only a negative result picks the send-now text, and any
                        // other value picks the delayed text. Either text is appended directly
                        // after the nickname.
                        chatBean.setRed_time(redBean.getRed_time() > redBean.getSecond() ? redBean.getRed_time() : redBean.getSecond());
                        chatBean.setIs_pink_vip(redBean.getIs_pink_vip());
                        String userNiceName = chatBean.getUserNiceName();
                        String content = chatBean.getRed_time() < 0L ? userNiceName + StringResources.getString(R.string.live_send_now_red) : userNiceName + StringResources.getString(R.string.live_send_delay_red);
                        if (!TextUtils.isEmpty(pkRoomId) && bodys.containsKey("pkroom") && !TextUtils.isEmpty(bodys.getString("pkroom"))) {
                            chatBean.setPkMsgType(bodys.getString("pkroom").equals(roomId) ? 2 : 1);
                        }
                        chatBean.setContent(content);
                        // Red packet lines skip the blocked-id filter and are delivered together
                        // with the parsed RedBean.
                        roomCallback.onChatRedPack(chatBean, redBean);
                    }
                    else if ("msg".equals(data.getAction())) {
                        Logger.logError("ImHandler", "领取信息:"+data.getData().toJSONString());
                        AccostBean.LiveChatBean chatBean = new AccostBean.LiveChatBean();
                        chatBean.setType(10);

                        JSONObject userInfo = bodys.getJSONObject("user_info");
                        JSONObject redUserInfo = bodys.getJSONObject("red_user_info");
                        // user_info and red_user_info must both be present. header_frame is itself
                        // a JSON string; when it is absent, parseObject yields null and the frame
                        // is left unset.
                        JSONObject headerFrameBean = JSON.parseObject(userInfo.getString("header_frame"));

                        String coin = bodys.getString("coin");

                        chatBean.setId(userInfo.getString("uid"));
                        chatBean.setUserNiceName(userInfo.getString("nickname"));
                        chatBean.setAvatar(userInfo.getString("avatar"));
                        // getInteger is passed straight to setLevel, so the level field should be
                        // present for this line.
                        chatBean.setLevel(userInfo.getInteger("level"));
                        if (headerFrameBean != null)
                            chatBean.setHeader_frame(headerFrameBean.getString("thumb"));
                        String redUname = redUserInfo.getString("nickname");

                        // This content is replaced by the later setContent with the red_got_title
                        // format. Only that second text reaches the listener, and both formats
                        // take the coin and the packet owner's nickname.
                        chatBean.setContent(String.format(StringResources.getString(R.string.red_got_reciver_title), coin, redUname));
                        if (!TextUtils.isEmpty(pkRoomId) && bodys.containsKey("pkroom") && !TextUtils.isEmpty(bodys.getString("pkroom"))) {
                            chatBean.setPkMsgType(bodys.getString("pkroom").equals(roomId) ? 2 : 1);
                        }

                        if(userInfo.containsKey("new_user")){
                            chatBean.setNewUser(userInfo.getString("new_user"));
                        }

                        chatBean.setContent(String.format(StringResources.getString(R.string.red_got_title), coin, redUname));
                        // The claimer's id, not the packet owner's, decides whether the line is
                        // blocked.
                        if (!CommonAppConfig.getInstance().isInBlockedIds(chatBean.getId())) {
                            roomCallback.onChatReceived(chatBean);
                        }
                    }else if("update".equals(data.getAction())){
                        Logger.logError("ImHandler","更新红包信息:"+data.getData().toJSONString());
                        // An update logs the payload and then only calls onLiveStopped.
                        roomCallback.onLiveStopped();
                    }
                    break;
                case "world":
                    if ("gift".equals(data.getAction())) {
                        //世界礼物
                        Logger.logError("ImHandler","global 世界礼物信息:" + data.getData().toJSONString());
                        // World gifts and the top action below parse into the same GlobalGiftBean
                        // and share one callback.
                        GlobalGiftBean globalGiftBean = JSON.parseObject(data.getData().toJSONString(), GlobalGiftBean.class);
                        roomCallback.onGlobalGiftReceived(globalGiftBean);
                    } else if ("red".equals(data.getAction())) {
                        //世界红包
                        Logger.logError("ImHandler","世界红包信息:"+data.getData().toJSONString());

                        // The top-level data fills the GlobalRedPack first, and then the sender
                        // fields are overwritten from the nested red_info string. room_info is
                        // parsed separately; red_info must be present or getAvatar throws.
                        GlobalRedPack globalRedPack = JSON.parseObject(data.getData().toJSONString(), GlobalRedPack.class);

                        RedBean redBean = JSON.parseObject(bodys.getString("red_info"), RedBean.class);
                        globalRedPack.setAvatar(redBean.getAvatar());
                        globalRedPack.setLevel(redBean.getLevel());
                        globalRedPack.setLevelIcon(redBean.getLevelicon());
                        globalRedPack.setUid(redBean.getUid());
                        globalRedPack.setUname(TextUtils.isEmpty(redBean.getUser_nicename()) ? redBean.getUname() : redBean.getUser_nicename());
                        globalRedPack.setRoomInfo(JSON.parseObject(bodys.getString("room_info"), GlobalRoomInfo.class));

                        roomCallback.onGlobalRedPack(globalRedPack, redBean);


                    } else if ("luckyGift".equals(data.getAction())) {

                    } else if ("game".equals(data.getAction())) {

                    } else if ("top".equals(data.getAction())) {
                        //热门礼物飘屏
                        Logger.logError("ImHandler","global 热门礼物飘屏信息:  " + data.getData().toJSONString());
                        GlobalGiftBean globalGiftBean = JSON.parseObject(data.getData().toJSONString(), GlobalGiftBean.class);
                        roomCallback.onGlobalGiftReceived(globalGiftBean);
                    } else if ("noble".equals(data.getAction())) {
                        Logger.logError("ImHandler", "noble 开通信息:  " + data.getData().toJSONString());
                        GlobalNobleBean globalNobleBean = JSON.parseObject(data.getData().toJSONString(), GlobalNobleBean.class);
                        roomCallback.onNobleReceived(globalNobleBean);
                    } else if ("hourly".equals(data.getAction())) {
                        // The hourly list sits as a JSON string under obj inside data, so it is
                        // parsed twice to reach LiveHourListBean.
                        String objectData = JSON.parseObject(data.getData().toJSONString()).getString("obj");
                        LiveHourListBean liveHourListBean = JSON.parseObject(objectData, LiveHourListBean.class);
                        roomCallback.onHourListUpdated(liveHourListBean);
                    }
                    break;
                case "guard":
                    //周星礼物
                    Logger.logDebug("guard-->周星回调:"+ data.getData().toJSONString());
                    // Handled for any action. topGuardInfo is a JSON string parsed into
                    // TopGuardBean.
                    TopGuardBean topGuardBean = JSON.parseObject(data.getData().getString("topGuardInfo"), TopGuardBean.class);
                    roomCallback.onTopGuardReceived(topGuardBean);
                    break;
                case "guardian":
                    if("active".equals(data.getAction())){
                        // Only active is handled, and a null parse result is not forwarded.
                        GuardBean guardBean = JSON.parseObject(data.getData().toJSONString(),GuardBean.class);
                        if(guardBean!=null){
                            roomCallback.onGuardReceived(guardBean);
                        }
                    }

                    break;
                case "poke":
                    if ("vjPoke".equals(data.getAction())) {
                        //主播戳人
                        PokeInfo pokeInfo = JSON.parseObject(data.getData().toJSONString(), PokeInfo.class);
                        // A poke is forwarded only when the message, user info and vj info all
                        // parsed, so listeners never receive a partial PokeInfo; the same gate
                        // applies to both poke directions.
                        if (pokeInfo != null && pokeInfo.getMsg() != null && pokeInfo.getUserInfo() != null &&pokeInfo.getVjInfo()  != null) {
                            roomCallback.onPokeSent(pokeInfo);
                        }
                    } else if ("userPoke".equals(data.getAction())) {
                        //用户戳主播
                        PokeInfo pokeInfo = JSON.parseObject(data.getData().toJSONString(), PokeInfo.class);
                        if (pokeInfo != null && pokeInfo.getMsg() != null && pokeInfo.getUserInfo() != null &&pokeInfo.getVjInfo()  != null) {
                            roomCallback.onPokeReceived(pokeInfo);
                        }
                    }
                    break;

                case "balloon":
                    Logger.logError("ImHandler","收到气球im消息"+data.getAction());
                    if("open".equals(data.getAction())){
                        // The balloon action open maps to true and close maps to false; any other
                        // action is ignored.
                        roomCallback.onCameraStateChanged(true);
                    } else if("close".equals(data.getAction())){
                        roomCallback.onCameraStateChanged(false);
                    }
                    break;
                case "anchorStatus":
                    Logger.logError("ImHandler","收到主播状态消息"+data.getAction());
                        if("frontGround".equals(data.getAction())){
                            AnchorStatusBean anchorStatusBean= JSON.parseObject(data.getData().toJSONString(),AnchorStatusBean.class);
                            // Applied only when both room ids are non-empty and equal. An
                            // isFrontGround of 0 gives false, and any other value gives true.
                            if (!TextUtils.isEmpty(anchorStatusBean.getRoomId()) && !TextUtils.isEmpty(roomId) && roomId.equals(anchorStatusBean.getRoomId())){
                                roomCallback.onMicStateChanged(anchorStatusBean.getIsFrontGround() == 0 ? false : true);
                        }
                       }
                    break;
                case "pub":
                    Logger.logError("ImHandler","收到房间切换消息"+data.getAction());
                    if("open".equals(data.getAction())){
                        // A pub open switches the room type to PARTY and a close switches it back
                        // to NORMAL.
                        roomCallback.onRoomTypeChanged(LiveRoomType.PARTY);
                    } else if("close".equals(data.getAction())){
                        roomCallback.onRoomTypeChanged(LiveRoomType.NORMAL);
                    }
                    break;
                case "anchor_wish":
                    if("anchor_wish".equals(data.getAction())){
                        // The wish list arrives as a JSON string under list and is parsed into
                        // AnchorWishBean items.
                        List<AnchorWishBean> beans = JSON.parseArray(bodys.getString("list"), AnchorWishBean.class);
                        if (roomCallback != null) {
                            roomCallback.onWishListUpdated(beans);
                        }
                    }
                    break;
                case "top":
                    if("gift".equals(data.getAction())){
                        Logger.logError("ImHandler","收到播放热门礼物"+data.getAction());
                        // The hot gift is parsed from the list string, and only a non-null result
                        // is delivered.
                        HotGiftBean hotGiftBean=JSON.parseObject(data.getData().getString("list"), HotGiftBean.class);
                        if(roomCallback!=null&&hotGiftBean!=null){
                            roomCallback.onHotGiftReceived(hotGiftBean);
                        }
                    }
                    break;

                case "radio":
                case "multiVideo":
                    Logger.logError("ImHandler",data.getMethod().equals("radio")?"收到语音房消息":"收到多人房消息"+data.getAction()+"  "+data.getData().toJSONString());

                    // radio maps to RADIO_STATION and multiVideo to MULTI. That value goes with
                    // every mic callback below, so one listener serves both room kinds.
                    int finalLiveroomtype=data.getMethod().equals("radio")? LiveRoomType.RADIO_STATION.getValue():LiveRoomType.MULTI.getValue();
                    if("applyMic".equals(data.getAction())){
                        // An applyMic is forwarded for any uid; the other mic actions below react
                        // only when uid is the current user.
                        if(bodys.containsKey("uid")){
                            String uid = bodys.getString("uid");
                            if(roomCallback!=null){
                                roomCallback.onGiftEffect(uid,finalLiveroomtype);
                            }
                        }
                    }else if("inviteMic".equals(data.getAction())){
                        if(bodys.containsKey("uid")){
                            String uid = bodys.getString("uid");
                            if(CommonAppConfig.getInstance().getUserId().equals(uid)){
                                if(roomCallback!=null){
                                    roomCallback.onSeatChanged(finalLiveroomtype);
                                }
                            }
                        }
                    }else if("micInfo".equals(data.getAction())){
                        if(bodys.containsKey("list")){
                            // The guest list is delivered only when list is present, as parsed
                            // RadioStationGuestBean items.
                            List<RadioStationGuestBean> radioStationGuestBeans= JSON.parseArray(bodys.getString("list"), RadioStationGuestBean.class);
                            if(roomCallback!=null){
                                roomCallback.onRadioGuestsUpdated(radioStationGuestBeans,finalLiveroomtype);
                            }
                        }
                    }else if("forbidMic".equals(data.getAction())){
                        if(bodys.containsKey("uid")){
                            String uid = bodys.getString("uid");
                            // anchorVoice is unboxed into boolean, so a forbidMic without it
                            // throws even before the current-user test.
                            boolean anchorVoice = bodys.getBoolean("anchorVoice");
                            if(CommonAppConfig.getInstance().getUserId().equals(uid)){
                                if(roomCallback!=null){
                                    roomCallback.onFollowChanged(uid,anchorVoice,finalLiveroomtype);
                                }
                            }
                        }
                    }else if("hangUpMic".equals(data.getAction())){
                        if(bodys.containsKey("uid")) {
                            String uid = bodys.getString("uid");
                            if(CommonAppConfig.getInstance().getUserId().equals(uid)){
                                if(roomCallback!=null){
                                    roomCallback.onVipNotice(uid,finalLiveroomtype);
                                }
                            }
                        }
                    }
                    break;
            }

        }
        catch (Exception e) {
            // Both the exception text and its full stack trace are logged, and the message is then
            // dropped.
            Logger.logError("ImHandler", e.toString());
            Logger.logError("ImHandler", StackTraces.getStackTraceText(e));
        }
    }

    /**
     * Builds the same kind of chat line as the chat action, with these differences: type is used
     * as given, with no 0-to-6 mapping; guard_level has no numeric check; the PK tag is set
     * whenever pkroom is present, regardless of pkRoomId; and blocked ids are not filtered. The
     * method and action of the parsed bean are never checked.
     */
    public void handleGroupMessage(ImSendBean sendBean) {
        try {
            ImReceiveBean data = JSON.parseObject(sendBean.getMessage().toString(), ImReceiveBean.class);
            JSONObject bodys = data.getData();
            AccostBean.LiveChatBean chatBean = new AccostBean.LiveChatBean();
            chatBean.setId(bodys.getString("uid"));
            chatBean.setUserNiceName(bodys.getString("uname"));
            chatBean.setLevel((bodys.getIntValue("level")));
            chatBean.setAnchor(bodys.getIntValue("isAnchor") == 1);
            chatBean.setManager(bodys.getIntValue("usertype") == 40);
            chatBean.setContent(bodys.getString("ct"));
            // A positive heart overrides the given type with 4, as in the chat action.
            chatBean.setType(bodys.getInteger("type"));
            int heart = bodys.getIntValue("heart");
            chatBean.setHeart(heart);
            if (heart > 0) {
                chatBean.setType(4);
            }
            if (bodys.containsKey("avatar")) {
                chatBean.setAvatar(bodys.getString("avatar"));
            }
            if (bodys.containsKey("guard_level")) {
                chatBean.setGuardLevel(bodys.getInteger("guard_level"));
            }
            if (bodys.containsKey("gifticon")) {
                chatBean.setGiftIcon(bodys.getString("gifticon"));
            }
            if (bodys.containsKey("giftname")) {
                chatBean.setGiftName(bodys.getString("giftname"));
            }
            if (bodys.containsKey("medal")) {
                chatBean.setMedal(bodys.getString("medal"));
            }
            if (bodys.containsKey("pkroom") && !TextUtils.isEmpty(bodys.getString("pkroom"))) {
                // The tag is 2 for this room's pkroom and 1 for any other non-empty value.
                chatBean.setPkMsgType(bodys.getString("pkroom").equals(roomId) ? 2 : 1);
            }
            if(bodys.containsKey("family_level")){
                chatBean.setFamily_level(bodys.getIntValue("family_level"));
            }
            if(bodys.containsKey("family_name")){
                chatBean.setFamily_name(bodys.getString("family_name"));
            }
            if(bodys.containsKey("is_pink_vip")){
                chatBean.setIs_pink_vip(bodys.getString("is_pink_vip"));
            }
            if(bodys.containsKey("newUser")){
                chatBean.setNewUser(bodys.getString("newUser"));
            }
            if(bodys.containsKey("nobleLevel")){
                String noblelevel = bodys.getString("nobleLevel");
                if(!TextUtils.isEmpty(noblelevel)&&StringUtils.isNumeric(noblelevel)){
                    chatBean.setNobelLevel(Integer.parseInt(noblelevel));
                }
            }
            if (bodys.containsKey("avatarFrame")) {
                chatBean.setHeader_frame(bodys.getString("avatarFrame"));
            }

            if(bodys.containsKey("touname")){
                chatBean.setToUserName(bodys.getString("touname"));
            }

            // A message that carries roomId is delivered only to the matching room. For example,
            // "100" reaches a handler whose roomId is "100" but not one set to "200", and a
            // message without roomId always reaches the listener.
            if (bodys.containsKey("roomId")) {
                if (bodys.getString("roomId").equals(roomId) && roomCallback != null) {
                    roomCallback.onChatReceived(chatBean);
                }
            }
            else if (roomCallback != null) {
                roomCallback.onChatReceived(chatBean);
            }
        }
        catch (JSONException e) {
            // Only JSONException is caught here, so other exceptions thrown while building the
            // line propagate to the caller.
            JsonLog.logJson("发送群消息结果异常:" + e.getMessage());
        }
    }

    /**
     * liveUid is used only in the log lines at the start of handleMessage and handleImMessage.
     */
    public void setLiveUid(final String liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * This value is used by the PK tags, the accepted-PK filter, the anchorStatus check and the
     * group-message filter.
     */
    public void setRoomId(final String roomId) {
        this.roomId = roomId;
    }

    /**
     * Only whether this value is empty matters; its content is never compared with anything.
     */
    public void setPkRoomId(final String pkRoomId) {
        this.pkRoomId = pkRoomId;
    }
}
