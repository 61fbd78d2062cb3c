/*
 * The start command: runs the app under Robolectric as its Android host, against the local server.
 * It starts stubserver and mosquitto, lets Robolectric create the application from the manifest,
 * starts the activity that the manifest's MAIN/LAUNCHER filter names, follows it to the login
 * screens, logs in with the seed's phone number and SMS code typed into the screen, and prints each
 * screen reached (the main screen's five tabs too) with a few of the texts it shows. Surefire does
 * not run it with the tests; run it with
 *   mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package start;

import com.alibaba.fastjson.JSONObject;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import testsupport.Taps;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Starts the servers before Robolectric creates the application, whose HTTP client takes the
     * route to the local server when it is built.
     */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    /** Starts the app and goes with it from the launcher through the phone login to the main screen. */
    @Test
    public void start() throws Exception {
        JSONObject seed = AppHost.seed();
        String phone = seed.getJSONArray("users").getJSONObject(0).getString("mobile");
        String code = seed.getString("smsCode");
        String room = seed.getJSONArray("lives").getJSONObject(0).getString("title");

        AppHost host = new AppHost();
        host.launch();
        host.print("launcher");

        Activity login = host.follow();
        host.print("login");
        host.click(login, "ll_login_mobile");

        Activity phoneScreen = host.follow();
        host.print("phone login");
        host.type(phoneScreen, "edit_phone", phone);
        host.click(phoneScreen, "btn_login");

        Activity codeScreen = host.follow();
        host.print("code sent to " + phone);
        // A full code logs in by itself (the screen's own login; its button is for a retry).
        host.type(codeScreen, "validate_code", code);

        Activity main = host.follow();
        host.idle(2000);
        host.print("logged in");
        ViewGroup tabs = (ViewGroup) host.view(main, "tab_group");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab.hasOnClickListeners()) {
                Taps.tap(tab);
                host.idle(2000);
                if (i == 1) {
                    // The home tab's rooms come from the server: its list shows them a little later.
                    host.waitFor(() -> AppHost.row(main, MainHomeRecommendAllAdapter.class, room) != null);
                }
                host.print("tab " + main.getResources().getResourceEntryName(tab.getId()));
            }
        }
    }
}
