/*
 * The wallet jobs of the main part against the local server, each screen opened as the app opens
 * it: the me tab's wallet entry (RechargeNavigator.forwardWallet) shows the balance and the server's
 * recharge channels, and a paid recharge is listed among the recharge records; a recharge started
 * from a channel's package goes to Google billing, which answers unpaid here (no coins, nothing
 * recorded); a purchase left over from an earlier run is sent again when the wallet opens and
 * forgotten once the server has it; a gift sent is listed among the consume records (the wallet's
 * record menu), which load their next page of twenty on a pull up and stop at an empty page; a
 * silver give is listed among the give records that the silver friend screen opens; the gift
 * panel's ruby request opens the wallet on its silver page.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.reply;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.main.R;
import com.nornelio.main.views.CreditTypeGoldView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import api.AnchorApi;
import api.CoinApi;
import api.LiveApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.SeedLogin;
import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class WalletJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = WalletJobsTest.signedInHost();
    }

    /**
     * Signs in as the seed's user 10001 with the router set up, loads the profile as the login
     * does, and gives a plain screen to open the others from.
     */
    static Activity signedInHost() throws Exception {
        SeedLogin.routedAs10001();
        Taps.clear();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        loadProfile();
        return host;
    }

    /** Loads the signed-in user's profile into the app's config, as the login does. */
    static void loadProfile() throws InterruptedException {
        AtomicReference<UserBean> me = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(me::set);
        Waits.await(() -> me.get() != null);
    }

    /**
     * Builds the activity that the last screen started (or the app, for a screen started from the
     * application context), with the intent it was started with.
     */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen started", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }


    @Test
    public void walletShowsBalanceAndChannelsAndThePaidRechargeIsRecorded() throws Exception {
        // A recharge of 100 coins that the store has paid (the test stands in for the store).
        String orderId = JSON.parseObject(reply(cb -> CommonHttpUtil.getOrder("1", "100", "0.99", "4",
                "android", "0", cb))).getString("orderid");
        reply(cb -> CommonHttpUtil.payNotify("{\"productId\":\"coin_100\"}", "token", orderId, cb));

        RechargeNavigator.forwardWallet(host, null);
        Activity wallet = follow(host);
        assertEquals(MyCoinActivity.class, wallet.getClass());
        View root = wallet.getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "Google Play") != null && Views.findText(root, "300") != null);

        ARouter.getInstance().build("/main/RechargeRecodeActivity").navigation(wallet);
        Activity records = follow(wallet);
        View recordRoot = records.getWindow().getDecorView();
        Waits.await(() -> Views.findText(recordRoot, "+100") != null);
    }

    @Test
    public void googleRechargeAnswersUnpaid() throws Exception {
        RechargeNavigator.forwardWallet(host, null);
        Activity wallet = follow(host);
        View root = wallet.getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "Google Play") != null && Views.findText(root, "200") != null);
        View channel = Views.findText(root, "Google Play");
        while (!(channel instanceof CreditTypeGoldView)) {
            channel = (View) channel.getParent();
        }
        RecyclerView packages = channel.findViewById(R.id.recyclerView);
        Waits.await(() -> packages.getChildCount() > 0);
        Taps.tap(packages.getChildAt(0));

        // The tap posts the plan and routes to /main/MyCreditActivity without a context; ARouter
        // keeps the application of the first test of this JVM as that context, so the screen is
        // built here with the route's intent (the plan arrives as the posted sticky event).
        Activity credit = Robolectric.buildActivity(MyCreditActivity.class,
                new Intent(wallet, MyCreditActivity.class).putExtra("firstCoin", false)).setup().get();
        Taps.tap(credit.findViewById(R.id.pay_now));
        // The server's order goes to Google billing (the order is kept for the store's answer),
        // which is unavailable here: the loading closes, no coins come and nothing is recorded.
        Waits.await(() -> ((MyCreditActivity) credit).loadingDialog != null
                && !((MyCreditActivity) credit).loadingDialog.isShowing());
        assertFalse(TextUtils.isEmpty(PreferenceHelper.getInstance().getString("purchaseOrder")));
        assertEquals(200, JSON.parseObject(reply(CommonHttpUtil::getBalance)).getLongValue("coin"));
        assertEquals("[]", reply(cb -> AnchorApi.getChargeRecord(1, cb)));
    }

    /**
     * The gift panel's ruby request (a silver gift short of silver; the local server sells none)
     * opens the wallet on its silver page, whose records button offers the exchange records.
     */
    @Test
    public void giftPanelsRubyRequestOpensTheSilverPage() throws Exception {
        RechargeNavigator.openRubyRecharge(host, true);
        Activity wallet = follow(host);
        assertEquals(1, ((ViewPager) wallet.findViewById(R.id.vp_pager)).getCurrentItem());
        Taps.tap(wallet.findViewById(R.id.tv_charge_record));
        PopupWindow records = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(wallet.getString(R.string.coin_exchange_record),
                ((android.widget.TextView) records.getContentView().findViewById(R.id.tv_charge)).getText().toString());
    }

    @Test
    public void leftOverPurchaseIsSentAgainWhenTheWalletOpensThenForgotten() throws Exception {
        PreferenceHelper.getInstance().putString("purchaseJson", "{\"productId\":\"coin_100\",\"orderId\":\"GPA.1\"}");
        RechargeNavigator.forwardWallet(host, null);
        follow(host);
        Waits.await(() -> TextUtils.isEmpty(PreferenceHelper.getInstance().getString("purchaseJson")));
    }

    @Test
    public void aSilverGiveIsListedAmongTheFriendScreensGiveRecords() throws Exception {
        // 10001 gives Ben 5 silver as the friend screen's give dialog sends it.
        AtomicReference<String> given = new AtomicReference<>();
        CoinApi.giveSilver("5", "10002", new JavaHttpCallback() {
            @Override
            public void onSuccess(String msg, String data) {
                given.set(data);
            }
        });
        // the reply is the balance left, which the friend screen shows
        Waits.await(() -> given.get() != null);
        assertEquals("195", given.get());
        CoinSilverFriendActivity friends = Robolectric.buildActivity(CoinSilverFriendActivity.class).setup().get();
        friends.giveRecord(null);
        Activity records = follow(friends);
        View root = records.getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "Ben") != null && Views.findText(root, "-5") != null);
    }

    /** Sends one gift (1: a rose, 1 coin; 2: a heart, 10 coins) to anchor 10003 as a room's panel does. */
    private static void sendGift(int giftId) throws InterruptedException {
        reply(cb -> LiveApi.sendGift("10003", "10003_1700000000", giftId, "1", 0, 0, 0, false, 0, 0, cb));
    }

    /** Pulls the list up as a finger does and waits until the load it starts has finished. */
    private static void pullUp(SmartRefreshLayout pull) throws InterruptedException {
        assertTrue(pull.autoLoadMore());
        Waits.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return pull.getState() == RefreshState.None;
        });
    }

    @Test
    public void aSentGiftIsListedAmongTheConsumeRecords() throws Exception {
        sendGift(2);
        RechargeNavigator.forwardWallet(host, null);
        Activity wallet = follow(host);
        Taps.tap(wallet.findViewById(R.id.tv_charge_record));
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Taps.tap(menu.getContentView().findViewById(R.id.tv_consume));
        Activity records = follow(wallet);
        assertEquals(ConsumeRecordActivity.class, records.getClass());
        View root = records.getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "Heart") != null && Views.findText(root, "-10") != null);
    }

    @Test
    public void consumeRecordsLoadPageTwoOnPullUpAndStopAtAnEmptyPage() throws Exception {
        for (int i = 0; i < 21; i++) {
            sendGift(1);
        }
        Activity records = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        CommonRefreshView list = records.findViewById(R.id.refresh_consume);
        SmartRefreshLayout pull = list.findViewById(R.id.refreshLayout);
        RecyclerView rows = list.getRecyclerView();
        Waits.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        // a pull up asks page 2, which holds the 21st; page 3 comes back empty and ends the list
        pullUp(pull);
        assertEquals(21, rows.getAdapter().getItemCount());
        pullUp(pull);
        assertEquals(21, rows.getAdapter().getItemCount());
        assertFalse(pull.autoLoadMore());
    }
}
