/*
 * Loads paged user lists for a radio-style live room and sends them to
 * RadioStationView.showRadioStations as RadioStationUMBean rows plus a total. getList picks the
 * source by type: 0 reads a waiting list, 1 a room's user list and 2 a guest list, while any other
 * value does nothing. Types 0 and 2 use JavaHttpCallback with a raw JSON body whose row and total
 * keys differ per endpoint. Type 1 uses HttpCallback and the base presenter's result check. Each
 * callback looks the view up again when the response arrives and skips all UI work if it is gone.
 */
package com.nornelio.live.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.http.java.JavaHttpCallback
import com.nornelio.live.LiveRoomType
import com.nornelio.live.bean.RadioStationUMBean
import app.live.request.RadioRoomApi
import live.view.RadioStationView

class LiveRadioStationUMPresenter : BasePresenter<RadioStationView>() {

    val model: RadioRoomApi by lazy {
        RadioRoomApi()
    }

    /**
     * Rows requested per page for the waiting and guest lists; the type 1 request does not use it.
     */
    private val pageSize = 50


    /**
     * Missing inputs end the call silently: a null goodnum for types 0 and 2, or an empty liveUid
     * or roomid for type 1, sends no request and leaves the view untouched.
     */
    fun getList(
        pageNo: Int,
        goodnum: String?,
        liveUid: String?,
        roomid: String?,
        type: Int?,
        liveRoomType: Int?
    ) {
        when (type) {
            0 -> {
                if (goodnum != null) {
                    // Only the MULTI room type uses the multi-room waiting list; every other
                    // value, null included, falls to the radio waiting list. Both answer with the
                    // same totalCount and result keys.
                    if (liveRoomType == LiveRoomType.MULTI.value) {
                        model.fetchMultiWaitList(pageNo, pageSize, goodnum, object : JavaHttpCallback() {
                            override fun onSuccess(code: String?, result: String?) {
                                getView()?.let {
                                    if (!TextUtils.isEmpty(result)) {
                                        try {
                                            val resData = JSON.parseObject(result)
                                            // total stays a string and is passed to the view as
                                            // is, so {"totalCount":3,"result":[...]} gives "3".
                                            val total = resData.getString("totalCount")
                                            val rows = resData.getString("result")
                                            val listRadioStation =
                                                JSON.parseArray(rows, RadioStationUMBean::class.java)
                                            it.showRadioStations(listRadioStation, total)
                                        } catch (e: Exception) {
                                            // A malformed body or row list, like an empty body,
                                            // only dismisses the progress indicator and shows no
                                            // error.
                                            it.dismissProgress()
                                        }
                                    } else {
                                        it.dismissProgress()
                                    }
                                }
                            }
                        })
                    } else {
                        model.fetchRadioWaitList(pageNo, pageSize, goodnum, object : JavaHttpCallback() {
                            override fun onSuccess(code: String?, result: String?) {
                                getView()?.let {
                                    if (!TextUtils.isEmpty(result)) {
                                        try {
                                            val resData = JSON.parseObject(result)
                                            val total = resData.getString("totalCount")
                                            val rows = resData.getString("result")
                                            val listRadioStation =
                                                JSON.parseArray(rows, RadioStationUMBean::class.java)
                                            it.showRadioStations(listRadioStation, total)
                                        } catch (e: Exception) {
                                            it.dismissProgress()
                                        }
                                    } else {
                                        it.dismissProgress()
                                    }
                                }
                            }
                        })
                    }
                }
            }
            1 -> {
                if (!TextUtils.isEmpty(liveUid) && !TextUtils.isEmpty(roomid)) {
                    // The !! rest on the isEmpty check above, which is true for null as well as
                    // for empty strings.
                    model.fetchUserList(liveUid!!, roomid!!, pageNo,1,object : HttpCallback() {
                        override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                            handleResultWithInfo(code, info,
                                success = {
                                    getView()?.let { v ->
                                        try {
                                            // Rows come from the userlist field of the first info
                                            // string; this source carries no total, so the view
                                            // gets an empty string.
                                            val rows = JSON.parseObject(info!![0])
                                                .getString("userlist")
                                            val listRadioStation =
                                                com.alibaba.fastjson.JSON.parseArray(
                                                    rows,
                                                    RadioStationUMBean::class.java
                                                )

                                            v.showRadioStations(listRadioStation, "")
                                        } catch (e: Exception) {
                                        }
                                    }
                                },
                                error = {
                                    msg?.let {
                                        // A failed result toasts the server message when there is
                                        // one; parse errors in the success branch are ignored.
                                        getView()?.toast(it)
                                    }
                                }
                            )
                        }
                    })
                }
            }
            2 -> {
                if (goodnum != null) {
                    model.fetchRadioGuestList(pageNo,pageSize,goodnum, object : JavaHttpCallback() {
                        override fun onSuccess(code: String?, result: String?) {
                            getView()?.let {
                                if (!TextUtils.isEmpty(result)) {
                                    // Unlike type 0, an empty body or a parse failure here leaves
                                    // the progress indicator as it is.
                                    try {
                                        val resData = JSON.parseObject(result)
                                        // The guest list reports its count and rows under total
                                        // and list instead of totalCount and result.
                                        val total = resData.getString("total")
                                        val rows = resData.getString("list")
                                        val listRadioStation =
                                            JSON.parseArray(rows, RadioStationUMBean::class.java)
                                        it.showRadioStations(listRadioStation, total)
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
