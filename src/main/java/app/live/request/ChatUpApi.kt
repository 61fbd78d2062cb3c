/*
 * Sends chat-up requests carrying the current user's uid and token from shared config. buyChatUp
 * is a GET that passes the caller's type, num and mode unchanged. fetchPinkRecord is the only POST
 * here and sends no other parameters.
 */
package app.live.request

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class ChatUpApi : ApiRequestBase() {
    fun buyChatUp(type: Int, num: Int, mode: Int, callback: HttpCallback?) {
        httpClient
            .get("Chatup.BuyChatUp", "BuyChatUp")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("type", type)
            .params("num", num)
            .params("mode", mode)
            .execute(callback)
    }

    fun fetchPinkRecord(callback: HttpCallback?) {
        httpClient
            .post("Chatup.PinkInfo", "getPinkRecord")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .execute(callback)
    }
}
