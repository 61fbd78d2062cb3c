/*
 * Shows the privileges of one noble level in a grid: icon and name. Taps are handled by the page
 * through the adapter's item click listener.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R
import com.nornelio.main.bean.NobleLevelListBean
import app.imageloader.ImageLoader

class OpenNoblePrivilegeAdapter :
    BaseQuickAdapter<NobleLevelListBean.Privilege, BaseViewHolder>(R.layout.item_noble_privilege) {

    override fun convert(helper: BaseViewHolder, item: NobleLevelListBean.Privilege) {
        helper.setText(R.id.tv_name, item.name)
        ImageLoader.loadUrl(mContext, item.icon, helper.getView(R.id.iv_icon))
    }
}
