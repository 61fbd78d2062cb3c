/*
 * Loads a profile page's data and applies user actions on it. Live room details and user details
 * come from UserApi2, a follow toggle goes through CommonHttpUtil, and blocking goes through
 * UserApi2. Each response is parsed with fastjson and pushed to the view only if one is attached.
 * Failure messages become toasts, and parse exceptions are logged under the class's simple name
 * instead of being shown. Blocking also stores the returned block list in CommonAppConfig, so the
 * app-wide state changes together with the view.
 */
package com.nornelio.main.presenter

import app.api.UserApi2
import listview.UserHomeDetailsView
import com.alibaba.fastjson.JSON
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.bean.UserDetailsBean
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.LogHelper
import com.nornelio.live.bean.LiveBean
import picker.ResultCallback

class UserHomeDetailsPresenter : BasePresenter<UserHomeDetailsView>() {
    /**
     * Used as the log tag for every exception caught in this presenter.
     */
    private val tag:String = UserHomeDetailsPresenter::class.java.simpleName
    val model: UserApi2 by lazy { UserApi2() }

    /**
     * The try sits inside the view check, so with no view attached the response is dropped without
     * parsing.
     */
    fun getLiveInfo(liveUid: String) {
        model.getLiveInfo(liveUid, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, values: Array<String?>?) {
                val v = getView()
                v?.apply {
                    try {
                        handleResultWithInfo(
                            code,
                            values,
                            {
                                // If the first info entry parses to null, showLiveInfo is skipped.
                                val room = JSON.parseObject(values!![0], LiveBean::class.java)
                                room?.apply {
                                    v.showLiveInfo(room)
                                }
                            },
                            {
                                msg?.apply { v.toast(msg) }
                            })
                    } catch (e: Exception) {
                        // Parse failures are logged only, so the view gets no error callback here.
                        LogHelper.logError(tag, e.toString())
                    }
                }
            }
        })
    }

    fun getUserInfo(toUid: String) {
        model.getUserHome(toUid, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, values: Array<String?>?) {
                val v = getView()
                v?.apply {
                    try {
                        handleResultWithInfo(
                            code,
                            values,
                            {
                                val bean = JSON.parseObject(values!![0], UserDetailsBean::class.java)
                                bean?.apply {
                                    v.showUserInfo(bean)
                                }
                            },
                            {
                                // A null msg produces no toast.
                                msg?.apply { v.toast(msg) }
                            })
                    } catch (e: Exception) {
                        LogHelper.logError(tag, e.toString())
                    }
                }
            }
        })
    }

    /**
     * The integer result from CommonHttpUtil goes unchanged to updateAttention; this presenter
     * does not read it.
     */
    fun setAttention(toUid: String) {
        CommonHttpUtil.setAttention(toUid, object : ResultCallback<Int> {
            override fun callback(isAttention: Int) {
                getView()?.apply {
                    updateAttention(isAttention)
                }
            }
        })
    }

    fun setBlack(toUid: String) {
        model.setBlack(toUid, object : HttpCallback() {

            override fun onSuccess(code: Int, msg: String?, values: Array<String?>?) {
                val v = getView()
                try {
                    v?.apply {
                        handleResultWithInfo(
                            code, values,
                            {
                                // The first info entry is expected to be a JSON object holding
                                // "blacklist" and "isblack".
                                val obj = JSON.parseObject(values!![0])
                                val blacklist = obj.getString("blacklist")
                                // The returned block list replaces the stored comma-separated IDs
                                // before the view updates.
                                CommonAppConfig.getInstance().setBlockedIdsCsv(blacklist)
                                // Only the value 1 means blocked; 0, or a missing key that reads
                                // as 0, gives false.
                                v.setBlackState(obj.getIntValue("isblack") == 1)
                            },
                            {
                                msg?.apply { v.toast(msg) }
                            })
                    }
                } catch (e: Exception) {
                    LogHelper.logError(tag, e.toString())
                }
            }
        })
    }
}
