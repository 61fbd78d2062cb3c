/*
 * Lists searched users for the admin invitation screen, showing avatar, name and an action button;
 * taps on the button or the whole row go to the child-click listener.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.live.bean.SearchUserBean
import com.nornelio.main.R
import app.imageloader.ImageLoader

/**
 * 管理员-邀请
 */
class FamilyAdminInvitationAdapter(data: MutableList<SearchUserBean>?) :
    BaseQuickAdapter<SearchUserBean, BaseViewHolder>(
        R.layout.family_rv_item_admin_apply, data
    ) {
    override fun convert(helper: BaseViewHolder, item: SearchUserBean) {
        helper.addOnClickListener(R.id.tv_apply, R.id.rl_all)
        ImageLoader.loadSmall(mContext, item.avatar, helper.getView(R.id.iv_head))
        helper.setText(R.id.tv_name, item.userNiceName)

        // An isInvite of 1 shows the cancel label, and any other value shows the invite label.
        helper.setText(R.id.tv_apply, if (item.isInvite == 1) StringResources.getString(R.string.cancel) else StringResources.getString(R.string.invitation))
    }

    /**
     * The row position is used as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
