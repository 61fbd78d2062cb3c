/*
 * Requests of the live rooms to the main API (appHost + "/appapi/?service=Module.method") and,
 * for the mic seats of the voice rooms, to the voice API: entering and leaving rooms, gifts, red
 * packets, ranks, admins, PK, guards, wishes, eggs and the turntable. Each request sends the user's
 * uid and token with its own params under a tag that cancel takes; the reply goes to the caller's
 * callback.
 */
package api;

import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.JsonBean;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.http.java.JavaJsonBean;

/**
 * Main and voice API requests of the live rooms.
 */
public final class LiveApi {

    private LiveApi() {
    }

    /** Builds the main API request of {@code service} under {@code tag}, with the user's uid and token. */
    private static PostRequest<JsonBean> request(String service, String tag) {
        return HttpClient.getInstance().get(service, tag)
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken());
    }

    /** Builds the voice API request of {@code path} under {@code tag}. */
    private static PostRequest<JavaJsonBean> voiceRequest(String path, String tag) {
        return HttpClient.getInstance().voicePost(path, tag);
    }

    /** Cancels the requests sent under {@code tag}. */
    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /** Cancels the requests sent under {@code tag} (the same as cancel). */
    public static void cancelRequest(String tag) {
        cancel(tag);
    }

    /** Sends the room notice, Base64 JSON, to the room's chat session; the reply is not read. */
    public static void sendNotice(String sessionId, String content) {
        request("Live.PushLiveNotice", "sendInform")
                .params("sessionid", sessionId)
                .params("content", content)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }

    /** Sends the floating content, Base64 JSON, to the room's chat session (roomMode 2 for radio rooms); the reply is not read. */
    public static void sendFloatContent(String sessionId, String content, int roomMode) {
        request("Live.PushFloatContent", "sendFloatContent")
                .params("sessionid", sessionId)
                .params("content", content)
                .params("roommode", roomMode)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }


    /** Accepts a user's link-mic request in the anchor's room. */
    public static void acceptLinkMic(String sessionId, String touid, String uid, HttpCallback callback) {
        request("Linkmic.Accept", "apply_accept_mic")
                .params("sessionid", sessionId)
                .params("touid", touid)
                .params("uid", uid)
                .execute(callback);
    }

    /** Agrees to (or refuses) a mic application and puts the user on a seat of the multi-guest room. */
    public static void agreeMic(String userInfoId, String applyUserInfoId, int seatNo, boolean agree, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/multiVideo/agreeMic", "multiAgreeMic")
                .params("userInfoId", userInfoId)
                .params("applyUserInfoId", applyUserInfoId)
                .params("seatNo", seatNo)
                .params("agree", agree)
                .execute(callback);
    }

    /** Applies for the mic of a radio room request. */
    public static void applyForMic(String reqNo, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/userAgreeMic", "radioUserAgreeMic")
                .params("reqNo", reqNo)
                .execute(callback);
    }

    /** Applies for a seat of the multi-guest room. */
    public static void applyForSeat(int site, String goodNum, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/multiVideo/applyMic", "multiApplyMic")
                .params("site", site)
                .params("goodnum", goodNum)
                .execute(callback);
    }

    /** Sends a PK request to another anchor; timeType selects the PK length. */
    public static void applyPk(String uid, String touid, int timeType, HttpCallback callback) {
        request("Livepk.ApplyPK", "applyPk")
                .params("pkuid", uid)
                .params("touid", touid)
                .params("timetype", timeType)
                .execute(callback);
    }

    /** Buys a guard plan of the anchor's room. */
    public static void buyGuard(String liveUid, String stream, String guardId, HttpCallback callback) {
        request("Guard.BuyGuard", "buyGuard")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("guardid", guardId)
                .execute(callback);
    }

    /** Refuses a mic application in the radio room. */
    public static void cancelMic(String userInfoId, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/hangUpMic", "radioHangUpMic")
                .params("userInfoId", userInfoId)
                .execute(callback);
    }

    /** Lifts the chat ban of a user in the room. */
    public static void cancelShutUp(String liveUid, String touid, HttpCallback callback) {
        request("Live.CancelShutUp", "LiveCancelShutUp")
                .params("liveuid", liveUid)
                .params("touid", touid)
                .execute(callback);
    }

    /** Checks whether an anchor's room is live and may be entered. */
    public static void checkLiveRoom(String liveUid, HttpCallback callback) {
        request("Live.CheckLive", "checkLive")
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /** Creates a multi-guest video room: its title, type, whether the location is shown and the number of guests. */
    public static void createLiveRoom(String title, int type, boolean locationEnabled, int peopleCount, HttpCallback callback) {
        request("Live.createRoom", "createRoom")
                .params("title", title)
                .params("type", type)
                .params("location", locationEnabled)
                .params("people", peopleCount)
                .execute(callback);
    }

    /** Creates a room: its title, type, live type, type value, charge, password, location switch, voice type and cover. */
    public static void createRoom(String title, int type, int liveType, String typeVal, int charge, String password, boolean locationEnabled, String voiceType, String thumb, HttpCallback callback) {
        request("Live.createRoom", "createRoom")
                .params("title", title)
                .params("type", type)
                .params("livetype", liveType)
                .params("type_val", typeVal)
                .params("charge", charge)
                .params("pwd", password)
                .params("location", locationEnabled)
                .params("voicetype", voiceType)
                .params("thumb", thumb)
                .execute(callback);
    }

    /** Enters an anchor's room as audience. */
    public static void enterRoom(String liveUid, String stream, int fromPush, int type, HttpCallback callback) {
        request("Live.enterRoom", "enterRoom")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("frompush", fromPush)
                .params("type", type)
                .execute(callback);
    }

    /** Loads the room data that follows entering (guard, ranks, gifts). */
    public static void enterRoomAfter(String liveUid, String stream, int fromPush, int type, HttpCallback callback) {
        request("Live.EnterRoomAfter", "enterRoomAfter")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("frompush", fromPush)
                .params("type", type)
                .execute(callback);
    }

    /** Stops (type 0), bans (1) or bans for good (2) an anchor's room, as a super admin. */
    public static void forbidLive(String liveUid, int type, HttpCallback callback) {
        request("Live.SuperStopRoom", "forbidLive")
                .params("liveuid", liveUid)
                .params("type", type)
                .execute(callback);
    }

    /** Takes a user off the radio room's mic, as the host. */
    public static void forbidMic(String goodnum, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/forbidMic", "radioForbidMic")
                .params("goodnum", goodnum)
                .execute(callback);
    }

    /** Bans a user from the room's chat for the given time (0 lifts it). */
    public static void forbidSpeech(String liveUid, String stream, int time, String touid, HttpCallback callback) {
        request("Live.SetShutUp", "setShutUp")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("time", time)
                .params("touid", touid)
                .execute(callback);
    }

    /** Loads the admins of a room. */
    public static void getAdminList(String liveUid, HttpCallback callback) {
        request("Live.GetAdminList", "getAdminList")
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /** Loads a page of the rooms where the user is an admin. */
    public static void getAdminRoomList(int page, HttpCallback callback) {
        request("Live.GetMyAdminRoomList", "getMyAdminRoomList")
                .params("p", page)
                .execute(callback);
    }

    /** Loads the anchor centre of the user. */
    public static void getAnchorCenterInfo(HttpCallback callback) {
        request("User.GetAnchorCenter", "getAnchorCenter")
                .execute(callback);
    }

    /** Loads the anchor data of the user. */
    public static void getAnchorInfo(HttpCallback callback) {
        request("User.GetAnchorInfo", "getAnchorInfo")
                .execute(callback);
    }

    /** Loads the impression labels of an anchor. */
    public static void getAnchorLabel(String touid, HttpCallback callback) {
        request("User.GetAnchorLabel", "getAnchorLabel")
                .params("touid", touid)
                .execute(callback);
    }

    /** Loads page {@code page} of the past lives of user {@code uid}, each {id, title, dateEndTime, nums, url}. */
    public static void getLiveRecord(String uid, int page, HttpCallback callback) {
        request("Live.getLiveRecord", "getLiveRecord")
                .params("touid", uid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the audience (type selects the list) of a room. */
    public static void getAudienceList(String roomId, String liveUid, String type, HttpCallback callback, int page) {
        request("Live.getUserLists", "getUserList")
                .params("roomid", roomId)
                .params("liveuid", liveUid)
                .params("type", type)
                .params("p", page)
                .execute(callback);
    }

    /** Loads the gifts in the user's backpack. */
    public static void getBackpack(HttpCallback callback) {
        request("Backpack.getBackpack", "Backpack.getBackpack")
                .execute(callback);
    }

    /** Loads the balloon gift of the room. */
    public static void getBalloonGift(HttpCallback callback) {
        request("Live.GetBalloonGift", "getBolloon")
                .execute(callback);
    }

    /** Loads the chat data of a user (live state, follow state). */
    public static void getChatInfo(String touid, HttpCallback callback) {
        request("User.GetChatInfo", "getChatInfo")
                .params("touid", touid)
                .execute(callback);
    }

    /** Loads the user's coin balance. */
    public static void getCoin(HttpCallback callback) {
        request("Live.GetCoin", "getCoin")
                .execute(callback);
    }

    /** Loads the user's coin balance. */
    public static void getCoinBalance(HttpCallback callback) {
        request("Live.GetCoin", "getCoin")
                .execute(callback);
    }

    /** Loads a page of the spending rank (type day, week, all) of an anchor's stream. */
    public static void getConsumeRank(String type, String touid, String stream, int page, HttpCallback callback) {
        request("Live.GetConsumeList", "liveConsumeList")
                .params("type", type)
                .params("touid", touid)
                .params("stream", stream)
                .params("p", page)
                .execute(callback);
    }

    /** Loads the egg game entry. */
    public static void getEggGame(HttpCallback callback) {
        request("Game.GetEggInfo", "getEggInfo")
                .execute(callback);
    }

    /** Loads the egg game entry. */
    public static void getEggGameInfo(HttpCallback callback) {
        request("Game.GetEggInfo", "getEggInfo")
                .execute(callback);
    }

    /** Loads the egg game entry. */
    public static void getEggInfo(HttpCallback callback) {
        request("Game.GetEggInfo", "getEggInfo")
                .execute(callback);
    }

    /** Loads a page of the user's egg game records. */
    public static void getEggRecord(int page, HttpCallback callback) {
        request("Game.GetEggRecord", "getEggRecord")
                .params("p", page)
                .execute(callback);
    }

    /** Smashes an egg of the given type in a game round. */
    public static void getEggSmash(int eggType, String gameId, HttpCallback callback) {
        request("Game.SmashEgg", "getEggSmash")
                .params("type", eggType)
                .params("gameid", gameId)
                .execute(callback);
    }

    /** Loads the gift list under the given request tag. */
    public static void getGifts(String tag, HttpCallback callback) {
        request("Live.getGiftList", tag)
                .execute(callback);
    }

    /** Loads the guard plans that can be bought. */
    public static void getGuardBuyList(HttpCallback callback) {
        request("Guard.GetGuardBuyList", "getGuardBuyList")
                .execute(callback);
    }

    /** Loads a page of the guards of an anchor. */
    public static void getGuardList(String liveUid, int page, HttpCallback callback) {
        request("Guard.GetGuardList", "getGuardList")
                .params("liveuid", liveUid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the heart (gift) rank (type day, week, all) of a user. */
    public static void getHeartRank(String type, String touid, int page, HttpCallback callback) {
        request("Live.GetHeartList", "liveHeartList")
                .params("type", type)
                .params("touid", touid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads the recommended rooms shown in a room, pageSize at a time. */
    public static void getLevelRecommendList(String liveUid, int pageSize, HttpCallback callback) {
        request("Live.GetHuanBatch", "getHuanBatch")
                .params("liveuid", liveUid)
                .params("size", pageSize)
                .execute(callback);
    }

    /** Loads the anchor's data before going live (the SDK and settings). */
    public static void getLiveBefore(String uid, HttpCallback callback) {
        request("Live.GetLiveBefore", "getLiveBefore")
                .execute(callback);
    }

    /** Loads the anchor's data before going live (the SDK and settings). */
    public static void getLiveBeforeInfo(String uid, HttpCallback callback) {
        request("Live.GetLiveBefore", "getLiveBefore")
                .execute(callback);
    }

    /** Loads a page of the users kicked from a room. */
    public static void getLiveBlackList(String liveUid, int page, HttpCallback callback) {
        request("Live.GetLiveBlackList", "getLiveBlackList")
                .params("liveuid", liveUid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the spending list (type) of a room's show. */
    public static void getLiveConsumeList(String liveUid, String roomId, String type, HttpCallback callback, int page) {
        request("Live.GetConsumeList", "liveConsumeList")
                .params("liveuid", liveUid)
                .params("roomid", roomId)
                .params("type", type)
                .params("p", page)
                .execute(callback);
    }

    /** Loads the live data of an anchor. */
    public static void getLiveInfo(String liveUid, HttpCallback callback) {
        request("Live.getLiveInfo", "getLiveInfo")
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /** Loads a page of the live rooms of the given type. */
    public static void getLiveList(int page, int type, HttpCallback callback) {
        request("Home.GetHot", "getHot")
                .params("p", page)
                .params("type", type)
                .execute(callback);
    }

    /** Loads a page of the anchors that can be asked for a PK. */
    public static void getLivePkList(int page, int type, HttpCallback callback) {
        request("Livepk.GetLiveList", "getLivePkList")
                .params("p", page)
                .params("type", type)
                .execute(callback);
    }

    /** Loads the report reasons of a room. */
    public static void getLiveReportList(HttpCallback callback) {
        request("Live.GetReportClass", "getLiveReportList")
                .execute(callback);
    }

    /** Loads a user's card in an anchor's room. */
    public static void getLiveUser(String touid, String liveUid, HttpCallback callback) {
        request("Live.GetPop", "getLiveUser")
                .params("touid", touid)
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /** Loads a page of the lucky gift winners. */
    public static void getLuckRecordList(int page, HttpCallback callback) {
        request("Gift.GetLuckyRecord", "getLuckRecord")
                .params("p", page)
                .execute(callback);
    }

    /** Loads the first page of the lucky gift winners. */
    public static void getLuckyRecords(HttpCallback callback) {
        request("Gift.GetLuckyRecord", "getLuckRecord")
                .params("p", 1)
                .execute(callback);
    }

    /** Loads the user's pink VIP records. */
    public static void getPinkRecord(HttpCallback callback) {
        request("Chatup.PinkRecord", "getPinkRecord")
                .execute(callback);
    }

    /** Loads a page of the anchor's PK records. */
    public static void getPkRecord(HttpCallback callback, int page) {
        request("Livepk.PkRecord", "LIVE.PK_RECORD")
                .params("p", page)
                .execute(callback);
    }

    /** Loads the gifts a poke from a user can be answered with. */
    public static void getPokeGiftList(String id, HttpCallback callback) {
        request("Live.GetStampGift", "backStamp")
                .params("id", id)
                .execute(callback);
    }

    /** Loads the rooms recommended after an anchor's show ended. */
    public static void getRecommendLives(String liveUid, int type, HttpCallback callback) {
        request("Live.GetHuanBatch", "getHuanBatch")
                .params("liveuid", liveUid)
                .params("type", type)
                .execute(callback);
    }

    /** Loads the red packets of a stream. */
    public static void getRedPackList(String stream, String type, HttpCallback callback) {
        request("Red.GetRedList", "getRedPackList")
                .params("stream", stream)
                .params("type", type)
                .execute(callback);
    }

    /** Loads a page of the users banned from a room's chat. */
    public static void getShutUpList(String liveUid, int page, HttpCallback callback) {
        request("Live.GetShutUpList", "getLiveShutUpList")
                .params("liveuid", liveUid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads the recharge turntable. */
    public static void getTurntableInit(HttpCallback callback) {
        request("Turntable.Init", "turntableInit")
                .execute(callback);
    }

    /** Loads the user's turntable rewards. */
    public static void getTurntableReward(HttpCallback callback) {
        request("Turntable.GetReward", "turntableGet")
                .execute(callback);
    }

    /** Loads a page of the users who gave a user gifts. */
    public static void getUserContribute(String uid, String touid, int page, HttpCallback callback) {
        request("Live.GetConsumeList", "liveConsumeList")
                .params("touid", touid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads the wish list of an anchor. */
    public static void getWish(String liveUid, HttpCallback callback) {
        request("Wish.GetWish", "getWish")
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /** Loads the gifts an anchor can wish for. */
    public static void getWishGiftList(String liveUid, HttpCallback callback) {
        request("Wish.GetWishGift", "getWishGift")
                .params("liveuid", liveUid)
                .execute(callback);
    }

    /** Takes a user off a seat of the multi-guest room. */
    public static void hangUpSeat(int site, String goodNum, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/multiVideo/hangUpMic", "multiHangUpMic")
                .params("site", site)
                .params("goodnum", goodNum)
                .execute(callback);
    }

    /** Invites a user to a seat of the multi-guest room. */
    public static void inviteToSeat(int site, String touid, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/multiVideo/inviteMic", "multiInviteMic")
                .params("site", site)
                .params("touid", touid)
                .execute(callback);
    }

    /** Takes the guest goodnum off the radio room's mic, as the anchor's guest row hangs up (rejectPkInvitation). */
    public static void inviteUser(String liveNumber, String goodnum, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/hangUpMic", "radioHangUpMic")
                .params("liveNumber", liveNumber)
                .params("goodnum", goodnum)
                .execute(callback);
    }

    /** Kicks a user out of the room for the given time. */
    public static void kickUser(String liveUid, String touid, int time, HttpCallback callback) {
        request("Live.Kicking", "kicking")
                .params("liveuid", liveUid)
                .params("touid", touid)
                .params("time", time)
                .execute(callback);
    }

    /** Leaves a room as audience. */
    public static void leaveRoom(String roomId, String stream, String uid, HttpCallback callback) {
        request("Live.LeaveRoom", "leaveRoom")
                .params("roomid", roomId)
                .params("stream", stream)
                .execute(callback);
    }

    /** Lets a kicked user into the room again. */
    public static void liveCancelBlack(String liveUid, String touid, HttpCallback callback) {
        request("Live.CancelBlack", "liveCancelBlack")
                .params("liveuid", liveUid)
                .params("touid", touid)
                .execute(callback);
    }

    /** Mutes or opens the user's mic in the radio room. */
    public static void muteMic(String mute, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/muteMic", "radioMuteMic")
                .params("mute", mute)
                .execute(callback);
    }

    /** Opens a red packet of a stream. */
    public static void openRedPack(String stream, int redId, HttpCallback callback) {
        request("Red.robRedPack", "robRedPack")
                .params("stream", stream)
                .params("redid", redId)
                .execute(callback);
    }

    /** Spins the recharge turntable. */
    public static void openTurntable(HttpCallback callback) {
        request("Turntable.Open", "turntableOpen")
                .execute(callback);
    }

    /** Pokes a user in the room. */
    public static void pokeUser(String touid, HttpCallback callback) {
        request("Live.SetStamp", "setStamp")
                .params("touid", touid)
                .execute(callback);
    }

    /** Applies for the radio room's mic. */
    public static void postMicEvent(String liveNumber, String goodnum, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/applyMic", "radioApplyMic")
                .params("liveNumber", liveNumber)
                .params("goodnum", goodnum)
                .execute(callback);
    }

    /** Reloads the seats of the voice room. */
    public static void refreshRoom(String liveNumber, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/multiVideo/refreshRoom", "refreshRoom")
                .params("liveNumber", liveNumber)
                .execute(callback);
    }

    /** Removes a user from a room's admins (the server toggles). */
    public static void removeAdmin(String liveUid, String touid, HttpCallback callback) {
        request("Live.SetAdmin", "setAdmin")
                .params("liveuid", liveUid)
                .params("touid", touid)
                .execute(callback);
    }

    /** Answers a PK request (action accept or refuse). */
    public static void replyPk(String uid, String touid, int timeType, String action, HttpCallback callback) {
        request("Livepk.ReplyPK", "replyPk")
                .params("pkuid", uid)
                .params("touid", touid)
                .params("timetype", timeType)
                .params("action", action)
                .execute(callback);
    }

    /** Locks or unlocks the mic of the radio room's guest named in action, as the anchor's guest row switches it (acceptPkInvitation). */
    public static void requestAction(String reqNo, String action, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/forbidMic", "radioForbidMic")
                .params("reqNo", reqNo)
                .params("action", action)
                .execute(callback);
    }

    /** Loads the egg game entry. */
    public static void requestEggGame(HttpCallback callback) {
        request("Game.GetEggInfo", "getEggInfo")
                .execute(callback);
    }

    /** Leaves the multi-guest room's mic. */
    public static void requestMicApply(String liveNumber, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/multiVideo/offMic", "multiOffMic")
                .params("liveNumber", liveNumber)
                .execute(callback);
    }

    /** Asks to change the seat of the multi-guest room. */
    public static void requestMicChange(String reqNo, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/multiVideo/changeMic", "multiChangeMic")
                .params("reqNo", reqNo)
                .execute(callback);
    }

    /** Asks to go on the radio room's mic. */
    public static void requestMicOp(String liveNumber, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/requestMic", "radioApplyMic")
                .params("liveNumber", liveNumber)
                .execute(callback);
    }

    /** Seats a waiting user (goodnum) of the radio room, as the anchor taking the user from the wait list. */
    public static void requestRadio(String liveNumber, String goodnum, JavaHttpCallback callback) {
        voiceRequest("/yayatalk/radioRoom/agreeMic", "radioAgreeMic")
                .params("liveNumber", liveNumber)
                .params("goodnum", goodnum)
                .execute(callback);
    }

    /** Saves the room announcement of the given type. */
    public static void saveAnnouncement(String liveUid, String content, int type, HttpCallback callback) {
        request("Live.SetAnnouncement", "setAnnouncement")
                .params("liveuid", liveUid)
                .params("content", content)
                .params("type", type)
                .execute(callback);
    }

    /** Sends a barrage message of the given type in a room. */
    public static void sendDanmu(String content, String liveUid, String stream, int type, HttpCallback callback) {
        request("Live.SendBarrage", "sendDanmu")
                .params("content", content)
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("type", type)
                .execute(callback);
    }

    /** Sends a gift: the receiver, stream, gift, count, room type, whether it comes from the backpack, whether it is a sticker, whether it is a lucky gift, where it was sent from and whether the receiver is the PK opponent. */
    public static void sendGift(String liveUid, String stream, int giftId, String count, int roomType, int isPack, int isSticker, boolean luck, int sourceType, int isPk, HttpCallback callback) {
        request("Live.sendGift", "sendGift")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("giftid", giftId)
                .params("giftcount", count)
                .params("roomtype", roomType)
                .params("ispack", isPack)
                .params("issticker", isSticker)
                .params("luck", luck)
                .params("source", sourceType)
                .params("ispk", isPk)
                .execute(callback);
    }

    /** Sends the room heartbeat: the room, a log line, the ids seen since the last beat, whether they are sent (1) and the live type. */
    public static void sendHeartbeat(String roomId, String log, HttpCallback callback, String ids, String showIds, int hasIds, String liveType) {
        request("Live.Heartbeat", "ping")
                .params("roomid", roomId)
                .params("log", log)
                .params("ids", ids)
                .params("showIds", showIds)
                .params("hasids", hasIds)
                .params("livetype", liveType)
                .execute(callback);
    }

    /** Sends a red packet in a stream: coins, count, title, type and send type. */
    public static void sendRedPacket(String stream, String coin, String num, String title, int type, int sendType, HttpCallback callback) {
        request("Red.sendRedPack", "sendRedPack")
                .params("stream", stream)
                .params("coin", coin)
                .params("nums", num)
                .params("des", title)
                .params("type", type)
                .params("type_grant", sendType)
                .execute(callback);
    }

    /** Makes a user an admin of a room, or removes it (the server toggles). */
    public static void setAdmin(String liveUid, String touid, HttpCallback callback) {
        request("Live.SetAdmin", "setAdmin")
                .params("liveuid", liveUid)
                .params("touid", touid)
                .execute(callback);
    }

    /** Saves the impression labels the user gives an anchor (ids, comma-separated). */
    public static void setAnchorLabel(String touid, String labels, HttpCallback callback) {
        request("User.SetAnchorLabel", "SetAnchorLabel")
                .params("touid", touid)
                .params("labels", labels)
                .execute(callback);
    }

    /** Reports a user with the given text. */
    public static void setReport(String touid, String content, HttpCallback callback) {
        request("Live.SetReport", "setReport")
                .params("touid", touid)
                .params("content", content)
                .execute(callback);
    }

    /** Saves the user's labels of a label class (ids, comma-separated). */
    public static void setUserLabel(String classId, String ids, HttpCallback callback) {
        request("User.SetUserLabel", "setUserLabel")
                .params("classid", classId)
                .params("labels", ids)
                .execute(callback);
    }

    /** Saves the anchor's wish list: gift ids and amounts, comma-separated. */
    public static void setWish(String giftIds, String amounts, HttpCallback callback) {
        request("Wish.SetWish", "setWish")
                .params("giftids", giftIds)
                .params("nums", amounts)
                .execute(callback);
    }

    /** Smashes an egg of the given type. */
    public static void smashEgg(int type, String requestId, HttpCallback callback) {
        request("Game.SmashEgg", "getEggSmash")
                .params("type", type)
                .params("requestid", requestId)
                .execute(callback);
    }

    /** Asks for a random PK opponent. */
    public static void startRandomPk(String liveUid, String stream, String roomId, HttpCallback callback) {
        request("Livepk.RandomPK", "getRandomPK")
                .params("liveuid", liveUid)
                .params("stream", stream)
                .params("roomid", roomId)
                .execute(callback);
    }

    /** Ends the anchor's show. */
    public static void stopLiveRequest(String stream, HttpCallback callback) {
        request("Live.stopRoom", "stopLive")
                .params("stream", stream)
                .execute(callback);
    }

    /** Sends feedback about a show: the text and a link. */
    public static void submitFeedback(String liveId, String msg, String link, HttpCallback callback) {
        request("Live.FeedBack", "liveFeedBack")
                .params("liveid", liveId)
                .params("content", msg)
                .params("link", link)
                .execute(callback);
    }
}
