/*
 * The main screen as the app opens it with a saved login: the launcher goes on to MainActivity,
 * whose five tabs (entertainment, home, messages, square, me) each build their page; the first
 * lists show the server's rooms, and a room of the home list opens with its anchor; the me tab
 * shows the user, and its grid's settings entry opens the settings screen.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.activity.SettingActivity;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;
import com.nornelio.main.adapter.MainMeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends HostedTest {

    /**
     * Each tab builds its page; the entertainment tab's first list holds the rooms from the server
     * (Home.GetCountryLive); the home tab shows its pager of live categories and the server's rooms
     * (Home.GetHot), and a tap on a room opens it (LiveAudienceActivity), which shows its anchor.
     */
    @Test
    public void tabsBuildTheirPagesAndTheFirstListComesFromTheServer() {
        Activity main = host.launchSignedIn();
        assertEquals("MainActivity", main.getClass().getSimpleName());

        ViewGroup tabs = (ViewGroup) host.view(main, "tab_group");
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(0).performClick();
        assertTrue("no room of the server on the entertainment tab",
                host.waitFor(() -> AppHost.texts(main, 60).contains("Evening songs")));
        tabs.getChildAt(1).performClick();
        assertTrue("no live categories on the home tab", host.waitFor(() -> AppHost.texts(main, 60).contains("Hot")));
        View[] row = new View[1];
        assertTrue("no room of the server on the home tab",
                host.waitFor(() -> (row[0] = AppHost.row(main, MainHomeRecommendAllAdapter.class, "Evening songs")) != null));
        row[0].performClick();
        Intent[] next = new Intent[1];
        assertTrue("a tap on the home row opens no room", host.waitFor(() -> (next[0] = shadowOf(main.getApplication())
                .getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(LiveAudienceActivity.class.getName())));
        for (int i = 2; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            host.idle(2000);
            assertEquals(i, ((ViewPager) host.view(main, "viewPager")).getCurrentItem());
        }
        // The me tab, shown last, holds the signed-in user (the seed's 10003 Chai) and the coins.
        assertTrue("the me tab shows no user", host.waitFor(() -> AppHost.texts(main, 40).contains("Chai")));
        assertTrue("the me tab shows no coins", AppHost.texts(main, 40).contains("5,000"));
        // The room the home row opened shows its anchor.
        Activity room = host.open(next[0]);
        assertTrue("the room shows no anchor", host.waitFor(() -> AppHost.texts(room, 40).contains("Anna")));
    }

    /** The me tab's grid holds the server's entries, and its settings entry opens the settings screen. */
    @Test
    public void meTabsSettingsEntryOpensSettings() {
        Activity main = host.launchSignedIn();
        ((ViewGroup) host.view(main, "tab_group")).getChildAt(4).performClick();
        View[] entry = new View[1];
        assertTrue("no settings entry on the me tab",
                host.waitFor(() -> (entry[0] = AppHost.row(main, MainMeAdapter.class, "Settings")) != null));
        entry[0].performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
