/*
 * Fetches a family's task data and exchanges points for coins through a lazily built FamilyApi,
 * reporting to FamilyTaskView. A successful exchange calls getTaskData again, so the shown data is
 * refetched after the change.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import contract.FamilyTaskView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.main.bean.FamilyTaskBean

class FamilyTaskPresenter : BasePresenter<FamilyTaskView>() {
    private val model by lazy { FamilyApi() }

    fun getTaskData(family_id: String) {
        model.loadFamilyTask(family_id, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    handleResultWithInfo(code, info, {
                        // info[0] is mapped directly onto FamilyTaskBean by fastjson.
                        val bean = JSON.parseObject(info!![0], FamilyTaskBean::class.java)
                        setTaskData(bean)
                    }, {
                        showError(msg.toString())
                    })
                }
            }
        })
    }

    //兑换
    fun exchangeCoin(integral: String, family_id: String) {
        getView()?.showLoading()
        model.exchangeCoins(integral, family_id, object : HttpCallback() {
            // Loading is hidden in onFinish rather than onSuccess, so whatever reply arrives
            // clears it. The base onFinish still runs first.
            override fun onFinish() {
                super.onFinish()
                getView()?.hideLoading()
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    // The server message is toasted before code is checked, so it appears on both
                    // success and failure.
                    msg?.let { toast(it) }
                    handleResult(code, {
                        getTaskData(family_id)
                        dismissFamilyDialog()
                    }, {
                        showError(msg.toString())
                    })
                }
            }
        })
    }
}
