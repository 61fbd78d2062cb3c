/*
 * Requests the free gift from the gift wall for touid, adding the current user's id and token from
 * shared config and handing the response to callback.
 */
package app.live.request

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class GiftWallApi : ApiRequestBase() {
    fun fetchFreeGift(touid: String, callback: HttpCallback?) {
        httpClient
            .get("Live.GetGiftWall", "getFreeGift")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("touid", touid)
            .execute(callback)
    }
}
