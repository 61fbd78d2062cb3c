/*
 * Pushes a live notice for a room: the caller's text goes out as title, and the integer liveUid
 * goes out as liveuid, along with the user's uid and token from shared config.
 */
package app.live.request

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class LiveNoticeApi : ApiRequestBase() {
    fun sendLiveNotice(liveUid: Int, content: String, callback: HttpCallback?) {
        httpClient
            .get("Live.PushLiveNotice", "sendInform")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("liveuid", liveUid)
            .params("title", content)
            .execute(callback)
    }
}
