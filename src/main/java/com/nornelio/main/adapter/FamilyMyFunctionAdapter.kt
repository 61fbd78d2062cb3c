/*
 * Binds each function entry as a name with its icon, and the whole row is registered for child
 * clicks.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyMyFunctionBean

class FamilyMyFunctionAdapter(data: MutableList<FamilyMyFunctionBean>?) :
    BaseQuickAdapter<FamilyMyFunctionBean, BaseViewHolder>(R.layout.family_rv_item_my_function_item, data) {
    override fun convert(helper: BaseViewHolder, bean: FamilyMyFunctionBean?) {
        helper.addOnClickListener(R.id.ll_all)
        // A null bean leaves whatever text and icon the recycled view already had, while the row
        // click stays registered.
        bean?.let {
            helper.setText(R.id.tv_name,it.name)
                .setImageResource(R.id.iv_icon,it.icon)
        }

    }
}
