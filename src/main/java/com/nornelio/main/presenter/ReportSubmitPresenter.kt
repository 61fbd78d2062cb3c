/*
 * Sends a user report to the server through ReportApi and tells the attached view how it went. The
 * response is handed to handleResult, and the server's own message is shown. Parsing or view
 * errors, and transport errors, both end in showError.
 */
package com.nornelio.main.presenter

import app.api.ReportApi
import app.listview.ReportView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils

class ReportSubmitPresenter:BasePresenter<ReportView>() {
    private val model: ReportApi by lazy { ReportApi() }
    fun submitReport(toUid:String,content:String,type:String,rid:String,images:String){
        model.setReport(toUid, content, type, rid, images, object : HttpCallback() {

            override fun onSuccess(code: Int, msg: String?, values: Array<out String>?) {
                // The view is read once so that both result blocks use the same reference.
                val v = getView()
                try {
                    v?.apply {
                        handleResult(
                                code,
                                {
                                    run {
                                        // If values is null, `!!` throws; the catch below turns
                                        // that into showError.
                                        val jsonObject = JSON.parseObject(values!![0])
                                        v.showMessage(jsonObject.getString("msg"))
                                    }
                                },
                                {
                                    run {
                                        // The request-level msg is logged and then shown, not the
                                        // body's msg field.
                                        ViewUtils.logValue(msg.toString())
                                        v.showError(msg.toString())
                                    }
                                })
                    }

                } catch (e: Exception) {
                    v?.showError(e.message.toString())
                }
            }

            override fun onError() {
                val v = getView()
                // Transport failures carry no text, so the view gets an empty error message.
                v?.showError("")
            }
        })
    }
}
