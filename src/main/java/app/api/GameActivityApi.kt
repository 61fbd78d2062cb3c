/*
 * Sends the Play.GetActivity request for the signed-in user, reading the user id from
 * CommonAppConfig at call time, and hands the reply to the callback.
 */
package app.api

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class GameActivityApi : ApiRequestBase() {

    fun loadActivity(callback: HttpCallback) {
        httpClient.get("Play.GetActivity", "getGetActivity")
            .params("uid", CommonAppConfig.getInstance().userId)
            .execute(callback)
    }
}
