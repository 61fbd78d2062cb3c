/*
 * The first recharge's bags as a user meets them with a saved login: a user who has not recharged
 * yet (a number the server did not know) finds the first-charge banner in the me tab's wallet,
 * whose sheet offers the server's bags; once a recharge has arrived (the store stands in), the
 * sheet opened again is closed by the server's answer; a recharge made in a room shows the room's
 * quick gift on its gift button.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.main.R;
import com.nornelio.main.adapter.CenterHotListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import testsupport.Taps;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class FirstChargeTest extends HostedTest {

    /** Each test starts from the server's seed state. */
    @Before
    public void seedState() throws IOException {
        TestServers.start();
    }

    @Test
    public void newUsersWalletOffersTheFirstRechargeBagsUntilARecharge() throws Exception {
        String token = signInNewUser("5550071");
        Activity main = host.follow();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        // the wallet button reads the user the Me tab's reply gives it
        assertTrue(host.waitFor(host::quiet));
        Taps.clear();
        host.click(main, "btn_wallet");
        FragmentActivity wallet = (FragmentActivity) host.follow();

        tapFirstCharge(wallet);
        DialogFragment[] bags = new DialogFragment[1];
        assertTrue("no first-charge sheet", host.waitFor(() -> (bags[0] = (DialogFragment) wallet.getSupportFragmentManager()
                .findFragmentByTag("FirstChargeDialogFragment")) != null && bags[0].getDialog() != null));
        TextView first = bags[0].getDialog().findViewById(R.id.tv_money_1);
        assertTrue("the sheet shows no bags", host.waitFor(() -> "0.99".equals(first.getText().toString())));
        assertEquals("4.99", ((TextView) bags[0].getDialog().findViewById(R.id.tv_money_2)).getText().toString());
        bags[0].dismiss();
        host.idle(100);

        recharge(token);
        tapFirstCharge(wallet);
        // the server's answer closes the sheet, and the wallet forgets the first recharge
        assertTrue("the sheet stays open after the recharge", host.waitFor(() ->
                CommonAppConfig.getInstance().getUserInfo().getIs_first_recharge() == 0
                        && wallet.getSupportFragmentManager().findFragmentByTag("FirstChargeDialogFragment") == null));
    }

    /**
     * A user who has not recharged yet watches Anna's room (the entertainment tab's hot list): the
     * gift button shows the gift icon until her first recharge arrives, then the room's quick gift.
     */
    @Test
    public void aFirstRechargeInARoomShowsTheQuickGiftOnTheGiftButton() throws Exception {
        String token = signInNewUser("5550072");
        Activity main = host.follow();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(0));
        ImageView gift = openRow(main, CenterHotListAdapter.class, "Evening songs").findViewById(R.id.btn_gift);
        assertTrue(host.waitFor(host::quiet));
        assertEquals(R.mipmap.icon_live_chat_guid_send_gift, shadowOf(gift.getDrawable()).getCreatedFromResId());
        recharge(token);
        assertTrue("the gift button shows no quick gift", host.waitFor(() -> gift.getDrawable() != null
                && shadowOf(gift.getDrawable()).getCreatedFromResId() != R.mipmap.icon_live_chat_guid_send_gift));
    }

    /** Signs a new user in with the number (the server's SMS code), saves the login and starts the app; her token. */
    private String signInNewUser(String mobile) throws Exception {
        JSONObject me = JSON.parseObject(AppHost.request("no_token", "Login.userLogin&mobile=" + mobile + "&code="
                + AppHost.seed().getString("smsCode"))).getJSONObject("data").getJSONArray("info").getJSONObject(0);
        Taps.clear();
        CommonAppConfig.getInstance().saveLogin(me.getString("id"), me.getString("token"), true);
        host.launch();
        return me.getString("token");
    }

    /** The user's first recharge arrives: an order of the first bag, paid (the store stands in). */
    private static void recharge(String token) throws Exception {
        String order = JSON.parseObject(AppHost.request(token, "Charge.getOrder&changeid=1&coin=100&money=0.99&type=4"))
                .getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("orderid");
        AppHost.request(token, "Charge.notifyOrder&orderid=" + order);
    }

    /** Waits for the wallet's banner to show the first-charge picture and taps it. */
    private void tapFirstCharge(FragmentActivity wallet) {
        ImageView[] banner = new ImageView[1];
        assertTrue("no first-charge banner", host.waitFor(() -> (banner[0] = firstChargePicture(wallet.findViewById(R.id.item_head_banner_sb))) != null));
        Taps.clear();
        Taps.tap(banner[0]);
    }

    /** The picture of the first charge that the view shows on screen, or null. */
    private static ImageView firstChargePicture(View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && v.isShown()
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.mipmap.ic_first_charge) {
            return (ImageView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView found = firstChargePicture(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
