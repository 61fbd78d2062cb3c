/*
 * Request of the wallet screens to the main API: adding a cash-out account.
 */
package api;

import com.lzy.okgo.request.PostRequest;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.JsonBean;

/**
 * Request of the wallet screens to the main API: adding a cash-out account.
 */
public final class MainHttpUtil {

    private MainHttpUtil() {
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

    /** Adds a cash-out account: the account, the holder's name, the bank (null when the type has none) and the account type. */
    public static void addCashAccount(String account, String name, String bank, int type, HttpCallback callback) {
        request("User.SetCashAccount", "addCashAccount")
                .params("account", account)
                .params("name", name)
                .params("account_bank", bank)
                .params("type", type)
                .execute(callback);
    }
}
