/*
 * The anchor's start against the local server: MainActivity's start-live entry opens
 * LiveAnchorActivity (LiveAnchorActivity.startLiveAnchor), the multi-guest ready page's start button
 * creates the room on the server, the room's views take the ready page's place over the push view,
 * and the close button ends the live on the server and shows the end view.
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.live.activity.LiveAnchorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import api.LiveApi;
import testsupport.Taps;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class LiveAnchorStartTest {

    @Before
    public void setUp() throws Exception {
        // The anchor's room animates without end (its light effect every 500 ms): frames advance
        // the clock only when the test steps it, so the looper can run dry between steps.
        ShadowChoreographer.setPaused(true);
        TestServers.start();
        ARouter.init((BaseAppContext) RuntimeEnvironment.getApplication());
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        AtomicReference<Object> user = new AtomicReference<>();
        CommonHttpUtil.getBaseInfo(user::set);
        await(() -> user.get() != null);
        AtomicReference<Object> config = new AtomicReference<>();
        CommonHttpUtil.getAppConfig(config::set);
        await(() -> config.get() != null);
        // The server's switch for the multi-guest page of the ready screen.
        CommonAppConfig.getInstance().getConfig().setMultiVideoSwitch("1");
        Taps.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /** The page of the ready screen's pager that holds the view id. */
    private static View pageWith(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(id) != null) {
                return page;
            }
        }
        return null;
    }

    /** The server's answer code to whether the anchor 10003 is on air (0: on air). */
    private static int onAirCode() throws InterruptedException {
        AtomicReference<Integer> code = new AtomicReference<>();
        LiveApi.checkLiveRoom("10003", new HttpCallback() {
            @Override
            public void onSuccess(int c, String msg, String[] info) {
                code.set(c);
            }
        });
        await(() -> code.get() != null);
        return code.get();
    }

    @Test
    public void anchorStartsALiveAndEndsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveAnchorActivity.startLiveAnchor(host, 2, 0);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        ActivityController<LiveAnchorActivity> controller = Robolectric.buildActivity(LiveAnchorActivity.class, started).setup();
        LiveAnchorActivity room = controller.get();
        ViewPager pager = room.findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View multiPage = pageWith(pager, R.id.rg_people);
        assertNotNull(multiPage);
        multiPage.findViewById(R.id.btn_start_live).performClick();

        // The server's new room: its stream is the anchor's, the ready screen is gone and the
        // room's views stand over the push view.
        await(() -> room.getStream() != null);
        assertTrue(room.getStream().startsWith("10003_"));
        assertEquals(0, onAirCode());
        assertEquals(null, room.findViewById(R.id.rg_people));
        View preview = room.findViewById(R.id.camera_preview);
        assertNotNull(preview);
        assertTrue(((ViewGroup) room.findViewById(R.id.container)).getChildCount() > 0);

        // The close button asks first; ending stops the live on the server and shows the end view.
        Taps.clear();
        room.findViewById(R.id.iv_room_close).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel).performClick();
        await(() -> room.findViewById(R.id.et_connect) != null);
        assertEquals(1, onAirCode());
        controller.pause().stop().destroy();
    }
}
