/*
 * Binds one member row with avatar, name and prestige, using empty text or 0 when a field is null.
 * The settings icon follows showSetting, and taps on the icon and avatar go to the child-click
 * listener.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyMemberBean
import app.imageloader.ImageLoader

class FamilyMemberItemAdapter(data: MutableList<FamilyMemberBean>?) :
    BaseQuickAdapter<FamilyMemberBean, BaseViewHolder>(
        R.layout.family_rv_item_member_group_item, data
    ) {
    /**
     * Read in convert, so it reaches only rows bound after a change. When false the icon is
     * invisible but keeps its space.
     */
    private var showSetting = false

    fun setShowSetting(show: Boolean) {
        this.showSetting = show
    }

    override fun convert(helper: BaseViewHolder, item: FamilyMemberBean) {
        ImageLoader.loadSmall(mContext, item.avatar ?: "", helper.getView(R.id.iv_head))
        helper.setText(
            R.id.tv_describe,
            StringResources.getString(R.string.prestige) + ":" + (item.prestige ?: 0)
        )
            .setText(R.id.tv_name, item.user_nicename ?: "")
            .setVisible(R.id.iv_setting, showSetting)
            .addOnClickListener(R.id.iv_setting, R.id.iv_head)
    }
}
