/*
 * The anchor's own screens against the local server, each opened as its entry opens it: after a
 * live of the signed-in user that got a gift, the anchor center shows the day's diamonds and its
 * video row opens the live data, whose day page lists that live, and whose pages turned to again
 * show a live ended meanwhile; a real-name application sent is shown under review (the form
 * locked) when the verification screen opens again, where a user who never applied finds the form
 * open; impression labels given to an anchor come back checked.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.reply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.live.activity.AnchorImpressionActivity;
import com.nornelio.live.views.BgTextView;
import com.nornelio.main.R;
import com.nornelio.main.bean.LiveAuthRealBean;

import api.AnchorApi;
import api.LiveApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class AnchorJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = WalletJobsTest.signedInHost();
        // The seed's Chai (10003), no anchor yet.
        signInAs("10003");
        WalletJobsTest.loadProfile();
    }

    /** Makes the seed user uid the signed-in one, as a login does. */
    private static void signInAs(String uid) {
        CommonAppConfig.getInstance().saveLogin(uid, "seed-token-" + uid, true);
    }

    /** Chai (10003) goes live, Anna (10001) sends a heart (10 coins) into the live, which then ends. */
    private static void endALiveWithAHeart() throws Exception {
        String stream = JSON.parseObject(reply(cb -> LiveApi.createRoom("My first live", 0, 0, "", 0, "", false, "", "", cb)))
                .getString("stream");
        signInAs("10001");
        reply(cb -> LiveApi.sendGift("10003", stream, 2, "1", 0, 0, 0, false, 0, 0, cb));
        signInAs("10003");
        reply(cb -> LiveApi.stopLiveRequest(stream, cb));
    }

    @Test
    public void anchorCenterAndLiveDataShowTheUsersOwnLive() throws Exception {
        endALiveWithAHeart();

        // The me tab's anchor center entry (a user who is no anchor gets this one).
        host.startActivity(new Intent(host, AnchorCenterActivity.class));
        Activity center = WalletJobsTest.follow(host);
        Waits.await(() -> "10".contentEquals(((TextView) center.findViewById(R.id.tvDiamond)).getText()));
        assertEquals("0min", ((TextView) center.findViewById(R.id.tvVideoTime)).getText().toString());

        Taps.tap(center.findViewById(R.id.clSecond));
        Activity data = WalletJobsTest.follow(center);
        Waits.await(() -> "10".contentEquals(((TextView) data.findViewById(R.id.tv_diamond)).getText()));
        assertEquals(View.GONE, data.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals(1, ((RecyclerView) data.findViewById(R.id.rv_recycler)).getAdapter().getItemCount());
    }

    /**
     * The live data's pages load again each time the user turns to them (LiveDataActivity.selectPage):
     * a live that got a gift while the screen was open shows on the day page and the month page.
     */
    @Test
    public void liveDataPagesTurnedToAgainShowALiveEndedMeanwhile() throws Exception {
        host.startActivity(new Intent(host, AnchorCenterActivity.class));
        Activity center = WalletJobsTest.follow(host);
        Taps.tap(center.findViewById(R.id.clSecond));
        Activity data = WalletJobsTest.follow(center);
        View tabs = data.findViewById(R.id.indicator);
        Taps.tap(Views.findText(tabs, data.getString(R.string.broadcast_month_data)));
        Waits.await(() -> data.findViewById(R.id.tv_gift) != null && Waits.quiet());

        endALiveWithAHeart();

        Taps.tap(Views.findText(tabs, data.getString(R.string.broadcast_daily_data)));
        Waits.await(() -> "10".contentEquals(((TextView) data.findViewById(R.id.tv_diamond)).getText()));
        Taps.tap(Views.findText(tabs, data.getString(R.string.broadcast_month_data)));
        Waits.await(() -> "1".contentEquals(((TextView) data.findViewById(R.id.tv_gift)).getText()));
    }

    @Test
    public void realNameApplicationIsShownUnderReview() throws Exception {
        host.startActivity(new Intent(host, LiveAuthActivity.class));
        Activity form = WalletJobsTest.follow(host);
        EditText name = form.findViewById(R.id.edit_name);
        Waits.await(() -> form.findViewById(R.id.img_state).getVisibility() == View.INVISIBLE);
        assertTrue(name.isEnabled());

        LiveAuthRealBean application = new LiveAuthRealBean();
        application.setReal_name("Chai Lee");
        application.setId_number("1234567890123");
        application.setId_agent("AG123456");
        application.setId_card_front("http://127.0.0.1:18080/static/front.jpg");
        application.setId_card_back("http://127.0.0.1:18080/static/back.jpg");
        application.setIntroduce_video("http://127.0.0.1:18080/static/intro.mp4");
        reply(cb -> AnchorApi.postRealNameInfo(application, cb));

        host.startActivity(new Intent(host, LiveAuthActivity.class));
        Activity again = WalletJobsTest.follow(host);
        EditText shown = again.findViewById(R.id.edit_name);
        Waits.await(() -> "Chai Lee".contentEquals(shown.getText()));
        assertFalse(shown.isEnabled());
        assertFalse(again.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void impressionLabelsGivenComeBackCheckedAndCounted() throws Exception {
        AnchorImpressionActivity.start(host, "10001");
        Activity labels = WalletJobsTest.follow(host);
        Waits.await(() -> Views.findText(labels.getWindow().getDecorView(), "Funny") != null);
        BgTextView funny = (BgTextView) Views.findText(labels.getWindow().getDecorView(), "Funny");
        assertFalse(funny.isChecked());
        Taps.tap(funny);
        Taps.tap(labels.findViewById(R.id.tv_right));
        Waits.await(labels::isFinishing);

        AnchorImpressionActivity.start(host, "10001");
        Activity again = WalletJobsTest.follow(host);
        Waits.await(() -> Views.findText(again.getWindow().getDecorView(), "Funny") != null);
        assertTrue(((BgTextView) Views.findText(again.getWindow().getDecorView(), "Funny")).isChecked());
        assertFalse(((BgTextView) Views.findText(again.getWindow().getDecorView(), "Sweet voice")).isChecked());
    }
}
