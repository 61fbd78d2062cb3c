/*
 * Requests of the shop to the main API: the pages of cars, pretty numbers ("liang") and avatar
 * frames, and buying them.
 */
package api;

import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.JsonBean;

/**
 * Requests of the shop to the main API: the pages of cars, pretty numbers ("liang") and avatar
 */
public final class ShopApi {

    private ShopApi() {
    }

    /** Builds the main API request of {@code service} under {@code tag}, with the user's uid and token. */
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

    /** Loads a page of the cars on sale. */
    public static void loadCars(int page, HttpCallback callback) {
        request("Shop.GetCarList", "getCarsList")
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the avatar frames on sale. */
    public static void loadFrame(int page, HttpCallback callback) {
        request("Shop.GetFrameList", "getFrameList")
                .params("p", page)
                .execute(callback);
    }

    /** Loads a page of the pretty numbers on sale. */
    public static void loadLiang(int page, HttpCallback callback) {
        request("Shop.GetLiangList", "getLiangList")
                .params("p", page)
                .execute(callback);
    }

    /** Buys an avatar frame at one of its prices. */
    public static void purchase(String id, String priceId, HttpCallback callback) {
        request("Shop.BuyFrame", "setFrame")
                .params("id", id)
                .params("priceid", priceId)
                .execute(callback);
    }

    /** Buys a pretty number with coins at one of its prices. */
    public static void purchaseWithCoin(String id, String priceId, HttpCallback callback) {
        request("Shop.BuyLiang", "setLiangList")
                .params("id", id)
                .params("priceid", priceId)
                .execute(callback);
    }
}
