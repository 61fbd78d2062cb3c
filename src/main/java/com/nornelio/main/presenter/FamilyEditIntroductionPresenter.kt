/*
 * Sends an edited family introduction through a lazily created FamilyApi and tells the attached
 * view when the first lambda of handleResult runs. Messages reaching the second lambda are only
 * logged. Transport errors and exceptions during handling are reported through the view's
 * showError.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import app.listview.FamilyEditIntroductionView
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils

class FamilyEditIntroductionPresenter () :
    BasePresenter<FamilyEditIntroductionView>() {
    private val model: FamilyApi by lazy {
        FamilyApi()
    }

    /**
     * 家族 家族信息编辑
     */
    fun editIntroduction(introduction: String, familyId: String){
        // introduction is sent as given, with no trimming or length check here. The view is
        // notified without reading info.
        model.editIntroduce(introduction, familyId, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("editFamilyIntroduce onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            it.onIntroductionEdited()
                        }, {
                            if (msg != null) {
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
