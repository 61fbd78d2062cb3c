/*
 * The list jobs of the main part against the local server, each screen opened as the app opens
 * it: the me tab's noble entry pages through the server's noble levels, and its VIP entry's buy
 * button shows the server's VIP plans, of which one too dear is refused and one the coins cover is
 * bought (the coins go, the page and the user show the VIP); the task centre
 * (RechargeNavigator.openTask) lists the daily and newcomer missions; the family square (the me
 * tab's family entry, for a user without a family) shows the ranking's families, a family's apply
 * button sends the application and turns into 'in application', and create opens the server's
 * create page; a search finds a user the server knows, and following that user from the result
 * row is kept on the server; a room entered is listed in the watch record; the user home's medal
 * row lists the user's medals, and on the user's own page a medal picked for a wear slot is worn
 * there, kept on the server and shown worn when the page opens again; the home tab's newcomer and
 * idol pages ask for rooms of their own.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.live.activity.PinkVipActivity2;
import com.nornelio.live.custom.MedalSelectView;
import com.nornelio.main.R;
import com.nornelio.main.activity.family.FamilySquareActivity;

import api.AnchorApi;
import api.LiveApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ListJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = WalletJobsTest.signedInHost();
    }

    @Test
    public void nobleEntryPagesThroughTheServersLevels() throws Exception {
        host.startActivity(new Intent(host, OpenNobleActivity.class));
        View root = WalletJobsTest.follow(host).getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "Knight") != null);
        assertNotNull(Views.findText(root, "Baron"));
        assertNotNull(Views.findText(root, "Duke"));
    }

    @Test
    public void vipEntryShowsTheServersPlansAndBuysOneWithCoins() throws Exception {
        PinkVipActivity2.Companion.start(host);
        FragmentActivity vip = (FragmentActivity) WalletJobsTest.follow(host);
        TextView date = vip.findViewById(R.id.pink_vip_date);
        Waits.await(() -> date.getText().length() > 0);
        Taps.tap(vip.findViewById(R.id.pink_vip_buy_tv));
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) vip.getSupportFragmentManager().findFragmentByTag("PinkVipBuyDialogFragment");
        RecyclerView plans = sheet.getDialog().findViewById(R.id.dialog_buy_pink_vip_rv);
        assertEquals(2, plans.getAdapter().getItemCount());

        // The preselected plan (3 months, 800 coins) is refused to the 200 coins of user 10001.
        View buy = sheet.getDialog().findViewById(R.id.dialog_buy_pink_vip_tv);
        Taps.tap(buy);
        Dialog loading = ShadowDialog.getLatestDialog();
        Waits.await(() -> !loading.isShowing());
        assertEquals(200, JSON.parseObject(Waits.reply(CommonHttpUtil::getBalance)).getLongValue("coin"));

        // After a recharge of 100 coins (the test stands in for the store) the 1-month plan of
        // 300 coins is bought: the balance is spent, the page shows the end date, the user is VIP.
        String orderId = JSON.parseObject(Waits.reply(cb -> CommonHttpUtil.getOrder("1", "100", "0.99", "4",
                "android", "0", cb))).getString("orderid");
        Waits.reply(cb -> CommonHttpUtil.payNotify("{\"productId\":\"coin_100\"}", "token", orderId, cb));
        Taps.tap(plans.findViewHolderForAdapterPosition(0).itemView);
        Taps.tap(buy);
        Waits.await(() -> date.getText().toString().startsWith(vip.getString(R.string.expires_time)));
        assertEquals(0, JSON.parseObject(Waits.reply(CommonHttpUtil::getBalance)).getLongValue("coin"));
        WalletJobsTest.loadProfile();
        assertEquals(1, CommonAppConfig.getInstance().getUserBean().getIs_pink_vip());
    }

    @Test
    public void taskCentreListsDailyAndNewcomerMissions() throws Exception {
        RechargeNavigator.openTask(host, 0);
        Activity tasks = WalletJobsTest.follow(host);
        RecyclerView daily = tasks.findViewById(R.id.rv_day);
        RecyclerView news = tasks.findViewById(R.id.rv_new);
        Waits.await(() -> daily.getAdapter().getItemCount() == 6 && news.getAdapter().getItemCount() == 2);
    }

    @Test
    public void familySquareListsFamiliesAppliesAndOpensCreate() throws Exception {
        // The me tab's family entry opens the square for a user without a family.
        host.startActivity(new Intent(host, FamilySquareActivity.class));
        Activity square = WalletJobsTest.follow(host);
        View root = square.getWindow().getDecorView();
        RecyclerView ranking = square.findViewById(R.id.refresh_custom).findViewById(R.id.recyclerView);
        // The first three families stand in the list's header.
        Waits.await(() -> Views.findText(root, "Night Singers") != null);
        assertNotNull(Views.findText(root, "River Friends"));

        TextView apply = root.findViewById(R.id.rank_top1_tv_apply);
        assertEquals(square.getString(R.string.apply), apply.getText().toString());
        Taps.tap(apply);
        Waits.await(() -> square.getString(R.string.in_application).contentEquals(apply.getText()));
        assertFalse(apply.isClickable());

        Taps.tap(square.findViewById(R.id.tv_creat_family));
        Intent create = Shadows.shadowOf(square).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), create.getComponent().getClassName());
        assertNotNull(Views.findText(root, "Game Club"));
    }

    @Test
    public void searchFindsAUserTheServerKnows() throws Exception {
        SearchActivity.start(host);
        Activity search = WalletJobsTest.follow(host);
        ((EditText) search.findViewById(R.id.edit)).setText("Ben");
        // The search runs half a second after the last keystroke.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView results = ((com.nornelio.common.custom.CommonRefreshView) search.findViewById(R.id.refreshView))
                .getRecyclerView();
        Waits.await(() -> results.getChildCount() == 1);
        assertNotNull(Views.findText(results, "Ben"));

        // Following Ben from the result row is kept on the server, and the row says so.
        Taps.tap(results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_follow));
        String following = search.getString(R.string.following);
        Waits.await(() -> Views.findText(results, following) != null);
        assertEquals("1", JSON.parseObject(Waits.reply(cb -> AnchorApi.getUserDetails("10002", cb)))
                .getString("isattention"));
    }

    @Test
    public void aRoomEnteredIsListedInTheWatchRecord() throws Exception {
        // 10001 enters Ben's room as the audience room does; the main screen's history entry
        // opens the record.
        Waits.reply(cb -> LiveApi.enterRoom("10002", "10002_1700000100", 0, 0, cb));
        LiveLookHistoryActivity.launch(host);
        View root = WalletJobsTest.follow(host).getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "Ben") != null);
    }

    @Test
    public void medalPageListsTheUsersMedalsAndWearsOnePicked() throws Exception {
        // The user home's medal row opens the page with the user's id, here the user's own.
        host.startActivity(new Intent(host, UserMedalActivity.class).putExtra("toUid", "10001"));
        FragmentActivity medals = (FragmentActivity) WalletJobsTest.follow(host);
        RecyclerView all = medals.findViewById(R.id.medal_user_all_rv);
        Waits.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);

        // The second wear slot's picker offers the medals; Chatterbox picked is worn there and kept.
        ViewGroup slots = medals.findViewById(R.id.medal_user_online_ll);
        Taps.tap(slots.getChildAt(1));
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) medals.getSupportFragmentManager().findFragmentByTag("selectDialogFragment");
        RecyclerView offered = picker.getDialog().findViewById(R.id.dialog_medal_select_rv);
        Waits.await(() -> offered.getChildCount() > 1);
        Taps.tap(offered.getChildAt(1));
        assertEquals("Chatterbox", ((MedalSelectView) slots.getChildAt(1)).getData().getName());
        for (int i = 0; i < 50 && !JSON.parseObject(Waits.reply(cb -> CommonHttpUtil.getUserMedal("10001", "getMedalList", cb)))
                .getJSONArray("wear").toJSONString().contains("\"fit_out\":2"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Opened again, the page shows it worn as the server kept it.
        host.startActivity(new Intent(host, UserMedalActivity.class).putExtra("toUid", "10001"));
        ViewGroup again = WalletJobsTest.follow(host).findViewById(R.id.medal_user_online_ll);
        Waits.await(() -> ((MedalSelectView) again.getChildAt(1)).getData() != null);
        assertEquals("Chatterbox", ((MedalSelectView) again.getChildAt(1)).getData().getName());
    }

    /** Titles of the rooms of the home page of the given type, as its list asks for them (Home.GetHot). */
    private static List<String> homeRooms(int type) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        for (Object room : JSON.parseObject(Waits.reply(cb -> AnchorApi.getHotLiveList(1, type, cb))).getJSONArray("list")) {
            titles.add(((JSONObject) room).getString("title"));
        }
        return titles;
    }

    @Test
    public void homeNewcomerPageListsNewAnchorsAndIdolPageFollowedOnes() throws Exception {
        // A new user (a number the server does not know) goes on air.
        JSONObject user = JSON.parseObject(Waits.reply(cb -> AnchorApi.loginByCode("5550077", "123456", "66", cb)));
        CommonAppConfig.getInstance().saveLogin(user.getString("id"), user.getString("token"), false);
        Waits.reply(cb -> LiveApi.createRoom("First night", 0, 0, "", 0, "", false, "0", "", cb));
        assertEquals(List.of("First night", "Evening songs", "Play with me"), homeRooms(0));
        assertEquals(List.of("First night"), homeRooms(101));
        // Anna has fans, Ben and the newcomer none.
        assertEquals(List.of("Evening songs"), homeRooms(102));
    }
}
