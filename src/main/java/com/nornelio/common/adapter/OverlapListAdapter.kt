/*
 * Binds a list of avatar strings into list rows. Each row's FrameAvatar becomes a square of the
 * shared avatarSize with a 1 dp white border. Calling setAvatarSize only affects rows bound after
 * the call.
 */
package com.nornelio.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.R
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.views.FrameAvatar

class OverlapListAdapter(data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_overlap_list_item, data) {

    /**
     * The default is 40 dp converted to pixels; every row reads this one shared value.
     */
    private var avatarSize = DensityUtils.dpToPx(40)

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.getView<FrameAvatar>(R.id.fa_head).apply {
            val layoutParams = layoutParams
            layoutParams.width = avatarSize
            layoutParams.height = avatarSize
            // Reassigning layoutParams makes the view request a new layout with the changed size;
            // editing the object alone would not.
            this.layoutParams = layoutParams
            setAvatar(item)
            setRoundeWidth(DensityUtils.dpToPx(1) * 1f)
            setRoundedColor(R.color.white)
        }
    }

    fun setAvatarSize(size: Int) {
        avatarSize = size
    }
}
