/*
 * fetchHot sends a Home.GetHot GET request with page p, the current user id and type, and passes
 * the response to the optional callback.
 */
package app.home.net

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class HomeApi : ApiRequestBase() {
    fun fetchHot(p: Int, type: Int, callback: HttpCallback?) {
        httpClient.get("Home.GetHot", "getHot")
            .params("p", p)
            .params("uid", CommonAppConfig.getInstance().getUserId())
            .params("type", type)
            .execute(callback)
    }
}
