/*
 * Builds and sends live-room chat payloads for the logged-in user, and inserts one system text
 * message into the local conversation store. Almost every sender follows the same steps. It reads
 * the current UserBean from CommonAppConfig and returns silently when the proxy or user is null.
 * It picks the first worn medal after sorting and resolves the name and avatar, anonymising
 * invisible nobles unless mFamilyLiving is true. It then hands an ImSendBean with method "msg" and
 * action "chat" to LiveChatProxy.sendMessage. The numeric "type" field separates the kinds of
 * message, and several public methods are thin wrappers that only fix that type or forward to a
 * shared sender. The class keeps no state, and each call rereads the user, so the payload reflects
 * the profile as it is at send time.
 */
package app.live.im;

import com.nornelio.common.AppConstants;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.SensitiveWordFilter;
import com.nornelio.live.Im.bean.ImSendBean;
import com.nornelio.live.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Collections;
import java.util.List;

/**
 * Holds only static senders; no instance is needed, and no method depends on another having been
 * called first.
 */
public class ImMessageSender {

    /**
     * Inserts a text message into the local SYSTEM conversation keyed by AppConstants.teamMsgKey
     * as if it had been received, so it shows up there without going through the live-room proxy.
     * The message is timestamped with the current time.
     */
    public static void sendFirstChargeResult(boolean isSuccess){
        long currentTimeMillis = System.currentTimeMillis();
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
        String msgContent = "";
        // Either branch overwrites the empty initial value, so msgContent is always one of the two
        // resource strings, chosen by isSuccess.
        if(isSuccess){
            msgContent = BaseAppContext.sInstance.getString(R.string.first_charge_msg_success);
        }else {
            msgContent = BaseAppContext.sInstance.getString(R.string.first_charge_msg_cancel);
        }


        // A plain RongIM TextMessage that carries only the resolved string; no user fields are
        // attached to it.
        TextMessage textMessage = new TextMessage(msgContent);
        // teamMsgKey is used both as the target id and as the sender id, so the message appears to
        // come from that conversation itself. Both callbacks are empty, so this method ignores the
        // result of the insert either way.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, AppConstants.teamMsgKey, AppConstants.teamMsgKey, receivedStatus, textMessage, currentTimeMillis, new RongIMClient.ResultCallback<Message>(){
            @Override
            public void onSuccess(Message message) {

            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Forwards to sendTypedMessage with type 1; the payload is otherwise identical to the type 7
     * and 8 variants below.
     */
    public static void sendTypeOneMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel) {
        sendTypedMessage(proxy,rong_message,mFamilyLiving,guardLevel,1);
    }

    /**
     * Same path as sendTypeOneMessage, but stamps type 7.
     */
    public static void sendTypeSevenMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel) {
        sendTypedMessage(proxy,rong_message,mFamilyLiving,guardLevel,7);
    }

