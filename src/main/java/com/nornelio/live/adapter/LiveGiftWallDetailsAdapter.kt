/*
 * Ranks the gift wall detail rows by position: the first three rows show medal images and later
 * rows show a 1-based number as text.
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R

class LiveGiftWallDetailsAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_live_gift_wall_details, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {

        val position = helper.bindingAdapterPosition
        // Positions 0, 1 and 2 pick the first, second and third medal image.
        when (position) {
            0 -> {
                //第一个
                helper.setGone(R.id.iv_bottom_number, true)
                helper.setImageResource(
                    R.id.iv_bottom_number, R.mipmap.icon_live_gift_wall1
                )
            }
            1 -> {
                //第二个
                helper.setGone(R.id.iv_bottom_number, true)
                helper.setImageResource(R.id.iv_bottom_number, R.mipmap.icon_live_gift_wall2)
            }
            2 -> {
                //第三个
                helper.setGone(R.id.iv_bottom_number, true)
                helper.setImageResource(R.id.iv_bottom_number, R.mipmap.icon_live_gift_wall3)
            }
            else -> {
                helper.setGone(R.id.iv_bottom_number, false)
                // The rank is 1-based, so position 4 shows "5".
                helper.setText(R.id.tv_bottom_number, (helper.bindingAdapterPosition + 1).toString())
            }
        }
    }
}
