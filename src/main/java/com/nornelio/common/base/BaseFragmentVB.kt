/*
 * Base fragment whose content comes from a ViewBinding the subclass creates. The binding is kept
 * for initView and later use, and lazyLoad runs on the first resume. Unlike the layout-id variant,
 * EventBus is on by default. The fragment registers when the view is created and unregisters only
 * when the fragment is destroyed.
 */
package com.nornelio.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.BaseView
import com.classic.common.MultipleStatusView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragmentVB<T : ViewBinding> : Fragment(), BaseView {
    /**
     * This is set in onCreateView, and reading it earlier throws. It is not cleared in
     * onDestroyView.
     */
    protected lateinit var binding: T
    private var statusView: MultipleStatusView? = null

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 一个标记。是否需要加载数据。是针对每个Fragment specific 的标记
    private var needLoad = true

    open val clickListener: View.OnClickListener = View.OnClickListener { v -> onStatusClick(v) }

    private fun onStatusClick(view: View) {
        // 重新加载数据
        lazyLoad()
    }

    open val isEventBusEnabled: Boolean
        get() = true

    abstract fun lazyLoad()

    abstract fun initView(view: View)

    /**
     * It receives neither the inflater nor the container passed to onCreateView.
     */
    abstract fun inflateBinding(): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This no-op subscriber lets EventBus register subclasses that declare no subscriber of their
     * own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Any?) {}

    override fun onResume() {
        super.onResume()
        // Because needLoad only ever becomes false, lazyLoad runs once per fragment instance.
        if (needLoad) {
            lazyLoad()
            needLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check keeps a recreated view from registering twice, which EventBus rejects.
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
