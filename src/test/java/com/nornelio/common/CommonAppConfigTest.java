/*
 * CommonAppConfig's rules other code rests on: the main API host is the saved APP_URL when there is
 * one, else the host of the saved environment (the test host by default, the formal host for 0);
 * a login saved with isSave is read back from preferences and clearUser ends it, the profile too.
 */
package com.nornelio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class CommonAppConfigTest {

    @After
    public void tearDown() {
        PreferenceHelper.getInstance().removeKeys("APP_URL", "APP_ENV");
    }

    @Test
    public void hostIsTheSavedAddressElseTheSavedEnvironmentsHost() {
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        prefs.removeKeys("APP_URL", "APP_ENV");
        String testHost = CommonAppConfig.getMetaString("TEST_SERVER_HOST");
        assertEquals(testHost, CommonAppConfig.getAppHost());

        prefs.putLongSync("APP_ENV", 0);
        assertEquals(CommonAppConfig.getMetaString("FORMAL_SERVER_HOST"), CommonAppConfig.getAppHost());

        prefs.putStringSync("APP_URL", "http://127.0.0.1:18080/other");
        assertEquals("http://127.0.0.1:18080/other", CommonAppConfig.getAppHost());
    }

    @Test
    public void savedLoginIsReadBackAndClearUserEndsIt() throws Exception {
        TestServers.start();
        CommonAppConfig config = CommonAppConfig.getInstance();
        config.clearUser();
        assertEquals("-1", config.getUserId());
        assertFalse(config.isLogin());

        config.saveLogin("10001", "seed-token-10001", true);
        String[] saved = PreferenceHelper.getInstance().getStrings("uid", "token");
        assertEquals("10001", saved[0]);
        assertEquals("seed-token-10001", saved[1]);
        assertEquals("10001", config.getUserId());
        assertTrue(config.isLogin());
        UserBean profile = new UserBean();
        profile.setId("10001");
        config.setUserInfo(profile);

        config.clearUser();
        assertNull(config.getUserInfo());
        assertEquals("-1", config.getUserId());
        assertEquals("no_token", config.getToken());
        assertFalse(config.isLogin());
    }
}
