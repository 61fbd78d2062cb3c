/*
 * Loads a family's member roster and runs the kick-out, admin-change and transfer actions through
 * one shared FamilyApi, reporting each outcome to the attached FamilyMemberView. Every request is
 * asynchronous. Each callback first reads getView(), so a result that arrives after the view is
 * detached is dropped. Handling is wrapped in try/catch, so parsing or view-callback exceptions
 * reach showError with the exception message. Transport errors always reach the view as showError
 * with an empty string.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import app.listview.FamilyMemberView
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.bean.FamilyMemberBean

/**
 * 家族管理
 */

class FamilyMemberPresenter : BasePresenter<FamilyMemberView>() {
    /**
     * Created on the first request and then reused by all four actions of this presenter instance.
     */
    private val model : FamilyApi by lazy { FamilyApi() }

    //获取成员列表信息
    fun getMemberData(type :Int, familyId : String) {
        // type and familyId are passed through unchanged; the response arrives later on the
        // callback.
        model.listMembers(type, familyId, object : HttpCallback() {
            override fun onError() {
                // A transport failure carries no text, so the view gets an empty message.
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        // The first block builds the roster from info; the second shows the
                        // server's msg, where a null msg becomes the text "null" through toString.
                        handleResultWithInfo(code, info, {
                            // info[0] must hold one JSON object with leaders, admins and list
                            // arrays; a null info throws here and the catch reports it.
                            val jsonObject =
                                JSON.parseObject(info!![0])

                            // Only this result is cast to MutableList. If the leaders key is
                            // absent, getString yields null, Gson returns null and the cast throws
                            // into the catch.
                            val leaders = Gson().fromJson(
                                jsonObject.getString("leaders"),
                                object : TypeToken<List<FamilyMemberBean>>() {

                                }.type
                            ) as MutableList<FamilyMemberBean>

                            // Unlike leaders, this result and the one below are not cast; the view
                            // receives them as parsed.
                            val admins = Gson().fromJson<List<FamilyMemberBean>>(
                                jsonObject.getString("admins"),
                                object : TypeToken<List<FamilyMemberBean>>() {

                                }.type
                            )

                            val members = Gson().fromJson<List<FamilyMemberBean>>(
                                jsonObject.getString("list"),
                                object : TypeToken<List<FamilyMemberBean>>() {

                                }.type
                            )

                            // Only the first leader is shown; an empty array such as "leaders":[]
                            // makes leaders[0] throw IndexOutOfBoundsException, which the catch
                            // reports.
                            it.showMemberData(leaders[0], admins, members)
                        }, {
                            it.showError(msg.toString())
                        })
                    } catch (e: Exception) {
                        // Catches parsing and view-callback failures alike; an exception without a
                        // message shows the text "null".
                        it.showError(e.message.toString())
                    }
                }
            }
        })
    }

    //踢出家族
    fun kickOutFamily(toUid :String, family_id : String) {
        model.kickOut(toUid, family_id, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            it.onKickOutSuccess()
                        }, {
                            // On failure the view gets no callback: a non-null msg is only logged,
                            // and a null msg is skipped entirely.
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

    //设置管理员
    fun setAdmin(toUid :String, family_id : String, type : Int) {
        // Argument order differs from this method's own: type goes before family_id.
        model.setAdmin(toUid, type, family_id, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            // type is handed back so the view knows which admin change succeeded.
                            it.onSetAdminSuccess(type)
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

    //转让家族
    fun turnFamily(toUid :String, family_id : String) {
        model.transferFamily(toUid, family_id, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    try {
                        handleResult(code, {
                            it.onTurnFamilySuccess()
                        }, {
                            // As in kickOutFamily, failure only logs msg and leaves the view
                            // untouched.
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
