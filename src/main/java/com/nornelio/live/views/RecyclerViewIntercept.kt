/*
 * A RecyclerView that asks its parent not to intercept touches on every dispatched, intercepted or
 * handled event. This keeps gestures inside the list from being taken by the parent, and normal
 * RecyclerView handling then runs.
 */
package com.nornelio.live.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewIntercept : RecyclerView {

    constructor(context: Context?) : super(context!!) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    /**
     * 始终请求父控件不要拦截触摸事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The request is repeated for each event because the parent clears this flag at the start
        // of every new gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }
}
