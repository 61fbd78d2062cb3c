/*
 * Lists the action rows of the family settings screen, one name per row with an arrow; the screen
 * decides by the row's text what a tap does.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R

class FamilySettingAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.family_rv_item_setting, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_name, item)
        // the screen acts on a tap of the row (ll_all)
        helper.addOnClickListener(R.id.ll_all)
    }
}
