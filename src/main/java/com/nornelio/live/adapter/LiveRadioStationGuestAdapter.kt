/*
 * Binds one guest row in a live room's guest list: avatar with frame, 1-based number, name, sex
 * icon, level and two voice buttons. Button size and icons depend on whether the room type is
 * MULTI. Taps on the avatar and on both buttons are registered as child clicks, so the screen that
 * owns the list handles them through its item-child click listener. A null roomType passed to the
 * constructor keeps the RADIO_STATION default.
 */
package com.nornelio.live.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.custom.GradeView
import com.nornelio.common.utils.DimenUtil
import com.nornelio.common.utils.SexIconUtil
import com.nornelio.common.views.FrameAvatar
import com.nornelio.live.LiveRoomType
import com.nornelio.live.R
import com.nornelio.live.bean.RadioStationGuestBean

class LiveRadioStationGuestAdapter(roomType: Int?) :
    BaseQuickAdapter<RadioStationGuestBean, BaseViewHolder>(R.layout.item_live_radio_station_user_managment) {

    /**
     * The constructor parameter has the same name as this property, so init needs this.roomType to
     * assign it.
     */
    private var roomType: Int? = LiveRoomType.RADIO_STATION.value

    init {
        if (roomType != null) {
            this.roomType = roomType
        }
    }

    override fun convert(holder: BaseViewHolder, bean: RadioStationGuestBean?) {
        bean ?: return
        holder.getView<FrameAvatar>(R.id.item_radio_station_um_fa)
            .setAvatarWithFrame(bean.avatar, bean.headerFrame?.thumb)
        // layoutPosition is 0-based, so the first row shows "1".
        holder.setText(R.id.item_radio_station_um_num, "${holder.layoutPosition + 1}")
        holder.setText(R.id.item_radio_station_um_name, bean.userNicename)
        holder.setImageResource(R.id.item_radio_station_um_sex, SexIconUtil.getSexIcon(bean.sex))
        val holderGradeView = holder.getView<GradeView>(R.id.item_radio_station_um_level)
        // A null level leaves the GradeView as it was.
        bean.userLevel?.let {
            holderGradeView.setUserGrade(it.toInt())
        }

        val supportView = holder.getView<ImageView>(R.id.item_radio_station_um_left_iv)
        val cpLayoutParams =
            supportView.layoutParams as ConstraintLayout.LayoutParams
        val shutView = holder.getView<ImageView>(R.id.item_radio_station_um_right_iv)
        val shutParams = shutView.layoutParams as ConstraintLayout.LayoutParams
        // 非多人房间与多人房间的语音按钮尺寸和图标不同
        if (roomType == null || roomType != LiveRoomType.MULTI.value) {
            // Every room type other than MULTI gets 40x40 dp buttons.
            cpLayoutParams.width = DimenUtil.dpToPx(40f)
            cpLayoutParams.height = DimenUtil.dpToPx(40f)
            shutParams.width = DimenUtil.dpToPx(40f)
            shutParams.height = DimenUtil.dpToPx(40f)
            supportView.setImageResource(
                when {
                    // The host's voice state is checked before the user's: with anchorVoice true
                    // and userVoice false, the off_of_au icon is shown.
                    !bean.anchorVoice -> R.mipmap.icon_voice_switch_off
                    !bean.userVoice -> R.mipmap.icon_voice_switch_off_of_au
                    else -> R.mipmap.icon_voice_switch_open
                }
            )
            // 取消连麦
            shutView.setImageResource(R.mipmap.icon_voice_hang_up)

        } else {
            // MULTI rooms use wider 60x30 dp buttons, and a single isVoice flag picks the icon.
            cpLayoutParams.width = DimenUtil.dpToPx(60f)
            cpLayoutParams.height = DimenUtil.dpToPx(30f)
            shutParams.width = DimenUtil.dpToPx(60f)
            shutParams.height = DimenUtil.dpToPx(30f)
            supportView.setImageResource(
                when (bean.isVoice) {
                    false -> R.mipmap.icon_multi_voice_switch_off
                    true -> R.mipmap.icon_multi_voice_switch_on
                }
            )
            // 取消连麦
            shutView.setImageResource(R.mipmap.icon_multi_voice_hang_up)
        }

        // The left voice button is made visible for every room type.
        holder.setGone(R.id.item_radio_station_um_left_iv, true)
        holder.addOnClickListener(
            R.id.item_radio_station_um_fa,
            R.id.item_radio_station_um_right_iv,
            R.id.item_radio_station_um_left_iv
        )

    }
}
