/*
 * Fetches one page of the top-gift ranking for a live room and passes it to the view. getHotGift
 * shows loading and calls TopGiftApi.fetchHotGift. On success it parses the first info string with
 * fastjson, then hands two of its fields to Gson: now_top_vj becomes a single HotGiftBean and
 * top_list becomes a list. Any parse exception is swallowed, so the view then receives nothing. A
 * failed result only logs the message.
 */
package com.nornelio.live.presenter

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.live.bean.HotGiftBean
import app.live.request.TopGiftApi
import live.view.HotGiftView

class HotGiftPresenter : BasePresenter<HotGiftView>() {
    private val model: TopGiftApi by lazy {
        TopGiftApi()
    }

    fun getHotGift(page: Int, liveUid: String) {
        getView()?.showLoading()
        model.fetchHotGift(page, liveUid, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    handleResultWithInfo(code, info, success = {
                        try {
                            val obj = JSON.parseObject(info!![0])
                            val nowTopUser = Gson().fromJson<HotGiftBean>(
                                obj.getString("now_top_vj"),
                                HotGiftBean::class.java
                            )
                            // The TypeToken keeps the generic element type, so Gson builds
                            // HotGiftBean items rather than untyped maps.
                            val gifts = Gson()
                                .fromJson<MutableList<HotGiftBean>>(
                                    obj.getString("top_list"),
                                    object : TypeToken<MutableList<HotGiftBean>>() {}.type
                                )
                            it.showHotGifts(page, nowTopUser, gifts)

                        } catch (e: Exception) {
                        }
                    },
                        error = {
                            msg?.let { message -> ViewUtils.logValue(message) }
                        }
                    )
                }
            }

            override fun onError() {
                super.onError()
            }
        })
    }
}
