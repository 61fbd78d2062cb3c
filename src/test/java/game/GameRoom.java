/*
 * The audience's room as the game tests enter it: signed in as the seed's Chai (id 10003, 5000
 * coins) with the app's config (its MQTT session URL) and profile fetched, the room of Anna (10001)
 * opened as the app opens it (LiveAudienceActivity.launch), and a game opened in it as the room's
 * game entry opens it (LiveAudienceActivity.showCrazyGreedyGame). The game tests extend it.
 */
package game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Taps;
import testsupport.TestServers;

public abstract class GameRoom {

    /** The app's HTTP client takes the JVM's proxy settings as the app starts: the servers start first. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    /**
     * Signs out as the app does, and drops the profile the sign-in fetched, which clearUser keeps
     * in the process-wide config (later tests in this JVM would read its id as the signed-in user).
     */
    @After
    public void signOut() throws ReflectiveOperationException {
        CommonAppConfig.getInstance().clearUser();
        Field profile = CommonAppConfig.class.getDeclaredField("userInfo");
        profile.setAccessible(true);
        profile.set(CommonAppConfig.getInstance(), null);
    }

    /**
     * Runs the main looper until done holds, for at most timeoutMs of real time; stepMs moves the
     * looper's clock on each turn (0 keeps it, so the games' timers stand still).
     */
    static void await(BooleanSupplier done, long stepMs, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Signs in with the seed state, fetches config and profile as after a login, and enters the room. */
    static ActivityController<LiveAudienceActivity> enter() throws Exception {
        TestServers.start();
        Taps.clear();
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", false);
        List<Object> replies = new ArrayList<>();
        CommonHttpUtil.getAppConfig(replies::add);
        CommonHttpUtil.getBaseInfo(replies::add);
        await(() -> replies.size() == 2, 0, 5000);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveBean bean = JSON.parseObject("{\"uid\":\"10001\",\"user_nicename\":\"Anna\",\"avatar\":\"\",\"title\":\"Evening songs\",\"stream\":\"10001_1700000000\",\"roomid\":\"10001\",\"islive\":\"1\",\"nums\":\"35\",\"type\":\"0\"}", LiveBean.class);
        LiveAudienceActivity.launch(host, bean, 0, 0, "", 0, 0);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(LiveAudienceActivity.class, started).setup();
    }

    /** Opens game gameId in the room as its game entry does; returns the game dialog the room shows. */
    static DialogFragment openGame(LiveAudienceActivity room, int gameId) {
        room.showCrazyGreedyGame(gameId);
        ShadowLooper.idleMainLooper();
        DialogFragment game = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("CrazyGreedyDialogFragment");
        assertNotNull(game);
        return game;
    }

    /** The game view the dialog hosts. */
    static View gameView(DialogFragment game) {
        return ((ViewGroup) game.getDialog().findViewById(cn.sharesdk.R.id.container)).getChildAt(0);
    }
}
