/*
 * The account jobs of the main part against the local server, each screen opened as the app opens
 * it: a noble too dear for the coins is refused and sends the user to recharge, one the coins cover
 * is bought (the coins go, the noble page offers renewal, the user holds the level and its
 * privilege switches, a team notice tells of it); the task centre's sign-in pays the day's reward once a day (a gift into the
 * backpack) and the sign-in mission's coins, and a daily mission pays once; the missions done by what the server saw the user do (a
 * room entered, a gift sent, the share link opened, the profile, a follow) show done and pay once when done; the silver exchange takes coins and adds silver, which
 * the game centre shows as two balances; an item of the equipment centre worn stays worn when the
 * centre is opened again; a bank card added as a cash-out account is listed when the cash screen opens again.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.reply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.DefaultConstants;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.main.R;

import api.AnchorApi;
import api.CoinApi;
import app.api.UserApi2;
import api.LiveApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class AccountJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = WalletJobsTest.signedInHost();
    }

    /** The noble page opened from the me tab, once its levels are shown. */
    private Activity openNoble() throws Exception {
        host.startActivity(new Intent(host, OpenNobleActivity.class));
        Activity noble = WalletJobsTest.follow(host);
        Waits.await(() -> Views.findText(noble.getWindow().getDecorView(), "Knight") != null);
        return noble;
    }

    /** Taps the noble page's open button and confirms the price. */
    private static void openAndConfirm(Activity noble) {
        Taps.tap(noble.findViewById(R.id.tv_open));
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    /** Recharges 1,300 coins (the test stands in for the store). */
    private static void recharge1300() throws Exception {
        String orderId = JSON.parseObject(reply(cb -> CommonHttpUtil.getOrder("3", "1300", "9.99", "4",
                "android", "0", cb))).getString("orderid");
        reply(cb -> CommonHttpUtil.payNotify("{\"productId\":\"coin_1300\"}", "token", orderId, cb));
    }

    @Test
    public void aNobleTooDearIsRefusedAndOneBoughtIsKept() throws Exception {
        // The Knight costs 3,000 coins: 10001's 200 are refused, and the recharge screen opens.
        Activity noble = openNoble();
        openAndConfirm(noble);
        Waits.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || Shadows.shadowOf(noble).peekNextStartedActivity() != null);
        assertEquals(200, JSON.parseObject(reply(CommonHttpUtil::getBalance)).getLongValue("coin"));

        for (int i = 0; i < 3; i++) {
            recharge1300();
        }
        openAndConfirm(noble);
        Waits.await(() -> "1".equals(CommonAppConfig.getInstance().getUserInfo().getNoble().getNoble_level()));
        assertEquals(1100, JSON.parseObject(reply(CommonHttpUtil::getBalance)).getLongValue("coin"));
        // Opened again, the page offers to renew the level held; the profile holds it.
        TextView open = openNoble().findViewById(R.id.tv_open);
        Waits.await(() -> open.getText().toString().equals(noble.getString(R.string.renew_now)));
        // Its privilege switch (hidden from the lists) is kept on the user's noble.
        reply(cb -> new UserApi2().setListInvisible(1, 1, cb));
        WalletJobsTest.loadProfile();
        assertEquals("1", CommonAppConfig.getInstance().getUserInfo().getNoble().getNoble_level());
        assertTrue(CommonAppConfig.getInstance().getUserInfo().getNoble().getList_invisible());
        // The team conversation hears of it (and of the recharges).
        AtomicReference<String> team = new AtomicReference<>();
        CommonHttpUtil.getTeamMsg(new JavaHttpCallback() {
            @Override
            public void onSuccess(String msg, String data) {
                team.set(data);
            }
        });
        Waits.await(() -> team.get() != null);
        JSONObject last = JSON.parseArray(team.get()).getJSONObject(3);
        assertEquals(1, last.getIntValue("nobleLevel"));
        assertEquals(2, last.getIntValue("breakType"));
    }

    @Test
    public void theDailySignInPaysOnceAndAMissionPaysOnce() throws Exception {
        RechargeNavigator.openTask(host, 0);
        Activity tasks = WalletJobsTest.follow(host);
        RecyclerView days = tasks.findViewById(R.id.recycler_day);
        // the missions' reply lays the centre out again: the finger waits for it
        Waits.await(() -> days.getChildCount() == 7 && Waits.quiet());
        // Day one pays a rose into the backpack; a second sign-in the same day is refused.
        Taps.tap(days.getChildAt(0));
        Waits.await(() -> ((FragmentActivity) tasks).getSupportFragmentManager().findFragmentByTag("dailyBonusDialogFragment") != null);
        ShadowToast.reset();
        Taps.tap(days.getChildAt(1));
        Waits.await(() -> ShadowToast.getLatestToast() != null
                && Views.findText(ShadowToast.getLatestToast().getView(), "You have signed in today") != null);
        JSONObject rose = JSON.parseObject(reply(LiveApi::getBackpack)).getJSONArray("giftlist").getJSONObject(0);
        assertEquals("Rose", rose.getString("name"));
        assertEquals(1, rose.getIntValue("nums"));
        // The sign-in mission paid its 10 coins with the first sign-in only.
        assertEquals(210, JSON.parseObject(reply(CommonHttpUtil::getBalance)).getLongValue("coin"));

        // Sharing a room pays 10 coins the first time today only.
        assertEquals("10", JSON.parseObject(reply(cb -> CommonHttpUtil.setTask("share", "10002", cb))).getString("coin"));
        assertEquals("0", JSON.parseObject(reply(cb -> CommonHttpUtil.setTask("share", "10002", cb))).getString("coin"));
        assertEquals(220, JSON.parseObject(reply(CommonHttpUtil::getBalance)).getLongValue("coin"));
        // The task centre opened again shows the sign-in day and both missions done.
        RechargeNavigator.openTask(host, 0);
        Activity again = WalletJobsTest.follow(host);
        RecyclerView daily = again.findViewById(R.id.rv_day);
        Waits.await(() -> daily.getAdapter().getItemCount() == 6);
        daily.measure(0, 0);
        daily.layout(0, 0, 1000, 3000);
        assertEquals(again.getString(R.string.mission_done),
                ((TextView) daily.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(again.getString(R.string.mission_done),
                ((TextView) daily.getChildAt(4).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void missionsTurnDoneByTheirActionsAndPayOnce() throws Exception {
        assertTrue(reply(cb -> CommonHttpUtil.setTask("watch", null, cb)).startsWith("code 1"));
        // Anna enters Ben's room and sends him a rose, follows him, adds an avatar to her
        // signature, and a friend opens the link she shared.
        reply(cb -> LiveApi.enterRoom("10002", "10002_1700000100", 0, 0, cb));
        reply(cb -> LiveApi.sendGift("10002", "10002_1700000100", 1, "1", 0, 0, 0, false, 0, 0, cb));
        AtomicReference<Integer> followed = new AtomicReference<>();
        CommonHttpUtil.setAttention("10002", followed::set);
        Waits.await(() -> followed.get() != null);
        reply(cb -> AnchorApi.updateFields("{\"avatar\":\"" + CommonAppConfig.appHost + "/static/medal_1.png\"}", cb));
        try (java.io.InputStream page = new java.net.URL(DefaultConstants.webBaseUrl + "10001").openStream()) {
            page.readAllBytes();
        }
        RechargeNavigator.openTask(host, 0);
        Activity tasks = WalletJobsTest.follow(host);
        RecyclerView daily = tasks.findViewById(R.id.rv_day);
        RecyclerView news = tasks.findViewById(R.id.rv_new);
        Waits.await(() -> daily.getAdapter().getItemCount() == 6 && news.getAdapter().getItemCount() == 2);
        for (RecyclerView list : new RecyclerView[]{daily, news}) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
        }
        for (String mission : new String[]{"Watch a live", "Send a gift", "Share the app", "Complete your profile", "Follow an anchor"}) {
            View row = (View) Views.findText(tasks.getWindow().getDecorView(), mission).getParent().getParent();
            assertEquals(mission, tasks.getString(R.string.mission_done), ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        }
        // Each paid its reward once when done (90 coins and 5 EXP in all): a room entered again pays nothing.
        reply(cb -> LiveApi.enterRoom("10002", "10002_1700000100", 0, 0, cb));
        assertEquals(289, JSON.parseObject(reply(CommonHttpUtil::getBalance)).getLongValue("coin"));
        assertEquals("5", JSON.parseObject(reply(CommonHttpUtil::getUserLevel)).getString("exp"));
    }

    @Test
    public void theSilverExchangeTakesCoinsAndTheGameCentreShowsBothBalances() throws Exception {
        // Item 1: 10 coins for 100 silver.
        AtomicReference<String> exchanged = new AtomicReference<>();
        CoinApi.exchangeCoin("1", new JavaHttpCallback() {
            @Override
            public void onSuccess(String msg, String data) {
                exchanged.set(data);
            }
        });
        Waits.await(() -> exchanged.get() != null);
        Activity games = Robolectric.buildActivity(GameCenterActivity.class).setup().get();
        View root = games.getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "190") != null && Views.findText(root, "300") != null);
    }

    @Test
    public void anItemWornStaysWornWhenTheEquipmentCentreOpensAgain() throws Exception {
        // Chai owns a sports car.
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        TextView button = equipmentButton();
        // the car listed is the item the button acts on (the button's word is the layout's before)
        Waits.await(() -> Views.findText((View) button.getParent(), "Sports car") != null
                && button.getText().toString().equals(host.getString(R.string.equipage_use)));
        Taps.tap(button);
        // the page reloads once the server has it
        Waits.await(() -> button.getText().toString().equals(host.getString(R.string.equipage_stop)));
        TextView again = equipmentButton();
        Waits.await(() -> again.getText().toString().equals(host.getString(R.string.equipage_stop)));
        WalletJobsTest.loadProfile();
        assertEquals("Sports car", CommonAppConfig.getInstance().getUserInfo().getCar().getName());
    }

    /**
     * The button under the mounts page of the equipment centre opened from the me tab: the page's
     * last view (its list's empty layout holds a view of the same id, found first by id).
     */
    private TextView equipmentButton() throws Exception {
        host.startActivity(new Intent(host, EquipageCenterActivity.class));
        ViewGroup page = (ViewGroup) WalletJobsTest.follow(host).findViewById(R.id.item_page_equipage_rv).getParent();
        return (TextView) page.getChildAt(page.getChildCount() - 1);
    }

    /**
     * The cash screen (its route; nothing in the app opens it) adds a bank card, picked from the
     * type label's list of the other types, and lists it; opened again, it lists the card the
     * server kept with its bank.
     */
    @Test
    public void aCashAccountAddedIsListedWhenTheCashScreenOpensAgain() throws Exception {
        RechargeNavigator.navigate("/main/CashActivity");
        Activity cash = WalletJobsTest.follow(host);
        Taps.tap(cash.findViewById(R.id.btn_add));
        Taps.clear();
        Taps.tap(cash.findViewById(R.id.btn_choose_type));
        TextView bank = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_2);
        assertEquals(cash.getString(R.string.cash_type_bank), bank.getText().toString());
        Taps.clear();
        Taps.tap(bank);
        ((EditText) cash.findViewById(R.id.input_bank_name)).setText("River Bank");
        ((EditText) cash.findViewById(R.id.input_bank_account)).setText("6222 0001");
        ((EditText) cash.findViewById(R.id.input_bank_user_name)).setText("Anna");
        Taps.clear();
        Taps.tap(cash.findViewById(R.id.btn_confirm));
        RecyclerView listed = cash.findViewById(R.id.recyclerView);
        Waits.await(() -> listed.getAdapter().getItemCount() == 1);
        RecyclerView accounts = Robolectric.buildActivity(CashActivity.class).setup().get().findViewById(R.id.recyclerView);
        Waits.await(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() == 1);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1000, 1000);
        assertNotNull(Views.findText(accounts, "6222 0001"));
        assertTrue(reply(AnchorApi::getUserAccountList).contains("\"account_bank\":\"River Bank\""));
    }
}
