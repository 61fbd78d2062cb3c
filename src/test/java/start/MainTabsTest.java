/*
 * The main screen as the app opens it with a saved login: the launcher goes on to MainActivity,
 * whose five tabs (entertainment, home, messages, square, me) each build their page; the first
 * lists show the server's rooms, and a room of the home list opens; the me tab shows the user, and
 * its grid's settings entry opens the settings screen. The games: the home list's egg card and the
 * All page's game row open the full-screen egg game, and the me tab's game center lists a room of
 * each game.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.R;
import com.nornelio.main.activity.PlayEggGameFullActivity;
import com.nornelio.main.activity.SettingActivity;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;
import com.nornelio.main.adapter.MainMeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Taps;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends HostedTest {

    /**
     * Each tab builds its page; the entertainment tab's first list holds the rooms from the server
     * (Home.GetCountryLive); the home tab shows its pager of live categories and the server's rooms
     * (Home.GetHot), and a tap on a room opens it (LiveAudienceActivity).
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
    }

    /**
     * The home list's egg card (the server's collection card with the egg link) opens the
     * full-screen egg game with the server's egg state: its carousel holds the three eggs, the
     * gold one first with its price.
     */
    @Test
    public void homeEggCardOpensTheFullScreenEgg() {
        Activity main = host.launchSignedIn();
        ((ViewGroup) host.view(main, "tab_group")).getChildAt(1).performClick();
        View[] card = new View[1];
        assertTrue("no egg card on the home tab",
                host.waitFor(() -> (card[0] = AppHost.row(main, MainHomeRecommendAllAdapter.class, "Crazy Egg")) != null));
        card[0].findViewById(R.id.imageView).performClick();
        Activity egg = host.follow();
        assertEquals(PlayEggGameFullActivity.class, egg.getClass());
        assertEggGame((FragmentActivity) egg);
    }

    /** The home tab's All page lists the server's games in its game row, and a tap on the egg game opens it. */
    @Test
    public void allPagesGameRowOpensTheEgg() {
        Activity main = host.launchSignedIn();
        ((ViewGroup) host.view(main, "tab_group")).getChildAt(1).performClick();
        assertTrue("no All page on the home tab", host.waitFor(() -> AppHost.texts(main, 60).contains("All")));
        Views.findText(main.getWindow().getDecorView(), "All").performClick();
        RecyclerView[] row = new RecyclerView[1];
        assertTrue("no game row on the All page", host.waitFor(() -> (row[0] = main.findViewById(R.id.item_main_explore_game_rv)) != null
                && row[0].getChildCount() == 1));
        Taps.clear();
        row[0].getChildAt(0).performClick();
        Activity egg = host.follow();
        assertEquals(PlayEggGameFullActivity.class, egg.getClass());
        assertEggGame((FragmentActivity) egg);
    }

    /**
     * The me tab's game center entry lists a room on air for each game the rooms offer (greedy,
     * egg, guess size, fruit: the server's game center), and a tap on one enters that room.
     */
    @Test
    public void meTabsGameCenterListsARoomOfEachGame() {
        Activity main = host.launchSignedIn();
        ((ViewGroup) host.view(main, "tab_group")).getChildAt(4).performClick();
        View[] entry = new View[1];
        assertTrue("no game center entry on the me tab",
                host.waitFor(() -> (entry[0] = AppHost.row(main, MainMeAdapter.class, "Game center")) != null));
        entry[0].performClick();
        Activity center = host.follow();
        RecyclerView games = (RecyclerView) host.view(center, "recycler_view");
        assertTrue("the game center lists no rooms", host.waitFor(() -> games.getChildCount() == 4));
        assertTrue(AppHost.texts(center, 40).containsAll(List.of(center.getString(R.string.game_greedy_yaya),
                center.getString(R.string.game_crazy_egg), center.getString(R.string.game_guess_size), center.getString(R.string.lucky_fruit))));
        games.getChildAt(0).performClick();
        Intent room = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), room.getComponent().getClassName());
    }

    /** The egg game shown by the full-screen egg screen: three eggs, the gold one's price first. */
    private void assertEggGame(FragmentActivity egg) {
        assertTrue("no egg game", host.waitFor(() -> egg.getSupportFragmentManager().findFragmentByTag("CrazyEggDialogFragment") != null));
        View root = ((DialogFragment) egg.getSupportFragmentManager().findFragmentByTag("CrazyEggDialogFragment")).getDialog().getWindow().getDecorView();
        assertEquals(3, ((ViewGroup) root.findViewById(com.nornelio.live.R.id.loop_switch_view)).getChildCount());
        assertEquals("100", ((TextView) root.findViewById(com.nornelio.live.R.id.tv_pay_num)).getText().toString());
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
