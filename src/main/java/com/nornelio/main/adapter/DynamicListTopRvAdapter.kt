/*
 * Gives each row's avatar a ring in the color_894DFF color resource, with its width converted from
 * one dp to pixels.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.views.FrameAvatar
import com.nornelio.main.R

class DynamicListTopRvAdapter protected constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.getView<FrameAvatar>(R.id.fa_head).apply {
            setRoundedColor(R.color.color_894DFF)
            setRoundeWidth(1 * DensityUtils.dp2px(1).toFloat())
        }
    }
}
