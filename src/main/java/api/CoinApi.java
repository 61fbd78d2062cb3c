/*
 * Requests of the coin and silver screens to the voice (Java) API: balances, silver exchange and
 * gifting, silver records, the IM user data and the day's analytics event. Replies come in the
 * Java envelope and go to the caller's JavaHttpCallback.
 */
package api;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.http.java.JavaJsonBean;

/**
 * Requests of the coin and silver screens to the voice (Java) API: balances, silver exchange and
 */
public final class CoinApi {

    private CoinApi() {
    }

    /** Builds a GET of the voice API's {@code path} under {@code tag}, with the user's uid. */
    private static GetRequest<JavaJsonBean> get(String path, String tag) {
        return HttpClient.getInstance().voiceGet(path, tag)
                .params("uid", CommonAppConfig.getInstance().getUserId());
    }

    /** Builds a POST of the voice API's {@code path} under {@code tag}, with the user's uid. */
    private static PostRequest<JavaJsonBean> post(String path, String tag) {
        return HttpClient.getInstance().voicePost(path, tag)
                .params("uid", CommonAppConfig.getInstance().getUserId());
    }

    /** Cancels the requests sent under {@code tag}. */
    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /** Cancels the requests sent under {@code tag} (the same as cancel). */
    public static void cancelRequest(String tag) {
        cancel(tag);
    }

    /** Exchanges silver for the coin item with the given id. */
    public static void exchangeCoin(String itemId, JavaHttpCallback callback) {
        post("/business/silver/exchange", "getSilverExchange")
                .params("id", itemId)
                .execute(callback);
    }

    /** Loads the user's silver and coin balance. */
    public static void fetchBalance(JavaHttpCallback callback) {
        get("/business/silver/balance", "getSilverCoin")
                .execute(callback);
    }

    /** Loads the user's silver and coin balance. */
    public static void fetchSilverBalance(JavaHttpCallback callback) {
        get("/business/silver/balance", "getSilverCoin")
                .execute(callback);
    }

    /** Loads the items silver can be exchanged for. */
    public static void fetchSilverList(JavaHttpCallback callback) {
        get("/business/silver/exchangeList", "getSilverList")
                .execute(callback);
    }

    /** Loads the analytics event of the day. */
    public static void getBuriedPoint(JavaHttpCallback callback) {
        get("/userinfo/buriedPoint", "getBuriedPoint")
                .execute(callback);
    }

    /** Loads the user's coin balance. */
    public static void getCoinBalance(JavaHttpCallback callback) {
        get("/business/coin/balance", "getCoinBalance")
                .execute(callback);
    }

    /** Loads the IM profile of a user. */
    public static void getImUserInfo(String touid, JavaHttpCallback callback) {
        get("/userinfo/imUserInfo", "getImUserInfo")
                .params("touid", touid)
                .execute(callback);
    }

    /** Loads a page of the user's silver records of a type. */
    public static void getSilverGiveRecord(int page, int size, String type, JavaHttpCallback callback) {
        get("/business/silver/giveRecord", "getSilverGiveRecord")
                .params("page", page)
                .params("size", size)
                .params("type", type)
                .execute(callback);
    }

    /** Gives silver to a friend. */
    public static void giveSilver(String nums, String touid, JavaHttpCallback callback) {
        post("/business/silver/give", "getSilverGive")
                .params("nums", nums)
                .params("touid", touid)
                .execute(callback);
    }
}
