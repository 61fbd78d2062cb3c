/*
 * Shows the rooms of the global hot list or of the game lives in a two-column grid: cover, title
 * (or the anchor's name) and audience. A tap enters the room through LiveEnterPresenter as a free
 * room.
 */
package com.nornelio.main.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R
import com.nornelio.main.presenter.LiveEnterPresenter
import app.imageloader.ImageLoader

class GlobalHotAndGameLiveListAdapter(data: MutableList<LiveBean>?, private val isGame: Boolean) :
    BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.item_center_hot_item, data) {

    private var enterPresenter: LiveEnterPresenter? = null

    override fun convert(helper: BaseViewHolder, item: LiveBean) {
        helper.setText(R.id.tv_name, if (!TextUtils.isEmpty(item.title)) item.title else item.userNiceName)
        ImageLoader.loadSmall(mContext, item.avatar, helper.getView(R.id.iv_image))
        helper.setText(R.id.num, item.nums)
        helper.itemView.setOnClickListener {
            val presenter = enterPresenter ?: LiveEnterPresenter(mContext).also { enterPresenter = it }
            presenter.enterFreeRoom(item)
        }
    }
}
