/*
 * Signs a test in as one of the local server's seed users, the way the app is after a login: the
 * servers run, the app's config holds the user's id and token, and (where the screens route) the
 * router is set up over the app.
 */
package testsupport;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

public final class SeedLogin {

    private SeedLogin() {
    }

    /** The app's base context over the test application (its own onCreate starts AppsFlyer). */
    static final class AttachedApp extends BaseAppContext {
        AttachedApp(Context base) {
            attachBaseContext(base);
        }
    }

    /** Starts the servers, sets the router up over the app and signs in as seed user 10001. */
    public static void routedAs10001() throws IOException {
        TestServers.start();
        ARouter.init((BaseAppContext) RuntimeEnvironment.getApplication());
        CommonAppConfig.getInstance().saveLogin("10001", "seed-token-10001", true);
    }

    /**
     * Publishes the app's base context over the test's plain application, starts the servers and
     * signs in as the seed's user Chai (id 10003).
     */
    public static void attachedAs10003() throws IOException {
        BaseAppContext.instance = BaseAppContext.sInstance = new AttachedApp(RuntimeEnvironment.getApplication());
        TestServers.start();
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", false);
    }
}
