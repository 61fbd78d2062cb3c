/*
 * The main API's envelope as HttpCallback reads it, through CommonHttpUtil and HttpClient against
 * the local server: a signed-in call hands code 0 and info on; a lost login (data code 700) goes to
 * onLoginInvalid or, by default, posts a LoginInvalidEvent; a network failure reaches onError; a
 * non-200 ret with a message reaches onSuccess with ret as the code.
 */
package com.nornelio.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Waits.await;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.util.concurrent.atomic.AtomicBoolean;

import event.LoginInvalidEvent;
import testsupport.TestServers;

/**
 * Runs under BaseAppContext and registers itself on the default EventBus for each test, so
 * lost-login events can be observed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class HttpCallbackTest {

    /**
     * Set by the subscriber below; JUnit builds a new instance for each test, so a flag set in one
     * test does not carry over to another.
     */
    private final AtomicBoolean loginInvalidPosted = new AtomicBoolean();

    @Before
    public void setUp() throws Exception {
        TestServers.start();
        // ARouter is initialised with the test application before any request runs.
        ARouter.init((BaseAppContext) RuntimeEnvironment.getApplication());
        // Registers this instance so onLoginInvalid receives posted events; tearDown unregisters
        // it so the default bus does not keep it across tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginInvalid(LoginInvalidEvent event) {
        loginInvalidPosted.set(true);
    }

    @Test
    public void signedInCallHandsCodeAndInfoOn() throws Exception {
        CommonAppConfig.getInstance().saveLogin("10001", "seed-token-10001", true);
        // Starts at -1 so a callback that never stores a code fails the check against 0.
        final int[] code = {-1};
        final String[][] info = new String[1][];
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public void onSuccess(int c, String msg, String[] i) {
                code[0] = c;
                info[0] = i;
            }
        });
        // Blocks until the callback stores info; info[0][0] is then parsed as a JSON object whose
        // coin must be 200 for the seeded user.
        await(() -> info[0] != null);
        assertEquals(0, code[0]);
        assertEquals(200L, JSON.parseObject(info[0][0]).getLongValue("coin"));
    }

    @Test
    public void lostLoginGoesToOnLoginInvalidOrPostsTheEvent() throws Exception {
        // The expired token makes the server answer with the lost-login code.
        CommonAppConfig.getInstance().saveLogin("10001", "expired-token", true);
        final AtomicBoolean handled = new AtomicBoolean();
        final AtomicBoolean success = new AtomicBoolean();
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public boolean isUseLoginInvalid() {
                return true;
            }

            @Override
            public void onLoginInvalid() {
                handled.set(true);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                success.set(true);
            }
        });
        await(handled::get);
        // When the callback handles the lost login itself, neither onSuccess nor the event may
        // fire.
        assertTrue(!success.get() && !loginInvalidPosted.get());

        // This callback keeps the default isUseLoginInvalid, so the same lost login must post the
        // event instead.
        CommonHttpUtil.getBalance(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                success.set(true);
            }
        });
        await(loginInvalidPosted::get);
        assertTrue(!success.get());
    }

    @Test
    public void networkFailureReachesOnError() {
        final AtomicBoolean error = new AtomicBoolean();
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onError() {
                error.set(true);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
            }
        };
        // No request is made: an error Response wrapping a ConnectException is passed straight to
        // onError.
        callback.onError(Response.<JsonBean>error(new ConnectException("refused"), null));
        assertTrue(error.get());
    }

    @Test
    public void non200RetWithAMessageIsHandedOnAsTheCode() {
        final int[] code = {-1};
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int c, String msg, String[] info) {
                code[0] = c;
            }
        };
        // fastjson builds a JsonBean with ret 500, msg "busy" and no data.
        JsonBean bean = JSON.parseObject("{\"ret\":500,\"msg\":\"busy\"}", JsonBean.class);
        // Fed directly to onSuccess, so only the envelope handling runs; 500 must come out as the
        // code.
        callback.onSuccess(Response.success(bean, null));
        assertEquals(500, code[0]);
    }
}
