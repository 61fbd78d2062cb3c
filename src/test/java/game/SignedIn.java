/*
 * The signed-in user of the game and beauty tests: the local servers started before the app, the
 * seed's Chai (id 10003, 5000 coins) signed in with the app's config (its MQTT session URL) and
 * profile fetched as after a login, and signed out again after each test.
 */
package game;

import static org.junit.Assert.assertTrue;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Taps;
import testsupport.TestServers;

public abstract class SignedIn {

    /** The app's HTTP client takes the JVM's proxy settings as the app starts: the servers start first. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    /** Signs out as the app does (the profile goes with it), so later tests start signed out. */
    @After
    public void signOut() {
        CommonAppConfig.getInstance().clearUser();
        CommonAppConfig.defaultEnabled = true;
    }

    /**
     * Runs the main looper until done holds, for at most timeoutMs of real time; stepMs moves the
     * looper's clock on each turn (0 keeps it, so the screens' timers stand still).
     */
    protected static void await(BooleanSupplier done, long stepMs, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Gives the server its seed state and signs in as after a login. */
    protected static void signIn() throws Exception {
        TestServers.start();
        Taps.clear();
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", false);
        // The chat cloud that the token reply names after a login (the local server names RongCloud).
        CommonAppConfig.defaultEnabled = false;
        List<Object> replies = new ArrayList<>();
        CommonHttpUtil.getAppConfig(replies::add);
        CommonHttpUtil.getBaseInfo(replies::add);
        await(() -> replies.size() == 2, 0, 5000);
    }
}
