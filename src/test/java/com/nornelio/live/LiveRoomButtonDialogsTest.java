/*
 * The sheets behind the room's buttons, opened over an activity as the rooms open them: the share
 * sheet (a tapped target reaches the room and the sheet closes), the anchor's function sheet (its
 * entries follow the room type, a tap hands the entry's id to the anchor and closes it), the PK
 * sheet (each option reports its code), the guard list (its page comes from the local server; "open
 * guard" tells the room and closes), the anchor's admin list (read from the server, counted in its
 * title; back closes it and tells the room), the viewer's recharge wheel (its prizes, the week's
 * recharges and the spin's draw come from the server; the wheel turns to that prize, names it and
 * it is paid; the one spin of one recharge is then taken), and the buy-coin sheet
 * (the balance from the server and what the price still needs).
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.await;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.dialog.GuardLiveDialogFragment;
import com.nornelio.live.dialog.LiveBuyCoinDialog;
import com.nornelio.live.dialog.LiveFunctionDialogFragment;
import com.nornelio.live.dialog.LiveMuteListDialogFragment;
import com.nornelio.live.dialog.LivePkPreDialogFragment;
import com.nornelio.live.dialog.LiveShareDialogFragment;
import com.nornelio.live.dialog.RechargeWheelDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import api.LiveApi;
import cn.login.share.mob.MobBean;
import testsupport.SeedLogin;
import testsupport.Taps;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomButtonDialogsTest {

    @Before
    public void signedIn() throws Exception {
        SeedLogin.attachedAs10003();
        Taps.clear();
    }

    private static AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    private static void open(AppCompatActivity activity, AbsDialogFragment dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    /** The function ids the list's rows carry, in order. */
    private static List<Integer> rowIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add((Integer) list.getChildAt(i).getTag());
        }
        return ids;
    }

    /** Opens the function sheet with the arguments the anchor gives it. */
    private static LiveFunctionDialogFragment functionSheet(AppCompatActivity activity, LiveRoomType type,
                                                            List<Integer> clicked) {
        LiveFunctionDialogFragment sheet = new LiveFunctionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasGame", true);
        sheet.setArguments(bundle);
        sheet.setRoomType(type);
        sheet.setListener(clicked::add);
        open(activity, sheet, "LiveFunctionDialogFragment");
        return sheet;
    }

    @Test
    public void functionSheetOffersTheRoomsToolsAndHandsTheTappedOneToTheAnchor() {
        AppCompatActivity activity = activity();
        List<Integer> clicked = new ArrayList<>();

        LiveFunctionDialogFragment party = functionSheet(activity, LiveRoomType.PARTY, clicked);
        assertEquals(List.of(2007, 2004, 2020, 2018), rowIds(party.getDialog().findViewById(R.id.rv_tool)));
        party.dismiss();
        ShadowLooper.idleMainLooper();

        LiveFunctionDialogFragment sheet = functionSheet(activity, LiveRoomType.NORMAL, clicked);
        RecyclerView tools = sheet.getDialog().findViewById(R.id.rv_tool);
        assertEquals(List.of(2007, 2010, 2006, 2004, 2020, 2018), rowIds(tools));

        Taps.tap(tools.getChildAt(1));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(2010), clicked);
        assertFalse(sheet.isShow());
    }

    @Test
    public void shareSheetHandsTheTappedTargetToTheRoom() {
        AppCompatActivity activity = activity();
        LiveShareDialogFragment sheet = new LiveShareDialogFragment();
        List<String> chosen = new ArrayList<>();
        sheet.setShareCallback(chosen::add);
        open(activity, sheet, "LiveShareDialogFragment");
        RecyclerView targets = sheet.getDialog().findViewById(R.id.recyclerView);
        List<MobBean> offered = MobBean.getLiveShareTypeList();
        assertEquals(offered.size(), targets.getChildCount());

        Taps.tap(targets.getChildAt(1));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(offered.get(1).getType()), chosen);
        assertFalse(sheet.isShow());
    }

    @Test
    public void pkSheetReportsEachOptionsCode() {
        AppCompatActivity activity = activity();
        int[] buttons = {R.id.random_pk, R.id.friend_pk, R.id.pk_rule, R.id.pk_recommond};
        List<Integer> codes = new ArrayList<>();
        for (int button : buttons) {
            LivePkPreDialogFragment sheet = new LivePkPreDialogFragment();
            sheet.setListener(codes::add);
            open(activity, sheet, "LivePkPreDialogFragment");
            Taps.tap(sheet.getDialog().findViewById(button));
            ShadowLooper.idleMainLooper();
            assertFalse(sheet.isShow());
        }
        assertEquals(List.of(2015, 2014, 2012, 2013), codes);
    }

    @Test
    public void guardListLoadsFromTheServerAndOpenGuardTellsTheRoom() throws Exception {
        AppCompatActivity activity = activity();
        GuardLiveDialogFragment dialog = new GuardLiveDialogFragment();
        List<Integer> actions = new ArrayList<>();
        dialog.setLiveUid("10001");
        dialog.setSource(0);
        dialog.setListener(actions::add);
        open(activity, dialog, "guardLiveDialogFragment");

        // The seed room has no guards yet: the page arrives empty and the empty view shows.
        View list = dialog.getDialog().findViewById(R.id.dialog_guard_live_rv);
        await(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.dialog_guard_empty_view).getVisibility());

        Taps.tap(dialog.getDialog().findViewById(R.id.dialog_guard_live_open));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(0), actions);
        assertFalse(dialog.isShow());
    }

    @Test
    public void adminListShowsTheServersAdmins() throws Exception {
        // The anchor (the signed-in 10003) has made 10001 an admin of the room.
        AtomicBoolean made = new AtomicBoolean();
        LiveApi.setAdmin("10003", "10001", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                made.set(code == 0);
            }
        });
        await(made::get);

        AppCompatActivity activity = activity();
        LiveMuteListDialogFragment dialog = new LiveMuteListDialogFragment();
        dialog.setLiveId("10003");
        open(activity, dialog, "LiveMuteListDialogFragment");
        TextView title = dialog.getDialog().findViewById(R.id.iv_title);
        String label = ResourceUtils.getString(R.string.live_admin);
        await(() -> (label + "(1/5)").contentEquals(title.getText()));
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        // The back button closes the list and tells the room.
        AtomicBoolean back = new AtomicBoolean();
        dialog.setListener(() -> back.set(true));
        Taps.tap(dialog.getDialog().findViewById(R.id.btn_back));
        ShadowLooper.idleMainLooper();
        assertTrue(back.get());
        assertFalse(dialog.isShow());
    }

    @Test
    public void rechargeWheelSpinsToThePrizeTheServerDraws() throws Exception {
        // A recharge of this week (paid by the store, for which the test stands in) gives a spin.
        String order = com.alibaba.fastjson.JSON.parseObject(Waits.reply(cb -> CommonHttpUtil.getOrder("1", "100", "0.99", "4",
                "android", "0", cb))).getString("orderid");
        Waits.reply(cb -> CommonHttpUtil.payNotify("{\"productId\":\"coin_100\"}", "token", order, cb));
        AppCompatActivity activity = activity();
        RechargeWheelDialogFragment wheel = new RechargeWheelDialogFragment(v -> { });
        wheel.show(activity.getSupportFragmentManager(), "RechargeWheelDialogFragment");
        activity.getSupportFragmentManager().executePendingTransactions();
        TextView first = wheel.getDialog().findViewById(R.id.tv_1);
        await(() -> "10 coins".contentEquals(first.getText()));
        assertEquals("Thanks", ((TextView) wheel.getDialog().findViewById(R.id.tv_4)).getText().toString());
        assertTrue(((TextView) wheel.getDialog().findViewById(R.id.tv_times)).getText().toString().endsWith(": 1/5"));

        // The server draws a prize: the wheel turns three full rounds and lands on its sector
        // (sector k rests at 360 - (k - 1) * 45 degrees), the tip names it, its coins are paid.
        Taps.tap(wheel.getDialog().findViewById(R.id.point));
        View turning = wheel.getDialog().findViewById(R.id.container);
        long end = System.currentTimeMillis() + 15000;
        while (ShadowDialog.getLatestDialog() == wheel.getDialog() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        String prize = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        List<String> prizes = List.of("10 coins", "50 coins", "100 coins", "Thanks");
        int sector = prizes.indexOf(prize) + 1;
        assertTrue(prize, sector > 0);
        float off = ((turning.getRotation() - (360f - (sector - 1) * 45f)) % 360f + 360f) % 360f;
        assertTrue(String.valueOf(off), off < 0.5f || off > 359.5f);
        long[] coins = {10, 50, 100, 0};
        assertEquals(String.valueOf(5100 + coins[sector - 1]),
                com.alibaba.fastjson.JSON.parseObject(Waits.reply(cb -> LiveApi.getCoin(cb))).getString("coin"));
        // The week's one spin is taken.
        assertTrue(Waits.reply(cb -> LiveApi.openTurntable(cb)).startsWith("code 1 "));
    }

    @Test
    public void buyCoinSheetShowsTheBalanceAndTheShortfall() throws Exception {
        AppCompatActivity activity = activity();
        // As the audience room opens it for a 60-unit price at 100 coins a unit (payMode 0).
        LiveBuyCoinDialog sheet = new LiveBuyCoinDialog();
        sheet.setChannelVersion(0);
        sheet.setPriceValue("60");
        sheet.setPayMode(0);
        sheet.setPriceRate("100");
        open(activity, sheet, "showBuyCoinDialog");

        // The seed gives 10003 5000 coins: 6000 - 5000 are still needed.
        TextView need = sheet.getDialog().findViewById(R.id.dialog_live_buy_need_price);
        await(() -> "1000".contentEquals(need.getText()));
        TextView balance = sheet.getDialog().findViewById(R.id.dialog_live_buy_balance);
        assertEquals(String.format(ResourceUtils.getString(R.string.live_buy_coin_balance), "5000"),
                balance.getText().toString());
    }
}
