/*
 * Handles a family's admin invitation screen: searching anchors, sending an invitation and
 * cancelling one. Each method calls the lazily created FamilyApi with an HttpCallback that reports
 * back only while a view is attached. The list position given by the caller is carried through the
 * callback unchanged, so the view can update the matching row once the reply arrives. Messages
 * from the second lambda are only logged, and exceptions go to showError.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import app.listview.FamilyAdminInvitationView
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.live.bean.SearchUserBean
import java.util.Arrays

class FamilyAdminInvitationPresenter() : BasePresenter<FamilyAdminInvitationView>() {
    private val model: FamilyApi by lazy { FamilyApi() }

    /**
     * 家族 管理员 取消邀请
     */
    fun adminCancelInvitation(id: String, touid: String, familyID: String, position: Int) {
        // The leading 1 is a fixed argument of cancelVerifyRefuse. id, touid and familyID are
        // forwarded as given.
        model.cancelVerifyRefuse(1, id, touid, familyID, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("adminCancelInvitation onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            // position is the value captured when the request was made, not looked
                            // up again when the reply arrives.
                            it.onInvitationCancelled(position)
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

    /**
     * 家族 管理员  邀请加入
     * @param touid   查询的用户
     * @param familyID   家族id
     */
    fun adminInvitation(touid: String, familyID: String, position: Int) {

        // Unlike the cancel call, no invitation id is sent here, only the user and family ids.
        model.inviteMember(touid, familyID, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("adminInvitation onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            it.onInvitationSent(position)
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

    /**
     * 家族 查询主播用户信息
     */
    fun getSearchUserData(content: String) {
        // content goes out exactly as typed, together with the fixed second argument "1".
        model.searchFamilyAnchor(content, "1", object : HttpCallback() {
            override fun onError() {
                getView()?.showError("getSearchUserData onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResultWithInfo(code, info, {
                            // Arrays.toString wraps the elements in brackets joined by ", ", which
                            // builds a JSON array for fastjson to parse into SearchUserBean
                            // objects. For example, info elements {"id":1} and {"id":2} become
                            // [{"id":1}, {"id":2}].
                            it.showSearchUsers(JSON.parseArray(Arrays.toString(info), SearchUserBean::class.java))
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
