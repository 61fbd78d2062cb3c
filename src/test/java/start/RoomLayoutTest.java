/*
 * A room and its sheets as they lie on screen, entered with a saved login (the seed's 10003 Chai, or
 * 10001 Anna, who follows no anchor):
 * the viewer's chat, close and gift buttons lie whole on screen, apart, and a finger's tap on each
 * reaches it; the gift button shows its icon; a barrage crosses the room on screen; the gift
 * sheet opens at the bottom, sends the gift a finger picks and closes on a tap above it, and its
 * combo button sends the gift again, which the room's banner counts; the viewer's and the anchor's
 * other sheets show their controls whole and apart, and the wheel the anchor picks lies whole in
 * its dialog. A finger's taps do each overlay's job: the
 * greedy game shows its game again once the phone turns, the egg game smashes once a tap and again
 * only with auto on, a PK shows both sides apart, a wish of 100 is kept as 100, a red packet opens
 * from its sheet (whose follow is kept), the room's task and message sheets sign in for the day and
 * open a chat, the task sheet's Go opens where a mission is done, a guard is bought from its
 * sheet, a lucky gift shows the jackpot's digits, which the broker's jackpot reaches, a silver gift is sent from
 * its class and refused when short (the wallet's silver page opens), the level rooms' sheet leaves
 * the room, the rooms one manages are
 * listed by name, the anchor's card opens the impressions, and the beauty panel waits to be asked.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter.TabAdapter;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.mqtt.MqttTopics;
import com.nornelio.common.utils.mqtt.MyMqttClient;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.adapter.AnchorWishAdapter;
import com.nornelio.live.adapter.LiveAdminRoomAdapter;
import com.nornelio.live.adapter.LiveFunctionAdapter;
import com.nornelio.live.adapter.LiveFunctionToolAdapter;
import com.nornelio.live.adapter.LiveGiftAdapter;
import com.nornelio.live.adapter.LivePkAdapter;
import com.nornelio.live.adapter.LiveTurntableAdapter;
import com.nornelio.main.activity.MyCoinActivity;
import com.nornelio.live.views.LiveGiftView;
import com.nornelio.main.adapter.MainMeAdapter;
import com.nornelio.main.adapter.MissionItemAdapter;
import com.robinhood.ticker.TickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;

import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
public class RoomLayoutTest extends HostedTest {

    /** The day's first leave of a room offers the level rooms; the test needs it unused and gives it back. */
    private long levelRoomOffer;
    private long pkTip;

    @Before
    public void seedState() throws IOException {
        TestServers.start();
        levelRoomOffer = PreferenceHelper.getInstance().getLong("day_first_level_room", 0L);
        pkTip = PreferenceHelper.getInstance().getLong("day_pk_tip", 0L);
        PreferenceHelper.getInstance().putLong("day_first_level_room", 0L);
    }

    /** Gives back the preferences and the server state the test changed. */
    @After
    public void restore() throws IOException {
        PreferenceHelper.getInstance().putLong("day_first_level_room", levelRoomOffer);
        PreferenceHelper.getInstance().putLong("day_pk_tip", pkTip);
        TestServers.start();
    }

    /**
     * Ben's room from the home tab: the gift button shows the quick gift; a tap on chat opens the input,
     * on close the day's first leave offers the level rooms, and on gift the gift sheet slides in at
     * the bottom; a tap on its rose and on send pays the rose, and a tap above the sheet closes it.
     */
    @Test
    public void roomsButtonsLieApartAndTakeTheirTaps() {
        FragmentActivity room = bensRoom();
        View window = room.getWindow().getDecorView();
        // once the room's replies are read, the gift button of a viewer who has recharged (as the
        // seed's users have) shows the room's quick gift
        assertTrue(host.waitFor(host::quiet));
        ImageView gift = room.findViewById(R.id.btn_gift);
        assertTrue("the gift button shows no quick gift", host.waitFor(() -> gift.getDrawable() != null
                && shadowOf(gift.getDrawable()).getCreatedFromResId() != R.mipmap.icon_live_chat_guid_send_gift));
        Rect[] rects = apart(window, room.findViewById(R.id.btn_chat), room.findViewById(R.id.iv_room_close),
                room.findViewById(R.id.btn_gift));

        tap(window, rects[0]);
        shown(room, "LiveInputDialogFragment").dismiss();
        tap(window, rects[1]);
        shown(room, "LevelRoomLiveDialogFragment").dismiss();
        host.idle(300);
        tap(window, rects[2]);
        View[] rose = new View[1];
        assertTrue("the gift sheet shows no rose", host.waitFor(() -> (rose[0] = AppHost.row(window, LiveGiftAdapter.class, "Rose"))
                != null && rose[0].isShown()));
        // the sheet's replies (the gifts, the balance) lay its pages out again; the finger waits for them
        assertTrue(host.waitFor(host::quiet));
        rose[0] = AppHost.row(window, LiveGiftAdapter.class, "Rose");
        View holder = window.findViewById(R.id.rl_holder);
        Rect sheet = apart(window, holder)[0];
        assertEquals("the gift sheet is not at the bottom", window.getHeight(), sheet.bottom);
        assertEquals(window.getWidth(), sheet.width());
        apart(window, holder.findViewById(R.id.indicator), holder.findViewById(R.id.viewPager), holder.findViewById(R.id.btn_send));

        tap(window, apart(window, rose[0].findViewById(R.id.radioButton))[0]);
        // Send sends nothing before the room's chat is joined, and finds no gift picked while the pick's reply (the
        // balance) is on its way
        assertTrue("the room's chat does not join", host.waitFor(((LiveActivity) room)::isImConnected));
        assertTrue(host.waitFor(host::quiet));
        tap(window, apart(window, holder.findViewById(R.id.btn_send))[0]);
        // 5,000 coins and 20 of the watch mission, paid at the entry, less the rose
        assertTrue("the rose is not paid", host.waitFor(() -> ask("User.getBalance").contains("\"coin\":5019")));
        tap(window, new Rect(0, 0, window.getWidth(), sheet.top));
        assertTrue("a tap above the sheet leaves it open", host.waitFor(() -> !holder.isShown()));
    }

    /**
     * A barrage sent from the input of Ben's room, its barrage switch on, crosses the room whole on
     * screen, in its barrage area.
     */
    @Test
    public void aBarrageCrossesTheRoomOnScreen() {
        FragmentActivity room = bensRoom();
        // the barrage crosses as frames are drawn: the host steps them with its clock
        ShadowChoreographer.setPaused(true);
        View window = room.getWindow().getDecorView();
        View input = open(room, R.id.btn_chat, "LiveInputDialogFragment");
        finger(input.findViewById(R.id.btn_danmu));
        ((TextView) input.findViewById(R.id.input)).setText("hello barrage");
        finger(input.findViewById(R.id.btn_send));
        View area = room.findViewById(R.id.live_room_danmu);
        Rect seen = new Rect();
        assertTrue("the barrage does not show in the room", host.waitFor(() -> {
            View line = Views.findText(area, "hello barrage");
            return line != null && line.getGlobalVisibleRect(seen) && seen.width() == line.getWidth()
                    && seen.height() == line.getHeight() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(seen);
        }));
    }

    /**
     * The gift sheet's lucky clover (the config's jackpot switch on) shows the jackpot's digits
     * over the sheet, and a jackpot that the broker publishes reaches them.
     */
    @Test
    public void aLuckyGiftShowsTheJackpotsDigitsAndTheBrokersJackpot() throws Exception {
        FragmentActivity room = bensRoom();
        View window = giftSheet(room);
        tap(window, apart(window, AppHost.row(window, LiveGiftAdapter.class, "Clover").findViewById(R.id.radioButton))[0]);
        RecyclerView digits = window.findViewById(R.id.rv_lucky_number);
        assertTrue("no jackpot digits", host.waitFor(() -> digits.isShown() && digits.getChildCount() == 7));
        assertTrue("the app subscribes to nothing", host.waitFor(() -> MyMqttClient.getInstance().getSubscribedTopics()
                .contains(MqttTopics.commonMsgDownUrl)));
        StringBuilder shown = new StringBuilder();
        assertTrue("the jackpot does not reach the digits: " + shown, host.publishUntil(MqttTopics.commonMsgDownUrl,
                "{\"action\":\"luckyJackpot\",\"msg\":{\"luckyJackpot\":4321}}", () -> {
                    shown.setLength(0);
                    for (int i = 0; i < digits.getChildCount(); i++) {
                        shown.append(((TickerView) digits.getChildAt(i).findViewById(R.id.tv_number)).getText());
                    }
                    return "0004321".contentEquals(shown);
                }));
    }

    /**
     * The gift sheet's silver class lists the silver bell, paid in silver: with 200 silver bought
     * it is sent (150 taken), then refused for the 50 left, which opens the wallet's silver page.
     */
    @Test
    public void aSilverGiftIsSentFromItsClassAndRefusedWhenShort() {
        answer("seed-token-10003", "/business/silver/exchange?id=1");
        answer("seed-token-10003", "/business/silver/exchange?id=1");
        FragmentActivity room = bensRoom();
        View window = giftSheet(room);
        tap(window, apart(window, Views.findText(window.findViewById(R.id.indicator), "Silver gifts"))[0]);
        View[] bell = new View[1];
        assertTrue("the silver class shows no bell", host.waitFor(() -> (bell[0] = AppHost.row(window, LiveGiftAdapter.class, "Silver bell"))
                != null && bell[0].isShown()));
        TextView balance = window.findViewById(R.id.coin);
        assertTrue("the silver class shows no silver", host.waitFor(() -> "200".contentEquals(balance.getText())));
        assertTrue(host.waitFor(host::quiet));
        tap(window, apart(window, AppHost.row(window, LiveGiftAdapter.class, "Silver bell").findViewById(R.id.radioButton))[0]);
        View send = window.findViewById(R.id.btn_send);
        tap(window, apart(window, send)[0]);
        long sent = System.currentTimeMillis();
        assertTrue("the bell is not paid in silver", host.waitFor(() -> "50".contentEquals(balance.getText())));
        assertTrue(ask("/business/silver/balance").contains("\"silverCoin\":\"50\""));
        // the sheet takes a send 300 ms after the last one (whose click ran within the tap)
        assertTrue(host.waitFor(() -> host.quiet() && System.currentTimeMillis() - sent > 300));
        tap(window, apart(window, send)[0]);
        Activity wallet = host.follow();
        assertEquals(MyCoinActivity.class, wallet.getClass());
        assertEquals("the wallet is not on its silver page", 1, ((ViewPager) host.view(wallet, "vp_pager")).getCurrentItem());
    }

    /** Opens the gift sheet of the room from its gift button; the room's window once the sheet's replies are read. */
    private View giftSheet(FragmentActivity room) {
        View window = room.getWindow().getDecorView();
        tap(window, apart(window, room.findViewById(R.id.btn_gift))[0]);
        assertTrue("the gift sheet shows no rose", host.waitFor(() -> AppHost.row(window, LiveGiftAdapter.class, "Rose") != null));
        assertTrue(host.waitFor(host::quiet));
        return window;
    }

    /**
     * Sent from the gift sheet, the rose puts the combo button in Send's place for a few seconds
     * (of the app's clock, which the test moves only as the finger waits); a tap on it sends the
     * rose again, and the room's gift banner counts 1, then 2.
     */
    @Test
    public void theGiftSheetsComboButtonSendsAgainAndTheCountRises() throws InterruptedException {
        FragmentActivity room = bensRoom();
        assertTrue("the room's chat does not join", host.waitFor(((LiveActivity) room)::isImConnected));
        View window = room.getWindow().getDecorView();
        finger(room.findViewById(R.id.btn_gift));
        assertTrue("the gift sheet shows no rose", host.waitFor(() -> AppHost.row(window, LiveGiftAdapter.class, "Rose") != null));
        assertTrue(host.waitFor(host::quiet));
        Taps.clear();
        Taps.tap(AppHost.row(window, LiveGiftAdapter.class, "Rose").findViewById(R.id.radioButton));
        // the pick's reply (the balance) comes before Send, which would find no gift picked while it is on its way
        assertTrue(host.waitFor(host::quiet));
        // from Send on, frames come only as the test moves the clock, which the combo button lives 5 s of
        ShadowChoreographer.setPaused(true);
        Taps.tap(window.findViewById(R.id.btn_send));
        long sent = System.currentTimeMillis();
        // the rose's reply is waited for without moving the clock, then the banner counts it
        Waits.await(Waits::quiet);
        assertTrue("the rose's banner does not count 1", host.waitFor(() -> "1".equals(comboCount(room))));
        // the sheet takes a second send 300 ms of the wall clock after the first, as a finger's taps come
        Waits.await(() -> System.currentTimeMillis() - sent >= 300);
        Taps.tap(window.findViewById(R.id.btn_send_lian));
        assertTrue("the combo's count does not rise", host.waitFor(() -> "2".equals(comboCount(room))));
    }

    /** The count of the room's gift banner, or null while none shows. */
    private static String comboCount(Activity room) {
        for (int slot : new int[]{R.id.gift_group_1, R.id.gift_group_2}) {
            ViewGroup group = room.findViewById(slot);
            if (group != null && group.getChildCount() > 0 && group.getChildAt(0) instanceof LiveGiftView) {
                return ((TextView) group.getChildAt(0).findViewById(R.id.gift_count)).getText().toString();
            }
        }
        return null;
    }

    /**
     * The viewer's sheets of Ben's room: more (and the share and red packet sheets its entries
     * open), the hourly ranking, input, the user card, the viewers and the guards show their
     * controls whole and apart.
     */
    @Test
    public void viewersSheetsShowTheirControlsApart() {
        FragmentActivity room = bensRoom();
        View window = room.getWindow().getDecorView();
        View more = open(room, R.id.btn_more, "LiveMoreDialogFragment");
        apart(more, more.findViewById(R.id.tv_msg), more.findViewById(R.id.tv_task), more.findViewById(R.id.tv_noble),
                more.findViewById(R.id.tv_kingdom), more.findViewById(R.id.tv_guard), more.findViewById(R.id.tv_share),
                more.findViewById(R.id.ll_call), more.findViewById(R.id.tv_red_pack));
        tap(more, apart(more, more.findViewById(R.id.tv_share))[0]);
        RecyclerView targets = dialog(room, "LiveShareDialogFragment").findViewById(R.id.recyclerView);
        View[] targetRows = new View[targets.getChildCount()];
        for (int i = 0; i < targetRows.length; i++) {
            targetRows[i] = targets.getChildAt(i);
        }
        assertTrue(targetRows.length > 1);
        apart(targets.getRootView(), targetRows);

        View redMore = open(room, R.id.btn_more, "LiveMoreDialogFragment");
        tap(redMore, apart(redMore, redMore.findViewById(R.id.tv_red_pack))[0]);
        View red = dialog(room, "LiveRedPackSendDialogFragment");
        apart(red, red.findViewById(R.id.red_title), red.findViewById(R.id.red_radio), red.findViewById(R.id.red_coin_grid),
                red.findViewById(R.id.red_quantity_grid), red.findViewById(R.id.red_send));
        View hours = open(room, R.id.hour, "LiveHourListDialogFragment");
        apart(hours, hours.findViewById(R.id.tv_switch_time), hours.findViewById(R.id.tv_title), hours.findViewById(R.id.item_2),
                hours.findViewById(R.id.item_1), hours.findViewById(R.id.item_3), hours.findViewById(R.id.dialog_hour_rv));
        View input = open(room, R.id.btn_chat, "LiveInputDialogFragment");
        Rect field = apart(input, input.findViewById(R.id.btn_danmu), input.findViewById(R.id.input), input.findViewById(R.id.btn_send))[1];
        assertTrue("the input field is narrow", field.width() > window.getWidth() / 2);
        View card = open(room, R.id.avatar, "LiveUserDialogFragment");
        assertTrue(host.waitFor(() -> AppHost.texts(card, 40).contains("Ben")));
        apart(card, card.findViewById(R.id.avatar), card.findViewById(R.id.name), card.findViewById(R.id.btn_close),
                card.findViewById(R.id.btn_pri_msg), card.findViewById(R.id.btn_home_page));
        View viewers = open(room, R.id.iv_audience, "liveUserIconFragment");
        apart(viewers, viewers.findViewById(R.id.magicindicator), viewers.findViewById(R.id.viewpager));
        View guards = open(room, R.id.btn_guard, "guardLiveDialogFragment");
        assertTrue(host.waitFor(() -> guards.findViewById(R.id.dialog_guard_empty_view).isShown()));
        apart(guards, guards.findViewById(R.id.dialog_guard_live_num), guards.findViewById(R.id.dialog_guard_empty_view),
                guards.findViewById(R.id.dialog_guard_live_open));
    }

    /**
     * The anchor's sheets of a video live, opened from the function sheet (music, wish list, PK and
     * its friend PK, whose lengths are the choices of its radio group, wheel) and link mic.
     */
    @Test
    public void anchorsSheetsShowTheirControlsApart() {
        ShadowChoreographer.setPaused(true);
        LiveAnchorActivity anchor = host.startLive(R.string.start_video_live, "city");
        View music = tool(anchor, R.string.live_music, "LiveMusicDialogFragment");
        apart(music, music.findViewById(R.id.music_title), music.findViewById(R.id.music_empty));
        View wish = tool(anchor, R.string.live_wish, "liveAnchorWishDialog");
        // its mark shows with the getWish reply, laid out at the frame after it
        assertTrue(host.waitFor(() -> wish.findViewById(R.id.wish_mark_tv).isShown()
                && wish.findViewById(R.id.wish_mark_tv).getGlobalVisibleRect(new Rect())));
        apart(wish, wish.findViewById(R.id.wish_click_v), wish.findViewById(R.id.wish_anchor_name), wish.findViewById(R.id.wish_rv),
                wish.findViewById(R.id.wish_mark_tv));
        tool(anchor, R.string.pk, null);
        if (anchor.getSupportFragmentManager().findFragmentByTag("LivePkPreDialogFragment") == null) {
            // the day's first PK asks first
            Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        }
        View pk = dialog(anchor, "LivePkPreDialogFragment");
        apart(pk, pk.findViewById(R.id.friend_pk), pk.findViewById(R.id.pk_recommond), pk.findViewById(R.id.random_pk),
                pk.findViewById(R.id.pk_rule));
        tap(pk, apart(pk, pk.findViewById(R.id.friend_pk))[0]);
        View friends = dialog(anchor, "LivePkFriendDialogFragment");
        apart(friends, friends.findViewById(R.id.back), friends.findViewById(R.id.rb_pk_5), friends.findViewById(R.id.rb_pk_15),
                friends.findViewById(R.id.refreshView));
        assertEquals(friends.findViewById(R.id.radio_group), friends.findViewById(R.id.rb_pk_15).getParent());
        View wheel = tool(anchor, R.string.turntable_default, "LiveLuckDrawTurntableFragment");
        apart(wheel, wheel.findViewById(R.id.iv_close_select), wheel.findViewById(R.id.recyclerview), wheel.findViewById(R.id.bt_add_custom));
        View links = open(anchor, R.id.link_mic_icon, "LiveLinkMicListDialogFragment");
        apart(links, links.findViewById(R.id.indicator), links.findViewById(R.id.viewPager));
    }

    /** The number wheel, picked from the anchor's turntable sheet, lies whole in its dialog as a round wheel. */
    @Test
    public void anchorsPickedWheelLiesWholeInItsDialog() {
        ShadowChoreographer.setPaused(true);
        LiveAnchorActivity anchor = host.startLive(R.string.start_video_live, "city");
        View wheels = tool(anchor, R.string.turntable_default, "LiveLuckDrawTurntableFragment");
        View number = AppHost.row(wheels, LiveTurntableAdapter.class, anchor.getString(R.string.turntable_number));
        assertNotNull("the number wheel is not listed", number);
        finger(number.findViewById(R.id.rl_all));
        View dialog = dialog(anchor, "LiveTurntableInteractiveFragment");
        Rect wheel = apart(dialog, dialog.findViewById(R.id.turntable))[0];
        assertEquals("the wheel is not round", wheel.width(), wheel.height());
    }

    /** A voice live's seat sheet shows its tabs, close and pages apart; the seat Anna takes shows in the room's column. */
    @Test
    public void voiceRoomsSeatSheetAndSeat() {
        ShadowChoreographer.setPaused(true);
        LiveAnchorActivity voice = host.startLive(R.string.start_voice_live, "rv_cover");
        View seats = open(voice, R.id.link_mic_icon, "liveRadioStationUMDialogFragment");
        apart(seats, seats.findViewById(R.id.dialog_live_rs_um_tabLayout), seats.findViewById(R.id.dialog_live_rs_um_close),
                seats.findViewById(R.id.dialog_live_rs_um__viewpager2));
        dismiss(voice, "liveRadioStationUMDialogFragment");
        try {
            AppHost.request("seed-token-10001", "Live.enterRoom&liveuid=10003&stream=" + voice.getStream());
            AppHost.request("seed-token-10001", "/yayatalk/multiVideo/applyMic?site=0&goodnum=10003");
            AppHost.request("seed-token-10003", "/yayatalk/radioRoom/agreeMic?liveNumber=10003&goodnum=10001");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        RecyclerView column = voice.findViewById(R.id.live_room_guest_rv);
        assertTrue("Anna's seat does not show", host.waitFor(() -> column.getChildCount() > 0 && column.getChildAt(0).isShown()));
        host.idle(300);
        View seat = column.getChildAt(0);
        Rect[] parts = apart(voice.getWindow().getDecorView(), seat.findViewById(R.id.item_radio_station_guest_fa),
                seat.findViewById(R.id.item_radio_station_guest_name));
        assertTrue("the seat's name is not under its avatar", parts[1].top >= parts[0].bottom);
        assertTrue(apart(voice.getWindow().getDecorView(), column)[0].contains(parts[0]));
    }

    /** Ben's room, its game entry tapped and the game of gameId picked from its list. */
    private FragmentActivity bensGame(int gameId) {
        FragmentActivity room = bensRoom();
        View entry = room.findViewById(R.id.btn_game_bg);
        assertTrue("no game entry", host.waitFor(entry::isShown));
        finger(entry);
        finger(dialog(room, "gameListDialog").findViewById(gameId));
        return room;
    }

    /** The greedy game of Ben's room, from its game entry, shows its game again once the phone turns. */
    @Test
    public void greedyGameOpenAsThePhoneTurnsKeepsItsGame() {
        FragmentActivity room = bensGame(R.id.game_greedy);
        shown(room, "CrazyGreedyDialogFragment");
        FragmentActivity turned = (FragmentActivity) host.turn();
        View game = shown(turned, "CrazyGreedyDialogFragment").getDialog().findViewById(cn.sharesdk.R.id.container);
        assertNotNull("the game's dialog is empty", ((ViewGroup) game).getChildAt(0));
    }

    /**
     * The egg game of Ben's room, from its game entry: a tap on smash once smashes one egg and no
     * other follows while auto is off; switched on, auto smashes again after the tap's reward, and
     * switched off while a reward shows, it smashes no more.
     */
    @Test
    public void eggSmashesOncePerTapAndAgainOnlyWithAutoOn() {
        FragmentActivity room = bensGame(R.id.game_egg);
        View egg = dialog(room, "CrazyEggDialogFragment");
        apart(egg, egg.findViewById(R.id.btn_game_rule), egg.findViewById(R.id.tv_my_coin), egg.findViewById(R.id.btn_win_record),
                egg.findViewById(R.id.loop_switch_view), egg.findViewById(R.id.progressBar), egg.findViewById(R.id.btn_one),
                egg.findViewById(R.id.btn_loop));
        finger(egg.findViewById(R.id.btn_one));
        assertTrue("the tap smashes no egg", host.waitFor(() -> eggsSmashed() == 1));
        finger(childDialog(room, "CrazyEggDialogFragment", "remindDialog").findViewById(R.id.btn_confirm));
        // longer than auto takes to smash again (2.6 s after the reward, then the 1.4 s swing)
        host.idle(6000);
        assertEquals("an egg is smashed with auto off", 1, eggsSmashed());

        finger(egg.findViewById(R.id.btn_loop));
        finger(childDialog(room, "CrazyEggDialogFragment", "EggAutoTipDialog").findViewById(R.id.btn_confirm));
        assertTrue(egg.findViewById(R.id.view_auto_on).isShown());
        finger(egg.findViewById(R.id.btn_one));
        assertTrue("auto smashes no other egg", host.waitFor(() -> eggsSmashed() == 3));
        // switched off while the reward shows, auto smashes no further egg
        childDialog(room, "CrazyEggDialogFragment", "remindDialog");
        finger(egg.findViewById(R.id.btn_loop));
        host.idle(6000);
        assertEquals("an egg is smashed after auto is switched off", 3, eggsSmashed());
    }

    /**
     * The anchor asks Anna for a PK from the friend PK sheet's row and she takes it: the room shows
     * both sides apart, this side's total at the left of the bar and hers at the right, the
     * countdown and her name.
     */
    @Test
    public void pkShowsBothSidesApart() {
        ShadowChoreographer.setPaused(true);
        LiveAnchorActivity anchor = host.startLive(R.string.start_video_live, "city");
        tool(anchor, R.string.pk, null);
        if (anchor.getSupportFragmentManager().findFragmentByTag("LivePkPreDialogFragment") == null) {
            // the day's first PK asks first
            finger(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        }
        finger(dialog(anchor, "LivePkPreDialogFragment").findViewById(R.id.friend_pk));
        View friends = dialog(anchor, "LivePkFriendDialogFragment");
        View[] anna = new View[1];
        assertTrue("Anna is not among the friends", host.waitFor(() -> (anna[0] = AppHost.row(friends, LivePkAdapter.class, "Anna")) != null));
        finger(anna[0].findViewById(R.id.btn_invite));
        assertTrue("Anna gets no request", host.waitFor(() -> answer("seed-token-10001", "Livepk.ReplyPK&touid=10003&action=accept")
                .contains("\"code\":0")));
        View window = anchor.getWindow().getDecorView();
        assertTrue("the room shows no PK", host.waitFor(() -> onScreen(window, R.id.tv_right_coin) != null));
        // the sides slide in from the edges
        host.idle(1000);
        Rect[] sides = apart(window, onScreen(window, R.id.tv_left_coin), onScreen(window, R.id.time),
                onScreen(window, R.id.tv_right_coin), onScreen(window, R.id.rl_content));
        assertTrue("the sides are not apart", sides[0].right <= window.getWidth() / 2 && sides[2].left >= window.getWidth() / 2);
        assertEquals("Anna", ((TextView) onScreen(window, R.id.userName)).getText().toString());
    }

    /**
     * The anchor adds a wish from the wish list: on its gift sheet a rose, 100 of them and confirm;
     * the list published keeps 100.
     */
    @Test
    public void aWishOf100IsKeptAs100() throws IOException {
        ShadowChoreographer.setPaused(true);
        LiveAnchorActivity anchor = host.startLive(R.string.start_video_live, "city");
        View wishes = tool(anchor, R.string.live_wish, "liveAnchorWishDialog");
        View[] add = new View[1];
        assertTrue(host.waitFor(() -> (add[0] = AppHost.row(wishes, AnchorWishAdapter.class, anchor.getString(R.string.wish_add))) != null));
        finger(add[0]);
        View gifts = dialog(anchor, "wishGiftDialog");
        View[] rose = new View[1];
        assertTrue("no rose", host.waitFor(() -> (rose[0] = AppHost.row(gifts, LiveGiftAdapter.class, "Rose")) != null && rose[0].isShown()));
        apart(gifts, gifts.findViewById(R.id.anchor_wish_gift_back), gifts.findViewById(R.id.anchor_wish_confirm),
                gifts.findViewById(R.id.anchor_wish_gift_vp), gifts.findViewById(R.id.anchor_wish_num_group));
        finger(rose[0].findViewById(R.id.radioButton));
        finger(gifts.findViewById(R.id.anchor_wish_gift_rb_two));
        finger(gifts.findViewById(R.id.anchor_wish_confirm));
        finger(dialog(anchor, "liveAnchorWishDialog").findViewById(R.id.wish_mark_tv));
        assertTrue("the wish is not kept as 100", host.waitFor(() ->
                ask("Wish.GetWish&liveuid=10003").contains("\"wish_num\":\"100\"")));
    }

    /**
     * Ben's red packet in his room: its sheet shows the sender and the open button apart, opens and
     * shows the share won; with "follow" ticked, ok follows Ben (kept by the server) and closes it.
     */
    @Test
    public void aRedPacketIsOpenedFromItsSheet() throws IOException {
        AppHost.request("seed-token-10002", "Red.sendRedPack&stream=10002_1700000100&coin=40&nums=2&type=1");
        FragmentActivity room = bensRoom();
        View button = room.findViewById(R.id.btn_red_pack);
        assertTrue("no red packet button", host.waitFor(button::isShown));
        finger(button);
        View sheet = dialog(room, "LiveRedPackListDialogFragment");
        apart(sheet, sheet.findViewById(R.id.red_avatar), sheet.findViewById(R.id.red_name), sheet.findViewById(R.id.red_coin),
                sheet.findViewById(R.id.red_open), sheet.findViewById(R.id.red_empty_view));
        finger(sheet.findViewById(R.id.red_open));
        long opened = System.currentTimeMillis();
        TextView won = sheet.findViewById(R.id.red_open_coin);
        assertTrue("the sheet shows no share", host.waitFor(() -> won.isShown() && "20".equals(won.getText().toString())));
        assertTrue(ask("User.getBalance").contains("\"coin\":5040"));
        // the user reads the share: the sheet takes no second tap within a second (of the wall clock) of the first
        assertTrue(host.waitFor(() -> System.currentTimeMillis() - opened > 1000));
        finger(sheet.findViewById(R.id.red_follow_check));
        finger(sheet.findViewById(R.id.red_ok));
        assertTrue("ok leaves the sheet open", host.waitFor(() -> !sheet.isShown()));
        assertTrue("Ben is not followed", ask("User.GetFollowList&touid=10003").contains("\"touid\":\"10002\""));
    }

    /**
     * The more sheet's task item shows the room's task sheet over the room; its sign-in tab signs in for the day.
     * Go on a mission opens where it is done: chatting the chat's input, a gift the gift sheet, and (for Anna,
     * who follows no anchor yet) following the anchor's card.
     */
    @Test
    public void theTaskItemShowsTheRoomsTaskSheetWhereTheDayIsSignedIn() {
        FragmentActivity room = bensRoom("10001");
        View tasks = taskSheet(room);
        finger(Views.findText(tasks, room.getString(com.nornelio.main.R.string.sign)));
        RecyclerView days = tasks.findViewById(com.nornelio.main.R.id.recycler_day);
        assertTrue("the sign-in tab shows no days", host.waitFor(() -> days.isShown() && days.getChildCount() == 7));
        finger(days.getChildAt(0));
        // the sign-in's reply shows the day's bonus, which its get button takes
        View[] get = new View[1];
        assertTrue("the day's bonus does not show", host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (get[0] = ShadowDialog.getLatestDialog().findViewById(com.nornelio.main.R.id.dialog_daily_bonus_get)) != null
                && get[0].isShown()));
        finger(get[0]);
        assertTrue("the day's bonus stays", host.waitFor(() -> !get[0].isShown()));
        assertTrue("the day's sign-in is not done", host.waitFor(() -> JSON.parseObject(answer("seed-token-10001", "Task.taskList"))
                .getJSONObject("data").getJSONArray("info").getJSONObject(0).getJSONArray("daily").getJSONObject(0).getIntValue("status") == 1));

        go(tasks, com.nornelio.main.R.string.mission_day, "Chat in a live room");
        dismiss(room, "LiveInputDialogFragment");
        go(taskSheet(room), com.nornelio.main.R.string.mission_day, "Send a gift");
        View window = room.getWindow().getDecorView();
        View[] holder = new View[1];
        assertTrue("the gift sheet does not open", host.waitFor(() -> (holder[0] = window.findViewById(R.id.rl_holder)) != null
                && holder[0].isShown()));
        tap(window, new Rect(0, 0, window.getWidth(), apart(window, holder[0])[0].top));
        assertTrue("a tap above the sheet leaves it open", host.waitFor(() -> !holder[0].isShown()));
        go(taskSheet(room), com.nornelio.main.R.string.mission_new, "Follow an anchor");
        View card = dialog(room, "LiveUserDialogFragment");
        assertTrue(host.waitFor(() -> AppHost.texts(card, 40).contains("Ben")));
    }

    /** The room's task sheet, opened from the more sheet's task item once its missions are read. */
    private View taskSheet(FragmentActivity room) {
        View more = open(room, R.id.btn_more, "LiveMoreDialogFragment");
        finger(more.findViewById(R.id.tv_task));
        View tasks = dialog(room, "MissionCenterDialogFragment");
        assertTrue(host.waitFor(host::quiet));
        return tasks;
    }

    /** Picks the task sheet's tab of the title and taps Go on the row of the mission. */
    private void go(View tasks, int tab, String mission) {
        finger(Views.findText(tasks, tasks.getContext().getString(tab)));
        View[] row = new View[1];
        assertTrue(mission + " is not listed", host.waitFor(() -> {
            RecyclerView list = missions(tasks);
            if (list != null && AppHost.row(list, MissionItemAdapter.class, mission) == null) {
                // (a finger scrolls the list to the rows below the fold)
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return list != null && (row[0] = AppHost.row(list, MissionItemAdapter.class, mission)) != null && row[0].isShown();
        }));
        finger(row[0].findViewById(com.nornelio.main.R.id.tv_status));
    }

    /** The list of missions shown on the task sheet's page, or null. */
    private static RecyclerView missions(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MissionItemAdapter && v.isShown()) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView list = missions(((ViewGroup) v).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * A line Eve sent Chai: the room's message button shows the room's chats over the room, whose row opens the chat
     * with her, where a line typed in its field is sent and kept.
     */
    @Test
    public void theMessageButtonShowsTheRoomsChatsAndOneOpens() {
        // Chai's first start seeds her System and Notifications chats; Eve's line, sent after it, is her newest
        host.launchSignedIn();
        assertTrue(host.waitFor(host::quiet));
        host.close();
        host = new AppHost();
        io.rong.imkit.RongIM.connect("10005", null);
        host.idle(100);
        io.rong.imkit.RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10003",
                io.rong.message.TextMessage.obtain("Are you coming tonight?"), "", "", null);
        io.rong.imkit.RongIM.getInstance().logout();
        try {
            FragmentActivity room = bensRoom();
            View chats = open(room, R.id.btn_msg_au, "LiveChatListDialogFragment");
            TextView[] line = new TextView[1];
            assertTrue("Eve's chat is not listed", host.waitFor(() -> (line[0] = Views.findText(chats, "Are you coming tonight?")) != null));
            finger(line[0]);
            View chat = dialog(room, "LiveChatDialogFragment");
            assertTrue("the chat shows not Eve's line", host.waitFor(() -> AppHost.texts(chat, 40).contains("Are you coming tonight?")));
            // the chat sends once the server's chat status (getChatInfo) allows it
            assertTrue(host.waitFor(host::quiet));
            android.widget.EditText field = (android.widget.EditText) Views.findType(chat, android.widget.EditText.class);
            finger(field);
            field.setText("Yes, at nine");
            finger(Views.findText(chat, "Send"));
            assertTrue("the typed line is not sent", host.waitFor(() -> field.length() == 0 && AppHost.texts(chat, 40).contains("Yes, at nine")));
        } finally {
            io.rong.imlib.RongCoreClient.getInstance().clearMessagesUnreadStatus(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10005");
            io.rong.imlib.RongCoreClient.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10005");
        }
    }

    /** The guard list's open button brings the guard sheet, whose buy button buys the first plan. */
    @Test
    public void aGuardIsBoughtFromTheSheetsButton() {
        FragmentActivity room = bensRoom();
        View guards = open(room, R.id.btn_guard, "guardLiveDialogFragment");
        View openButton = guards.findViewById(R.id.dialog_guard_live_open);
        assertTrue(host.waitFor(openButton::isShown));
        finger(openButton);
        View sheet = dialog(room, "openGuardDialogFragment");
        assertTrue("no plans", host.waitFor(() -> AppHost.texts(sheet, 40).contains("300")));
        apart(sheet, sheet.findViewById(R.id.dialog_open_guard_title), sheet.findViewById(R.id.dialog_open_guard_help),
                sheet.findViewById(R.id.dialog_open_guard_rv), sheet.findViewById(R.id.dialog_open_guard_tv));
        finger(sheet.findViewById(R.id.dialog_open_guard_tv));
        finger(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue("the guard is not paid", host.waitFor(() -> ask("User.getBalance").contains("\"coin\":4720")));
    }

    /** The day's first leave offers the level rooms, whose leave button leaves the room. */
    @Test
    public void theLevelSheetsLeaveLeavesTheRoom() {
        FragmentActivity room = bensRoom();
        finger(onScreen(room.getWindow().getDecorView(), R.id.iv_room_close));
        View sheet = dialog(room, "LevelRoomLiveDialogFragment");
        apart(sheet, sheet.findViewById(R.id.refreshView), sheet.findViewById(R.id.tv_back), sheet.findViewById(R.id.tv_leave));
        finger(sheet.findViewById(R.id.tv_leave));
        assertTrue("the room stays open", host.waitFor(room::isFinishing));
    }

    /** Ben names the viewer an admin: the me tab's room management lists his room among the rooms she manages. */
    @Test
    public void roomsIManageAreListedWithTheirNames() throws IOException {
        AppHost.request("seed-token-10002", "Live.SetAdmin&touid=10003");
        Activity main = host.launchSignedIn();
        finger(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        View[] entry = new View[1];
        assertTrue(host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, "Room management")) != null));
        finger(entry[0]);
        Activity manage = host.follow();
        RadioButton tab = (RadioButton) host.view(manage, "rb_manage_room");
        assertEquals("Rooms I manage", tab.getText().toString());
        finger(tab);
        // the pager scrolls to the page as frames are drawn: the host draws none, so the test steps its scroll
        ViewPager pages = (ViewPager) host.view(manage, "viewPager");
        View[] bens = new View[1];
        assertTrue("Ben's room is not listed", host.waitFor(() -> {
            pages.computeScroll();
            return (bens[0] = AppHost.row(manage, LiveAdminRoomAdapter.class, "Ben's room")) != null;
        }));
        apart(manage.getWindow().getDecorView(), bens[0]);
    }

    /** The anchor's card opens the impressions page, where the label picked is saved. */
    @Test
    public void impressionsOpenFromTheAnchorsCard() {
        FragmentActivity room = bensRoom();
        View card = open(room, R.id.avatar, "LiveUserDialogFragment");
        View label = card.findViewById(R.id.live_anchor_nomorl);
        finger(label);
        // The room asks to float over the next screen first: the system's overlay settings, where
        // the user allows it; back in the room, the label opens the page.
        Intent settings;
        do {
            settings = shadowOf(room.getApplication()).getNextStartedActivity();
        } while (settings != null && !Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(settings.getAction()));
        assertNotNull("the room does not ask to float", settings);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(room).receiveResult(settings, Activity.RESULT_OK, null);
        finger(label);
        Activity page = host.follow();
        View[] pill = new View[1];
        assertTrue("no labels", host.waitFor(() -> (pill[0] = Views.findText(page.getWindow().getDecorView(), "Sweet voice")) != null));
        apart(page.getWindow().getDecorView(), host.view(page, "btn_back"), host.view(page, "titleView"), host.view(page, "tv_right"));
        finger(pill[0]);
        finger(host.view(page, "tv_right"));
        assertTrue("the label is not kept", host.waitFor(() -> ask("User.GetAnchorLabel&touid=10002").contains("\"ifcheck\":\"1\"")));
    }

    /**
     * The beauty panel placed over a video live stays hidden; the function sheet's beauty item
     * opens the beauty dialog, whose panel shows its tabs, the last one by its word.
     */
    @Test
    public void beautyPanelStaysHiddenUntilAskedFor() {
        ShadowChoreographer.setPaused(true);
        LiveAnchorActivity anchor = host.startLive(R.string.start_video_live, "city");
        Fragment[] placed = new Fragment[1];
        assertTrue(host.waitFor(() -> (placed[0] = anchor.getSupportFragmentManager().findFragmentById(R.id.preview_container)) != null
                && placed[0].getView() != null));
        assertFalse("the beauty panel shows over the room", placed[0].getView().isShown());
        View functions = open(anchor, R.id.btn_function, "LiveFunctionDialogFragment");
        finger(AppHost.row(functions, LiveFunctionAdapter.class, anchor.getString(R.string.live_beauty)));
        DialogFragment beauty = shown(anchor, "LiveFUPushZgViewHolder");
        Fragment[] panel = new Fragment[1];
        assertTrue(host.waitFor(() -> (panel[0] = beauty.getChildFragmentManager().findFragmentById(R.id.panel)) != null
                && panel[0].getView() != null && panel[0].getView().isShown()));
        RecyclerView tabs = panel[0].getView().findViewById(com.nornelio.beauty.R.id.tab_recycler_view);
        tabs.scrollToPosition(5);
        host.idle(300);
        assertNotNull("the last tab has no word", AppHost.row(tabs, TabAdapter.class, anchor.getString(com.nornelio.beauty.R.string.live_beauty_str_40)));
    }

    /** Ben's room, opened from the home tab's row. */
    private FragmentActivity bensRoom() {
        return bensRoom("10003");
    }

    /**
     * The views' rectangles on their window: each is shown whole, with a real size, inside its
     * window, and none overlaps another.
     */
    private static Rect[] apart(View window, View... views) {
        Rect[] rects = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            assertNotNull("a view is missing", views[i]);
            String name = views[i].getId() > 0 ? views[i].getResources().getResourceEntryName(views[i].getId()) : "a row";
            rects[i] = new Rect();
            assertTrue(name + " is not shown", views[i].isShown() && views[i].getGlobalVisibleRect(rects[i]));
            assertTrue(name + " has no size", rects[i].width() > 0 && rects[i].height() > 0);
            assertEquals(name + " is cut off", views[i].getWidth() * views[i].getHeight(), rects[i].width() * rects[i].height());
            assertTrue(name + " lies outside its window", new Rect(0, 0, window.getWidth(), window.getHeight()).contains(rects[i]));
            for (int j = 0; j < i; j++) {
                assertFalse(name + " overlaps another", Rect.intersects(rects[i], rects[j]));
            }
        }
        return rects;
    }

    /** A finger's tap on the middle of the area: the window hands it to whatever lies on top there. */
    private void tap(View window, Rect area) {
        Taps.clear();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, area.exactCenterX(), area.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, area.exactCenterX(), area.exactCenterY(), 0));
        host.idle(300);
    }

    /** Taps the room's button (the one on screen) and gives the window of the sheet of the tag it opens. */
    private View open(FragmentActivity room, int button, String tag) {
        View window = room.getWindow().getDecorView();
        View shown = onScreen(window, button);
        assertNotNull(room.getResources().getResourceEntryName(button) + " is not on screen", shown);
        tap(window, apart(window, shown)[0]);
        View sheet = dialog(room, tag);
        host.idle(300);
        return sheet;
    }

    /** Taps the function sheet's tool of the name and gives the window of the sheet of the tag it opens (none for null). */
    private View tool(LiveAnchorActivity anchor, int name, String tag) {
        View functions = open(anchor, R.id.btn_function, "LiveFunctionDialogFragment");
        View row = AppHost.row(functions, LiveFunctionToolAdapter.class, anchor.getString(name));
        Rect visible = new Rect();
        assertTrue(anchor.getString(name) + " is not on screen", row != null && row.getGlobalVisibleRect(visible));
        tap(functions, visible);
        return tag == null ? null : dialog(anchor, tag);
    }

    /** The view of the id under root that is shown on screen, or null. */
    private static View onScreen(View root, int id) {
        if (root.getId() == id && root.isShown() && root.getGlobalVisibleRect(new Rect())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window of the dialog fragment of the tag, once it shows. */
    private View dialog(FragmentActivity room, String tag) {
        View window = shown(room, tag).getDialog().getWindow().getDecorView();
        host.idle(300);
        return window;
    }

    /** Closes the dialog fragment of the tag. */
    private void dismiss(FragmentActivity room, String tag) {
        shown(room, tag).dismiss();
        host.idle(300);
    }

    /** The dialog fragment of the tag, once it shows. */
    private DialogFragment shown(FragmentActivity room, String tag) {
        DialogFragment[] open = new DialogFragment[1];
        assertTrue(tag + " does not open", host.waitFor(() -> (open[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        return open[0];
    }

    /** A finger's tap on the control's middle (testsupport.Taps), then what the app does with it. */
    private void finger(View control) {
        Taps.clear();
        Taps.tap(control);
        host.idle(300);
    }

    /** The window of the dialog of the tag that the dialog fragment of parentTag shows, once it shows. */
    private View childDialog(FragmentActivity room, String parentTag, String tag) {
        DialogFragment parent = shown(room, parentTag);
        DialogFragment[] open = new DialogFragment[1];
        assertTrue(tag + " does not open", host.waitFor(() -> (open[0] = (DialogFragment) parent.getChildFragmentManager()
                .findFragmentByTag(tag)) != null && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        host.idle(300);
        return open[0].getDialog().getWindow().getDecorView();
    }

    /** The eggs the viewer smashed, as the server's win record counts them. */
    private static int eggsSmashed() {
        return JSON.parseObject(ask("Game.GetEggRecord&p=1")).getJSONObject("data").getJSONArray("info")
                .getJSONObject(0).getJSONArray("list").size();
    }

    /** Another user's app asking the server, with that user's token. */
    private static String answer(String token, String call) {
        try {
            return AppHost.request(token, call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in viewer's app asking the server. */
    private static String ask(String call) {
        try {
            return AppHost.request("seed-token-10003", call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
