/*
 * Loads pages of family join applications or invitations from FamilyApi and sends accept, cancel
 * and refuse decisions on single entries. Each request gets an anonymous HttpCallback whose
 * onSuccess works only while getView() still returns a view. handleResultWithInfo or handleResult
 * then picks the success or failure branch from the response code. List loads read the first info
 * string as a JSON object and pass its "list" array, mapped to FamilyApplyListBean, to
 * setApplyList. Decision calls report back through onApplyExamineHandled with the caller's row
 * position and an ApplyExamineType, and exceptions thrown inside onSuccess are caught and shown
 * through showError.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import app.listview.FamilyApplyInvitationView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.bean.FamilyApplyListBean
import com.nornelio.main.contract.ApplyExamineType

class FamilyApplyInvitationPresenter : BasePresenter<FamilyApplyInvitationView>() {
    /**
     * The API object is created on first use and then reused for every later request made by this
     * presenter.
     */
    private val model by lazy {
        FamilyApi()
    }

    // type 1 loads the applications list, any other type the verify list
    fun getApplyExamineData(page: Int, type: Int) {
        // Any type value other than 1, including 0 or negative numbers, falls through to
        // listVerify.
        if (type == 1) {
            model.listApplications(page, object : HttpCallback() {
                // This override only delegates to the base HttpCallback, so a failed list load
                // sends no message to the view, unlike the decision methods below.
                override fun onError() {
                    super.onError()
                }

                override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                    // When the view is detached, getView() returns null and apply skips the whole
                    // block, so a late response changes nothing.
                    getView()?.apply {
                        try {
                            handleResultWithInfo(code, info, {
                                // If info is null, info!! throws, and the catch below turns that
                                // into showError; a null exception message becomes the text "null"
                                // through toString.
                                val obj = JSON.parseObject(info!![0])
                                // The page's rows sit under the "list" key of the first info
                                // entry, and each element is mapped onto FamilyApplyListBean.
                                val list = JSON.parseArray(
                                    obj.getString("list"),
                                    FamilyApplyListBean::class.java
                                )
                                setApplyList(list)
                            }, {
                                // On a failure code the server's msg is shown; a null msg is shown
                                // as the text "null".
                                showError(msg.toString())
                            })
                        } catch (e: Exception) {
                            showError(e.message.toString())
                        }
                    }
                }
            })
        } else {
            // The parsing matches the applications branch exactly; only the endpoint differs.
            model.listVerify(page, object : HttpCallback() {
                override fun onError() {
                    super.onError()
                }

                override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                    getView()?.apply {
                        try {
                            handleResultWithInfo(code, info, {
                                val obj = JSON.parseObject(info!![0])
                                val list = JSON.parseArray(
                                    obj.getString("list"),
                                    FamilyApplyListBean::class.java
                                )
                                setApplyList(list)
                            }, {
                                showError(msg.toString())
                            })
                        } catch (e: Exception) {
                            showError(e.message.toString())
                        }
                    }
                }

            })
        }
    }


    //申请
    //接受邀请
    fun acceptInvitation(id: String, familyID: String, position: Int) {
        model.acceptFamilyInvite(id, familyID, object : HttpCallback() {
            override fun onError() {
                // A transport failure shows a fixed text that names the method, not a server
                // message.
                getView()?.showError("acceptInvitation onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResult(code, {
                            // On success only the row position and the action type reach the view;
                            // no list reload starts here.
                            onApplyExamineHandled(position, ApplyExamineType.ACCEPTINVITATION)
                        }, {
                            // On a failure code msg is only logged through ViewUtils.logValue, so
                            // nothing is shown to the user; a null msg logs nothing.
                            msg?.let { ViewUtils.logValue(msg) }
                        })
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }
            }
        })
    }

    //取消邀请
    fun adminCancelInvitation(id: String, touid: String, familyID: String, position: Int) {
        // cancelVerifyRefuse takes an action number first. This presenter passes 1 here, paired
        // with ADMINCANCELINVITATION, and 2 in adminRefuseApply, paired with ADMINREFUSEAPPLY,
        // with the same id, touid and familyID arguments.
        model.cancelVerifyRefuse(
            1,
            id,
            touid,
            familyID,
            object : HttpCallback() {
                override fun onError() {
                    getView()?.showError("CancelInvitation onError")
                }

                override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                    getView()?.apply {
                        try {
                            handleResult(code, {
                                onApplyExamineHandled(position, ApplyExamineType.ADMINCANCELINVITATION)
                            }, {
                                msg?.let { ViewUtils.logValue(msg) }
                            })
                        } catch (e: Exception) {
                            showError(e.message.toString())
                        }
                    }
                }
            })
    }

    //取消申请
    fun cancelapply(id: String, familyID: String, position: Int) {
        // This request runs inside ViewUtils.throttle, unlike the accept and admin calls; whether
        // a repeated tap is dropped or delayed is decided by ViewUtils.
        ViewUtils.throttle {
            // cancelJoinRequest is also shared: 1 here goes with CANCELAPPLY and 2 in
            // refuseJoinFmily goes with REFUSEJOIN. Here the action number is the second argument,
            // after id, not the first as in cancelVerifyRefuse.
            model.cancelJoinRequest(id, 1, familyID, object : HttpCallback() {
                override fun onError() {
                    getView()?.showError("cancelapply onError")
                }

                override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                    getView()?.apply {
                        try {
                            handleResult(code, {
                                onApplyExamineHandled(position, ApplyExamineType.CANCELAPPLY)
                            }, {
                                msg?.let { ViewUtils.logValue(msg) }
                            })
                        } catch (e: Exception) {
                            showError(e.message.toString())
                        }
                    }
                }
            })
        }

    }


    //族长
    //同意申请
    fun adminAcceptApply(id: String, touid: String, familyID: String, position: Int) {
        // Accepting an application uses its own endpoint, acceptVerify, rather than a numbered
        // action on a shared call.
        model.acceptVerify(id, touid, familyID, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("RefuseApply onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResult(code, {
                            onApplyExamineHandled(position, ApplyExamineType.ADMINACCEPTAPPLY)
                        }, {
                            msg?.let { ViewUtils.logValue(msg) }
                        })
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }
            }
        })

    }

    //拒绝申请
    fun adminRefuseApply(id: String, touid: String, familyID: String, position: Int) {
        // This is action 2 of the shared cancelVerifyRefuse call; adminCancelInvitation sends
        // action 1 with the same argument order.
        model.cancelVerifyRefuse(
            2,
            id,
            touid,
            familyID,
            object : HttpCallback() {
                override fun onError() {
                    getView()?.showError("RefuseApply onError")
                }

                override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                    getView()?.apply {
                        try {
                            handleResult(code, {
                                onApplyExamineHandled(position, ApplyExamineType.ADMINREFUSEAPPLY)
                            }, {
                                msg?.let { ViewUtils.logValue(msg) }
                            })
                        } catch (e: Exception) {
                            showError(e.message.toString())
                        }
                    }
                }
            })
    }

    //拒绝接收申请
    fun refuseJoinFmily(id: String, familyID: String, position: Int) {
        ViewUtils.throttle {
            // This is action 2 of cancelJoinRequest, and like cancelapply it is throttled.
            model.cancelJoinRequest(id, 2, familyID, object : HttpCallback() {
                override fun onError() {
                    getView()?.showError("refuseJoinFmily onError")
                }

                override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                    getView()?.apply {
                        try {
                            handleResult(code, {
                                // The position is passed back unchanged from the call; it is not
                                // looked up again when the response arrives.
                                onApplyExamineHandled(position, ApplyExamineType.REFUSEJOIN)
                            }, {
                                msg?.let { ViewUtils.logValue(msg) }
                            })
                        } catch (e: Exception) {
                            showError(e.message.toString())
                        }
                    }
                }
            })
        }

    }
}
