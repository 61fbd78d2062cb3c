/*
 * The main screen as the app opens it with a saved login: the launcher goes on to MainActivity,
 * whose five tabs (entertainment, home, messages, square, me) each build their page; the first
 * list shows the server's rooms.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.CommonAppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Taps;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** The servers run before the application is created, whose HTTP client takes the route to them. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    /** Closes the screens the test opened and what they left in the process. */
    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Each tab builds its page; the entertainment tab's first list holds the rooms from the server
     * (Home.GetCountryLive), and the home tab shows its pager of live categories.
     */
    @Test
    public void tabsBuildTheirPagesAndTheFirstListComesFromTheServer() {
        Taps.clear();
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", true);
        host.launch();
        Activity main = host.follow();
        assertEquals("MainActivity", main.getClass().getSimpleName());

        ViewGroup tabs = (ViewGroup) host.view(main, "tab_group");
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(0).performClick();
        assertTrue("no room of the server on the entertainment tab",
                host.waitFor(() -> AppHost.texts(main, 60).contains("Evening songs")));
        tabs.getChildAt(1).performClick();
        assertTrue("no live categories on the home tab", host.waitFor(() -> AppHost.texts(main, 60).contains("Hot")));
        for (int i = 2; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            host.idle(2000);
            assertEquals(i, ((ViewPager) host.view(main, "viewPager")).getCurrentItem());
        }
    }
}
