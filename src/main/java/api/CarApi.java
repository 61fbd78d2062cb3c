/*
 * Request of the car shop to the main API: buying a car at one of its prices.
 */
package api;

import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.JsonBean;

/**
 * Request of the car shop to the main API: buying a car at one of its prices.
 */
public final class CarApi {

    private CarApi() {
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

    /** Buys a car at one of its prices. */
    public static void buyCar(String carId, String priceId, HttpCallback callback) {
        request("Shop.BuyCar", "setCars")
                .params("carid", carId)
                .params("priceid", priceId)
                .execute(callback);
    }
}
