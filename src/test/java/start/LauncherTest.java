/*
 * The launcher path against the local server: the activity that the manifest's MAIN/LAUNCHER filter
 * names reads the saved login and the push it was opened from, asks the server for the splash ad
 * (Home.getGuide) and goes on to the login screen without a saved login, or to the main screen with
 * one. The first start only caches the ad image; the next starts show it for the server's time
 * (3 s), and its skip button leaves at once. An ad image that fails to load does not hold the
 * launcher. A push of the official notices opens them, with one welcome.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.PushEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;

import testsupport.Views;


@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends HostedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The intent of the next activity the app starts, waited for while the main looper runs. */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        assertTrue("no next screen", host.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    /**
     * Without a saved login the launcher goes on to the login screen; a push it was opened from (a
     * live start) is handed on as a sticky PushEvent with the room.
     */
    @Test
    public void withoutLoginOpensLoginAndHandsOnThePush() {
        host.open(host.launcherIntent().putExtra("type", "1").putExtra("roomid", "20002")
                .putExtra("uid", "10002").putExtra("stream", "10002_live"));
        assertEquals("com.nornelio.main.activity.LoginPreActivity", nextStarted().getComponent().getClassName());
        // Taken off the bus, so that no main screen of a later test opens the room.
        PushEvent<?> push = EventBus.getDefault().removeStickyEvent(PushEvent.class);
        assertEquals(1, push.getType());
        LiveBean live = (LiveBean) push.getData();
        assertEquals("20002", live.getRoomid());
        assertEquals("10002", live.getUid());
        assertEquals(1, live.getType());
    }

    /**
     * With a saved login the launcher goes on to the main screen; the ad it caches on that start
     * shows on the next ones: it goes on to the main screen when its 3 s have counted down, or at
     * once when the skip button is tapped.
     */
    @Test
    public void withLoginOpensMainAndShowsCachedAd() {
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        host.launch();
        assertEquals("com.nornelio.main.activity.MainActivity", nextStarted().getComponent().getClassName());
        File ad = new File(app.getCacheDir(), "splash_ad.png");
        assertTrue("ad not cached", host.waitFor(() -> ad.length() > 0));

        Activity launcher = adShown();
        assertEquals(1, ((ViewGroup) host.view(launcher, "container")).getChildCount());
        host.idle(2500);
        assertFalse("left before the countdown ended", launcher.isFinishing());
        host.idle(600);
        assertTrue("still shown after the countdown", launcher.isFinishing());
        assertEquals("com.nornelio.main.activity.MainActivity", nextStarted().getComponent().getClassName());

        launcher = adShown();
        host.click(launcher, "btn_skip_img");
        assertTrue("skip did not leave at once", launcher.isFinishing());
        assertEquals("com.nornelio.main.activity.MainActivity", nextStarted().getComponent().getClassName());
    }

    /**
     * A push of the official notices (type 16) opened with a saved login goes on through the main
     * screen to the notices, which show the welcome once above the server's notices (a report of
     * Chai's received).
     */
    @Test
    public void officialNoticesPushShowsOneWelcome() throws Exception {
        AppHost.request("seed-token-10003", "Message.setChatReport&touid=10002&classid=1&content=Spam");
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        host.open(host.launcherIntent().putExtra("type", "16"));
        host.follow();
        Activity notices = host.follow();
        assertEquals("SystemMsgActivity", notices.getClass().getSimpleName());
        RecyclerView list = ((CommonRefreshView) host.view(notices, "refreshView")).getRecyclerView();
        String welcome = notices.getString(com.nornelio.main.R.string.welcome_live);
        assertTrue("no welcome and notice", host.waitFor(() -> welcomes(list, welcome) > 0
                && Views.findText(list, "Your report on Ben (ID 10002) has been received.") != null));
        // both of the screen's requests have had their answer
        host.idle(500);
        assertEquals(1, welcomes(list, welcome));
    }

    /** How many shown rows of the list show the welcome. */
    private static int welcomes(RecyclerView list, String welcome) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            n += AppHost.texts(list.getChildAt(i), 10).stream().anyMatch(t -> t.startsWith(welcome.trim())) ? 1 : 0;
        }
        return n;
    }

    /** Starts the launcher again and waits until it shows the cached ad with its skip button. */
    private Activity adShown() {
        Activity launcher = host.launch();
        View skip = host.view(launcher, "btn_skip_img");
        assertTrue("ad not shown", host.waitFor(() -> skip.getVisibility() == View.VISIBLE));
        return launcher;
    }

    /** A cached ad image that can't be loaded (a broken file) lets the launcher go on at once. */
    @Test
    public void adThatFailsToLoadGoesOn() throws Exception {
        // Robolectric's bitmaps decode any bytes unless told to refuse what a device can't decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(new File(app.getCacheDir(), "splash_ad.png").toPath(), "not an image".getBytes());
        Activity launcher = host.launch();
        assertEquals("com.nornelio.main.activity.LoginPreActivity", nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertEquals(0, ((ViewGroup) host.view(launcher, "container")).getChildCount());
    }
}
