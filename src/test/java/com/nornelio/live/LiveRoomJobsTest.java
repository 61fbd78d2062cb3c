/*
 * Jobs of the audience's room that the local server keeps, each run from the room's own sheets
 * (LiveAudienceActivity opened as the app opens it, its chat on the Rong stand-in): a barrage is
 * charged its price and shows in the room, and a muted viewer's is refused with the server's word; an admin mutes and kicks a viewer from the viewer's
 * card (which shows his number), and the room's lists (rooms I administer, then its muted and kicked users) show them, and
 * the kicked viewer is kept out; after a gift the viewer list, the hour list and the anchors'
 * ranking show it, and the anchor's wish counts it; what a room's anchor and a super admin set
 * (linked mic, announcement, a block from the card, closing) is what later viewers get; an anchor's PK friends are the
 * anchors on air, and a PK that ended (won by the gifts, whose replies carry their combo key) is
 * in its record; a rose sent from the gift panel's backpack tab leaves the backpack, and a guard
 * bought from the room's guard list is on that list.
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.reply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.activity.LiveContributeActivity;
import com.nornelio.live.activity.RoomManageActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.dialog.GuardLiveDialogFragment;
import com.nornelio.live.dialog.LiveAnchorWishDialog;
import com.nornelio.live.dialog.LiveHourListDialogFragment;
import com.nornelio.live.dialog.LiveInputDialogFragment;
import com.nornelio.live.dialog.LivePkFriendDialogFragment;
import com.nornelio.live.dialog.LivePkRecordFragment;
import com.nornelio.live.dialog.LiveUserDialogFragment;
import com.nornelio.live.dialog.OpenGuardDialogFragment;
import com.nornelio.live.views.LiveUserIconFragmentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import api.AnchorApi;
import api.LiveApi;
import app.im.ImLoginManager;
import io.rong.imkit.RongIM;
import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class LiveRoomJobsTest {

    private static final String ANNA_STREAM = "10001_1700000000";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServers.start();
        ARouter.init((BaseAppContext) RuntimeEnvironment.getApplication());
        // Chai (10003), as after a login: the profile, and the room chat on the Rong cloud.
        signInAs("10003");
        AtomicReference<Object> info = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(info::set);
        Waits.await(() -> info.get() != null);
        CommonAppConfig.defaultEnabled = false;
        RongIM.init(RuntimeEnvironment.getApplication(), "local", false);
        PreferenceHelper.getInstance().putString("cloud_token", "10003");
        ImLoginManager.getInstance().reconnectIm();
        Waits.await(() -> ImLoginManager.getInstance().isImConnected());
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        CommonAppConfig.defaultEnabled = true;
    }

    /** Makes the seed user uid the one the requests go out as. */
    private static void signInAs(String uid) {
        CommonAppConfig.getInstance().saveLogin(uid, "seed-token-" + uid, true);
    }

    /** Anna's room (10001), opened as a listed room opens it, once its chat is joined. */
    private LiveAudienceActivity enterAnnasRoom() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveBean bean = JSON.parseObject("{\"uid\":\"10001\",\"user_nicename\":\"Anna\",\"avatar\":\"\",\"title\":\"Evening songs\",\"stream\":\""
                + ANNA_STREAM + "\",\"roomid\":\"10001\",\"islive\":\"1\",\"nums\":\"35\",\"type\":\"0\"}", LiveBean.class);
        LiveAudienceActivity.launch(host, bean, 0, 0, "", 0, 0);
        ActivityController<LiveAudienceActivity> controller = Robolectric.buildActivity(LiveAudienceActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup();
        opened.add(controller);
        LiveAudienceActivity room = controller.get();
        // the entry answered too: it pays the watch mission, which the balances read next hold
        Waits.await(() -> room.isImConnected() && Waits.quiet());
        return room;
    }

    /** Opens the screen the activity started last. */
    private Activity follow(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The shown dialog fragment of the type among the activity's fragments and theirs, or null. */
    private static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    private static <T extends DialogFragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
            T child = shown(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the view and lets the looper run. */
    private static void tap(View v) {
        Taps.clear();
        Taps.tap(v);
        ShadowLooper.idleMainLooper();
    }

    /** Whether a view under root shows the text. */
    private static boolean shows(View root, String text) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return root instanceof TextView && text.contentEquals(((TextView) root).getText());
    }

    /** Taps the view clickId (0: the row itself) of the list row under root that shows the text, once it shows. */
    private static void tapRow(View root, String text, int clickId) throws InterruptedException {
        Waits.await(() -> shows(root, text) && row(root, text) != null);
        View row = row(root, text);
        tap(clickId == 0 ? row : row.findViewById(clickId));
    }

    /** The row of a list under root that shows the text, or null. */
    private static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Views.findText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the option of the option sheet shown last. */
    private static void pick(String option) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(Views.findText(sheet.getWindow().getDecorView(), option));
    }

    @Test
    public void barrageIsChargedAndShownInTheRoom() throws Exception {
        LiveAudienceActivity room = enterAnnasRoom();
        // The barrages that fly over the room's barrage track.
        List<TextView> barrages = new ArrayList<>();
        ((ViewGroup) room.findViewById(R.id.live_room_danmu)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                barrages.add(child.findViewById(R.id.content));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        long coins = JSON.parseObject(reply(cb -> LiveApi.getCoin(cb))).getLongValue("coin");
        tap(room.findViewById(R.id.btn_chat));
        LiveInputDialogFragment input = shown(room, LiveInputDialogFragment.class);
        View sheet = input.getDialog().getWindow().getDecorView();
        ((android.widget.CheckBox) sheet.findViewById(R.id.btn_danmu)).setChecked(true);
        // The room's barrage price is the server's (once its reply has come).
        Waits.await(() -> ((TextView) sheet.findViewById(R.id.tv_danmu_tip)).getText().toString().contains("10"));
        ((TextView) sheet.findViewById(R.id.input)).setText("hello barrage");
        tap(sheet.findViewById(R.id.btn_send));

        // the room's chat may bring the barrage before the reply that charged it
        Waits.await(() -> barrages.stream().anyMatch(b -> "hello barrage".contentEquals(b.getText()))
                && String.valueOf(coins - 10).equals(CommonAppConfig.getInstance().getUserInfo().getCoin()));
        assertEquals(coins - 10, JSON.parseObject(reply(cb -> LiveApi.getCoin(cb))).getLongValue("coin"));
    }

    @Test
    public void aMutedViewersBarrageShowsTheServersRefusal() throws Exception {
        signInAs("10001");
        reply(cb -> LiveApi.forbidSpeech("10001", ANNA_STREAM, 1, "10003", cb));
        signInAs("10003");
        LiveAudienceActivity room = enterAnnasRoom();
        tap(room.findViewById(R.id.btn_chat));
        View sheet = shown(room, LiveInputDialogFragment.class).getDialog().getWindow().getDecorView();
        ((android.widget.CheckBox) sheet.findViewById(R.id.btn_danmu)).setChecked(true);
        ((TextView) sheet.findViewById(R.id.input)).setText("hello barrage");
        ShadowToast.reset();
        tap(sheet.findViewById(R.id.btn_send));
        // the server's refusal is told, not an offer to recharge
        Waits.await(() -> ShadowToast.getLatestToast() != null
                && Views.findText(ShadowToast.getLatestToast().getView(), "You are muted in this room") != null);
    }

    @Test
    public void adminMutesAndKicksFromTheCardAndTheRoomsListsShowIt() throws Exception {
        // Anna makes Chai an admin of her room; Ben is in the room.
        signInAs("10001");
        reply(cb -> LiveApi.setAdmin("10001", "10003", cb));
        signInAs("10002");
        reply(cb -> LiveApi.enterRoom("10001", ANNA_STREAM, 0, 0, cb));
        signInAs("10003");
        LiveAudienceActivity room = enterAnnasRoom();

        // The viewer list shows Ben; his card offers an admin's settings.
        tap(room.findViewById(R.id.iv_audience));
        tapRow(shown(room, LiveUserIconFragmentDialog.class).getDialog().getWindow().getDecorView(), "Ben", R.id.linearlayout);
        LiveUserDialogFragment card = shown(room, LiveUserDialogFragment.class);
        View setting = card.getDialog().findViewById(R.id.btn_setting);
        Waits.await(setting::hasOnClickListeners);
        // His shown number is his id.
        assertNotNull(Views.findText(card.getDialog().getWindow().getDecorView(), room.getString(R.string.ya_ya_name) + " 10002"));
        tap(setting);
        pick(room.getString(R.string.live_mute));
        pick(room.getString(R.string.live_mute_five));
        tap(setting);
        pick(room.getString(R.string.live_setting_kick));
        pick(room.getString(R.string.live_kick_five));
        ShadowLooper.idleMainLooper();

        // The rooms I administer (the me tab's room management) list Anna's, whose muted and
        // kicked users are Ben.
        room.startActivity(new Intent(room, RoomManageActivity.class));
        Activity manage = follow(room);
        tap(manage.findViewById(R.id.rb_manage_room));
        tapRow(manage.getWindow().getDecorView(), "Anna" + room.getString(R.string.live_admin_room), 0);
        Activity detail = follow(manage);
        tap(detail.findViewById(R.id.btn_user_shut_up));
        Activity muted = follow(detail);
        Waits.await(() -> shows(muted.getWindow().getDecorView(), "Ben"));
        tap(detail.findViewById(R.id.btn_user_black));
        Activity kicked = follow(detail);
        Waits.await(() -> shows(kicked.getWindow().getDecorView(), "Ben"));

        // Kicked out, Ben cannot come back in.
        signInAs("10002");
        assertTrue(reply(cb -> LiveApi.enterRoom("10001", ANNA_STREAM, 0, 0, cb)).startsWith("code 1 "));
    }

    @Test
    public void aGiftShowsInTheListsAndTheWish() throws Exception {
        // Anna wishes for three hearts.
        signInAs("10001");
        reply(cb -> LiveApi.setWish("2", "3", cb));
        signInAs("10003");
        LiveAudienceActivity room = enterAnnasRoom();
        room.sendGiftToServer(2, ANNA_STREAM, ANNA_STREAM, false, () -> { });
        // 5,000 coins, 20 of the watch mission paid at the entry, 10 the heart
        Waits.await(() -> "5010".equals(CommonAppConfig.getInstance().getUserInfo().getCoin())
                && room.findViewById(R.id.btn_wish).isShown());
        tap(room.findViewById(R.id.btn_wish));
        View wish = shown(room, LiveAnchorWishDialog.class).getDialog().getWindow().getDecorView();
        Waits.await(() -> shows(wish, "1/3"));
        assertEquals("10", ((TextView) wish.findViewById(R.id.wish_coin_one)).getText().toString());
        shown(room, LiveAnchorWishDialog.class).dismiss();

        tap(room.findViewById(R.id.iv_audience));
        LiveUserIconFragmentDialog viewers = shown(room, LiveUserIconFragmentDialog.class);
        Waits.await(() -> shows(viewers.getDialog().getWindow().getDecorView(), "Chai"));
        // its viewers tab counts the viewers as the server does from the first page on
        String nums = JSON.parseObject(reply(cb -> LiveApi.getAudienceList("10001", "10001", "1", cb, 1))).getString("nums");
        Waits.await(() -> shows(viewers.getDialog().getWindow().getDecorView(), room.getString(R.string.viewers) + "(" + nums + ")"));
        viewers.dismiss();

        tap(room.findViewById(R.id.hour));
        View hour = shown(room, LiveHourListDialogFragment.class).getDialog().getWindow().getDecorView();
        Waits.await(() -> shows(hour, "Anna"));

        // The anchors' ranking of the day, as the me tab's entry opens it.
        LiveContributeActivity.start(room, "10003", "", "contributeAnchor", "contributeFromUserCenter");
        Activity ranking = follow(room);
        Waits.await(() -> shows(ranking.getWindow().getDecorView(), "Anna"));
        assertNotNull(Views.findText(ranking.getWindow().getDecorView(), "10"));
    }

    @Test
    public void whatTheRoomsRunnersSetIsWhatLaterViewersGet() throws Exception {
        // Ben is in Anna's room; Anna takes him onto the linked mic and sets an announcement.
        signInAs("10002");
        reply(cb -> LiveApi.enterRoom("10001", ANNA_STREAM, 0, 0, cb));
        signInAs("10001");
        reply(cb -> LiveApi.acceptLinkMic("10001", "10002", "10001", cb));
        reply(cb -> LiveApi.saveAnnouncement("10001", "Songs at nine", 2, cb));
        signInAs("10003");
        JSONObject entered = JSON.parseObject(reply(cb -> LiveApi.enterRoom("10001", ANNA_STREAM, 0, 0, cb)));
        assertEquals("10002", entered.getJSONObject("micinfo").getString("micuid"));
        assertEquals("Songs at nine", entered.getString("notice"));
        assertEquals("1", entered.getString("isattention"));

        // Anna blocks Ben from his card: the reply holds her blacklist, his card shows him blocked.
        signInAs("10001");
        JSONObject blocked = JSON.parseObject(reply(cb -> CommonHttpUtil.setBlackFromLiving("10001", "10002", cb)));
        assertEquals("10002", blocked.getString("blacklist"));
        assertEquals(1, JSON.parseObject(reply(cb -> LiveApi.getLiveUser("10002", "10001", cb))).getIntValue("black"));
        signInAs("10003");

        // Only a super admin (Ben) may close a room; closed, it can no longer be entered.
        assertTrue(reply(cb -> LiveApi.forbidLive("10001", 0, cb)).startsWith("code 1 "));
        signInAs("10002");
        reply(cb -> LiveApi.forbidLive("10001", 0, cb));
        signInAs("10003");
        assertTrue(reply(cb -> LiveApi.enterRoom("10001", ANNA_STREAM, 0, 0, cb)).startsWith("code 1 "));
    }

    @Test
    public void pkFriendsAreTheAnchorsOnAirAndAnEndedPkIsInTheRecord() throws Exception {
        // Anna's PK sheets, opened over her room as it opens them.
        signInAs("10001");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(controller);
        AppCompatActivity anchor = controller.get();
        anchor.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LivePkFriendDialogFragment friends = new LivePkFriendDialogFragment();
        friends.setListener(code -> { });
        friends.show(anchor.getSupportFragmentManager(), "LivePkFriendDialogFragment");
        Waits.await(() -> friends.getDialog() != null && shows(friends.getDialog().getWindow().getDecorView(), "Ben"));
        friends.dismiss();

        // Ben takes her request; in the PK a viewer entering her room sees him, and gives him a
        // heart; Ben goes off the air, which ends the PK: he won.
        reply(cb -> LiveApi.applyPk("10001", "10002", 1, cb));
        signInAs("10002");
        reply(cb -> LiveApi.replyPk("10001", "10002", 1, "accept", cb));
        signInAs("10003");
        JSONObject entered = JSON.parseObject(reply(cb -> LiveApi.enterRoom("10001", ANNA_STREAM, 0, 0, cb)));
        assertEquals("10002", entered.getJSONObject("pkinfo").getString("pkuid"));
        // The gift's reply carries its combo key, the gift's id.
        assertEquals("2", JSON.parseObject(reply(cb -> LiveApi.sendGift("10002", "10002_1700000100", 2, "1", 0, 0, 0, false, 0, 1, cb)))
                .getString("key"));
        signInAs("10002");
        reply(cb -> LiveApi.stopLiveRequest("10002_1700000100", cb));

        signInAs("10001");
        LivePkRecordFragment record = new LivePkRecordFragment();
        record.setListener(code -> { });
        record.show(anchor.getSupportFragmentManager(), "LivePkRecordFragment");
        Waits.await(() -> record.getDialog() != null && shows(record.getDialog().getWindow().getDecorView(), "Ben"));
        View sheet = record.getDialog().getWindow().getDecorView();
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_sence)).getText().toString());
        assertEquals("0", ((TextView) sheet.findViewById(R.id.percent)).getText().toString());
    }

    /**
     * The day's sign-in put a rose into the backpack: the gift panel's backpack tab lists it, and
     * sent from there it costs no coins and leaves the backpack, which the tab then shows empty; a
     * further backpack rose is refused.
     */
    @Test
    public void aRoseSentFromTheBackpackTabLeavesTheBackpack() throws Exception {
        reply(AnchorApi::claimDailyBonus);
        LiveAudienceActivity room = enterAnnasRoom();
        tap(room.findViewById(R.id.btn_gift));
        View panel = room.findViewById(android.R.id.content);
        // the sheet's replies lay its pages out again (back on the first): the backpack is picked once they are read
        Waits.await(() -> shows(panel, "Rose") && Waits.quiet());
        tap(room.findViewById(R.id.btn_luck_gift_tip));
        tapRow(panel, "× 1", R.id.radioButton);
        tap(room.findViewById(R.id.btn_send));
        Waits.await(() -> !shows(panel, "× 1"));
        assertEquals("[]", JSON.parseObject(reply(LiveApi::getBackpack)).getString("giftlist"));
        // the sign-in mission's 10 and the watch mission's 20
        assertEquals(5030, JSON.parseObject(balance()).getLongValue("coin"));
        assertTrue(reply(cb -> LiveApi.sendGift("10001", ANNA_STREAM, 1, "1", 0, 1, 0, false, 0, 0, cb)).startsWith("code 1 "));
    }

    /**
     * The room's guard button lists no guard yet; the sheet its open button brings buys the first
     * plan, whose coins are taken, and the list opened again shows the viewer as the room's guard.
     */
    @Test
    public void aGuardBoughtInTheRoomIsOnItsGuardList() throws Exception {
        LiveAudienceActivity room = enterAnnasRoom();
        tap(room.findViewById(R.id.btn_guard));
        GuardLiveDialogFragment guards = shown(room, GuardLiveDialogFragment.class);
        Waits.await(() -> guards.getDialog().findViewById(R.id.dialog_guard_empty_view).getVisibility() == View.VISIBLE);
        tap(guards.getDialog().findViewById(R.id.dialog_guard_live_open));
        AtomicReference<OpenGuardDialogFragment> open = new AtomicReference<>();
        Waits.await(() -> open.updateAndGet(o -> shown(room, OpenGuardDialogFragment.class)) != null
                && shows(open.get().getDialog().getWindow().getDecorView(), "300"));
        tap(open.get().getDialog().findViewById(R.id.dialog_open_guard_tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Waits.await(() -> JSON.parseObject(balance()).getLongValue("coin") == 4720);

        tap(room.findViewById(R.id.btn_guard));
        GuardLiveDialogFragment again = shown(room, GuardLiveDialogFragment.class);
        Waits.await(() -> shows(again.getDialog().getWindow().getDecorView(), "Chai"));
    }

    /** The signed-in user's balance reply. */
    private static String balance() {
        try {
            return reply(CommonHttpUtil::getBalance);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
