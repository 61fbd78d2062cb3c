/*
 * Builds paged list requests for multi-video and radio rooms. Three of the methods use voiceGet
 * with a path. They take pageNo and pageSize, send the room number as goodnum, add the current
 * user's token and uid, and report through a JavaHttpCallback. fetchUserList instead uses get with
 * a dotted action name and sends its page as p. It also takes a non-null HttpCallback.
 */
package app.live.request

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.http.java.JavaHttpCallback
import network.ApiRequestBase

class RadioRoomApi : ApiRequestBase() {
    fun fetchMultiWaitList(pageNo: Int, pageSize: Int, goodNum: String, callback: JavaHttpCallback?) {
        httpClient
            .voiceGet("/yayatalk/multiVideo/waitList", "getMultiWait")
            .params("pageNo", pageNo)
            .params("pageSize", pageSize)
            .params("goodnum", goodNum)
            .params("token", CommonAppConfig.getInstance().token)
            .params("uid", CommonAppConfig.getInstance().userId)
            .execute(callback)
    }

    fun fetchRadioGuestList(pageNo: Int, pageSize: Int, goodNum: String, callback: JavaHttpCallback?) {
        httpClient
            .voiceGet("/yayatalk/radioRoom/guestList", "getRadioGuest")
            .params("pageNo", pageNo)
            .params("pageSize", pageSize)
            .params("goodnum", goodNum)
            .params("token", CommonAppConfig.getInstance().token)
            .params("uid", CommonAppConfig.getInstance().userId)
            .execute(callback)
    }

    /**
     * Unlike the other methods here, roomId is sent under goodnum and no user id or token is
     * attached; only liveuid, goodnum, page and type go out.
     */
    fun fetchUserList(liveuid: String, roomId: String, page: Int, type: Int, callback: HttpCallback) {
        httpClient
            .get("Live.getUserLists", "getUserList")
            .params("liveuid", liveuid)
            .params("goodnum", roomId)
            .params("p", page)
            .params("type", type)
            .execute(callback)
    }

    fun fetchRadioWaitList(pageNo: Int, pageSize: Int, goodNum: String, callback: JavaHttpCallback?) {
        httpClient
            .voiceGet("/yayatalk/radioRoom/waitList", "getRadioWait")
            .params("pageNo", pageNo)
            .params("pageSize", pageSize)
            .params("goodnum", goodNum)
            .params("token", CommonAppConfig.getInstance().token)
            .params("uid", CommonAppConfig.getInstance().userId)
            .execute(callback)
    }
}
