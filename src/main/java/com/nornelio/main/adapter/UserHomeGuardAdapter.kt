/*
 * Shows guard users as avatars with a 1 dp ring that is always color_pink. There is no rank badge,
 * so every row looks alike apart from its avatar.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.bean.UserDetailsGuardInfoBean
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.views.FrameAvatar
import com.nornelio.main.R

class UserHomeGuardAdapter : BaseQuickAdapter<UserDetailsGuardInfoBean, BaseViewHolder>(R.layout.item_user_details_guard) {
    override fun convert(holder: BaseViewHolder, bean: UserDetailsGuardInfoBean?) {
        if(bean==null) return
        val avatar = holder.getView<FrameAvatar>(R.id.item_user_details_guard_avatar)
        //头像
        avatar.setAvatar(bean.avatar)
        //边框
        val dimensionPixelSize = DensityUtils.dp2px(1).toFloat()
        avatar.setRoundeWidth(dimensionPixelSize)
        avatar.setRoundedColor(R.color.color_pink)
    }
}
