/*
 * Drives the family account allocation screen: each public method forwards its arguments to a
 * lazily created FamilyApi and receives the reply in an anonymous HttpCallback. Replies are
 * handled only while a view is attached, since every callback goes through view?.let. The status
 * code is handed to the base presenter's result helpers: the first lambda calls back into the
 * view, and the second one logs or shows the server message. Any exception thrown inside that
 * handling is shown through the view's showError.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import app.listview.FamilyAccountAllocationView
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.bean.FamilyMemberBean

class FamilyAccountAllocationPresenter () :
    BasePresenter<FamilyAccountAllocationView>() {
    /**
     * Built on first use and then reused by both requests of this presenter.
     */
    private val model: FamilyApi by lazy {
        FamilyApi()
    }

    /**
     * 家族 分配收益
     */
    fun getDistributionIntegral(user_rate: String, familyId: String) {
        // user_rate and familyId are passed through unchanged. The first lambda only notifies the
        // view, and the info array of this reply is never read.
        model.distributeIntegral(user_rate, familyId, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            it.onDistributionIntegralLoaded()
                        }, {
                            ViewUtils.logValue(msg.toString())
                        })
                    } catch (e: Exception) {
                        it.showError(e.message.toString())
                    }
                }

            }

        })


    }
    /**
     * 家族：成员管理（查看成员列表）
     */
    fun getMemberData(type: Int, familyId: String){
        model.listMembers(type, familyId,  object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let{
                    try {
                        handleResultWithInfo(code, info, {
                            // Only the first info element is parsed, as a JSON object holding the
                            // leaders, admins and list arrays. A null info throws here and ends in
                            // the catch below.
                            val jsonObject = JSON.parseObject(info!![0])
                            val leaders = Gson().fromJson<List<FamilyMemberBean>>(
                                jsonObject.getString("leaders"), object : TypeToken<List<FamilyMemberBean>>() {}.type
                            ) as MutableList<FamilyMemberBean>
                            val admins = Gson().fromJson<List<FamilyMemberBean>>(
                                jsonObject.getString("admins"), object : TypeToken<List<FamilyMemberBean>>() {}.type
                            )
                            val list = Gson().fromJson<List<FamilyMemberBean>>(
                                jsonObject.getString("list"), object : TypeToken<List<FamilyMemberBean>>() {}.type
                            )
                            // Only the first leader reaches the view. An empty leaders array makes
                            // leaders[0] throw, and the catch turns that into showError with the
                            // exception message.
                            it.showMemberData(leaders[0], admins, list)

                        } , {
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
