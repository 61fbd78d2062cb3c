/*
 * Fetches one page of hot-gift data for the room given by liveUid, with the page sent as p and the
 * current user's uid and token added from shared config.
 */
package app.live.request

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class TopGiftApi : ApiRequestBase() {
    fun fetchHotGift(page: Int, liveUid: String, callback: HttpCallback?) {
        httpClient
            .get("live.topgiftinfo", "hotGift")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("liveuid", liveUid)
            .params("p", page)
            .params("token", CommonAppConfig.getInstance().token)
            .execute(callback)
    }
}
