/*
 * Recent visitors as the app opens it: the me tab's recent-visitors entry opens
 * LiveRecentlyVisitorsActivity, which shows its title and, for the seed user's profile (less than
 * 70% filled in), the banner that highlights the "70%" its text holds.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.nornelio.main.R;
import com.nornelio.main.activity.LiveRecentlyVisitorsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Taps;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class RecentVisitorsTest extends HostedTest {

    /** The me tab's entry opens recent visitors, which shows its title and the profile banner. */
    @Test
    public void meTabsEntryOpensRecentVisitors() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        assertTrue("the me tab shows no user", host.waitFor(() -> AppHost.texts(main, 40).contains("Chai")));
        host.click(main, "ll_recently_visitor");
        Activity visitors = host.follow();
        assertEquals(LiveRecentlyVisitorsActivity.class, visitors.getClass());
        assertTrue(AppHost.texts(visitors, 20).contains(visitors.getString(R.string.recent_visitors)));
        // The seed user's profile is less than 70% filled in: the banner tells so, its "70%" highlighted.
        assertNotNull(Views.findText(visitors.getWindow().getDecorView(), visitors.getString(R.string.visitors_title1)));
    }
}
