/*
 * Base fragment that inflates the layout a subclass names and hands the new view to initView. It
 * calls lazyLoad the first time the fragment resumes. Subclasses that turn on isEventBusEnabled
 * are registered with the default EventBus when the view is created. They are unregistered only
 * when the fragment itself is destroyed, so registration survives view recreation. viewCache is
 * emptied each time the view is destroyed.
 */
package com.nornelio.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import base.BaseView
import com.classic.common.MultipleStatusView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment(), BaseView {
    private var statusView: MultipleStatusView? = null

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 一个标记。是否需要加载数据。是针对每个Fragment specific 的标记
    private var needLoad = true

    /**
     * A status click reloads through lazyLoad and ignores which view was clicked.
     */
    open val clickListener: View.OnClickListener = View.OnClickListener { v -> onStatusClick(v) }

    private fun onStatusClick(view: View) {
        // 重新加载数据
        lazyLoad()
    }

    open val isEventBusEnabled: Boolean
        get() = false

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun lazyLoad()

    abstract fun initView(view: View)

    override fun toast(msg: String) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the layout root's own layout_ attributes are not resolved against
        // the container.
        return inflater.inflate(getLayoutId(), null)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This catch-all subscriber gives every subclass at least one subscriber method, so EventBus
     * accepts register; it does nothing itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Any?) {

    }

    override fun onResume() {
        super.onResume()
        // needLoad is never set back to true, so later resumes skip lazyLoad.
        if (needLoad) {
            lazyLoad()
            needLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check stops a recreated view from registering a second time, which EventBus rejects.
        if (isEventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(view)
        statusView?.setOnClickListener(clickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
