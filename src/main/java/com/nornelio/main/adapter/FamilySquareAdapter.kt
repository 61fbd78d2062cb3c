/*
 * Lists the families of the family square below the top three: ranking, avatar, name, members,
 * prestige and an apply button that reads "apply" or "in application". Taps on the button and on
 * the row go to the item child click listener; updateApplyStatus changes a family's apply state.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.bean.FamilySquareRankingBean
import app.imageloader.ImageLoader

class FamilySquareAdapter(data: MutableList<FamilySquareRankingBean>?) :
    BaseQuickAdapter<FamilySquareRankingBean, BaseViewHolder>(R.layout.item_family_square, data) {

    /** Sets the apply state (0 may apply, 1 applied) of the family familyId and redraws it. */
    fun updateApplyStatus(familyId: String, status: Int) {
        data.forEachIndexed { index, bean ->
            if (bean.id == familyId) {
                bean.status = status
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: FamilySquareRankingBean) {
        helper.setText(R.id.tv_rank, (helper.bindingAdapterPosition - headerLayoutCount + 4).toString())
        helper.setText(R.id.tv_name, item.name)
        helper.setText(R.id.tv_describe, "${StringResources.getString(R.string.mermber)}:${item.members}/${item.max_member}")
        helper.setText(R.id.tv_prestige, "${StringResources.getString(R.string.prestige)}:${item.prestige}")
        helper.setText(R.id.tv_apply_status, if (item.status == 0) R.string.apply else R.string.in_application)
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView(R.id.iv_head))
        helper.addOnClickListener(R.id.tv_apply_status, R.id.rl_all)
    }
}
