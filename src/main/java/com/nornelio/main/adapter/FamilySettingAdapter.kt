/*
 * Lists the action rows of the family settings screen, one name per row with an arrow; the screen
 * decides by the row's text what a tap does, and shows a running dissolution's countdown on its row
 * (a text payload).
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

    /** A row changed with a text payload (the dissolution's countdown) shows that text. */
    override fun convertPayloads(helper: BaseViewHolder, item: String?, payloads: MutableList<Any>) {
        (payloads.lastOrNull() as? String)?.let { helper.setText(R.id.tv_name, it) }
    }
}
