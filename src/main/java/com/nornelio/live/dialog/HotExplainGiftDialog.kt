/*
 * Shows a static explanation layout in a bottom sheet whose only control is a back icon that
 * dismisses it. Its window slides in from the bottom and takes two thirds of the display height.
 */
package com.nornelio.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.live.R

class HotExplainGiftDialog: AbsDialogFragment() {
    private var backButton: ImageView? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun getDialogStyle(): Int  = R.style.dialog2

    override fun getLayoutId(): Int = R.layout.dialog_live_hot_gift_explain

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        backButton = mRootView.findViewById(R.id.iv_back)
        backButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun canCancel(): Boolean  = true

    override fun setWindowAttributes(window: Window?) {
        if (window != null) {
            window.setWindowAnimations(R.style.bottomToTopAnim)
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Integer division happens before the multiply, e.g. 2000 / 3 = 666, times 2 gives
            // 1332 px.
            params.height = DensityUtils2.getDisplayHeight(mContext) / 3 * 2
            params.gravity = Gravity.BOTTOM
        }
    }
    fun clearViewCache(){
        viewCache.clear()
    }

    /**
     * Clears the view map whenever the view is destroyed, matching the other dialogs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
