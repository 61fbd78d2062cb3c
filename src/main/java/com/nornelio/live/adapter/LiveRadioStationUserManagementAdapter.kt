/*
 * Lists the users of one radio room management tab (type 0: users the anchor can invite, type 1:
 * users waiting for a seat): rank, avatar, nickname, sex and level, with one action button on the
 * right (invite, or accept). The avatar and the action button are child click targets; the left
 * button of the shared row layout is not used here.
 */
package com.nornelio.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.custom.GradeView
import com.nornelio.common.utils.SexIconUtil
import com.nornelio.common.views.FrameAvatar
import com.nornelio.live.R
import com.nornelio.live.bean.RadioStationUMBean

class LiveRadioStationUserManagementAdapter(private val type: Int?, liveRoomType: Int?) :
    BaseQuickAdapter<RadioStationUMBean, BaseViewHolder>(R.layout.item_live_radio_station_user_managment) {

    /** Binds one user row. */
    override fun convert(helper: BaseViewHolder, item: RadioStationUMBean) {
        helper.getView<FrameAvatar>(R.id.item_radio_station_um_fa).setAvatar(item.avatar)
        helper.setText(R.id.item_radio_station_um_num, "${helper.layoutPosition + 1}")
        helper.setText(R.id.item_radio_station_um_name, item.userNiceName)
        helper.setImageResource(R.id.item_radio_station_um_sex, SexIconUtil.getSexIcon(item.sex))
        helper.getView<GradeView>(R.id.item_radio_station_um_level).setUserGrade(item.level)
        helper.setGone(R.id.item_radio_station_um_left_iv, false)
        helper.setImageResource(
            R.id.item_radio_station_um_right_iv,
            if (type == 1) R.mipmap.icon_voice_accept else R.mipmap.icon_voice_invite
        )
        helper.addOnClickListener(R.id.item_radio_station_um_fa, R.id.item_radio_station_um_right_iv)
    }
}
