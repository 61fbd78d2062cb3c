package app.api

import network.ApiRequestBase
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback

class ReportApi : ApiRequestBase() {
    public fun getReportClass(callback: HttpCallback) {
        httpClient.get("Report.getReportClass", "getUserHome")
            .execute(callback)
    }

    public fun setReport(toUid: String?, content: String?, type: String, rid: String, images: String, callback: HttpCallback?) {
        httpClient.post("Report.SetReport", "setReport")
            .params("uid", CommonAppConfig.getInstance().userId)
            .params("token", CommonAppConfig.getInstance().token)
            .params("touid", toUid)
            .params("content", content)
            .params("imgs", images)
            .params("type", type)
            .params("rid", rid)
            .execute(callback)
    }
}
