/*
 * Sends one noble privilege switch to the server through UserApi2 and updates the
 * NoblePrivilegeSettingView with the outcome, wrapping the request in the view's loading
 * indicator.
 */
package com.nornelio.main.presenter

import app.api.UserApi2
import app.listview.NoblePrivilegeSettingView
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback

class NoblePrivilegeSettingPresenter : BasePresenter<NoblePrivilegeSettingView>() {

    private val model = UserApi2()

    /**
     * Only privilegeIndex and isSwitchOpen go to the server; isOpen stays local and is handed to
     * the view on success.
     */
    fun setPrivilege(privilegeIndex: Int, isSwitchOpen: Int, isOpen: Int) {
        getView()?.showLoading()
        model.setListInvisible(privilegeIndex,
                isSwitchOpen,
                object : HttpCallback() {
                    override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {

                        getView()?.let {
                            // Code 0 counts as saved; any other code shows the server message, if
                            // present, as a toast.
                            if (code == 0) {
                                //保存成功后设置按钮状态
                                it.onPrivilegeSet(isOpen)
                            } else {
                                msg?.let { message ->
                                    it.toast(message)
                                }
                            }
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getView()?.hideLoading()
                    }
                })
    }
}
