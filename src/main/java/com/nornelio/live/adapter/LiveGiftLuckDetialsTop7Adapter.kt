/*
 * Shows the places after the top three of a lucky gift jackpot ranking, one row each: nickname and
 * amount. The "to claim now" ranking (isNow, the default) shows its amounts in gold, the luckiest
 * wins ranking in white. A place without an entry (null) stays blank.
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R
import com.nornelio.live.bean.LuckGiftListBean

class LiveGiftLuckDetialsTop7Adapter(
    data: MutableList<LuckGiftListBean.ListBean?>?,
    private val isNow: Boolean = true
) : BaseQuickAdapter<LuckGiftListBean.ListBean?, BaseViewHolder>(R.layout.item_luck_gift_top7, data) {

    /** Binds one row; an empty place shows only its rank. */
    override fun convert(helper: BaseViewHolder, item: LuckGiftListBean.ListBean?) {
        helper.setText(R.id.tv_name, item?.name ?: "")
        helper.setText(R.id.tv_score, item?.score?.toString() ?: "")
        // The "to claim now" ranking shows its amounts in gold, the luckiest wins in white.
        helper.setTextColor(R.id.tv_score, if (isNow) 0xFFFFDE45.toInt() else 0xFFFFFFFF.toInt())
    }
}
