/*
 * Presenter for an untyped view that only lazily creates a LiveRequests instance on first access.
 */
package com.nornelio.live.presenter

import app.live.request.LiveRequests
import base.BaseView
import com.nornelio.common.base.basemvp.BasePresenter

class FreeGiftAllTaskPresenter : BasePresenter<BaseView>() {
    private val model: LiveRequests by lazy {
        LiveRequests()
    }

}
