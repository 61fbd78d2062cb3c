/*
 * Buys a pink VIP membership and shows its details. buyPinkVip sends a purchase through
 * ChatUpApi.buyChatUp with a fixed third argument of 2. On code 0 it reloads the membership
 * through getPinkVipInfo, sets the app config's connection mode to 1, toasts success and tells the
 * view to finish refreshing. getPinkVipInfo parses the end time, price list and benefits list from
 * the first info string and passes them to showPinkRecharge, or calls showError on any failure.
 */
package com.nornelio.live.presenter

import com.alibaba.fastjson.JSON
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R
import com.nornelio.live.bean.PinkRechargeBean
import app.live.request.ChatUpApi
import live.view.PinkRechargeView

class PinkVipPresenter : BasePresenter<PinkRechargeView>() {
    val model: ChatUpApi by lazy {
        ChatUpApi()
    }

    fun buyPinkVip(id: Int, num: Int) {
        model.buyChatUp(id, num, 2, object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                // === on a non-null Int compares values, so code 0 is the only success case. After
                // msg is toasted when present, 1001 only hides loading and any other code shows a
                // purchase failure.
                if (code === 0) {
                    getPinkVipInfo()
                    CommonAppConfig.getInstance().setConnectionMode(1)
                    ToastUtil.showResToast(R.string.buy_success)
                    getView()?.let { view ->
                        view.refreshComplete()
                    }
                } else {
                    msg?.let { ToastUtil.showToast(msg) }
                    if (code === 1001) {
                        getView()?.let { view -> view.hideLoading() }
                    } else {
                        getView()?.let { view -> view.showBuyFailed() }
                    }
                }
            }

            // Whatever the code was, the view is asked for its empty state when the callback
            // finishes.
            override fun onFinish() {
                super.onFinish()
                getView()?.let { view -> view.showEmptyState() }
            }

        })
    }



    fun getPinkVipInfo() {
        model.fetchPinkRecord(object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                handleResultWithInfo(code, info,
                    success = {
                        try {
                            val data = JSON.parseObject(info!![0])
                            // endtime stays 0 when the response has no pink_time key.
                            var endtime: Long = 0
                            val listPrice: ArrayList<PinkRechargeBean> = ArrayList();
                            val listEquity: ArrayList<PinkRechargeBean> = ArrayList();
                            if (data.containsKey("pink_time")) {
                                endtime = data.getLong("pink_time")
                            }
                            // If pink_coin or pink_interest is absent, parseArray yields null and
                            // addAll throws, which lands in the catch and shows the error.
                            listPrice.addAll(
                                JSON.parseArray(
                                    data.getString("pink_coin"),
                                    PinkRechargeBean::class.java
                                )
                            )
                            listEquity.addAll(
                                JSON.parseArray(
                                    data.getString("pink_interest"),
                                    PinkRechargeBean::class.java
                                )
                            )
                            getView()?.let { it.showPinkRecharge(endtime, listPrice, listEquity) }
                        } catch (e: Exception) {
                            getView()?.let { view -> view.showError() }
                        }

                    },
                    error = {
                        getView()?.let { view -> view.showError() }
                    }
                )
            }
        })
    }

}
