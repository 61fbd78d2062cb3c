/*
 * Presents four checkboxes that mirror the broadcast, gift, car and game animation flags held in
 * the CommonAppConfig singleton. onActivityCreated copies each flag into its checkbox before
 * attaching this fragment as the shared change listener, and onCheckedChanged writes every toggle
 * straight back to the singleton by checkbox id. There is no confirm step; each change takes
 * effect immediately, and the dialog opens as a 310 dp bottom sheet.
 */
package com.nornelio.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.CompoundButton
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.live.R

class AnimationSettingDialogFragment : AbsDialogFragment(), CompoundButton.OnCheckedChangeListener {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var broadcastSwitch: CheckBox? = null
    private var giftSwitch: CheckBox? = null
    private var carSwitch: CheckBox? = null
    private var gameSwitch: CheckBox? = null

    override fun getDialogStyle(): Int = R.style.dialog2
    override fun getLayoutId(): Int = R.layout.dialog_animation_setting

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        broadcastSwitch = findViewById(R.id.animation_setting_broadcast_switch)
        giftSwitch = findViewById(R.id.animation_setting_gift_switch)
        carSwitch = findViewById(R.id.animation_setting_car_switch)
        gameSwitch = findViewById(R.id.animation_setting_game_switch)
        // Initial states are set before the listeners are attached below, so loading them does not
        // call onCheckedChanged or write the same values back.
        broadcastSwitch?.isChecked = CommonAppConfig.getInstance().isBroadcastAnimationEnabled
        giftSwitch?.isChecked = CommonAppConfig.getInstance().isGiftAnimationEnabled
        carSwitch?.isChecked = CommonAppConfig.getInstance().isCarAnimationEnabled
        gameSwitch?.isChecked = CommonAppConfig.getInstance().isGameAnimationEnabled
        broadcastSwitch?.setOnCheckedChangeListener(this)
        giftSwitch?.setOnCheckedChangeListener(this)
        carSwitch?.setOnCheckedChangeListener(this)
        gameSwitch?.setOnCheckedChangeListener(this)
    }

    /**
     * One listener serves all four switches; the view id picks the flag, and an unknown or null
     * view changes nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.animation_setting_broadcast_switch -> {
                CommonAppConfig.getInstance().isBroadcastAnimationEnabled = isChecked
            }
            R.id.animation_setting_gift_switch -> {
                CommonAppConfig.getInstance().isGiftAnimationEnabled = isChecked
            }
            R.id.animation_setting_car_switch -> {
                CommonAppConfig.getInstance().isCarAnimationEnabled = isChecked
            }
            R.id.animation_setting_game_switch -> {
                CommonAppConfig.getInstance().isGameAnimationEnabled = isChecked
            }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        val params = window?.attributes
        window?.setWindowAnimations(R.style.bottomToTopAnim)
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed height of 310 dp converted to pixels, anchored at the bottom across the full
        // width.
        params?.height = (DensityUtils2.dp2px(310))
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    /**
     * Cancelable, so unlike the send-notice dialog this one can close without its own close
     * button.
     */
    override fun canCancel(): Boolean {
        return true
    }

    fun clearViewCache(){
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
