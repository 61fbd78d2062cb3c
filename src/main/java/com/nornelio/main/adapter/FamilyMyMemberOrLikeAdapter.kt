/*
 * Shows a row of avatars on the family details page: the family's members, or with
 * MyMemberOrLikeType.LIKE_ANCHOR the anchors the family likes.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyMyBean
import app.imageloader.ImageLoader

class FamilyMyMemberOrLikeAdapter(
    data: MutableList<FamilyMyBean.User>?,
    private val type: MyMemberOrLikeType = MyMemberOrLikeType.MEMBER
) : BaseQuickAdapter<FamilyMyBean.User, BaseViewHolder>(R.layout.family_rv_item_my_member_item, data) {

    override fun convert(helper: BaseViewHolder, item: FamilyMyBean.User) {
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView(R.id.iv_head))
        helper.setGone(R.id.iv_like, type == MyMemberOrLikeType.LIKE_ANCHOR)
    }
}
