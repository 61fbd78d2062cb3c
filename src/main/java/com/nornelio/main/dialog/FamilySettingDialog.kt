/*
 * Shows a bottom-sheet-style dialog with three family actions: turn, quit, and admin setting. The
 * single-argument constructor inflates the view binding, sets the content view and sizes the
 * window to a fixed height. Callers then pass their handlers through setActionListeners.
 */
package com.nornelio.main.dialog

import android.app.Dialog
import android.content.Context

import com.nornelio.common.utils.DensityUtils2
import com.nornelio.main.R
import com.nornelio.main.databinding.DialogFamilySettingBinding

class FamilySettingDialog : Dialog {
    lateinit var dialogFamilySettingBinding: DialogFamilySettingBinding

    /**
     * Does not inflate the binding, so setActionListeners needs an instance built with the
     * single-argument constructor.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    
    constructor(context: Context) : this(context, R.style.dialog) {
        dialogFamilySettingBinding = DialogFamilySettingBinding.inflate(layoutInflater)
        setContentView(dialogFamilySettingBinding.root)
        initViews()
        val window = window!!
        val params = window.attributes
        params.width = -1
        params.height = DensityUtils2.dp2px(130)
        params.gravity = 80
        window.setAttributes(params)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun initViews() {}

    /**
     * Each click only runs its callback; dismissing the dialog is left to the callback. Parameter
     * order differs from the wiring order below.
     */
    fun setActionListeners(
        setting: () -> Unit,
        turn: () -> Unit,
        quit: () -> Unit
    ) {
        dialogFamilySettingBinding.tvFamilyTurn.setOnClickListener {
            turn.invoke()
        }
        dialogFamilySettingBinding.tvQuitFamily.setOnClickListener {
            quit.invoke()
        }
        dialogFamilySettingBinding.tvSettingAdmin.setOnClickListener {
            setting.invoke()
        }
    }
}
