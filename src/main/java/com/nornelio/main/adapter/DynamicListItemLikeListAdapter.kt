/*
 * Shows each user who liked a dynamic-list entry as an avatar with a thin white ring. A null user
 * still binds, passing a null avatar, so the ring is styled either way.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.views.FrameAvatar
import com.nornelio.main.R
import com.nornelio.main.bean.DynamicListAdapterEntity

class DynamicListItemLikeListAdapter(data: MutableList<DynamicListAdapterEntity.LikesList.LikesListUser?>?) :
    BaseQuickAdapter<DynamicListAdapterEntity.LikesList.LikesListUser, BaseViewHolder>(R.layout.item_dynamiclist_like_item, data) {

    override fun convert(helper: BaseViewHolder, user: DynamicListAdapterEntity.LikesList.LikesListUser?) {
        helper.getView<FrameAvatar>(R.id.fa_head).apply {
            setAvatar(user?.avatar)
            // dp2px converts one density-independent pixel to screen pixels, so the ring keeps the
            // same physical width on every screen.
            setRoundeWidth(1 * DensityUtils.dp2px(1).toFloat())
            setRoundedColor(R.color.white)
        }
    }
}
