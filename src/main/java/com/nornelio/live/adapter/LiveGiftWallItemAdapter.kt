/*
 * Binds one gift tile of the gift wall. When obtained equals 1, the tile shows only the icon and
 * the price. Any other value also shows a mask, a more icon, a progress bar and an "up/down"
 * count.
 */
package com.nornelio.live.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R
import com.nornelio.live.bean.CompletedItem
import app.imageloader.ImageLoader

/**
 * @Description: 礼物墙：itemAdapter

 */
class LiveGiftWallItemAdapter(data: MutableList<CompletedItem>?, private var obtained: Int) :
    BaseQuickAdapter<CompletedItem, BaseViewHolder>(R.layout.rv_item_gift_wall_item, data) {
    override fun convert(helper: BaseViewHolder, item: CompletedItem) {
        helper.setGone(R.id.gl_mask_progressbar, obtained != 1)
        helper.setGone(R.id.iv_more, obtained != 1)
        ImageLoader.loadUrl(mContext, item.gifticon, helper.getView(R.id.iv_icon))
        if (obtained != 1) {
            // The ratio strings are parsed as integers, so with ratioUp "3" and ratioDown "10" the
            // bar sits at 3 of 10 and the text reads "3/10".
            helper.getView<ProgressBar>(R.id.pb_gift_number).max = item.ratioDown.toInt()
            helper.getView<ProgressBar>(R.id.pb_gift_number).progress = item.ratioUp.toInt()
            helper.setText(R.id.tv_gift_number, item.ratioUp + "/" + item.ratioDown)
        }
        // tv_name shows the gift price.
        helper.setText(R.id.tv_name, item.price.toString())
    }


}
