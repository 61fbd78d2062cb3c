/*
 * Static wrappers for the greedy game's HTTP calls. Each call posts through HttpClient, adds the
 * uid and token read from CommonAppConfig at call time, and hands the reply to the given callback.
 * The call name is passed to greedyPost as both arguments.
 */
package app.game;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.http.game_net.GameHttpCallBack;

public class GameApi {

    // game joined
    public static void joinGreedy(String greedy_num, int type, int coin, GameHttpCallBack callBack) {
        final String joinTag = "Greedy.join";
        // Builds one stake entry with num fixed at 1; for type 2 and coin 100 this gives
        // [{"type":2,"coin":100,"num":1}].
        String stake = "[{\"type\":" + type + ",\"coin\":" + coin + ",\"num\":1}]";

        HttpClient.getInstance().greedyPost(joinTag, joinTag)
                .params("stake", stake)
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("greedy_num", greedy_num)
                .execute(callBack);
    }

    public static void openGreedy(String greedy_num, GameHttpCallBack callBack) {
        final String joinTag = "Greedy.open";
        HttpClient.getInstance().greedyPost(joinTag, joinTag)
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("greedy_num", greedy_num)
                .execute(callBack);
    }

    public static void loadGreedy(GameHttpCallBack callBack) {
        final String joinTag = "Greedy.Load";
        HttpClient.getInstance().greedyPost(joinTag, joinTag)
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(callBack);
    }

    /**
     * box_id is sent as an int, whereas greedy_num is passed in as a string.
     */
    public static void openGreedyBox(int box_id, GameHttpCallBack callBack) {
        final String joinTag = "Greedy.OpenBox";
        HttpClient.getInstance().greedyPost(joinTag, joinTag)
                .params("box_id", box_id)
                .params("uid", CommonAppConfig.getInstance().getUserId())
                .params("token", CommonAppConfig.getInstance().getToken())
                .execute(callBack);
    }

    /**
     * Forwards the tag unchanged to HttpClient.cancel without checking whether a matching request
     * exists.
     */
    public static void cancelRequest(String tag) {
        HttpClient.getInstance().cancel(tag);
    }
}
