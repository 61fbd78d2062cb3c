/*
 * The main screen as the app opens it with a saved login: the launcher goes on to MainActivity,
 * whose five tabs (entertainment, home, messages, square, me) each build their page; the first
 * lists show the server's rooms, and a room of the home list opens with its anchor; the home tab's
 * newcomer page lists the rooms of its own kind and loads again when shown again; the me tab shows
 * the user, and its grid's settings entry opens the settings screen.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.R;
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

    /**
     * The home tab's newcomer page, reached by a swipe from the hot page, asks for the rooms of
     * its own type (Home.GetHot type 101, the anchors who are new users): none at first, and not
     * the hot page's rooms; once a new user goes on air, the page shown again loads again and
     * lists that room alone.
     */
    @Test
    public void newcomerPageListsItsOwnRoomsAndLoadsAgainWhenShownAgain() throws Exception {
        Activity main = host.launchSignedIn();
        ((ViewGroup) host.view(main, "tab_group")).getChildAt(1).performClick();
        assertTrue("no rooms on the hot page", host.waitFor(() -> hotRoomShown(main)));
        ViewPager pages = innerPager(host.view(main, "viewPager"));
        swipe(pages, 1);
        assertTrue("the newcomer page shows no empty state",
                host.waitFor(() -> AppHost.texts(main, 80).contains(main.getString(R.string.no_data))));
        assertFalse("the newcomer page lists the hot page's rooms", hotRoomShown(main));

        String token = JSON.parseObject(AppHost.request("", "Login.userLogin&mobile=5550777&code="
                + AppHost.seed().getString("smsCode"))).getJSONObject("data").getJSONArray("info")
                .getJSONObject(0).getString("token");
        AppHost.request(token, "Live.createRoom&title=First%20show");
        try {
            swipe(pages, 0);
            swipe(pages, 1);
            assertTrue("the newcomer page shown again lists no new room", host.waitFor(() ->
                    AppHost.row(main, MainHomeRecommendAllAdapter.class, "First show") != null));
            assertFalse("the newcomer page lists the hot page's rooms", hotRoomShown(main));
        } finally {
            AppHost.request(token, "Live.stopRoom");
        }
    }

    /** Whether a row of the seed's rooms on air (Anna's, Ben's) is on screen. */
    private static boolean hotRoomShown(Activity main) {
        return AppHost.row(main, MainHomeRecommendAllAdapter.class, "Evening songs") != null
                || AppHost.row(main, MainHomeRecommendAllAdapter.class, "Play with me") != null;
    }

    /** The pager inside the view (the home tab's pages inside the main screen's pager). */
    private static ViewPager innerPager(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            ViewPager found = child instanceof ViewPager ? (ViewPager) child : innerPager(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger drawn across the pager, leftwards to the next page or rightwards to the one before,
     * until it shows the page; the pager scrolls as the frames are drawn (the host draws none, so
     * the test steps its scroll) and the page's replies come in.
     */
    private void swipe(ViewPager pager, int page) {
        int width = pager.getWidth();
        float from = page > pager.getCurrentItem() ? width * 0.9f : width * 0.1f;
        float step = (page > pager.getCurrentItem() ? -width : width) * 0.15f;
        float y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + i * step, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, from + 5 * step, y, 0));
        assertEquals("the swipe shows another page", page, pager.getCurrentItem());
        long settled = System.currentTimeMillis() + 1500;
        host.waitFor(() -> {
            pager.computeScroll();
            return System.currentTimeMillis() > settled;
        });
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
