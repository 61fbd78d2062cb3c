/*
 * The phone login as a user goes through it, against the local server: from the login screen the
 * phone button opens the number screen, the typed number gets a code sent (Login.getCode), the full
 * code logs in by itself (Login.userLogin, once), the login is saved and the main screen opens (a new
 * number: the new user's profile and recommended-anchors steps). The
 * Facebook and Google buttons open their sign-in screens, which can't sign in here: they come back
 * cancelled or refused, and the login screen stays with the app's message.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Taps;
import testsupport.Views;


@RunWith(RobolectricTestRunner.class)
public class LoginTest extends HostedTest {

    /** The seed's phone and SMS code log in as its user, whose session the main screen goes on with. */
    @Test
    public void phoneLoginOpensMainScreen() throws Exception {
        Activity main = phoneLogin("5550003");
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertEquals("10003", CommonAppConfig.getInstance().getUid());
        // The main screen's first requests go out with the session the server issued: no
        // lost-login notice follows.
        host.idle(2000);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(String.valueOf(next.getComponent()).endsWith("LoginInvalidActivity}"));
        }
    }

    /**
     * A number the server does not know registers a new user: the login's isreg opens the new
     * user's steps, whose profile step saves the nickname and goes on to the recommended anchors.
     */
    @Test
    public void newPhoneNumberRegistersAndSeesTheNewUsersSteps() throws Exception {
        Activity setup = phoneLogin("5550099");
        assertEquals("RecommendActivity", setup.getClass().getSimpleName());
        host.type(setup, "edit", "Dee");
        host.click(setup, "btn_next");
        assertTrue("no recommended anchors after the profile step",
                host.waitFor(() -> AppHost.texts(setup, 40).containsAll(List.of("Anna", "Ben"))));
    }

    /** From the launcher, logs in with the phone number and the seed's SMS code; the screen that follows. */
    private Activity phoneLogin(String number) throws Exception {
        host.launch();
        Activity login = host.follow();
        assertEquals("LoginPreActivity", login.getClass().getSimpleName());
        host.click(login, "ll_login_mobile");
        Activity phone = host.follow();
        host.type(phone, "edit_phone", number);
        host.click(phone, "btn_login");
        Activity code = host.follow();
        assertEquals("ValidateCodeActivity", code.getClass().getSimpleName());
        host.type(code, "validate_code", AppHost.seed().getString("smsCode"));
        return host.follow();
    }

    /**
     * Each third-party button opens its sign-in screen for a result; the screen ends without a
     * sign-in (Facebook's is cancelled, Google's is refused without Play services), and the login
     * screen stays, says the authorization failed and lets the button be tapped again.
     */
    @Test
    public void thirdPartySignInComesBackRefused() {
        host.launch();
        Activity login = host.follow();
        for (String button : new String[]{"btn_login_facebook", "btn_login_google"}) {
            ShadowToast.reset();
            Taps.clear();
            host.click(login, button);
            Activity signIn = host.follow();
            assertTrue(signIn.isFinishing());
            shadowOf(login).receiveResult(signIn.getIntent(), shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
            host.idle(100);
            assertFalse(login.isFinishing());
            // Among the toasts shown since the tap (a late reply of an earlier test may toast too).
            assertTrue(button, shadowOf(login.getApplication()).getShownToasts().stream().anyMatch(toast -> toast.getView() != null
                    && Views.findText(toast.getView(), login.getString(R.string.login_auth_failure)) != null));
            assertTrue(button, host.view(login, button).isEnabled());
        }
    }
}
