/*
 * Shows each digit of a lucky-gift number in its own rolling TickerView cell, colouring cells at
 * or after a highlight index gold and earlier cells purple. A full bind in convert takes the text
 * from the item, while a partial bind in convertPayloads takes it from the first payload, which
 * must be a String. Both paths apply the same font and colour rule. setHighlightPosition only
 * stores the index, so cells that are already bound change colour only when they are bound again.
 */
package com.nornelio.live.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.robinhood.ticker.TickerView
import com.nornelio.common.BaseAppContext
import com.nornelio.common.utils.DimenUtil
import com.nornelio.live.R

/**
 * @Description: 幸运礼物滚动

 */
class LiveGiftLuckNumberAdapter(data: MutableList<Long>?, private val isSmall: Boolean? = false) : BaseQuickAdapter<Long, BaseViewHolder>(
    R.layout.lucky_gift_number_roll_view, data
) {
    /**
     * Index from which digits turn gold; the default 0 makes every cell gold.
     */
    private var highlightPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: Long?) {
        val tvNumber = helper.getView<TickerView>(R.id.tv_number)
        // isSmall must not be null here, or the !! throws; compact mode shrinks the cell to 21x25
        // dp with a 2 dp left margin.
        if (isSmall!!) {
            val layoutParams = tvNumber!!.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = DimenUtil.dpToPx(21f)
            layoutParams.height = DimenUtil.dpToPx(25f)
            layoutParams.leftMargin = DimenUtil.dpToPx(2f)
            tvNumber.layoutParams = layoutParams
            tvNumber.setTextSize(DimenUtil.spToPx(13.32f))
        }
        item?.let { numberItem ->
            tvNumber?.setTypeface(
                Typeface.createFromAsset(
                    BaseAppContext.instance.assets,
                    "luck_number.ttf"
                )
            )
            // Passing true makes the ticker roll to the new value instead of jumping to it.
            tvNumber?.setText(item.toString(), true)
            // With highlightPosition 2, positions 0 and 1 are purple and positions 2 onward are
            // gold.
            if (helper.bindingAdapterPosition >= highlightPosition) {
                //高亮位置及之后的数字为金黄色
                tvNumber!!.setTextColor(Color.parseColor("#FFDE45"))
            } else {
                //高亮位置之前的数字为紫色
                tvNumber!!.setTextColor(Color.parseColor("#BB3395"))
            }
        }
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: Long?,
        payloads: MutableList<Any>
    ) {
        val tvNumber = helper.getView<TickerView>(R.id.tv_number)
        // An empty payload list leaves the cell as it is.
        if (payloads.isNotEmpty()) {
            item?.let { item ->
                tvNumber!!.setTypeface(
                    Typeface.createFromAsset(
                        BaseAppContext.instance.assets,
                        "luck_number.ttf"
                    )
                )
                // Only the first payload is read, and a payload that is not a String throws
                // ClassCastException.
                tvNumber!!.setText((payloads[0] as String).toString(), true)

                if (helper.bindingAdapterPosition >= highlightPosition) {
                    //高亮位置及之后的数字为金黄色
                    tvNumber!!.setTextColor(Color.parseColor("#FFDE45"))
                } else {
                    //高亮位置之前的数字为紫色
                    tvNumber!!.setTextColor(Color.parseColor("#BB3395"))
                }
            }
        }

    }

    fun setHighlightPosition(position: Int) {
        highlightPosition = position
    }
}
