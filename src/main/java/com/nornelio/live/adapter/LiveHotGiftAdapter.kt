/*
 * Lists hot-gift records, each showing the host's avatar and nickname, a time taken from
 * bean.second and a content line. The content line is a fixed prefix followed by the user's
 * nickname, with only the prefix coloured white. Tapping the avatar inside LiveAudienceActivity
 * while the host is live (islive == 1) builds a GlobalRoomInfo and asks the activity to confirm
 * the jump to that room. In every other case it opens the profile of vj_uid.
 */
package com.nornelio.live.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.TimeFormatter
import com.nornelio.common.views.FrameAvatar
import com.nornelio.live.R
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.bean.GlobalRoomInfo
import com.nornelio.live.bean.HotGiftBean

class LiveHotGiftAdapter(data: List<HotGiftBean>?) :
    BaseQuickAdapter<HotGiftBean, BaseViewHolder>(
        R.layout.rv_item_hot_gift_item, data
    ) {
    override fun convert(helper: BaseViewHolder, bean: HotGiftBean?) {
        // A null bean leaves the row unbound.
        bean ?: return
        val prefix = StringResources.getString(R.string.assist_users)
        val content = SpannableString(StringResources.getString(R.string.assist_users) + bean.user_nickname)
        // The span covers [0, prefix.length), so if the prefix is 6 characters long, characters 0
        // to 5 are white and the nickname keeps the default colour.
        content.setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 0, prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        helper.getView<FrameAvatar>(R.id.iv_bottom_head).setAvatar(bean.vj_avatar)
        helper.setText(R.id.tv_content, content)
        helper.setText(R.id.tv_title, bean.vj_nickname)
        helper.setText(R.id.tv_time, TimeFormatter.formatMinuteSecond(bean.second))
        helper.getView<FrameAvatar>(R.id.iv_bottom_head).setOnClickListener {
            if (mContext is LiveAudienceActivity && bean.islive == 1) {
                val globalRoomInfo = GlobalRoomInfo()
                // room_id fills both the stream and roomId fields.
                globalRoomInfo.stream = bean.room_id
                globalRoomInfo.avatar = bean.vj_avatar
                globalRoomInfo.roomId = bean.room_id
                globalRoomInfo.uid = bean.vj_uid
                globalRoomInfo.userNiceName = bean.vj_nickname
                (mContext as LiveAudienceActivity).confirmJumpToGlobalRoom(globalRoomInfo)
            } else {
                // This branch also runs inside LiveAudienceActivity when islive is not 1, and it
                // opens the host's profile.
                RechargeNavigator.navigateToUser(mContext, bean.vj_uid)
            }
        }
    }

}
