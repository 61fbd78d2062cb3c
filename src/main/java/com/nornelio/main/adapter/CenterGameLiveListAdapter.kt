/*
 * Lists game live rooms. Each row shows the room title, or the host's nickname when the title is
 * null or empty, plus the audience count and the avatar.
 */
package com.nornelio.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R

//游戏直播
class CenterGameLiveListAdapter(data: MutableList<LiveBean>?) : BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.item_center_hot_item, data) {

    override fun convert(helper: BaseViewHolder, item: LiveBean) {

        helper.setText(R.id.tv_name, if (!item.title.isNullOrEmpty()) {
            item.title
        } else {
            item.userNiceName
        })
        helper.setText(R.id.num, item.nums)
        ImageLoader.loadSmall(mContext, item.avatar, helper.getView(R.id.iv_image))
        helper.getView<ConstraintLayout>(R.id.cl_all).setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, so the room's current position
            // is sent along with the "liveMainPlayCenterGame" source tag.
            LiveAudienceActivity.launch(mContext, item, 0, 0, "liveMainPlayCenterGame", helper.bindingAdapterPosition, 0)
        }

    }
}
