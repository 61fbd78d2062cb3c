/*
 * Lists family applications and invitations. isAdminExamine picks which side is viewing, and that
 * decides whether member and prestige counts are shown. The item type then chooses between a
 * single cancel button and the accept/refuse group. Refuse, accept, cancel and whole-row taps all
 * go to the child-click listener.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyApplyListBean
import app.imageloader.ImageLoader

/**
 * 申请/邀请
 */
class FamilyApplyinvitationAdapter(data: MutableList<FamilyApplyListBean>?, val isAdminExamine: Boolean) :
    BaseQuickAdapter<FamilyApplyListBean, BaseViewHolder>(
        R.layout.family_rv_item_apply, data
    ) {
    override fun convert(helper: BaseViewHolder, item: FamilyApplyListBean) {
        helper.addOnClickListener(R.id.tv_refuse, R.id.tv_accept,R.id.tv_cancel_apply,R.id.rl_all)
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView(R.id.iv_head))
        helper.setText(R.id.tv_name,item.name)

        helper.setText(R.id.tv_member, StringResources.getString(R.string.mermber)+":"+ item.members)
            .setText(R.id.tv_prestige, StringResources.getString(R.string.prestige)+":"+ item.prestige)
        // setGone with false hides a view completely, so the admin side never shows member or
        // prestige counts.
        if (isAdminExamine) {
            helper.setGone(R.id.tv_member, false)
                .setGone(R.id.tv_prestige, false)
            // On the admin side, type "1" shows only the cancel button; the accept/refuse group is
            // set invisible and keeps its space. Inside this branch isAdminExamine is true, so the
            // cancel-invitation label is always chosen.
            if (item.type == "1") {
                helper.setText(
                    R.id.tv_cancel_apply,
                    if (isAdminExamine) StringResources.getString(R.string.cancel_invitation) else StringResources.getString(
                        R.string.cancel_apply
                    )
                )
                    .setGone(R.id.tv_cancel_apply, true)
                    .setVisible(R.id.group_invitation, false)
            } else {
                // Any other type hides the cancel button and shows the accept/refuse group.
                helper.setGone(R.id.tv_cancel_apply, false)
                    .setVisible(R.id.group_invitation, true)
            }
        } else {
            helper.setGone(R.id.tv_member, true)
                .setGone(R.id.tv_prestige, true)
            // On the user side the cancel case is type "0", and the label here always resolves to
            // cancel-apply.
            if (item.type == "0") {
                helper.setText(R.id.tv_cancel_apply, if (isAdminExamine) StringResources.getString(R.string.cancel_invitation) else StringResources.getString(R.string.cancel_apply))
                    .setGone(R.id.tv_cancel_apply, true)
                    .setVisible(R.id.group_invitation, false)
            } else {
                helper.setGone(R.id.tv_cancel_apply, false)
                    .setVisible(R.id.group_invitation, true)
            }
        }
    }

    /**
     * The row position is used as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
