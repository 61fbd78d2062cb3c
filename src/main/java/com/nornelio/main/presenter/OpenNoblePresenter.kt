/*
 * Loads the noble level catalogue and opens a noble rank through NobleApi, reporting results to
 * OpenNobleView. Both calls take the first element of info as a JSON object, read fields from it
 * with fastjson, and route success and failure through handleResultWithInfo from BasePresenter.
 * Failures in the level list are only logged, while failures to open reach the view through
 * onOpenNobleFailed.
 */
package com.nornelio.main.presenter

import app.api.NobleApi
import app.listview.OpenNobleView
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.bean.CommonInfo
import com.nornelio.main.bean.NobleLevelListBean

class OpenNoblePresenter : BasePresenter<OpenNobleView>() {

    private val model: NobleApi by lazy { NobleApi() }

    fun loadNobleLevelList() {
        model.getNobleList(object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    // A parsing exception is only logged here, so the view then receives neither a
                    // list nor an error.
                    try {
                        handleResultWithInfo(code, info, {
                            val jsonOb = JSON.parseObject(info!![0])
                            // LevelList holds a JSON array that Gson decodes into
                            // NobleLevelListBean items via the type token; commonInfo is a nested
                            // object decoded separately.
                            val levelList = Gson().fromJson<List<NobleLevelListBean>>(jsonOb.getString("LevelList"),
                                    NobleLevelListTypeToken().type)
                            val commonInfo = Gson().fromJson(jsonOb.getString("commonInfo"), CommonInfo::class.java)
                            it.showNobleLevelList(levelList, commonInfo)
                        }, {
                            msg?.let {
                                ViewUtils.logValue(it)
                            }
                        })
                    } catch (e: Exception) {
                        // 解析失败时记录日志
                        ViewUtils.logValue(e.toString())
                    }
                }
            }

            override fun onError() {

            }
        })
    }

    /**
     * @param nobleLevel 爵位等级
     * @param needCoin 一口价
     * @param openUnit 单位（天 月 年）
     * @param openNum 开通的月数
     */
    fun openNoble(nobleLevel: String, needCoin: String, openUnit: String, openNum: String?) {
        model.openNoble(nobleLevel, needCoin, openUnit, openNum, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    handleResultWithInfo(code, info, {
                        val jsonOb = JSON.parseObject(info!![0])
                        // getInteger yields null when noble_level or freeTimes is absent from the
                        // response.
                        val currentNoble = jsonOb.getInteger("noble_level")
                        val expireTime = jsonOb.getString("expire_time")
                        val nobleName = jsonOb.getString("noble_name")
                        val freeTimes = jsonOb.getInteger("freeTimes")
                        it.onOpenNobleSuccess(currentNoble, expireTime, nobleName, freeTimes)
                    }, {
                        it.onOpenNobleFailed(code)
                        msg?.let {
                            ViewUtils.logValue(it)
                        }

                    })
                }
            }

            override fun onError() {
                // A transport error reports code 0 instead of a server code.
                getView()?.onOpenNobleFailed(0)
            }
        })
    }

}
