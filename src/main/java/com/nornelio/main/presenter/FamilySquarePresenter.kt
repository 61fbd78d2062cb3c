/*
 * Loads the family square ranking page and sends join requests through a lazily built FamilyApi,
 * reporting the results to FamilySquareView. The ranking reply is parsed in two stages: fastjson
 * reads the outer object from info[0], then Gson turns the nested myFamily and list strings into
 * beans. Both calls deliver through view?.apply and turn handling exceptions into showError.
 */
package com.nornelio.main.presenter

import app.api.FamilyApi
import listview.FamilySquareView
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.bean.FamilySquareRankingBean
import com.nornelio.main.bean.MyFamily

class FamilySquarePresenter : BasePresenter<FamilySquareView>() {
    private val model by lazy { FamilyApi() }

    fun getFamilySquareData(type: Int, page: Int) {
        model.listRanking(page, type.toString(), object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResultWithInfo(code, info, {
                            val objInfo = JSON.parseObject(info!![0])
                            val myFamilyJson = objInfo.getString("myFamily")
                            // myFamily stays null when the field is missing or empty, so the view
                            // has to accept a null current family.
                            val myFamily: MyFamily? = if (!TextUtils.isEmpty(myFamilyJson)) Gson().fromJson(myFamilyJson, MyFamily::class.java) else null
                            // The TypeToken keeps the list's element type for Gson, which a plain
                            // List class literal would lose to erasure.
                            val mList = Gson().fromJson<List<FamilySquareRankingBean>>(objInfo.getString("list"), object : TypeToken<List<FamilySquareRankingBean>>() {}.type)
                            val h5CreateUrl = objInfo.getString("h5createUrl")
                            val h5IntroduceUrl = objInfo.getString("h5IntroduceUrl")
                            showFamilySquare(mList, myFamily, h5CreateUrl, h5IntroduceUrl)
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

    fun applyJoinFamily(familyID: String) {
        model.applyToFamily(familyID, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResult(code, {
                            // familyID is handed back so the view can tell which family the
                            // request was for.
                            onApplyJoinSuccess(familyID)
                        }, {
                            // On failure, msg is both logged and shown, and a null msg reaches
                            // showError as the text "null".
                            msg?.let { ViewUtils.logValue(it) }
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
