/*
 * Lists the pink VIP packages of the buy dialog in a row: months and price per package, the chosen
 * one (select) highlighted. The dialog keeps the select flags and listens for item clicks.
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R
import com.nornelio.live.bean.PinkRechargeBean

class PinkVipInfoAdapter : BaseQuickAdapter<PinkRechargeBean, BaseViewHolder>(R.layout.item_pink_recharge) {

    /** Binds one package and marks it when it is the chosen one. */
    override fun convert(helper: BaseViewHolder, item: PinkRechargeBean) {
        helper.setText(R.id.tv_month, item.mouth)
        helper.setText(R.id.tv_coin, item.coin)
        helper.itemView.isSelected = item.select
    }
}
