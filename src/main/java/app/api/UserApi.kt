/*
 * Fetches the current user's privilege and level records, reading the ids from CommonAppConfig at
 * call time.
 */
package app.api

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import network.ApiRequestBase

class UserApi : ApiRequestBase() {

    fun getPrivilege(callback: HttpCallback?) {
        httpClient.get("User.GetPrivilege", "GetPrivilege")
            .params("uid", CommonAppConfig.getInstance().userId)
            .execute(callback)
    }

    /**
     * Unlike getPrivilege, which sends only uid, this request also sends the token.
     */
    fun getLevel(callback: HttpCallback?) {
        httpClient.get("User.GetLevel", "getLevel")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .execute(callback)
    }
}
