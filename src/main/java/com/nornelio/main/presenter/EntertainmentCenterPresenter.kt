/*
 * Fetches paged lists of live, voice and game rooms, plus a coin value for the skin game, through
 * HomeApi and pushes each result to the attached EntertainmentCenterContract view. Every list
 * method follows the same path: the page number goes to a HomeApi loader, and the HttpCallback
 * parses the first info string as JSON. It then reads that object's "list" array into LiveBean
 * objects and hands them to one show method on the view. Network failures and parsing failures
 * both end in showError. Results that arrive while view is null are dropped, and the presenter
 * keeps no view state of its own.
 */
package com.nornelio.main.presenter

import app.api.HomeApi
import app.listview.EntertainmentCenterContract
import listview.EntertainmentCenterPresenterContract
import com.alibaba.fastjson.JSON
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import com.nornelio.live.bean.LiveBean

class EntertainmentCenterPresenter : BasePresenter<EntertainmentCenterContract>(),
    EntertainmentCenterPresenterContract {
    /**
     * Created on the first request, then shared by every loader in this presenter.
     */
    private val model: HomeApi by lazy { HomeApi() }

    override fun getGlobalHotList(p: Int?) {
        // p must be non-null, because the !! throws a NullPointerException before any request is
        // sent.
        model.loadCountryLive(p!!, object : HttpCallback() {
            override fun onError() {
                // A transport failure carries no message, so the view gets an empty string.
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        // handleResultWithInfo receives the response code and info together with
                        // two blocks: one parses the list and one reports msg. A null msg reaches
                        // the view as the text "null".
                        handleResultWithInfo(code, info, {
                            // info[0] is read as a JSON object whose "list" field holds an array
                            // of room entries, and a null or empty info throws here.
                            var liveBeanList =
                                JSON.parseArray(
                                    JSON.parseObject(info!![0]).getString("list"),
                                    LiveBean::class.java
                                )
                            // Drop entries from blocked users
                            liveBeanList?.apply {
                                if (isNotEmpty()) {
                                    // Removing through the iterator rather than the list avoids a
                                    // ConcurrentModificationException. For example, with uids 1,
                                    // 2, 3 where 2 is blocked, the list shown is 1, 3.
                                    val iterator = iterator()
                                    while (iterator.hasNext()) {
                                        // next() is called exactly once per pass, so each entry is
                                        // checked once.
                                        if (CommonAppConfig.getInstance()
                                                .isInBlockedIds(iterator.next().uid)) {
                                            iterator.remove()
                                        }
                                    }
                                }
                            }
                            // If parseArray returns null, the filter is skipped and null is passed
                            // on, while an empty or fully filtered list is passed on as an empty
                            // list.
                            showLiveList(liveBeanList)


                        }, {

                            showError(msg.toString())

                        })
                    } catch (e: Exception) {
                        // A null exception message becomes the text "null" here.
                        showError(e.message.toString())

                    }
                }
            }
        })
    }

    override fun getHotLiveList(p: Int?) {
        // Unlike the global and game lists, hot live entries are passed on without the
        // blocked-user filter.
        model.loadHotLive(p!!, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResultWithInfo(code, info, {
                            var liveBeanList =
                                JSON.parseArray(
                                    JSON.parseObject(info!![0]).getString("list"),
                                    LiveBean::class.java
                                )
                            showHotLiveList(liveBeanList)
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

    override fun getHotVoiceList(p: Int?) {
        // Voice rooms also skip the blocked-user filter and go to their own view method.
        model.loadVoiceRoomList(p!!, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResultWithInfo(code, info, {
                            var liveBeanList =
                                JSON.parseArray(
                                    JSON.parseObject(info!![0]).getString("list"),
                                    LiveBean::class.java
                                )
                            showHotVoiceList(liveBeanList)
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
    /**
     * Filters blocked users in the same way as getGlobalHotList and delivers the result through
     * the same showLiveList method.
     */
    fun getGameLiveList(p: Int?){
        model.loadGameLiveList(p!!, object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResultWithInfo(code, info, {
                            var liveBeanList =
                                JSON.parseArray(
                                    JSON.parseObject(info!![0]).getString("list"),
                                    LiveBean::class.java
                                )
                            // Drop entries from blocked users
                            liveBeanList?.apply {
                                if (isNotEmpty()) {
                                    val iterator = iterator()
                                    while (iterator.hasNext()) {
                                        if (CommonAppConfig.getInstance()
                                                .isInBlockedIds(iterator.next().uid)) {
                                            iterator.remove()
                                        }
                                    }
                                }
                            }
                            showLiveList(liveBeanList)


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

    fun getSkinGameData() {
        // Takes no page number, and the response is read as a single object rather than a list.
        model.loadSkinGameHot(object : HttpCallback() {
            override fun onError() {
                getView()?.showError("")

            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                getView()?.apply {
                    try {
                        handleResultWithInfo(code, info, {
                            var jsonObject = JSON.parseObject(info!![0])
                            // If "coin" is absent, the view receives no call at all, not even an
                            // error.
                            if (jsonObject.containsKey("coin")) {
                                var coin = jsonObject.getString("coin")
                                showSkinGameCoin(coin)
                            }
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
}
