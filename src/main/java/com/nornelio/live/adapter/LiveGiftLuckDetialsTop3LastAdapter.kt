/*
 * Shows the first three places of the lucky gift jackpot's "luckiest wins" ranking: avatar,
 * nickname and amount per place. A place without an entry (null) stays blank.
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R
import com.nornelio.live.bean.LuckGiftListBean

class LiveGiftLuckDetialsTop3LastAdapter(data: MutableList<LuckGiftListBean.ListBean?>?) :
    BaseQuickAdapter<LuckGiftListBean.ListBean?, BaseViewHolder>(R.layout.item_luck_gift_top3, data) {

    /** Binds one place; an empty place shows no avatar, name or amount. */
    override fun convert(helper: BaseViewHolder, item: LuckGiftListBean.ListBean?) {
        bindTopPlace(helper, item)
    }
}
