/*
 * Sends the family settings requests (cancel or query a pending deletion, delete, quit) through a
 * lazily built FamilyApi and passes the replies to FamilySettingView. Each reply goes through
 * view?.apply, so a null view drops it. The view's handleResult or handleResultWithInfo receives
 * the code together with a success block and a block that only logs msg. Any exception thrown
 * while handling a reply ends in showError.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import app.listview.FamilySettingView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils

class FamilySettingPresenter : BasePresenter<FamilySettingView>() {
    /**
     * Built on the first request and then reused by every call on this presenter.
     */
    private val model by lazy { FamilyApi() }

    //type为1时固定传入剩余时间0和状态1，其他type取返回的surplusTime和status
    fun cancelOrQueryDelFamily(type: Int, familyId: String) {
        // type is sent to the server unchanged, and the same value later picks which branch builds
        // the view's arguments.
        model.cancelDeleteFamily(type, familyId, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("CancelInvitation onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResultWithInfo(code, info, {
                            // Only the first info element is read, as a JSON object. A null or
                            // empty info array throws here and ends in the catch below, so
                            // showError gets the exception message, or the text "null" if there is
                            // none.
                            val objInfo = JSON.parseObject(info!![0])
                            if (type == 1) {
                                showFamilySettingInfo(
                                    type,
                                    0,
                                    1,
                                    objInfo.getString("h5editUrl"),
                                    objInfo.getString("introduce")
                                )
                            } else {
                                // surplusTime and status are taken from the reply only for types
                                // other than 1. h5editUrl and introduce are read the same way for
                                // every type.
                                val surplusTime = objInfo.getInteger("surplusTime")
                                val status = objInfo.getInteger("status")
                                showFamilySettingInfo(
                                    type, surplusTime, status, objInfo.getString("h5editUrl"),
                                        objInfo.getString("introduce")
                                )
                            }
                        }, {
                            msg?.let { ViewUtils.logValue(it) }
                        })
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }
            }
        })
    }

    fun deleteFamily(familyId: String) {
        model.deleteFamily(familyId, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("CancelInvitation onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResult(code, {
                            // Deletion success depends on code alone, and the info array is never
                            // read.
                            onCancelDeleteFamilySuccess()
                        }, {
                            msg?.let { ViewUtils.logValue(it) }
                        })
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }
            }
        })
    }

    fun quitFamily(familyId: String) {
        model.quitFamily(familyId, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("CancelInvitation onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResult(code, {
                            onQuitFamilySuccess()
                        }, {
                            msg?.let { ViewUtils.logValue(it) }
                        })
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }
            }
        })
    }
}
