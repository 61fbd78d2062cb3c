/*
 * Shows a daily sign-in bonus popup whose title and picture depend on the day number, with a
 * button that only closes it. The caller must call setDay before the activity is created.
 * onActivityCreated reads day once to fill the title and icon, so a later setDay changes nothing
 * on screen. Window size, animation and cancellability come from the AbsDialogFragment hooks
 * overridden below.
 */
package com.nornelio.main.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R

class DailyBonusDialogFragment : AbsDialogFragment() {
    
    /**
     * Picks the icon when it is between 1 and 7; the default 0, like any value outside that range,
     * leaves the image empty.
     */
    private var day = 0
    private var titleText: TextView? = null
    private var bonusImage: ImageView? = null
    private var getButton: ImageView? = null

    fun setDay(day: Int) {
      this.day = day
    }

    override fun getDialogStyle() = R.style.dialog
    override fun getLayoutId() = R.layout.dialog_daily_bonus

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // Each cast allows null, and every use below goes through ?., so an id absent from the
        // layout leaves that part blank instead of failing.
        titleText = findViewById(R.id.dialog_daily_tv) as TextView?
        bonusImage = findViewById(R.id.dialog_daily_bonus_iv) as ImageView?
        getButton = findViewById(R.id.dialog_daily_bonus_get) as ImageView?
        
        titleText?.text = StringResources.getFormattedString(R.string.daily_day_title, day.toString())
        
        // Set bonus icon based on day
        bonusImage?.setImageDrawable(
            when (day) {
                // Days 3 and 6 share one icon, so setDay(6) shows the same picture as setDay(3).
                1 -> ContextCompat.getDrawable(mContext, R.mipmap.icon_lollipop)
                2 -> ContextCompat.getDrawable(mContext, R.mipmap.icon_exp_50)
                3 -> ContextCompat.getDrawable(mContext, R.mipmap.icon_exp_100)
                4 -> ContextCompat.getDrawable(mContext, R.mipmap.icon_coin_1)
                5 -> ContextCompat.getDrawable(mContext, R.mipmap.icon_lollipop_exp)
                6 -> ContextCompat.getDrawable(mContext, R.mipmap.icon_exp_100)
                7 -> ContextCompat.getDrawable(mContext, R.mipmap.icon_coin_2)
                else -> null
            }
        )
        
        // Tapping the get button only dismisses the dialog; nothing else happens in this class.
        getButton?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Full width, height fitted to content, centered; the attributes are read, changed and written
     * back for the change to take effect.
     */
    override fun setWindowAttributes(window: Window?) {
        window?.setWindowAnimations(R.style.dialogCenterAnim)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
    }

    /**
     * Returns true, so the dialog is marked cancellable.
     */
    override fun canCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
