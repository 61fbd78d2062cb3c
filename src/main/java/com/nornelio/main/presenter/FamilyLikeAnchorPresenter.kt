/*
 * Sends family "like anchor" requests through a lazily created FamilyApi and forwards each
 * response to the attached FamilyLikeAnchorView. Each method gives the API an HttpCallback whose
 * onSuccess passes the response code to handleResultWithInfo or handleResult, along with a success
 * lambda and a failure lambda. Any exception thrown while parsing or updating the view is caught
 * and shown with showError. Every view call goes through view?, so responses that arrive with no
 * view attached are dropped.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import app.listview.FamilyLikeAnchorView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.bean.FamilyLikeAnchorBean
import java.util.Arrays

class FamilyLikeAnchorPresenter : BasePresenter<FamilyLikeAnchorView>() {


    /**
     * Created on the first request and then shared by all four calls.
     */
    private val model by lazy {
        FamilyApi()
    }

    fun getLikeAnchorData(family_id: String,position:Int) {
        model.listLove(family_id,object :HttpCallback(){
            // Only this request reports transport failures to the view; the other three only call
            // super.onError.
            override fun onError() {
                super.onError()
                getView()?.showError("getLikeAnchorData  onError")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    // errors while handling the result are reported to the view
                    try {
                        handleResultWithInfo(code,info,{
                            // Arrays.toString joins the info strings as "[a, b]", so two object
                            // strings become a JSON array that Gson parses into
                            // List<FamilyLikeAnchorBean>; the TypeToken keeps the generic element
                            // type.
                            this.showLikeAnchorList(Gson().fromJson(Arrays.toString(info),object : TypeToken<List<FamilyLikeAnchorBean>>() {}.type))
                        }
                        ,{showError(msg.toString())})
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }

            }

        })
    }

    fun searchLiveAnchor(goodnum: String, familyId: String) {
        model.findByGoodNum(goodnum,familyId,object :HttpCallback(){
            override fun onError() {
                super.onError()
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResultWithInfo(code,info,{
                            // Only the first info string is parsed, as a single bean; a null info
                            // throws at !!, and the catch below turns that into showError.
                            searchLiveAnchorSuccess(Gson().fromJson(info?.get(0)!!,FamilyLikeAnchorBean::class.java))
                        },{
                            showError(msg.toString())
                        })
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }
            }

        })
    }

    fun addLove(touid: String, familyId: String) {
        model.addLove(touid,familyId,object :HttpCallback(){
            override fun onError() {

                super.onError()
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResult(code,{
                            addLikeAnchorSuccess()
                        }
                        ,{
                            // On a failure code the message is only logged, never shown to the
                            // view.
                            msg?.let { ViewUtils.logValue(it) }
                        })
                    } catch (e: Exception) {
                        showError(e.message.toString())
                    }
                }
            }

        })
    }

    fun deleteLove(touid: String, familyId: String, position: Int) {
        model.removeLove(touid,familyId,object :HttpCallback(){
            override fun onError() {

                super.onError()
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResult(code,{
                            // The position passed in is handed back unchanged, so the view can
                            // remove the matching row.
                            removeLikeAnchorSuccess(position)
                        }
                        ,{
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
