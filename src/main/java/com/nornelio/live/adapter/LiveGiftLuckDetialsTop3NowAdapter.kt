/*
 * Shows the first three places of the lucky gift jackpot's "to claim now" ranking: avatar,
 * nickname and amount per place. A place without an entry (null) stays blank.
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R
import com.nornelio.live.bean.LuckGiftListBean
import app.imageloader.ImageLoader

class LiveGiftLuckDetialsTop3NowAdapter(data: MutableList<LuckGiftListBean.ListBean?>?) :
    BaseQuickAdapter<LuckGiftListBean.ListBean?, BaseViewHolder>(R.layout.item_luck_gift_top3, data) {

    /** Binds one place; an empty place shows no avatar, name or amount. */
    override fun convert(helper: BaseViewHolder, item: LuckGiftListBean.ListBean?) {
        bindTopPlace(helper, item)
    }
}

/** Fills a top-three place of a jackpot ranking from item, or clears it when item is null. */
internal fun bindTopPlace(helper: BaseViewHolder, item: LuckGiftListBean.ListBean?) {
    helper.setText(R.id.tv_rank, (helper.bindingAdapterPosition + 1).toString())
    if (item == null) {
        helper.setImageResource(R.id.iv_avatar, 0)
        helper.setText(R.id.tv_name, "")
        helper.setText(R.id.tv_score, "")
        return
    }
    ImageLoader.loadAvatar(helper.itemView.context, item.avatar, helper.getView(R.id.iv_avatar))
    helper.setText(R.id.tv_name, item.name)
    helper.setText(R.id.tv_score, item.score.toString())
}
