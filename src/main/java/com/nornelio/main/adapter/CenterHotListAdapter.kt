/*
 * Lists hot live rooms and, on tap, asks the hosting MainActivity to enter the chosen room. The
 * constructor's type only decides which source tag is sent with the entry.
 */
package com.nornelio.main.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R
import com.nornelio.main.activity.MainActivity

//热门
class CenterHotListAdapter(data: MutableList<LiveBean>?, private val type: Int) : BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.item_center_hot_item, data) {

    override fun convert(helper: BaseViewHolder, item: LiveBean) {
        // A null or empty title falls back to the host's nickname.
        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_name, item.title)
        } else {
            helper.setText(R.id.tv_name, item.userNiceName)
        }
        ImageLoader.loadSmall(mContext, item.avatar, helper.getView(R.id.iv_image))
        helper.setText(R.id.num, item.nums)
        // 多人直播间时显示标识
        helper.setVisible(R.id.view_multi, item.type == 4)

        helper.getView<ConstraintLayout>(R.id.cl_all).setOnClickListener {
            // Taps do nothing unless the adapter's context is a MainActivity, since enterLiveRoom
            // is called on it.
            if (mContext is MainActivity) {
                // type 0 sends "liveMainPlayCenter"; any other value, for example 1, sends
                // "liveMainPlayVoice".
                if (type == 0) {
                    (mContext as MainActivity).enterLiveRoom(item, "liveMainPlayCenter", helper.bindingAdapterPosition, 1)
                } else {
                    (mContext as MainActivity).enterLiveRoom(item, "liveMainPlayVoice", helper.bindingAdapterPosition, 1)
                }
            }

        }

    }
}
