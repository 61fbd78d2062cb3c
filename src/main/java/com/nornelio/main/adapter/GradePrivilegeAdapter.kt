/*
 * Shows the level privileges on the grade page in a grid: icon, name and the level that unlocks
 * it; locked privileges are drawn faded. Taps are handled by the page.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R
import com.nornelio.main.bean.PrivilegeDataInfoBean
import app.imageloader.ImageLoader

class GradePrivilegeAdapter :
    BaseQuickAdapter<PrivilegeDataInfoBean.Privilege, BaseViewHolder>(R.layout.item_grade_privilege) {

    override fun convert(helper: BaseViewHolder, item: PrivilegeDataInfoBean.Privilege) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_level, String.format(mContext.getString(R.string.grade_unlock), item.needLevel))
        ImageLoader.loadUrl(mContext, item.icon, helper.getView(R.id.iv_icon))
        helper.itemView.alpha = if (item.unlocked == 1) 1f else 0.5f
    }
}
