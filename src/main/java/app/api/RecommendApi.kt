/*
 * Requests Play.GetRecommendList for the user whose id CommonAppConfig holds when the call is
 * made, and delivers the result to the callback.
 */
package app.api

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class RecommendApi : ApiRequestBase() {

    fun loadRecommendList(callback: HttpCallback) {
        httpClient.get("Play.GetRecommendList", "getRecommendList")
            .params("uid", CommonAppConfig.getInstance().userId)
            .execute(callback)
    }
}
