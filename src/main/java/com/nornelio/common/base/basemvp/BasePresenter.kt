/*
 * Presenter base that holds its view. When that view is a LifecycleOwner, the presenter observes
 * the view's lifecycle. ON_DESTROY then clears the view, disposes held subscriptions and removes
 * the observer. Views that are not lifecycle owners must call detachView themselves.
 */
package com.nornelio.common.base.basemvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import base.BasePresenter2
import base.BaseView
import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<V : BaseView> : BasePresenter2<V>, LifecycleObserver {

    private var view: V? = null
    private var disposables = CompositeDisposable()

    override fun attachView(mRootView: V) {
        this.view = mRootView
        if (mRootView is LifecycleOwner) {
            val lifecycleOwner: LifecycleOwner = mRootView
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    open fun detachView() {
        view = null
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun getView(): V? {
        return view
    }

    fun handleResultWithInfo(code: Int?, info: Array<String?>?, success: () -> Unit, error: () -> Unit) {
        // Success needs code 0 and a non-null first info entry. For example, code 0 with info
        // [null] goes to error, and so does code 0 with an empty array.
        if (code != null && code == 0 && info != null && info.isNotEmpty() && info[0] != null) {
            success.invoke()
        } else {
            error.invoke()
        }
    }

    fun handleResult(code: Int?, success: () -> Unit, error: () -> Unit) {
        // A null code counts as failure, the same as any non-zero code.
        if (code != null && code == 0) {
            success.invoke()
        } else {
            error.invoke()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        detachView()
        owner.lifecycle.removeObserver(this)
    }
}
