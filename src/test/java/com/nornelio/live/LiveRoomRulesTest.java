/*
 * Rules the live room's screens rest on: a radio-station seat shows the host's mic ban before the
 * guest's own mute, and otherwise the guest's volume level (1 to 5); the gift panel offers the
 * combo counts 1, 10, 99, 188 and 999, the larger ones with their combo badge, and a tap hands the
 * count on.
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.adapter.LiveGiftCountAdapter;
import com.nornelio.live.adapter.RadioStationGuestAdapter;
import com.nornelio.live.bean.RadioStationGuestBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testsupport.Taps;

/**
 * Runs under Robolectric with a plain Application, so each adapter is bound to real RecyclerView
 * rows in-process and its icons are read back as the mipmap ids they were created from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomRulesTest {

    /**
     * Sets only what the voice icon is chosen from. A false anchorVoice is the case the test
     * expects to show the host's ban, and a false userVoice is the guest's own mute.
     */
    private static RadioStationGuestBean guest(String name, boolean anchorVoice, boolean userVoice, int level) {
        RadioStationGuestBean bean = new RadioStationGuestBean();
        bean.setUserNicename(name);
        bean.setAnchorVoice(anchorVoice);
        bean.setUserVoice(userVoice);
        bean.setVolumeLevel(level);
        return bean;
    }

    /**
     * Works only after a layout pass, because findViewHolderForAdapterPosition finds attached
     * holders only. The Robolectric shadow reports the resource id the drawable was loaded from,
     * so the result compares directly with R.mipmap ids.
     */
    private static int iconOf(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        ImageView voice = holder.itemView.findViewById(R.id.item_radio_station_guest_voice);
        return Shadows.shadowOf(voice.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void radioSeatShowsBanThenMuteThenVolume() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<RadioStationGuestBean> guests = new ArrayList<>();
        // The first three guests all have level 4, so any difference between their icons comes
        // from the two flags alone. The ban outranks both the mute and the level, and the mute
        // outranks the level.
        guests.add(guest("banned by the host", false, true, 4));
        guests.add(guest("muted by herself", true, false, 4));
        guests.add(guest("speaking loudly", true, true, 4));
        // Levels 0 and 9 fall outside 1 to 5, and the assertions expect both to show the level-1
        // icon.
        guests.add(guest("silent", true, true, 0));
        guests.add(guest("beyond the top level", true, true, 9));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RadioStationGuestAdapter(guests));
        FrameLayout root = new FrameLayout(activity);
        // The list is 4000 pixels tall so that all five rows fit and are bound in one pass.
        root.addView(list, new FrameLayout.LayoutParams(1080, 4000));
        activity.setContentView(root);
        // Measures and lays out the list directly, so the holders are bound before the assertions
        // without running the looper.
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);

        assertEquals(R.mipmap.icon_voice_ban, iconOf(list, 0));
        assertEquals(R.mipmap.icon_voice_off, iconOf(list, 1));
        assertEquals(R.mipmap.icon_voice_volume_4, iconOf(list, 2));
        // The silent guest (level 0) and the one above the top level (level 9) both expect the
        // level-1 icon.
        assertEquals(R.mipmap.icon_voice_volume_1, iconOf(list, 3));
        assertEquals(R.mipmap.icon_voice_volume_1, iconOf(list, 4));
    }

    @Test
    public void giftComboCountsCarryTheirBadgesAndReportTheTappedCount() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Only a context is passed; the five counts come from the adapter itself, which the
        // item-count assertion confirms.
        LiveGiftCountAdapter adapter = new LiveGiftCountAdapter(activity);
        List<String> tapped = new ArrayList<>();
        // Records each reported count in tap order. The position argument is ignored.
        adapter.setOnCountSelectListener((count, position) -> tapped.add(count));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the pending layout pass, so that each row's holder can be found below.
        ShadowLooper.idleMainLooper();

        String[] counts = {"1", "10", "99", "188", "999"};
        // Zero marks the count 1, which has no badge; its image is expected to be INVISIBLE rather
        // than shown.
        int[] badges = {0, R.mipmap.icon_gift_combin_10, R.mipmap.icon_gift_combin_99,
                R.mipmap.icon_gift_combin_188, R.mipmap.icon_gift_combin_999};
        assertEquals(counts.length, adapter.getItemCount());
        for (int i = 0; i < counts.length; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(counts[i], ((TextView) item.findViewById(R.id.textview)).getText().toString());
            ImageView badge = item.findViewById(R.id.image);
            if (badges[i] == 0) {
                assertEquals(View.INVISIBLE, badge.getVisibility());
            } else {
                assertEquals(View.VISIBLE, badge.getVisibility());
                assertEquals(badges[i], Shadows.shadowOf(badge.getDrawable()).getCreatedFromResId());
            }
            // Each row is tapped once, right after it is checked. The final comparison therefore
            // proves that each tap reports exactly its own row's count, in row order.
            Taps.tap(item);
        }
        assertEquals(java.util.Arrays.asList(counts), tapped);
    }
}
