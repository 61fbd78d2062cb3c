/*
 * Shows a user's contributors as avatars with a 1 dp ring. The first three positions get a rank
 * badge and a matching ring color, and the rest get a white ring with no badge.
 */
package com.nornelio.main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.bean.UserDetailsBean
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.views.FrameAvatar
import com.nornelio.main.R

class UserHomeContributorAdapter : BaseQuickAdapter<UserDetailsBean.Contribute, BaseViewHolder>(R.layout.item_user_details_contributor) {
    override fun convert(holder: BaseViewHolder, contribute: UserDetailsBean.Contribute?) {
        if(contribute==null) return
        val avatar = holder.getView<FrameAvatar>(R.id.item_user_details_contributor_avatar)
        val wrap = holder.getView<ImageView>(R.id.item_user_details_contributor_wrap)
        //头像
        avatar.setAvatar(contribute.avatar)
        //边框
        val dimensionPixelSize = DensityUtils.dp2px(1).toFloat()
        avatar.setRoundeWidth(dimensionPixelSize)
        //排行
        when(data.indexOf(contribute)){
            0->{
                wrap.setImageResource(R.mipmap.icon_rank_1)
                avatar.setRoundedColor(R.color.rank_1)
            }
            1->{
                wrap.setImageResource(R.mipmap.icon_rank_2)
                avatar.setRoundedColor(R.color.rank_2)
            }
            2->{
                wrap.setImageResource(R.mipmap.icon_rank_3)
                avatar.setRoundedColor(R.color.rank_3)
            }
            else->{
                avatar.setRoundedColor(R.color.white)
                // Clearing the drawable keeps a recycled row from showing a badge left from an
                // earlier top-three bind.
                wrap.setImageDrawable(null)
            }
        }
    }
}
