/*
 * The audience's room against the local server: a room that the server lists opens
 * LiveAudienceActivity as the app opens it (LiveAudienceActivity.launch from an activity), a chat
 * line goes out through the room chat (the Rong cloud stand-in) and comes back into the room's
 * chat list, a gift is paid on the server, and the close button leaves through the level-room
 * sheet the first exit shows. Each button of the room's bar and header opens its sheet, and
 * following the anchor on the anchor's card posts the follow line into the room. A gift sent in
 * the room comes back with its combo key and plays its banner (sender, gift, the multiply sign), and
 * after three minutes in a room the guard reminder plays its clip.
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static testsupport.Waits.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.dialog.RemindGuardDialogFragment;
import com.nornelio.live.views.LiveGiftView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.im.ImLoginManager;
import io.rong.imkit.RongIM;
import testsupport.Taps;
import testsupport.Waits;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class LiveAudienceRoomTest {

    @Before
    public void setUp() throws Exception {
        TestServers.start();
        ARouter.init((BaseAppContext) RuntimeEnvironment.getApplication());
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        // As after a login: the profile is fetched, and MainActivity connects the chat cloud the
        // server names (here the Rong cloud, which the app starts with its key).
        AtomicReference<Object> info = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(info::set);
        await(() -> info.get() != null);
        CommonAppConfig.defaultEnabled = false;
        RongIM.init(RuntimeEnvironment.getApplication(), "local", false);
        PreferenceHelper.getInstance().putString("cloud_token", "10003");
        ImLoginManager.getInstance().reconnectIm();
        await(() -> ImLoginManager.getInstance().isImConnected());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> chatLines(LiveAudienceActivity room) throws Exception {
        Field holder = LiveActivity.class.getDeclaredField("liveRoomViewHolder");
        holder.setAccessible(true);
        Object presenter = holder.get(room);
        Field lines = presenter.getClass().getDeclaredField("chatMessages");
        lines.setAccessible(true);
        return (List<Object>) lines.get(presenter);
    }

    @Test
    public void enterChatSendAGiftAndLeave() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveBean bean = JSON.parseObject("{\"uid\":\"10001\",\"user_nicename\":\"Anna\",\"avatar\":\"\",\"title\":\"Evening songs\",\"stream\":\"10001_1700000000\",\"roomid\":\"10001\",\"islive\":\"1\",\"nums\":\"35\",\"type\":\"0\",\"liangNameTip\":\"ID 888888\"}", LiveBean.class);
        LiveAudienceActivity.launch(host, bean, 0, 0, "", 0, 0);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<LiveAudienceActivity> controller = Robolectric.buildActivity(LiveAudienceActivity.class, started).setup();
        LiveAudienceActivity room = controller.get();
        await(room::isImConnected);
        // The anchor's pretty-number tip shows in the room's header.
        assertEquals("ID 888888", ((TextView) room.findViewById(R.id.id_val)).getText().toString());

        room.sendChatMessage("hello room");
        await(() -> {
            try {
                return JSON.toJSONString(chatLines(room)).contains("hello room");
            } catch (Exception e) {
                return false;
            }
        });

        AtomicBoolean paid = new AtomicBoolean();
        // the gift once the entry, which pays the watch mission, is answered
        await(Waits::quiet);
        room.sendGiftToServer(2, "10001_1700000000", "10001_1700000000", false, () -> paid.set(true));
        await(paid::get);
        // The heart costs 10 of her 5,000 coins and the watch mission's 20, paid at the entry; the balance is the server's.
        assertEquals(5010, Long.parseLong(CommonAppConfig.getInstance().getUserInfo().getCoin()));

        Taps.tap(room.findViewById(R.id.iv_audience_close));
        ShadowLooper.idleMainLooper();
        assertFalse(room.isFinishing());
        DialogFragment levelRooms = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LevelRoomLiveDialogFragment");
        Taps.tap(levelRooms.getDialog().findViewById(R.id.tv_leave));
        await(room::isFinishing);
        controller.pause().stop().destroy();
    }

    /** Opens Anna's room (10001) as the app does and waits for the room chat. */
    private static ActivityController<LiveAudienceActivity> openAnnasRoom() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveBean bean = JSON.parseObject("{\"uid\":\"10001\",\"user_nicename\":\"Anna\",\"avatar\":\"\",\"title\":\"Evening songs\",\"stream\":\"10001_1700000000\",\"roomid\":\"10001\",\"islive\":\"1\",\"nums\":\"35\",\"type\":\"0\"}", LiveBean.class);
        LiveAudienceActivity.launch(host, bean, 0, 0, "", 0, 0);
        ActivityController<LiveAudienceActivity> controller = Robolectric.buildActivity(LiveAudienceActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup();
        await(controller.get()::isImConnected);
        return controller;
    }

    /** The gift banner in either slot of the room, or null. */
    private static LiveGiftView banner(LiveAudienceActivity room) {
        for (int slot : new int[]{R.id.gift_group_1, R.id.gift_group_2}) {
            ViewGroup group = room.findViewById(slot);
            if (group != null && group.getChildCount() > 0 && group.getChildAt(0) instanceof LiveGiftView) {
                return (LiveGiftView) group.getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void aGiftSentInTheRoomPlaysItsComboBanner() throws Exception {
        ActivityController<LiveAudienceActivity> controller = openAnnasRoom();
        LiveAudienceActivity room = controller.get();
        AtomicBoolean paid = new AtomicBoolean();
        room.sendGiftToServer(2, "10001_1700000000", "10001_1700000000", false, () -> paid.set(true));
        await(() -> paid.get() && banner(room) != null);
        View shown = banner(room);
        assertEquals(room.getString(R.string.live_gift_send_lian_2), ((TextView) shown.findViewById(R.id.mul_sign)).getText().toString());
        assertEquals("Chai", ((TextView) shown.findViewById(R.id.name)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void afterThreeMinutesInARoomTheGuardReminderPlaysItsClip() throws Exception {
        PreferenceHelper.getInstance().putLong("day_remind_guard", 0L);
        ActivityController<LiveAudienceActivity> controller = openAnnasRoom();
        LiveAudienceActivity room = controller.get();
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS);
        RemindGuardDialogFragment reminder = (RemindGuardDialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("RemindGuardDialogFragment");
        assertNotNull(reminder);
        await(reminder::isShow);
        ShadowLooper.idleMainLooper();
        // The clip loaded and plays: the anchor's picture, its stand-in when the clip fails, stays hidden.
        assertEquals(View.GONE, reminder.getDialog().findViewById(R.id.avatar).getVisibility());
        controller.pause().stop().destroy();
    }

    /** The dialog a tap on the room's view opens, or null; it is closed again. */
    private static String dialogOf(LiveAudienceActivity room, int id) {
        List<Fragment> before = new ArrayList<>(room.getSupportFragmentManager().getFragments());
        Taps.clear();
        Taps.tap(room.findViewById(id));
        ShadowLooper.idleMainLooper();
        room.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (!before.contains(f) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                ((DialogFragment) f).dismiss();
                ShadowLooper.idleMainLooper();
                return f.getClass().getSimpleName();
            }
        }
        return null;
    }

    @Test
    public void eachButtonOfTheRoomOpensItsSheet() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Ben's room (10002), whom the signed-in 10003 does not follow yet.
        LiveBean bean = JSON.parseObject("{\"uid\":\"10002\",\"user_nicename\":\"Ben\",\"avatar\":\"\",\"title\":\"Play with me\",\"stream\":\"10002_1700000100\",\"roomid\":\"10002\",\"islive\":\"1\",\"nums\":\"12\",\"type\":\"0\"}", LiveBean.class);
        LiveAudienceActivity.launch(host, bean, 0, 0, "", 0, 0);
        ActivityController<LiveAudienceActivity> controller = Robolectric.buildActivity(LiveAudienceActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup();
        LiveAudienceActivity room = controller.get();
        // The room's info has come once its game entry shows.
        await(() -> room.findViewById(R.id.btn_game_bg).isShown());

        int[] buttons = {R.id.btn_more, R.id.btn_chat, R.id.img_share, R.id.votes, R.id.hour, R.id.iv_audience, R.id.btn_game_bg};
        List<String> opened = new ArrayList<>();
        for (int button : buttons) {
            opened.add(dialogOf(room, button));
        }
        assertEquals(List.of("LiveMoreDialogFragment", "LiveInputDialogFragment", "LiveShareDialogFragment",
                "LiveContributionDialogFragment", "LiveHourListDialogFragment",
                "LiveUserIconFragmentDialog", "LiveGameListDialog"), opened);

        // The anchor's card: following the anchor there posts the follow line into the room.
        Taps.clear();
        Taps.tap(room.findViewById(R.id.avatar));
        ShadowLooper.idleMainLooper();
        DialogFragment card = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveUserDialogFragment");
        android.view.View follow = card.getDialog().findViewById(R.id.btn_follow);
        await(() -> follow.getVisibility() == android.view.View.VISIBLE);
        Taps.clear();
        Taps.tap(follow);
        String line = room.getString(R.string.live_follow_anchor).trim();
        await(() -> {
            try {
                return JSON.toJSONString(chatLines(room)).contains(line);
            } catch (Exception e) {
                return false;
            }
        });
        controller.pause().stop().destroy();
    }
}
