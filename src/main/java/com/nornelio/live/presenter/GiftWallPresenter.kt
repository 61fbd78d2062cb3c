/*
 * Loads the gift wall for one user. getGiftWall shows the view's loading state and asks
 * GiftWallApi through fetchFreeGift. On a successful result it parses the first info string with
 * Gson into a GiftWallBean and hands it to showGiftWall. A failed result only logs the message.
 * The view is looked up again inside the callback, so nothing is shown once it has gone.
 */
package com.nornelio.live.presenter

import app.live.request.GiftWallApi
import com.google.gson.Gson
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ViewUtils
import com.nornelio.live.bean.GiftWallBean
import live.view.GiftWallView

class GiftWallPresenter : BasePresenter<GiftWallView>() {
    private val model: GiftWallApi by lazy {
        GiftWallApi()
    }

    fun getGiftWall(toUid: String) {
        getView()?.showLoading()
        model.fetchFreeGift(toUid, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.let {
                    // handleResultWithInfo from the base presenter chooses the success or fail
                    // branch; the success branch reads only info[0] as the wall's JSON.
                    handleResultWithInfo(code, info,
                        success = {
                            val bean = Gson().fromJson(
                                info!![0],
                                GiftWallBean::class.java
                            )
                            it.showGiftWall(bean)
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
