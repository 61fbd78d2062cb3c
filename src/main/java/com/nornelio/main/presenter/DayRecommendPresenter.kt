/*
 * Fetches the daily recommendation list through RecommendApi and passes it, parsed into LiveBean
 * items, to the attached DayRecommendView, or sends error text to showError.
 */
package com.nornelio.main.presenter

import app.api.RecommendApi
import app.listview.DayRecommendView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.live.bean.LiveBean

class DayRecommendPresenter : BasePresenter<DayRecommendView>() {

    /**
     * Built lazily on the first getRecommendList call and reused afterwards.
     */
    private val model: RecommendApi by lazy {
        RecommendApi()
    }

    fun getRecommendList() {
        model.loadRecommendList(object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        // info[0] must be a JSON object whose list field holds a JSON array of
                        // live entries; a null or empty info throws once this lambda runs.
                        handleResultWithInfo(code, info, {
                            it.showRecommendList(
                                JSON.parseArray(
                                    JSON.parseObject(info!![0]).getString("list"), LiveBean::class.java
                                )
                            )
                        }, {
                            it.showError(msg.toString())
                        })
                    } catch (e: Exception) {
                        // A missing exception message is shown as the text null, via toString.
                        it.showError(e.message.toString())
                    }
                }
            }

        })
    }

}
