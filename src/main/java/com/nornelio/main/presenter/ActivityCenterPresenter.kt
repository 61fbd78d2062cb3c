/*
 * Loads activity-center data through GameActivityApi and hands the parsed slide list to the
 * attached ActivityCenterView, or an error text to showError.
 */
package com.nornelio.main.presenter

import app.api.GameActivityApi
import app.listview.ActivityCenterView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.main.bean.ActivityCenterSlideBean

class ActivityCenterPresenter : BasePresenter<ActivityCenterView>() {

    /**
     * Created on the first request, then reused for all later ones.
     */
    private val model: GameActivityApi by lazy {
        GameActivityApi()
    }

    fun getActivityList() {
        model.loadActivity(object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                // Skipped when no view is attached.
                getView()?.let {
                    try {
                        // The first lambda parses the slide field of the JSON object in info[0]
                        // into ActivityCenterSlideBean items; a null or empty info throws once it
                        // runs.
                        handleResultWithInfo(code, info, {
                            it.showSlideList(
                                JSON.parseArray(
                                    JSON.parseObject(info!![0]).getString("slide"), ActivityCenterSlideBean::class.java
                                )
                            )
                        }, {
                            it.showError(msg.toString())
                        })
                    } catch (e: Exception) {
                        it.showError(e.message.toString())
                    }
                }
            }

        })
    }

}
