/*
 * Lists the guests on the mic of a radio room: avatar, nickname and a voice icon that shows the
 * guest's mic state (banned by the anchor, muted by the guest, or the live volume level). The
 * avatar is a child click target, so the room can act on the tapped guest.
 */
package com.nornelio.live.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelio.live.R;
import com.nornelio.live.bean.RadioStationGuestBean;

import java.util.List;

import app.imageloader.ImageLoader;

public class RadioStationGuestAdapter extends BaseQuickAdapter<RadioStationGuestBean, BaseViewHolder> {

    /** Shows the given guest list; the room keeps and updates the same list. */
    public RadioStationGuestAdapter(List<RadioStationGuestBean> data) {
        super(R.layout.item_radio_station_guest, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RadioStationGuestBean item) {
        ImageLoader.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.item_radio_station_guest_fa));
        helper.setText(R.id.item_radio_station_guest_name, item.getUserNicename());
        ImageView voice = helper.getView(R.id.item_radio_station_guest_voice);
        if (!item.getAnchorVoice()) {
            voice.setImageResource(R.mipmap.icon_voice_ban);
        } else if (!item.getUserVoice()) {
            voice.setImageResource(R.mipmap.icon_voice_off);
        } else {
            voice.setImageResource(volumeIcon(item.getVolumeLevel()));
        }
        helper.addOnClickListener(R.id.item_radio_station_guest_fa);
    }

    /** Maps a volume level of 0 to 5 to its icon; 0 shows the quietest one. */
    private static int volumeIcon(int level) {
        switch (level) {
            case 2:
                return R.mipmap.icon_voice_volume_2;
            case 3:
                return R.mipmap.icon_voice_volume_3;
            case 4:
                return R.mipmap.icon_voice_volume_4;
            case 5:
                return R.mipmap.icon_voice_volume_5;
            default:
                return R.mipmap.icon_voice_volume_1;
        }
    }
}
