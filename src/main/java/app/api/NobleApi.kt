package app.api

import android.text.TextUtils
import network.ApiRequestBase
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback

class NobleApi : ApiRequestBase() {

    fun getNobleList(callback: HttpCallback?) {
        httpClient.get("Noble.NobleLevelList", "getNobleList")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .execute(callback)
    }

    fun openNoble(
        nobleLevel: String,
        needCoin: String,
        openUnit: String,
        liveUid: String?,
        callback: HttpCallback?
    ) {
        httpClient.get("Noble.Open", "getNobleList")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("nobleLevel", nobleLevel)
            .params("needCoin", needCoin)
            .params("openUnit", openUnit)
            .params("liveuid", if (TextUtils.isEmpty(liveUid)) null else liveUid)
            .execute(callback)
    }
}
