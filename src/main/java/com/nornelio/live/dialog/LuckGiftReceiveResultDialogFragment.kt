/*
 * Shows a small dialog with the outcome of receiving a lucky gift. The "type" argument chooses the
 * text: 1 means success, and any other value means no reward. The back button is the only control,
 * and it dismisses the dialog. The window has a fixed size, is anchored to the bottom of the
 * screen and is raised 200 dp.
 */
package com.nornelio.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.StringResources
import com.nornelio.live.R

class LuckGiftReceiveResultDialogFragment : AbsDialogFragment() ,View.OnClickListener{

    private var backView: ImageView? = null
    private var contentView: TextView? = null

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.lucky_gift_receive_result_dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        backView = findViewById(R.id.iv_back)
        contentView = findViewById(R.id.tv_content)
        backView?.setOnClickListener(this)
        // A missing key defaults to 1, which shows success. Missing arguments give null, which
        // falls to the no-reward branch.
        val type: Int ?= arguments?.getInt("type", 1)
        when (type) {
            1 -> {
                contentView?.setText(StringResources.getString(R.string.received_success))
            }
            2 -> {
                contentView?.setText(StringResources.getString(R.string.no_reward))
            }
            else -> {
                contentView?.setText(StringResources.getString(R.string.no_reward))
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            dismiss()
        }
    }

    /**
     * params!! throws if the window is null. The windowAnimations value applied through
     * setAttributes replaces the animation set just before it.
     */
    override fun setWindowAttributes(window: Window?) {
        val params = window?.attributes
        window?.setWindowAnimations(R.style.bottomToTopAnim)
        params?.width = DensityUtils2.dp2px(267)
        params?.height = DensityUtils2.dp2px(136)
        // With bottom gravity, y is measured upward from the bottom edge.
        params?.gravity = Gravity.BOTTOM
        params?.y = DensityUtils2.dp2px(200)
        params!!.windowAnimations = R.style.dialogCenterAnim
        window?.setAttributes(params)
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
