/*
 * Shows each prize's diamond value as the title of a one-line row.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R
import com.nornelio.main.bean.PrizeBean

class DiamondRecordAdapter(data: MutableList<PrizeBean>?) : BaseQuickAdapter<PrizeBean, BaseViewHolder>(R.layout.item_diamond_lottery_title, data) {

    override fun convert(helper: BaseViewHolder, bean: PrizeBean?) {
        // A null bean passes null text, which leaves the title empty.
        helper.setText(R.id.tv_title, bean?.diamond)
    }

}
