/*
 * Requests of the user, anchor, home, search, login, dynamic and settings screens to the main API
 * (appHost + "/appapi/?service=Module.method"). Each sends the user's uid and token with its own
 * params, under a tag that cancel takes; the reply goes to the caller's HttpCallback.
 */
package api;

import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.JsonBean;
import com.nornelio.main.bean.LiveAuthRealBean;

/**
 * Main API requests of the user and anchor screens.
 */
public final class AnchorApi {

    private AnchorApi() {
    }

    /** Builds the request of {@code service} under {@code tag}, with the user's uid and token. */
    private static PostRequest<JsonBean> request(String service, String tag) {
        return HttpClient.getInstance().get(service, tag)
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken());
    }

    /** Cancels the requests sent under {@code tag}. */
    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /** Cancels the requests sent under {@code tag} (the same as cancel). */
    public static void cancelRequest(String tag) {
        cancel(tag);
    }

    /** Cancels the requests sent under {@code tag} (the same as cancel). */
    public static void cancelRequests(String tag) {
        cancel(tag);
    }


    /** Likes (type "1") or unlikes (type "0") a dynamic post. */
    public static void activeAddLike(String uid, String dynamicId, String type, HttpCallback callback) {
        request("Dynamic.AddLike", "activeAddLike")
                .params("uid", uid)
                .params("dynamicid", dynamicId)
                .params("type", type)
                .execute(callback);
    }

    /** Comments on a dynamic post: the post id, the post owner's id, the comment and parent comment ids ("0" for a top comment) and the text. */
    public static void addActiveComment(String dynamicId, String touid, String commentId, String parentId, String content, HttpCallback callback) {
        request("Dynamic.AddComment", "addActiveComment")
                .params("dynamicid", dynamicId)
                .params("touid", touid)
                .params("commentid", commentId)
                .params("parentid", parentId)
                .params("content", content)
                .execute(callback);
    }

    /** Wears (status 1) or takes off (status 0) an item of the user's equipment of the given type. */
    public static void changeEqu(int type, String id, int status, HttpCallback callback) {
        request("Shop.ChangeEquipment", "changeEqu")
                .params("type", type)
                .params("id", id)
                .params("status", status)
                .execute(callback);
    }

    /** Signs the user in for today's bonus. */
    public static void claimDailyBonus(HttpCallback callback) {
        request("User.GetBonus", "getBonus")
                .execute(callback);
    }

    /** Deletes one of the user's dynamic posts. */
    public static void deleteDynamic(String dynamicId, HttpCallback callback) {
        request("Dynamic.Delete", "activeDelete")
                .params("dynamicid", dynamicId)
                .execute(callback);
    }

    /** Loads a page of the PK rooms shown on the home screen. */
    public static void fetchPkList(int page, HttpCallback callback) {
        request("Livepk.GetPkList", "getPkList")
                .params("p", page)
                .execute(callback);
    }

    /** Follows the recommended anchors whose ids are given, comma-separated. */
    public static void followRecommend(String ids, HttpCallback callback) {
        request("Home.AttentRecommend", "recommendFollow")
                .params("touids", ids)
                .execute(callback);
    }

    /** Loads the anchor centre data of the user. */
    public static void getAnchorInfo(HttpCallback callback) {
        request("User.GetAnchorInfo", "getAnchorInfo")
                .execute(callback);
    }

    /** Loads a page of the users the user has blocked. */
    public static void getBlackList(int page, HttpCallback callback) {
        request("User.getBlackList", "getBlackList")
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the user's recharge records. */
    public static void getChargeRecord(int page, HttpCallback callback) {
        request("User.GetChargeRecord", "getChargeRecord")
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the live rooms of a category. */
    public static void getClassLive(int liveClassId, int page, HttpCallback callback) {
        request("Home.GetClassLive", "getClassLive")
                .params("liveclassid", liveClassId)
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the countries that have live rooms. */
    public static void getCountryList(int page, HttpCallback callback) {
        request("Home.GetCountryList", "getCountryList")
                .params("p", page)
                .execute(callback);
    }

    /** Loads the live rooms of a country; type selects the list. */
    public static void getCountryLive(int type, String countryCode, HttpCallback callback) {
        request("Home.GetCountryLive", "getCountryLive")
                .params("type", type)
                .params("code", countryCode)
                .execute(callback);
    }

    /** Loads one dynamic post. */
    public static void getDynamicDetail(String dynamicId, HttpCallback callback) {
        request("Dynamic.GetDetail", "getDynamicDetail")
                .params("dynamicid", dynamicId)
                .execute(callback);
    }

    /**
     * Publishes a square post: its text, and the stored name and length in seconds of its voice
     * clip ("" and "0" without one).
     */
    public static void publishDynamic(String title, String voice, String length, HttpCallback callback) {
        request("Dynamic.Publish", "publishDynamic")
                .params("title", title)
                .params("voice", voice)
                .params("length", length)
                .execute(callback);
    }

    /** Loads a page of the dynamic posts of the square. */
    public static void getDynamicList(int page, HttpCallback callback) {
        request("Dynamic.GetList", "getDynamicList")
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the dynamic posts of one user (touid: the user whose posts are shown). */
    public static void getDynamicListByCity(String touid, int page, HttpCallback callback) {
        request("Dynamic.GetList", "getDynamicList")
                .params("touid", touid)
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the user's equipment of the given type. */
    public static void getEquCenter(int type, int page, HttpCallback callback) {
        request("Shop.GetEquipmentCenter", "getEquCenter")
                .params("type", type)
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the user's spending records of a month ("yyyy-MM"). */
    public static void getExpensesRecord(int page, String date, HttpCallback callback) {
        request("User.GetExpensesRecord", "getExpensesRecord")
                .params("p", page)
                .params("date", date)
                .execute(callback);
    }

    /** Loads a page of the areas of the explore tab. */
    public static void getExploreAreas(int page, HttpCallback callback) {
        request("Home.GetExploreAreas", "getExploreAreas")
                .params("p", page)
                .execute(callback);
    }

    /** Loads the live rooms of an explore area after the given last id ("0" for the first page). */
    public static void getExploreLives(int type, String lastId, HttpCallback callback) {
        request("Home.GetExploreLives", "getExploreLives")
                .params("type", type)
                .params("lastid", lastId)
                .execute(callback);
    }

    /** Loads the games of the game centre. */
    public static void getGameCenterList(HttpCallback callback) {
        request("Game.GetGameCenterList", "getSilverGame")
                .execute(callback);
    }

    /** Loads a page of the game list. */
    public static void getGameList(int page, int pageSize, HttpCallback callback) {
        request("Game.GetGameList", "getGameList")
                .params("p", page)
                .params("size", pageSize)
                .execute(callback);
    }

    /** Loads a page of the live rooms that run games. */
    public static void getGameLiveList(int page, HttpCallback callback) {
        request("Home.getGameLiveList", "getGameLive")
                .params("p", page)
                .params("code", "0")
                .execute(callback);
    }

    /** Loads a page of the users who received gifts from the target user. */
    public static void getGiftReceivers(String targetId, int page, HttpCallback callback) {
        request("User.GetGiftReceivers", "getGiftReceivers")
                .params("touid", targetId)
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the hot live rooms of the given type. */
    public static void getHotLiveList(int page, int type, HttpCallback callback) {
        request("Home.GetHot", "getHot")
                .params("p", page)
                .params("type", type)
                .execute(callback);
    }

    /** Loads a page of the live rooms of a collection. */
    public static void getLiveCollection(int page, int collectionId, HttpCallback callback) {
        request("Home.GetCollection", "getCollection")
                .params("p", page)
                .params("id", collectionId)
                .execute(callback);
    }

    /** Loads the anchor's live data of a month (type 2 is monthly); index selects the data tab. */
    public static void getLiveData(long month, int type, int index, HttpCallback callback) {
        request("Anchor.GetLiveData", "getLiveData")
                .params("date", month)
                .params("type", type)
                .params("index", index)
                .execute(callback);
    }

    /** Loads the anchor's live data of a day (type 1 is daily); index selects the data tab. */
    public static void getLiveDataDetail(long date, int type, int index, HttpCallback callback) {
        request("Anchor.GetLiveData", "getLiveDataDetail")
                .params("date", date)
                .params("type", type)
                .params("index", index)
                .execute(callback);
    }

    /** Loads a page of the live rooms of the users the user follows. */
    public static void getLiveList(int page, HttpCallback callback) {
        request("Home.GetFollow", "getAttentionFollow")
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the live rooms shown on the search page. */
    public static void getLives(int page, int type, HttpCallback callback) {
        request("Home.GetHot", "getHot")
                .params("p", page)
                .params("type", type)
                .execute(callback);
    }

    /** Loads the countries (and their phone codes) the login page offers. */
    public static void getLoginCounty(HttpCallback callback) {
        request("Login.GetCountry", "getLoginCounty")
                .execute(callback);
    }

    /** Loads a page of the new comments on the user's dynamic posts. */
    public static void getNewComments(int page, HttpCallback callback) {
        request("Dynamic.GetNewComments", "getNewComments")
                .params("p", page)
                .execute(callback);
    }

    /** Loads the user's notification settings. */
    public static void getNotifications(HttpCallback callback) {
        request("User.GetNotification", "getNotification")
                .execute(callback);
    }

    /** Loads the user's real-name (anchor) verification record. */
    public static void getRealNameInfo(HttpCallback callback) {
        request("Auth.GetRealNameInfo", "GetRealNameInfo")
                .execute(callback);
    }

    /** Loads the recommended live rooms. */
    public static void getRecommendLives(HttpCallback callback) {
        request("Home.GetRecommend", "getRecommend")
                .execute(callback);
    }

    /** Loads the users recommended to chat with. */
    public static void getRecommendUsers(HttpCallback callback) {
        request("User.GetRecommendUsers", "getRecommendUsers")
                .execute(callback);
    }

    /** Sends a login code by SMS to the phone number of the given country code. */
    public static void getRegisterCode(String countryCode, String phone, HttpCallback callback) {
        request("Login.getCode", "getRegisterCode")
                .params("country_code", countryCode)
                .params("mobile", phone)
                .execute(callback);
    }

    /** Loads the items of the settings page. */
    public static void getSettingList(HttpCallback callback) {
        request("User.GetSettingList", "getSettingList")
                .execute(callback);
    }

    /** Loads the user's sign-in days and today's bonus. */
    public static void getSignInfo(HttpCallback callback) {
        request("User.Bonus", "requestBonus")
                .execute(callback);
    }

    /** Loads the user's cash-out accounts. */
    public static void getUserAccountList(HttpCallback callback) {
        request("Cash.GetUserAccountList", "GetUserAccountList")
                .execute(callback);
    }

    /** Loads the profile of a user for the profile editor. */
    public static void getUserDetails(String touid, HttpCallback callback) {
        request("User.GetUserDetails", "getUserDetails")
                .params("touid", touid)
                .execute(callback);
    }

    /** Loads the home page data of a user. */
    public static void getUserHome(String touid, HttpCallback callback) {
        request("User.GetUserHome", "getUserHome")
                .params("touid", touid)
                .execute(callback);
    }

    /** Loads the labels of a label class. */
    public static void getUserLabel(String classId, HttpCallback callback) {
        request("User.GetUserLabel", "getUserLabel")
                .params("classid", classId)
                .execute(callback);
    }

    /** Loads a page of the voice rooms of the users the user follows. */
    public static void getVoiceRoomList(int page, HttpCallback callback) {
        request("Home.GetVoiceRoomList", "getVoiceRoomList")
                .params("p", page)
                .params("code", "0")
                .execute(callback);
    }

    /** Loads the first page of the user's watch history. */
    public static void getWatchRecord(HttpCallback callback) {
        request("User.GetWatchRecord", "getWatchRecord")
                .params("p", 1)
                .execute(callback);
    }

    /** Loads a page of the user's watch history. */
    public static void getWatchRecordPage(int page, HttpCallback callback) {
        request("User.GetWatchRecord", "getWatchRecord")
                .params("p", page)
                .execute(callback);
    }

    /** Loads the notice the login page shows. */
    public static void loginAlert(HttpCallback callback) {
        request("Login.GetAlert", "loginAlert")
                .execute(callback);
    }

    /** Logs in with the phone number and the SMS code. */
    public static void loginByCode(String phone, String code, String countryCode, HttpCallback callback) {
        request("Login.userLogin", "setLoginInfo")
                .params("mobile", phone)
                .params("code", code)
                .params("country_code", countryCode)
                .execute(callback);
    }

    /** Submits the user's real-name (anchor) verification. */
    public static void postRealNameInfo(LiveAuthRealBean bean, HttpCallback callback) {
        request("Auth.PostRealNameInfo", "PostRealNameInfo")
                .params("real_name", bean.getReal_name())
                .params("id_number", bean.getId_number())
                .params("id_agent", bean.getId_agent())
                .params("id_card_front", bean.getId_card_front())
                .params("id_card_back", bean.getId_card_back())
                .params("introduce_video", bean.getIntroduce_video())
                .execute(callback);
    }

    /** Loads a page of the live rooms that run games (the same request as getGameLiveList). */
    public static void requestGameLives(int page, HttpCallback callback) {
        request("Home.getGameLiveList", "getGameLive")
                .params("p", page)
                .params("code", "0")
                .execute(callback);
    }

    /** Sends a login code by SMS again. */
    public static void requestVerifyCode(String countryCode, String phone, HttpCallback callback) {
        request("Login.getCode", "getRegisterCode")
                .params("country_code", countryCode)
                .params("mobile", phone)
                .execute(callback);
    }

    /** Searches users by id or name (first page). */
    public static void searchUser(String key, HttpCallback callback) {
        request("Home.search", "search")
                .params("key", key)
                .params("p", 1)
                .execute(callback);
    }

    /** Loads a page of the users found by id or name. */
    public static void searchUsers(String key, int page, HttpCallback callback) {
        request("Home.search", "search")
                .params("key", key)
                .params("p", page)
                .execute(callback);
    }

    /** Blocks or unblocks a user (the server toggles). */
    public static void setBlack(String touid, HttpCallback callback) {
        request("User.SetBlack", "setBlack")
                .params("touid", touid)
                .execute(callback);
    }

    /** Switches one notification setting on ("1") or off ("0"). */
    public static void setNotificationStatus(String id, String status, HttpCallback callback) {
        request("User.SetNotification", "setNotification")
                .params("id", id)
                .params("status", status)
                .execute(callback);
    }

    /** Clears the user's visitor list. */
    public static void setVisitorEmpty(HttpCallback callback) {
        request("User.ClearVisitor", "setVisitorEmpty")
                .execute(callback);
    }

    /** Clears the user's watch history. */
    public static void setWatchRecordClear(HttpCallback callback) {
        request("User.SetWatchRecordClear", "SetWatchRecordClear")
                .execute(callback);
    }

    /** Signs the user in for today's bonus. */
    public static void signIn(HttpCallback callback) {
        request("User.GetBonus", "getBonus")
                .execute(callback);
    }

    /** Logs in with a third-party account (Google, Facebook, ...). */
    public static void thirdPartyLogin(String country, String pushId, String openId, String nickname, String avatar, String type, HttpCallback callback) {
        request("Login.userLoginByThird", "loginByThird")
                .params("country", country)
                .params("pushid", pushId)
                .params("openid", openId)
                .params("nicename", nickname)
                .params("avatar", avatar)
                .params("type", type)
                .execute(callback);
    }

    /** Saves profile fields, given as a JSON object string. */
    public static void updateFields(String fields, HttpCallback callback) {
        request("User.updateFields", "updateFields")
                .params("fields", fields)
                .execute(callback);
    }

    /** Saves the user's homepage link fields, given as a JSON object string. */
    public static void updateHomepage(String fields, HttpCallback callback) {
        request("User.updateFields", "updateFields")
                .params("fields", fields)
                .execute(callback);
    }

    /** Saves the user's nickname, given as a JSON object string of fields. */
    public static void updateNickname(String fields, HttpCallback callback) {
        request("User.updateFields", "updateFields")
                .params("fields", fields)
                .execute(callback);
    }

    /** Saves profile fields, given as a JSON object string. */
    public static void updateUserFields(String fields, HttpCallback callback) {
        request("User.updateFields", "updateFields")
                .params("fields", fields)
                .execute(callback);
    }

    /** Saves profile fields, given as a JSON object string. */
    public static void updateUserInfo(String fields, HttpCallback callback) {
        request("User.updateFields", "updateFields")
                .params("fields", fields)
                .execute(callback);
    }

    /** Saves the user's voice introduction: its length in seconds and its uploaded URL. */
    public static void updateVoice(String length, String voice, HttpCallback callback) {
        request("User.UpdateVoice", "add_voice")
                .params("length", length)
                .params("voice", voice)
                .execute(callback);
    }
}
