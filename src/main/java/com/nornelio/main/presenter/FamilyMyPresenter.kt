/*
 * Drives the family-detail screen: one request applies to join a family, the other loads the
 * user's family record into a FamilyMyBean for FamilyMyView. Both requests share a lazily created
 * FamilyApi and follow the same callback pattern. Results are dropped when no view is attached,
 * exceptions go to showError, and server failures only log msg.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import contract.FamilyMyView
import com.google.gson.Gson
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.bean.FamilyMyBean

/**
 * 家族详情
 */

class FamilyMyPresenter : BasePresenter<FamilyMyView>() {
    /**
     * Built on first use and shared by both requests.
     */
    private val model : FamilyApi by lazy { FamilyApi() }

    //申请添加
    fun applyJoinFamily(familyID : String){
        model.applyToFamily(familyID, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            // The success signal carries nothing from info; the response body is
                            // ignored here.
                            it.onApplySuccess()
                        }, {
                            msg?.let {
                                ViewUtils.logValue(msg)
                            }
                        })
                    } catch (e: Exception) {
                        it.showError(e.message.toString())
                    }
                }
            }
        })
    }

    //我的家族信息
    fun getMyFamilyData(familyID : String) {
        model.getMyFamily(familyID, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResultWithInfo(code, info, {
                           // info[0] is mapped directly onto FamilyMyBean; a null info throws
                           // NullPointerException and malformed JSON throws a Gson exception, and
                           // the catch reports both.
                           it.showMyFamily(Gson().fromJson(info!![0], FamilyMyBean::class.java))
                        }, {
                            // The view is not notified on failure; only a non-null msg is logged.
                            msg?.let {
                                ViewUtils.logValue(msg)
                            }
                        })
                    } catch (e: Exception) {
                        it.showError(e.message.toString())
                    }
                }
            }
        })
    }

}
