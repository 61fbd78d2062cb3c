/*
 * Lists the noble privilege switches: each row shows the switch's name, the line under it (hidden
 * when empty) and an on/off image. A tap on the image reports the row's position and bean to the
 * listener set through setOnItemCheckListener, which sends the change and flips the bean.
 */
package com.nornelio.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R
import com.nornelio.main.bean.NoblePrivilegeSettingBean

class NoblePrivilegeSettingAdapter :
    BaseQuickAdapter<NoblePrivilegeSettingBean, BaseViewHolder>(R.layout.item_noble_privilege_setting) {

    private var onItemCheckListener: ((Int, NoblePrivilegeSettingBean) -> Unit)? = null

    /** Sets who hears taps on a row's switch. */
    fun setOnItemCheckListener(listener: (position: Int, item: NoblePrivilegeSettingBean) -> Unit) {
        onItemCheckListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: NoblePrivilegeSettingBean) {
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_title, item.title)
        helper.getView<View>(R.id.tv_title).visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val switchView = helper.getView<View>(R.id.iv_switch)
        switchView.isSelected = item.isCheck
        switchView.setOnClickListener {
            val position = helper.bindingAdapterPosition
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                onItemCheckListener?.invoke(position, item)
            }
        }
    }
}
