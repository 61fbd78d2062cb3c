package app.api

import network.ApiRequestBase
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.http.HttpClient

class UserApi2 : ApiRequestBase() {

    public fun getUserHome(toUid: String, callback: HttpCallback) {
        httpClient.get("User.GetUserHomeV2", "getUserHome")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("touid", toUid)
            .execute(callback)
    }

    public fun setBlack(toUid: String, callback: HttpCallback) {
        httpClient.get("User.SetBlack", "setBlack")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("touid", toUid)
            .execute(callback)
    }

    public fun setListInvisible(type: Int, status: Int, callback: HttpCallback) {
        HttpClient.getInstance().post("User.SetListInvisible", "setListInvisible")
            .params("uid", CommonAppConfig.getInstance().getUserId())
            .params("token", CommonAppConfig.getInstance().getToken())
            .params("type", type)
            .params("status", status)
            .execute(callback)
    }

    public fun getLiveInfo(liveUid: String, callback: HttpCallback) {
        httpClient.get("Live.getLiveInfo", "getLiveInfo")
            .params("liveuid", liveUid)
            .execute(callback)
    }
}
