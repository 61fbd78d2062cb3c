/*
 * Shows a fixed-size, non-cancelable result box near the bottom of the screen with a formatted
 * prize amount. Callers fill in the amount through setPrizeAmount and register an action through
 * setCallback. Tapping the prize text runs that action and then closes the dialog.
 */
package game.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import cn.sharesdk.R
import cn.sharesdk.databinding.GameGuessSizeDrawPrizeDialogBinding
import com.nornelio.common.dialog.AbsDialogFragmentVB
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.ResourceUtils

// 开奖结果弹框
class GameGuessSizeDrawPrizeDialog : AbsDialogFragmentVB<GameGuessSizeDrawPrizeDialogBinding>() {
    
    /**
     * Starts as a no-op, so tapping the prize before setCallback is called only dismisses the
     * dialog.
     */
    private var immediately: () -> Unit = {}

    override fun getDialogStyle(): Int {
        return R.style.dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun setWindowAttributes(window: Window) {
        val lp = window.attributes
        // The size is fixed at 202 by 97 dp, and with BOTTOM gravity the y value lifts the box 124
        // dp above the bottom edge.
        lp.width = DensityUtils2.dpToPx(202)
        lp.height = DensityUtils2.dpToPx(97)
        lp.y = DensityUtils2.dpToPx(124)
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }

    override fun canCancel(): Boolean {
        return false
    }

    override fun createBinding(): GameGuessSizeDrawPrizeDialogBinding {
        return GameGuessSizeDrawPrizeDialogBinding.inflate(layoutInflater)
    }

    private fun initView() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.run {
            val listener = View.OnClickListener { view ->
                when (view) {
                    // The callback runs before dismiss, so it fires while the dialog is still
                    // showing.
                    tvPrize -> {
                        immediately.invoke()
                        dismiss()
                    }
                    else -> {}
                }
            }
            arrayOf<View?>(tvPrize).forEach { it?.setOnClickListener(listener) }
        }
    }

    /**
     * Each call replaces the previous callback, so only the last one set runs.
     */
    fun setCallback(immediatelys: () -> Unit) {
        this.immediately = immediatelys
    }

    fun setPrizeAmount(amount: Long) {
        try {
            // The amount goes in as a plain decimal string, for example 1500 becomes "1500". Any
            // exception here is swallowed, leaving the text as it was.
            binding.tvPrize.text = ResourceUtils.getFormattedString(R.string.game_draw_a_prize, amount.toString())
        } catch (_: Exception) {
        }
    }

}
