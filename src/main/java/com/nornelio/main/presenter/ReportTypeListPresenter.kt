/*
 * Fetches the list of report categories from ReportApi and gives it to the view as LiveReportBean
 * objects. handleResultWithInfo receives the code, the raw info strings and two blocks. The first
 * block rebuilds the strings into one JSON array before parsing. Any parsing exception goes to
 * showError.
 */
package com.nornelio.main.presenter

import app.api.ReportApi
import app.listview.ReportTypeListView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.bean.LiveReportBean
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import java.util.Arrays

class ReportTypeListPresenter:BasePresenter<ReportTypeListView>() {
    private val model: ReportApi by lazy { ReportApi() }

    fun getReportClass(){
        model.getReportClass(object : HttpCallback() {

            override fun onSuccess(code: Int, msg: String?, values: Array<String?>?) {
                val v = getView()
                try {
                    v?.apply {
                        handleResultWithInfo(
                                code, values,
                                {
                                    // For values `{"id":1}` and `{"id":2}`, Arrays.toString yields
                                    // `[{"id":1}, {"id":2}]`, which parses as a two-item list.
                                    run {
                                        // The info entries are joined into one JSON array string
                                        val bean = JSON.parseArray(Arrays.toString(values), LiveReportBean::class.java)
                                        v.showReportTypes(bean)
                                    }
                                },
                                {
                                    run {
                                        // This block only logs, so the view receives nothing and
                                        // must keep its previous state.
                                        ViewUtils.logValue(msg.toString())
                                    }
                                })
                    }

                } catch (e: Exception) {
                    v?.showError(e.message.toString())
                }
            }

            // A transport failure reaches the view as an empty error string.
            override fun onError() {
                val v = getView()
                v?.showError("")
            }
        })
    }
}
