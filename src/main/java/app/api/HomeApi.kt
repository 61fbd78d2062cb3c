/*
 * Builds the home-screen list requests. Each one reads uid and token from CommonAppConfig at call
 * time, so a login change takes effect on the next call. The four paged loaders send page under
 * "p" together with a constant code of "0". Page numbers are not checked here, so callers must
 * supply valid ones.
 */
package app.api

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class HomeApi : ApiRequestBase() {
    fun loadGameLiveList(page: Int, callback: HttpCallback) {
        // httpClient[a, b] is Kotlin's indexing syntax for httpClient.get(a, b), the same call the
        // other API classes write out in full.
        httpClient["Home.getGameLiveList", "getGameLive"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("p", page)
            .params("code", "0")
            .execute(callback)
    }

    fun loadCountryLive(page: Int, callback: HttpCallback) {
        httpClient["Home.GetCountryLive", "getCountryLive"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("p", page)
            .params("code", "0")
            .execute(callback)
    }

    fun loadHotLive(page: Int, callback: HttpCallback) {
        httpClient["Home.GetHot", "getHot"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("p", page)
            .params("code", "0")
            .execute(callback)
    }

    fun loadVoiceRoomList(page: Int, callback: HttpCallback) {
        httpClient["Home.GetVoiceRoomList", "getVoiceList"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("p", page)
            .params("code", "0")
            .execute(callback)
    }

    /**
     * This request is not paged: only uid and token are sent, and its second argument "getHot" is
     * the same one loadHotLive passes.
     */
    fun loadSkinGameHot(callback: HttpCallback) {
        httpClient["Home.SkinGame", "getHot"]
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .execute(callback)
    }
}
