/*
 * Sends a live-room notice through LiveNoticeApi and passes the server reply to the attached
 * GiftMessageView, hiding its loading state if the request fails.
 */
package com.nornelio.live.presenter

import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.HttpCallback
import app.live.request.LiveNoticeApi
import live.view.GiftMessageView

class SendInformPresenter : BasePresenter<GiftMessageView>() {
    private val model: LiveNoticeApi by lazy { LiveNoticeApi() }

    fun sendInform(roomId: Int, content: String) {
        model.sendLiveNotice(roomId, content, object : HttpCallback() {
            override fun onError() {
                super.onError()
                // view is nullable here; if no view is attached when the request fails, nothing is
                // hidden.
                getView()?.hideLoading()
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String?>?) {
                // Only an attached view receives the code and message; the info array is ignored.
                getView()?.also {
                    try {
                        it.showMessage(code, msg)
                    } catch (e: Throwable) {
                        throw e
                    }
                }
            }
        })
    }
}
