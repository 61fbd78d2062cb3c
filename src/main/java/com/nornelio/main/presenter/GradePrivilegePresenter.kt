/*
 * Fetches privilege data and the user's level through UserApi and hands each parsed result to the
 * attached GradePrivilegeView. The two requests are independent, and each reads the first element
 * of the callback's info array as JSON and parses it with Gson. loadPrivilegeData wraps its
 * request in the view's loading indicator, while loadUserLevel shows none.
 */
package com.nornelio.main.presenter

import app.api.UserApi
import app.listview.GradePrivilegeView
import com.google.gson.Gson
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.main.bean.GradeUserLevelInfoBean
import com.nornelio.main.bean.PrivilegeDataInfoBean

class GradePrivilegePresenter : BasePresenter<GradePrivilegeView>() {
    private val privileges = ArrayList<PrivilegeDataInfoBean>()
    private val model: UserApi by lazy{ UserApi() }

    fun loadPrivilegeData() {
        // The view must be attached before this call, because it is dereferenced with !! here.
        getView()!!.showLoading()
        model.getPrivilege(
                object : HttpCallback() {
                    override fun onError() {
                        super.onError()
                        getView()?.hideLoading()
                    }

                    override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
                        // Results that arrive after the view has detached are dropped.
                        getView()?.let {
                            it.hideLoading()
                            if (info == null || info.isEmpty()) return@let
                            val gson = Gson()
                            // The type token supplies PrivilegeDataInfoBean to Gson as the target
                            // type.
                            val sasobj = gson.fromJson<PrivilegeDataInfoBean>(info!![0], PrivilegeDataTypeToken().type)
                            it.showPrivilegeData(sasobj)
                        }

                    }
                })
    }

    fun loadUserLevel() {
        model.getLevel(object : HttpCallback() {
            override fun onError() {
                super.onError()
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
                getView()?.let {
                    if (info == null || info.isEmpty()) return@let
                    val gson = Gson()
                    it.showUserLevelInfo(gson.fromJson<GradeUserLevelInfoBean>(info!![0], GradeUserLevelInfoBean::class.java))
                }
            }
        })
    }


}