    /**
     * Same path again, with type 8.
     */
    public static void sendTypeEightMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel) {
        sendTypedMessage(proxy,rong_message,mFamilyLiving,guardLevel,8);
    }

    /**
     * Shared builder for plain chat messages whose only varying field is type. It sends
     * rong_message as is under "ct", without the SensitiveWordFilter pass that
     * sendUserProfileMessage applies. It always passes true as the second argument to sendMessage.
     */
    public static void sendTypedMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel , int type) {
        // A missing proxy or no logged-in user makes the send a silent no-op; the caller gets no
        // signal that nothing was sent.
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;

        // The medal stays an empty string when the user wears no medal, when the list is null or
        // empty, or when its first entry is null.
        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        // The size check keeps datas.get(0) below from throwing on an empty list.
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            // Sorts the returned list in place by MedalWearBean's natural ordering, and only the
            // element that sorts to index 0 contributes its img. For example, with three worn
            // medals, only the one that compares lowest is sent.
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }

        String uname = userBean.getUserNiceName();
        // Falls back to the thumbnail only when the full avatar is null; an empty-string avatar is
        // kept. Example: avatar null and avatarThumb "t.png" gives "t.png".
        String avatar = userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar();
        // Invisible nobles are shown with an anonymous name and avatar
        if(!mFamilyLiving && userBean.getNoble() != null && userBean.getNoble().getLive_invisible()){
            // This branch runs only when mFamilyLiving is false; when it is true, the user's own
            // name and avatar go out even if live_invisible is set.
            uname = ResourceUtils.getString(R.string.shen_mi_ren);
            avatar = "http://cdndata.example/noble/invisible@2x.png";
        }
        // The same mFamilyLiving flag is also sent as isAnchor, encoded as 1 for true and 0 for
        // false. avatarFrame becomes an empty string when the user has no header frame.
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("usertype", guardLevel)
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname", uname)
                        .dataParam("uid", userBean.getId())
                        .dataParam("medal", medal)
                        .dataParam("type",  type)
                        .dataParam("avatar", avatar)
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", rong_message)
                        .create(),
                true);
    }

    /**
     * The reply, targeted, mention and direct senders all forward here with identical arguments,
     * so their payloads are indistinguishable. Any per-kind difference would have to be added in
     * sendTargetedChatMessage or in the wrappers themselves.
     */
    public static void sendReplyMessage(LiveChatProxy proxy, String rong_message, boolean mFamilyLiving, int guardLevel,String orignUname) {
        sendTargetedChatMessage(proxy,rong_message,mFamilyLiving,guardLevel,orignUname);
    }
    /**
     * Forwards unchanged to sendTargetedChatMessage, exactly like sendReplyMessage.
     */
    public static void sendTargetedMessage(LiveChatProxy proxy, String rong_message, boolean mFamilyLiving, int guardLevel,String orignUname) {
        sendTargetedChatMessage(proxy,rong_message,mFamilyLiving,guardLevel,orignUname);
    }

    /**
     * Builds a type 1 chat message that also names another user in "touname". Unlike the other
     * chat senders it has no invisible-noble branch, so the real nickname and avatar are always
     * sent. It carries no family or noble fields, and the second sendMessage argument is always
     * true.
     */
    public static void sendTargetedChatMessage(LiveChatProxy proxy, String rong_message, boolean mFamilyLiving, int guardLevel,String orignUname) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;

        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }
        // orignUname goes into touname exactly as received. Type is fixed at 1 whichever wrapper
        // made the call.
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("usertype", guardLevel)
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname", userBean.getUserNiceName())
                        .dataParam("touname", orignUname)
                        .dataParam("uid", userBean.getId())
                        .dataParam("medal", medal)
                        .dataParam("type",  1)
                        .dataParam("avatar", userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar())
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", rong_message)
                        .create(),
                true);
    }

    /**
     * Another alias that forwards unchanged to sendTargetedChatMessage.
     */
    public static void sendMentionMessage(LiveChatProxy proxy, String rong_message, boolean mFamilyLiving, int guardLevel,String orignUname) {
        sendTargetedChatMessage(proxy,rong_message,mFamilyLiving,guardLevel,orignUname);
    }

    /**
     * Sends the profile-style message with must fixed to true.
     */
    public static void sendUserInfoMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel,int liangLevel) {
        sendUserProfileMessage(proxy,rong_message,mFamilyLiving,guardLevel,liangLevel,true);
    }

    /**
     * Direct messages share the targeted path, with orignUname filling touname.
     */
    public static void sendDirectMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel,String orignUname) {
        sendTargetedChatMessage(proxy,rong_message,mFamilyLiving,guardLevel,orignUname);
    }

    /**
     * Builds the type 6 message. It is the only sender here that also sets msgtype 2 and runs the
     * text through SensitiveWordFilter before sending. It adds the good name as liangname,
     * liangLevel as guard_level, the family level and name, and the noble level. It passes must
     * through as the second sendMessage argument instead of a fixed true.
     */
    public static void sendUserProfileMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel,int liangLevel,boolean must) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;
        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }

        // Filtering happens before the payload is built, so "ct" carries the filtered text while
        // the caller's rong_message variable keeps the original string.
        String content = SensitiveWordFilter.getInstance().filter(rong_message);
        String uname = userBean.getUserNiceName();
        String avatar = userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar();
        // Invisible nobles are shown with an anonymous name and avatar
        if(!mFamilyLiving && userBean.getNoble() != null && userBean.getNoble().getLive_invisible()){
            uname = ResourceUtils.getString(R.string.shen_mi_ren);
            avatar = "http://cdndata.example/noble/invisible@2x.png";
        }
        // A missing family yields family_level 0 and an empty family_name. A missing noble yields
        // nobleLevel as the string "0". Receivers therefore see those defaults rather than absent
        // keys.
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("msgtype", 2)
                        .dataParam("usertype", guardLevel)
                        .dataParam("avatar", avatar)
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname", uname)
                        .dataParam("uid", userBean.getId())
                        .dataParam("medal", medal)
                        .dataParam("type", 6)
                        .dataParam("liangname",userBean.getGoodName())
                        .dataParam("guard_level",liangLevel)
                        .dataParam("family_level", userBean.getFamily() == null ?0:userBean.getFamily().getFamily_level())
                        .dataParam("family_name", userBean.getFamily() == null ?"":userBean.getFamily().getName())
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("nobleLevel",userBean.getNoble() == null?"0":userBean.getNoble().getNoble_level())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", content)
                        .create(),
                must);
    }

    /**
     * Guard chat is sendGuardedMessage with type fixed to 5. guardLevel feeds usertype and
     * liangLevel feeds guard_level.
     */
    public static void sendGuardChatMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel ,int liangLevel) {
        sendGuardedMessage(proxy,rong_message,mFamilyLiving,guardLevel,5,liangLevel);
    }

    /**
     * Builds the type 13 message, the only one that carries guard_type, which is filled from
     * nextGuardType. It also includes the sender's good name as liangname and forwards must to
     * sendMessage.
     */
    public static void sendGuardMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel , int nextGuardType,boolean must,int liangLevel) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;
        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }
        String uname = userBean.getUserNiceName();
        String avatar = userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar();
        // Invisible nobles are shown with an anonymous name and avatar
        if(!mFamilyLiving && userBean.getNoble() != null && userBean.getNoble().getLive_invisible()){
            uname = ResourceUtils.getString(R.string.shen_mi_ren);
            avatar = "http://cdndata.example/noble/invisible@2x.png";
        }
        // The field set matches sendGuardedMessage apart from the fixed type 13 and the extra
        // guard_type and liangname keys.
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("usertype", guardLevel)
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname",uname)
                        .dataParam("uid", userBean.getId())
                        .dataParam("type", 13)
                        .dataParam("liangname",userBean.getGoodName())
                        .dataParam("guard_type", nextGuardType)
                        .dataParam("guard_level", liangLevel)
                        .dataParam("medal", medal)
                        .dataParam("avatar", avatar)
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("family_level",userBean.getFamily() == null ?0:userBean.getFamily().getFamily_level())
                        .dataParam("family_name", userBean.getFamily() == null ?"":userBean.getFamily().getName())
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("nobleLevel",userBean.getNoble() == null?"0":userBean.getNoble().getNoble_level())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", rong_message)
                        .create(),
                must);
    }

    /**
     * General guarded sender, where the caller chooses the type. The payload adds family, noble
     * and guard_level fields to the basic chat fields, and the second sendMessage argument is
     * always true.
     */
    public static void sendGuardedMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel , int type,int liangLevel) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;
        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }
        String uname = userBean.getUserNiceName();
        String avatar = userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar();
        // Invisible nobles are shown with an anonymous name and avatar
        if(!mFamilyLiving && userBean.getNoble() != null && userBean.getNoble().getLive_invisible()){
            uname = ResourceUtils.getString(R.string.shen_mi_ren);
            avatar = "http://cdndata.example/noble/invisible@2x.png";
        }
        // Type comes from the caller, for example 5 when this is reached through
        // sendGuardChatMessage.
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("usertype", guardLevel)
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname",uname)
                        .dataParam("uid", userBean.getId())
                        .dataParam("type", type)
                        .dataParam("guard_level",liangLevel)
                        .dataParam("medal", medal)
                        .dataParam("family_level",userBean.getFamily() == null ?0:userBean.getFamily().getFamily_level())
                        .dataParam("family_name", userBean.getFamily() == null ?"":userBean.getFamily().getName())
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("avatar", avatar)
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("nobleLevel",userBean.getNoble() == null?"0":userBean.getNoble().getNoble_level())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", rong_message)
                        .create(),
                true);
    }

    /**
     * Builds the type 14 message, which carries the caller's votes string alongside the usual
     * identity, family and noble fields. The second sendMessage argument is always true.
     */
    public static void sendVoteMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel,int liangLevel,String votes) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;
        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }
        String uname = userBean.getUserNiceName();
        String avatar = userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar();
        // Invisible nobles are shown with an anonymous name and avatar
        if(!mFamilyLiving && userBean.getNoble() != null && userBean.getNoble().getLive_invisible()){
            uname = ResourceUtils.getString(R.string.shen_mi_ren);
            avatar = "http://cdndata.example/noble/invisible@2x.png";
        }
        // votes is passed on as received, so its format is whatever the caller supplies.
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("usertype", guardLevel)
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname", uname)
                        .dataParam("avatar", avatar)
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("uid", userBean.getId())
                        .dataParam("type", 14)
                        .dataParam("guard_level",liangLevel)
                        .dataParam("medal", medal)
                        .dataParam("votes", votes)
                        .dataParam("family_level",userBean.getFamily() == null ?0:userBean.getFamily().getFamily_level())
                        .dataParam("family_name", userBean.getFamily() == null ?"":userBean.getFamily().getName())
                        .dataParam("avatar", avatar)
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("nobleLevel",userBean.getNoble() == null?"0":userBean.getNoble().getNoble_level())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", rong_message)
                        .create(),
                true);
    }

    /**
     * Builds the type 2 gift message with the gift icon, gift name and roomId, and forwards must
     * to sendMessage. The message text is written to LogHelper before the send.
     */
    public static void sendGiftMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel , String gifticon,String giftname, String roomId , boolean must,int liangLevel) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;
        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }

        String uname = userBean.getUserNiceName();
        String avatar = userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar();
        // Invisible nobles are shown with an anonymous name and avatar
        if(!mFamilyLiving && userBean.getNoble() != null && userBean.getNoble().getLive_invisible()){
            uname = ResourceUtils.getString(R.string.shen_mi_ren);
            avatar = "http://cdndata.example/noble/invisible@2x.png";
        }
        // Logs the raw message text under the tag "sendGiftMessage" just before the payload is
        // built and sent.
        LogHelper.logError("sendGiftMessage",rong_message);
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("usertype", guardLevel)
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname", uname)
                        .dataParam("uid", userBean.getId())
                        .dataParam("type", 2)
                        .dataParam("gifticon", gifticon)
                        .dataParam("giftname", giftname)
                        .dataParam("guard_level",liangLevel)
                        .dataParam("roomId", roomId)
                        .dataParam("medal", medal)
                        .dataParam("family_level",userBean.getFamily() == null ?0:userBean.getFamily().getFamily_level())
                        .dataParam("family_name", userBean.getFamily() == null ?"":userBean.getFamily().getName())
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("avatar", avatar)
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("nobleLevel",userBean.getNoble() == null?"0":userBean.getNoble().getNoble_level())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", rong_message)
                        .create(),
                must);
    }

    /**
     * Builds the same type 2 gift payload as sendGiftMessage but without roomId, so messages from
     * this path carry no room id key.
     */
    public static void sendGiftIconMessage(LiveChatProxy proxy,String rong_message, boolean mFamilyLiving, int guardLevel , String gifticon,String giftname, boolean must,int liangLevel) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;
        String medal = "";
        List<MedalWearBean> wear_medal = userBean.getWear_medal();
        if(wear_medal != null && userBean.getWear_medal().size() > 0){
            List<MedalWearBean> datas = userBean.getWear_medal();
            Collections.sort(datas);
            MedalWearBean medalWearBean = datas.get(0);
            if(medalWearBean != null){
                medal = medalWearBean.getImg();
            }
        }

        String uname = userBean.getUserNiceName();
        String avatar = userBean.getAvatar() == null?userBean.getAvatarThumb():userBean.getAvatar();
        // Invisible nobles are shown with an anonymous name and avatar
        if(!mFamilyLiving && userBean.getNoble() != null && userBean.getNoble().getLive_invisible()){
            uname = ResourceUtils.getString(R.string.shen_mi_ren);
            avatar = "http://cdndata.example/noble/invisible@2x.png";
        }
        // Uses the same log tag as sendGiftMessage, so log lines from the two gift senders cannot
        // be told apart by tag.
        LogHelper.logError("sendGiftMessage",rong_message);
        proxy.sendMessage(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "chat")
                        .dataParam("usertype", guardLevel)
                        .dataParam("isAnchor", mFamilyLiving?1:0)
                        .dataParam("level", userBean.getLevel())
                        .dataParam("uname", uname)
                        .dataParam("avatar", avatar)
                        .dataParam("avatarFrame",userBean.getHeader_frame() == null?"":userBean.getHeader_frame().getThumb())
                        .dataParam("uid", userBean.getId())
                        .dataParam("type", 2)
                        .dataParam("gifticon", gifticon)
                        .dataParam("giftname", giftname)
                        .dataParam("guard_level",liangLevel)
                        .dataParam("medal", medal)
                        .dataParam("family_level",userBean.getFamily() == null ?0:userBean.getFamily().getFamily_level())
                        .dataParam("family_name", userBean.getFamily() == null ?"":userBean.getFamily().getName())
                        .dataParam("newUser",userBean.getNew_user())
                        .dataParam("nobleLevel",userBean.getNoble() == null?"0":userBean.getNoble().getNoble_level())
                        .dataParam("is_pink_vip",userBean.getIs_pink_vip())
                        .dataParam("ct", rong_message)
                        .create(),
                must);
    }

    /**
     * Sends a bare message with action "star" through sendMessageWithTargets rather than sendMessage.
     * The user lookup only decides whether the send happens; the payload holds nothing but method
     * and action.
     */
    public static void sendStarMessage(LiveChatProxy proxy, int starColor) {
        if(proxy == null) return;
        UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
        if(userBean == null) return;
        proxy.sendMessageWithTargets(
                new ImSendBean()
                        .param("method", "msg")
                        .param("action", "star")
                        .create(),
                3);
    }
}
