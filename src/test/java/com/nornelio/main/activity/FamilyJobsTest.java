/*
 * The family jobs of the main part against the local server, the screens opened as the family
 * pages open them, the actions sent as their presenters send them (FamilyApi): a family applied to
 * from its page is accepted from the leader's examine list, and the page then shows the applicant
 * as a member of it (and the profile the family); an invitation is accepted and the member quits;
 * the leader makes a member an admin and hands over the family, whose new leader kicks the old one
 * out; the leader edits the introduction, deletes the family and calls it off, likes an anchor,
 * shares out the integral pool, and a member changes integral into coins.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.reply;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.main.R;
import com.nornelio.main.activity.family.FamilyApplyInvitationActivity;
import com.nornelio.main.activity.family.FamilyDetailsActivity;

import app.api.FamilyApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Taps;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class FamilyJobsTest {

    private final FamilyApi family = new FamilyApi();

    @Before
    public void setUp() throws Exception {
        WalletJobsTest.signedInHost();
    }

    /** Signs the app in as a seed user (its seed token). */
    private static void signIn(String uid) {
        CommonAppConfig.getInstance().saveLogin(uid, "seed-token-" + uid, true);
    }

    /** The page of the family Night Singers (id 1, led by Ben) as a row of the family square opens it, once it is drawn. */
    private static Activity nightSingers() throws InterruptedException {
        Activity page = Robolectric.buildActivity(FamilyDetailsActivity.class,
                new Intent().putExtra("familyId", "1")).setup().get();
        TextView number = page.findViewById(R.id.tv_id);
        Waits.await(() -> "ID:F1001".contentEquals(number.getText()));
        return page;
    }

    /** The members of family 1: {leaders, admins, list}. */
    private JSONObject members() throws InterruptedException {
        return JSON.parseObject(reply(cb -> family.listMembers(1, "1", cb)));
    }

    @Test
    public void anApplicationAcceptedByTheLeaderMakesAMember() throws Exception {
        Taps.tap(nightSingers().findViewById(R.id.bt_apply));
        // Ben, the leader, accepts Anna in his examine list.
        signIn("10002");
        Activity examine = Robolectric.buildActivity(FamilyApplyInvitationActivity.class,
                new Intent().putExtra("isAdminExamine", true)).setup().get();
        RecyclerView rows = examine.findViewById(R.id.refresh_custom).findViewById(R.id.recyclerView);
        Waits.await(() -> rows.getChildCount() == 1);
        Taps.tap(rows.getChildAt(0).findViewById(R.id.tv_accept));
        Waits.await(() -> rows.getAdapter().getItemCount() == 0);

        // Anna's page of the family is now her own, with two members; her profile holds it.
        signIn("10001");
        Activity mine = nightSingers();
        TextView title = mine.findViewById(R.id.tv_title);
        Waits.await(() -> mine.getString(R.string.my_kingdom).contentEquals(title.getText()));
        assertEquals("2/50>", ((TextView) mine.findViewById(R.id.tv_family_number)).getText().toString());
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.rv_family_member)).getAdapter().getItemCount());
        WalletJobsTest.loadProfile();
        assertEquals("1", CommonAppConfig.getInstance().getUserInfo().getFamily().getId());
    }

    @Test
    public void anInvitationAcceptedMakesAMemberWhoMayQuit() throws Exception {
        signIn("10002");
        reply(cb -> family.inviteMember("10003", "1", cb));
        signIn("10003");
        JSONObject invitation = JSON.parseObject(reply(cb -> family.listApplications(1, cb))).getJSONArray("list").getJSONObject(0);
        assertEquals("1", invitation.getString("type"));
        assertEquals("Night Singers", invitation.getString("name"));
        reply(cb -> family.acceptFamilyInvite(invitation.getString("id"), "1", cb));
        assertEquals("10003", members().getJSONArray("list").getJSONObject(0).getString("uid"));
        reply(cb -> family.quitFamily("1", cb));
        assertTrue(members().getJSONArray("list").isEmpty());
        // Out of the family, Chai may apply again and cancel it.
        reply(cb -> family.applyToFamily("2", cb));
        JSONObject application = JSON.parseObject(reply(cb -> family.listApplications(1, cb))).getJSONArray("list").getJSONObject(0);
        reply(cb -> family.cancelJoinRequest(application.getString("id"), 1, "2", cb));
        assertTrue(JSON.parseObject(reply(cb -> family.listApplications(1, cb))).getJSONArray("list").isEmpty());
    }

    @Test
    public void theLeaderMakesAnAdminAndHandsOverTheFamily() throws Exception {
        reply(cb -> family.applyToFamily("1", cb));
        signIn("10002");
        reply(cb -> family.acceptVerify("", "10001", "1", cb));
        reply(cb -> family.setAdmin("10001", 1, "1", cb));
        assertEquals("10001", members().getJSONArray("admins").getJSONObject(0).getString("uid"));
        reply(cb -> family.transferFamily("10001", "1", cb));
        // Anna leads now; Ben, a member, may not kick her, she may kick him.
        assertTrue(reply(cb -> family.kickOut("10001", "1", cb)).startsWith("code 1 "));
        signIn("10001");
        reply(cb -> family.kickOut("10002", "1", cb));
        JSONObject members = members();
        assertEquals("10001", members.getJSONArray("leaders").getJSONObject(0).getString("uid"));
        assertTrue(members.getJSONArray("list").isEmpty());
    }

    @Test
    public void theLeaderRunsTheFamilyAndAMemberExchangesIntegral() throws Exception {
        signIn("10002");
        reply(cb -> family.editIntroduce("Songs at nine", "1", cb));
        assertEquals("Songs at nine", JSON.parseObject(reply(cb -> family.getMyFamily("1", cb)))
                .getJSONObject("finfo").getString("introduce"));
        reply(cb -> family.deleteFamily("1", cb));
        assertEquals(2, JSON.parseObject(reply(cb -> family.cancelDeleteFamily(2, "1", cb))).getIntValue("status"));
        assertEquals(1, JSON.parseObject(reply(cb -> family.cancelDeleteFamily(1, "1", cb))).getIntValue("status"));

        reply(cb -> family.addLove("10002", "1", cb));
        assertEquals(2, JSON.parseObject(reply(cb -> family.getMyFamily("1", cb))).getJSONArray("love_data").size());

        // Half of the pool of 3,000 goes to Ben, who had 600: 2,100 make 7 coins at 300 each.
        reply(cb -> family.distributeIntegral("10002,50|", "1", cb));
        assertEquals("2100", JSON.parseObject(reply(cb -> family.loadFamilyTask("1", cb))).getString("user_integral"));
        reply(cb -> family.exchangeCoins("7", "1", cb));
        assertEquals("0", JSON.parseObject(reply(cb -> family.loadFamilyTask("1", cb))).getString("user_integral"));
        assertEquals(57, JSON.parseObject(reply(CommonHttpUtil::getBalance)).getLongValue("coin"));
    }
}
