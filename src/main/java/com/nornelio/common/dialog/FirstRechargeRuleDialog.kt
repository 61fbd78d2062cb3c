/*
 * Shows a centred, full-width rule dialog of fixed 280dp height whose close icon dismisses it;
 * inflating, listener setup and window sizing all happen in the Context-only constructor.
 */
package com.nornelio.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.nornelio.common.R
import com.nornelio.common.databinding.DialogFirstRechargeRuleBinding
import com.nornelio.common.utils.DensityUtils2

/**
 * 首充规则对话框
 */
class FirstRechargeRuleDialog : Dialog {

    lateinit var binding: DialogFirstRechargeRuleBinding

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Uses R.style.dialog, then inflates the binding before setupListeners so ivClose exists when
     * its click listener is attached; the changed attributes are written back through
     * window.attributes so the window applies them.
     */
    constructor(context: Context) : this(context, R.style.dialog) {
        binding = DialogFirstRechargeRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()

        // 设置窗口属性
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = DensityUtils2.dp2px(280)
        lp.gravity = Gravity.CENTER
        window!!.attributes = lp
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }


    private fun setupListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
