/*
 * What the start tests share: the local servers started before Robolectric creates the application
 * (its HTTP client takes the route to them then), a fresh AppHost for each test, and the host closed
 * after it, with the screens it opened and what they left in the process; Ben's room, and a room of a
 * list's row, as a user opens them.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import testsupport.Taps;
import testsupport.TestServers;

public abstract class HostedTest {

    /** The host that opens and follows the app's screens. */
    protected AppHost host;

    /** The servers run before the application is created, whose HTTP client takes the route to them. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    /** A fresh host for each test, signed out whatever an earlier test in this JVM saved. */
    @Before
    public void openHost() {
        CommonAppConfig.getInstance().clearUser();
        host = new AppHost();
    }

    /** Closes the screens the test opened and what they left in the process. */
    @After
    public void closeHost() {
        host.close();
    }

    /** Ben's room, opened from the home tab's row by the seed's user uid. */
    protected FragmentActivity bensRoom(String uid) {
        Activity main = host.launchSignedIn(uid);
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        FragmentActivity room = (FragmentActivity) openRow(main, MainHomeRecommendAllAdapter.class, "Play with me");
        assertTrue("the room shows no anchor", host.waitFor(() -> AppHost.texts(room, 40).contains("Ben")));
        host.idle(500);
        return room;
    }

    /** Taps the row that shows text in the activity's list of the adapter type, and opens the room it starts. */
    protected Activity openRow(Activity screen, Class<?> adapter, String text) {
        View[] row = new View[1];
        assertTrue("no row " + text + " (shows " + AppHost.texts(screen, 20) + ")",
                host.waitFor(() -> (row[0] = AppHost.row(screen, adapter, text)) != null));
        // the screen's replies come first: the chat cloud's token among them picks the chat the room joins
        assertTrue(host.waitFor(host::quiet));
        Taps.clear();
        Taps.tap(row[0]);
        Activity room = host.follow();
        assertEquals(LiveAudienceActivity.class, room.getClass());
        return room;
    }
}
