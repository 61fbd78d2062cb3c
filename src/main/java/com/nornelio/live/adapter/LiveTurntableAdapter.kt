/*
 * Lists the turntables the anchor can pick in a row: each card shows the turntable's title and
 * slot names. The whole card (rl_all) and its edit button (iv_edit) are child click targets; the
 * edit button is offered only for the custom turntable (type 1).
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R
import com.nornelio.live.bean.TurntableBean

class LiveTurntableAdapter : BaseQuickAdapter<TurntableBean, BaseViewHolder>(R.layout.item_live_turntable) {

    /** Binds one turntable card. */
    override fun convert(helper: BaseViewHolder, item: TurntableBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_names, item.nameList?.joinToString(" ") ?: "")
        helper.setGone(R.id.iv_edit, item.type == 1)
        helper.addOnClickListener(R.id.rl_all, R.id.iv_edit)
    }
}
