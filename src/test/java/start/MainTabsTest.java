/*
 * The main screen as the app opens it with a saved login: the launcher goes on to MainActivity,
 * whose five tabs (entertainment, home, messages, square, me) each build their page; the first
 * lists show the server's rooms, and a room of the home list opens with its anchor; the home tab's
 * newcomer page lists the rooms of its own kind and loads again when shown again; the me tab shows
 * the user, and its grid's entries open their screens (my posts and the contribution list with the
 * server's posts and rankings). The All page's area grid lists the server's areas. The games: the
 * home list's egg card and the All page's game row open the full-screen egg game, and the me tab's
 * game center lists a room of each game; a pull-up
 * on the hot list adds no second egg card. A name saved in the profile editor is on the me tab
 * when the user comes back to it. The me tab shows the user's counts, whose fans' and
 * friends' rows open the users' pages; the recent chats list whom the user chatted with; the
 * family square's newest tab, the mall's car bought from its buy screen and the VIP's privileges.
 * The entertainment tab's shortcuts read what they open; the messages' unread badge sits on its
 * tab, and a main screen closed with the app counts no later line; the System and Notifications
 * conversations have no input bar, and show their cards (the team's welcome, the secretary's) once
 * over three starts. Eve's home tab shows the server's
 * entrance pop-up (Chai's none), which opens the task centre with its title and both headings,
 * where Go on a newcomer mission opens a room with its anchor's card, and which its close button closes.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.ContributeListAdapter;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.activity.PlayEggGameFullActivity;
import com.nornelio.main.activity.ShoppingCarBuyActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.live.activity.PinkVipActivity2;
import com.nornelio.live.activity.RoomManageActivity;
import com.nornelio.main.activity.AnchorCenterActivity;
import com.nornelio.main.activity.BlackActivity;
import com.nornelio.main.activity.EquipageCenterActivity;
import com.nornelio.main.activity.GameNewCenterActivity;
import com.nornelio.main.activity.MyVideoActivity;
import com.nornelio.main.activity.NoblePrivilegeSettingsActivity;
import com.nornelio.main.activity.NotificationControlActivity;
import com.nornelio.main.activity.SettingActivity;
import com.nornelio.main.activity.UserInformationEditorActivity;
import com.nornelio.main.activity.me.PrivateChatAssistantActivity;
import com.nornelio.main.adapter.ChatContactsAdapter;
import com.nornelio.main.adapter.ContactsAdapter;
import com.nornelio.main.adapter.DynamicListAdapter;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;
import com.nornelio.main.adapter.MainMeAdapter;
import com.nornelio.main.adapter.MissionItemAdapter;
import com.nornelio.main.adapter.SettingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;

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
        Taps.tap(tabs.getChildAt(0));
        assertTrue("no room of the server on the entertainment tab",
                host.waitFor(() -> AppHost.texts(main, 60).contains("Evening songs")));
        Taps.tap(tabs.getChildAt(1));
        assertTrue("no live categories on the home tab", host.waitFor(() -> AppHost.texts(main, 60).contains("Hot")));
        View[] row = new View[1];
        assertTrue("no room of the server on the home tab",
                host.waitFor(() -> (row[0] = AppHost.row(main, MainHomeRecommendAllAdapter.class, "Evening songs")) != null));
        // the server's entrance pop-up is Eve's alone
        assertTrue("Chai's home tab shows a pop-up", host.waitFor(host::quiet) && ShadowDialog.getShownDialogs().isEmpty());
        Taps.tap(row[0]);
        Intent[] next = new Intent[1];
        assertTrue("a tap on the home row opens no room", host.waitFor(() -> (next[0] = shadowOf(main.getApplication())
                .getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(LiveAudienceActivity.class.getName())));
        for (int i = 2; i < tabs.getChildCount(); i++) {
            Taps.tap(tabs.getChildAt(i));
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
     * its own type (Home.GetHot type 101, the anchors who are new users): a new user's room, not
     * the hot page's rooms; once that room goes off the air, the page shown again loads again and
     * no longer lists it.
     */
    @Test
    public void newcomerPageListsItsOwnRoomsAndLoadsAgainWhenShownAgain() throws Exception {
        String token = JSON.parseObject(AppHost.request("", "Login.userLogin&mobile=5550777&code="
                + AppHost.seed().getString("smsCode"))).getJSONObject("data").getJSONArray("info")
                .getJSONObject(0).getString("token");
        AppHost.request(token, "Live.createRoom&title=First%20show");
        try {
            Activity main = host.launchSignedIn();
            // The home tab opens once the main screen has its chat cloud and the config: a voice
            // room page the config adds later to a home tab already built puts its pager back on
            // the hot page.
            assertTrue("no chat cloud or config", host.waitFor(() -> !CommonAppConfig.defaultEnabled
                    && CommonAppConfig.getInstance().getConfig() != null));
            Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
            assertTrue("no rooms on the hot page", host.waitFor(() -> hotRoomShown(main)));
            ViewPager pages = innerPager(host.view(main, "viewPager"));
            swipe(pages, 1);
            assertTrue("the newcomer page lists no new user's room", host.waitFor(() -> newRoomShown(main)));
            assertFalse("the newcomer page lists the hot page's rooms", hotRoomShown(main));

            AppHost.request(token, "Live.stopRoom");
            swipe(pages, 0);
            swipe(pages, 1);
            assertTrue("the newcomer page shown again still lists the room gone off the air",
                    host.waitFor(() -> !newRoomShown(main)));
        } finally {
            AppHost.request(token, "Live.stopRoom");
        }
    }

    /** Whether the row of the new user's room is on screen. */
    private static boolean newRoomShown(Activity main) {
        return AppHost.row(main, MainHomeRecommendAllAdapter.class, "First show") != null;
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

    /**
     * The home list's egg card (the server's collection card with the egg link) opens the
     * full-screen egg game with the server's egg state: its carousel holds the three eggs, the
     * gold one first with its price.
     */
    @Test
    public void homeEggCardOpensTheFullScreenEgg() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        View[] card = new View[1];
        assertTrue("no egg card on the home tab",
                host.waitFor(() -> (card[0] = AppHost.row(main, MainHomeRecommendAllAdapter.class, "Crazy Egg")) != null));
        Taps.tap(card[0].findViewById(R.id.imageView));
        Activity egg = host.follow();
        assertEquals(PlayEggGameFullActivity.class, egg.getClass());
        assertEggGame((FragmentActivity) egg);
    }

    /**
     * The home tab's All page lists the server's games in its game row, each tile with its cover
     * (served by the server), and a tap on the egg game opens it.
     */
    @Test
    public void allPagesGameRowOpensTheEgg() {
        Activity main = host.launchSignedIn();
        RecyclerView row = (RecyclerView) host.homePage(main, "All", R.id.item_main_explore_game_rv);
        assertTrue("no game row on the All page", host.waitFor(() -> row.getChildCount() == 1));
        ImageView cover = row.getChildAt(0).findViewById(R.id.item_explore_game_iv);
        assertTrue("the game tile shows no cover", host.waitFor(() -> cover.getDrawable() != null));
        Taps.clear();
        Taps.tap(row.getChildAt(0));
        Activity egg = host.follow();
        assertEquals(PlayEggGameFullActivity.class, egg.getClass());
        assertEggGame((FragmentActivity) egg);
    }

    /** The home tab's All page lists the server's areas in its area grid. */
    @Test
    public void allPagesAreaGridListsTheServersAreas() {
        Activity main = host.launchSignedIn();
        RecyclerView grid = (RecyclerView) host.homePage(main, "All", R.id.item_main_explore_area_rv);
        assertTrue("the area grid lists no Vietnam", host.waitFor(() -> Views.findText(grid, "Vietnam") != null));
    }

    /**
     * The me tab's game center entry lists a room on air for each game the rooms offer (greedy,
     * egg, guess size, fruit: the server's game center), and a tap on one enters that room.
     */
    @Test
    public void meTabsGameCenterListsARoomOfEachGame() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        View[] entry = new View[1];
        assertTrue("no game center entry on the me tab",
                host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, "Game center")) != null));
        Taps.tap(entry[0]);
        Activity center = host.follow();
        RecyclerView games = (RecyclerView) host.view(center, "recycler_view");
        assertTrue("the game center lists no rooms", host.waitFor(() -> games.getChildCount() == 4));
        assertTrue(AppHost.texts(center, 40).containsAll(List.of(center.getString(R.string.game_greedy_yaya),
                center.getString(R.string.game_crazy_egg), center.getString(R.string.game_guess_size), center.getString(R.string.lucky_fruit))));
        Taps.tap(games.getChildAt(0));
        Intent room = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), room.getComponent().getClassName());
    }

    /**
     * Each entry of the me tab's grid (the server's list) and of its header opens its screen:
     * the guard entry the server's guard page, and real-name verification, for a user without an
     * avatar, the profile editor once its prompt is confirmed.
     */
    @Test
    public void meTabsEntriesOpenTheirScreens() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("My videos", MyVideoActivity.class);
        screens.put("Anchor center", AnchorCenterActivity.class);
        screens.put("Settings", SettingActivity.class);
        screens.put("Room management", RoomManageActivity.class);
        screens.put("Chat assistant", PrivateChatAssistantActivity.class);
        screens.put("VIP", PinkVipActivity2.class);
        screens.put("My equipment", EquipageCenterActivity.class);
        screens.put("Noble privileges", NoblePrivilegeSettingsActivity.class);
        screens.put("Game center", GameNewCenterActivity.class);
        screens.put("Help", WebViewActivity.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            View[] entry = new View[1];
            assertTrue("no entry " + screen.getKey(),
                    host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, screen.getKey())) != null));
            Taps.clear();
            Taps.tap(entry[0]);
            assertEquals(screen.getKey(), screen.getValue(), host.follow().getClass());
        }
        Taps.clear();
        host.click(main, "ll_guard");
        Activity guard = host.follow();
        assertEquals(WebViewActivity.class, guard.getClass());
        assertTrue(guard.getIntent().getStringExtra("url").contains("/h5/guard"));
        Taps.clear();
        host.click(main, "tv_talents_verification");
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(UserInformationEditorActivity.class, host.follow().getClass());
    }

    /**
     * The me tab's "My posts" lists the user's posts (one Chai's app published), and its
     * "Contribution list" the day's anchors by the gifts they received (Ben gave Anna a heart),
     * whose contributors' tab lists the senders.
     */
    @Test
    public void meTabsPostsAndContributionListShowTheServersContent() throws Exception {
        AppHost.request("seed-token-10003", "Dynamic.Publish&title=My+first+post");
        AppHost.request("seed-token-10002", "Live.sendGift&giftid=2&liveuid=10001");
        try {
            Activity main = host.launchSignedIn();
            Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
            Activity posts = meEntry(main, "My posts");
            assertTrue("my post is not listed", host.waitFor(() -> AppHost.row(posts, DynamicListAdapter.class, "My first post") != null));
            Activity ranking = meEntry(main, "Contribution list");
            assertTrue("the anchors' list has no Anna", host.waitFor(() -> AppHost.row(ranking, ContributeListAdapter.class, "Anna") != null));
            assertTrue(AppHost.texts(AppHost.row(ranking, ContributeListAdapter.class, "Anna"), 10).contains("10"));
            Taps.tap(Views.findText(ranking.getWindow().getDecorView(), ranking.getString(com.nornelio.live.R.string.main_list_contribute)));
            // The contributors' page is laid out beside the anchors' (the host draws no frames to slide it in).
            ViewPager pages = ranking.findViewById(com.nornelio.live.R.id.viewPager);
            assertTrue("the contributors' list has no Ben", host.waitFor(() -> pages.getCurrentItem() == 1
                    && Views.findText(pages, "Ben") != null));
        } finally {
            String mine = JSON.parseObject(AppHost.request("seed-token-10003", "Dynamic.GetList&touid=10003"))
                    .getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("id");
            AppHost.request("seed-token-10003", "Dynamic.Delete&dynamicid=" + mine);
        }
    }

    /** Taps the me tab's entry of the given name (the server's list) and opens the screen it starts. */
    private Activity meEntry(Activity main, String name) {
        View[] entry = new View[1];
        assertTrue("no entry " + name, host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, name)) != null));
        Taps.clear();
        Taps.tap(entry[0]);
        return host.follow();
    }

    /**
     * Each settings row (the server's list) opens its screen: web pages (the feedback page with
     * the device's details), the blacklist, the notification switches; the version check shows the
     * update dialog with the server's news, its version being newer than the app's.
     */
    @Test
    public void settingsRowsOpenTheirScreens() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        View[] entry = new View[1];
        assertTrue("no settings entry on the me tab",
                host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, "Settings")) != null));
        Taps.tap(entry[0]);
        Activity settings = host.follow();
        View[] check = new View[1];
        assertTrue("no version check",
                host.waitFor(() -> (check[0] = AppHost.row(settings, SettingAdapter.class, "Check for updates")) != null));
        Taps.clear();
        Taps.tap(check[0]);
        FragmentManager fragments = ((FragmentActivity) settings).getSupportFragmentManager();
        assertTrue("no update dialog", host.waitFor(() -> fragments.findFragmentByTag("UpdateDialogFragment") != null));
        View dialog = ((DialogFragment) fragments.findFragmentByTag("UpdateDialogFragment")).getDialog().getWindow().getDecorView();
        assertEquals("A new version is ready: a faster start and fixes.",
                ((TextView) dialog.findViewById(R.id.dialog_update_content)).getText().toString());
        Taps.tap(dialog.findViewById(R.id.dialog_update_cancel));

        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("About us", WebViewActivity.class);
        screens.put("Blacklist", BlackActivity.class);
        screens.put("Notifications", NotificationControlActivity.class);
        screens.put("Feedback", WebViewActivity.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            View[] row = new View[1];
            assertTrue("no row " + screen.getKey(),
                    host.waitFor(() -> (row[0] = AppHost.row(settings, SettingAdapter.class, screen.getKey())) != null));
            Taps.clear();
            Taps.tap(row[0]);
            Activity opened = host.follow();
            assertEquals(screen.getKey(), screen.getValue(), opened.getClass());
        }
        assertTrue(host.front().getIntent().getStringExtra("url").contains("&version="));
    }

    /**
     * The me tab shows the user's own counts (Anna and Ben follow Chai, who follows Anna back:
     * 1 follow, 2 fans, 1 friend); a fan's row (Ben) and a friend's row (Anna) of the contacts
     * open the user's page.
     */
    @Test
    public void meTabsCountsAndTheContactsRowsOpenTheirUsersPages() throws Exception {
        AppHost.request("seed-token-10001", "User.setAttent&touid=10003");
        AppHost.request("seed-token-10002", "User.setAttent&touid=10003");
        try {
            for (String[] list : new String[][]{{"ll_fans", "Ben"}, {"ll_friend", "Anna"}}) {
                Activity main = tab(4);
                assertTrue("the me tab shows other counts", host.waitFor(() -> count(main, "btn_follow").equals("1")
                        && count(main, "btn_fans").equals("2") && count(main, "tv_friend").equals("1")));
                Taps.tap(host.view(main, list[0]));
                Activity contacts = host.follow();
                View[] row = new View[1];
                assertTrue("no row " + list[1], host.waitFor(() -> (row[0] = AppHost.row(contacts, ContactsAdapter.class, list[1])) != null));
                Taps.clear();
                Taps.tap(row[0].findViewById(R.id.name));
                Activity page = host.follow();
                assertTrue(list[1] + "'s page does not open", host.waitFor(() ->
                        list[1].contentEquals(((TextView) host.view(page, "user_home_details_name")).getText())));
                host.close();
                host = new AppHost();
            }
        } finally {
            AppHost.request("seed-token-10001", "User.setAttent&touid=10003");
            AppHost.request("seed-token-10002", "User.setAttent&touid=10003");
        }
    }

    /**
     * A name saved in the profile editor that the me tab's header opens is on the header when the
     * user comes back to the me tab.
     */
    @Test
    public void meTabShowsTheNameSavedInTheEditorOnReturn() throws Exception {
        try {
            Activity main = tab(4);
            TextView name = host.view(main, "ll_user_top").findViewById(R.id.name);
            assertTrue("the me tab shows no user", host.waitFor(() -> host.quiet() && "Chai".contentEquals(name.getText())));
            host.click(main, "ll_user_top");
            Activity editor = host.follow();
            assertTrue("the editor shows no name", host.waitFor(() -> count(editor, "tv_nickname").equals("Chai")));
            Taps.clear();
            host.click(editor, "ll_nickname");
            Activity edit = host.follow();
            host.type(edit, "edit", "Chai Lee");
            Taps.clear();
            host.click(edit, "btn_save");
            Taps.clear();
            host.click(host.closed(), "btn_back");
            host.closed();
            assertTrue("the me tab keeps the old name", host.waitFor(() -> "Chai Lee".contentEquals(name.getText())));
        } finally {
            AppHost.request("seed-token-10003", "User.updateFields&fields=" + URLEncoder.encode("{\"user_nicename\":\"Chai\"}", "UTF-8"));
        }
    }

    /** The count the me tab shows in the view of the id. */
    private String count(Activity main, String id) {
        return ((TextView) host.view(main, id)).getText().toString().trim();
    }

    /** Anna's app kept that she and Chai chatted: the messages tab's contacts list her among the recent chats. */
    @Test
    public void recentChatsListTheUsersChattedWith() throws Exception {
        AppHost.request("seed-token-10001", "/business/cmfPrivateChat/uploadChatRecord?touid=10003");
        Activity main = tab(2);
        Taps.tap(host.view(main, "iv_message_right"));
        Activity contacts = host.follow();
        assertTrue("Anna is not among the recent chats", host.waitFor(() -> AppHost.row(contacts, ChatContactsAdapter.class, "Anna") != null));
    }

    /** A finger's pull-up on the home tab's hot list loads its next page, which adds no second egg card. */
    @Test
    public void hotListsPullUpKeepsOneEggCard() {
        Activity main = tab(1);
        View[] card = new View[1];
        assertTrue("no egg card", host.waitFor(() -> (card[0] = AppHost.row(main, MainHomeRecommendAllAdapter.class, "Crazy Egg")) != null));
        RecyclerView list = (RecyclerView) card[0].getParent();
        View refresh = list;
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        SmartRefreshLayout pull = (SmartRefreshLayout) refresh;
        assertTrue("the first page does not settle", host.waitFor(() -> pull.getState() == RefreshState.None));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() * 0.8f;
        View root = list.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * list.getHeight() * 0.06f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.6f, 0));
        // The release starts the load at once; its reply may settle the list within the host's first step.
        assertEquals("the pull-up loads no next page", RefreshState.Loading, pull.getState());
        assertTrue("the next page does not come", host.waitFor(() -> pull.getState() == RefreshState.None));
        int eggs = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            eggs += ((MainHomeRecommendAllAdapter) list.getAdapter()).getItems().get(i).getLayoutType() == 5 ? 1 : 0;
        }
        assertEquals(1, eggs);
    }

    /** The family square's "Newest" tab lists the newest family (River Friends) first. */
    @Test
    public void familySquaresNewestTabListsTheNewestFirst() {
        Activity main = tab(4);
        Taps.tap(host.view(main, "ll_rank"));
        Activity square = host.follow();
        assertTrue("no ranking", host.waitFor(() -> square.findViewById(R.id.rank_top1_tv_name) != null
                && "Night Singers".contentEquals(((TextView) square.findViewById(R.id.rank_top1_tv_name)).getText())));
        Taps.tap(host.view(square, "tv_rank_right"));
        assertTrue("the newest family is not first", host.waitFor(() ->
                "River Friends".contentEquals(((TextView) square.findViewById(R.id.rank_top1_tv_name)).getText())));
    }

    /** The mall's sports car opens its buy screen (its animation's address served here), whose confirmed buy is paid. */
    @Test
    public void mallsSportsCarOpensItsBuyScreenAndIsBought() throws Exception {
        Activity main = tab(4);
        Taps.tap(host.view(main, "ll_mall"));
        Activity mall = host.follow();
        TextView[] car = new TextView[1];
        assertTrue("no sports car", host.waitFor(() -> (car[0] = Views.findText(host.view(mall, "viewPager"), "Sports car")) != null));
        Taps.tap(car[0]);
        Activity buy = host.follow();
        assertEquals(ShoppingCarBuyActivity.class, buy.getClass());
        try {
            Taps.tap(host.view(buy, "tv_confirm"));
            Taps.tap(Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), buy.getString(R.string.sure)));
            assertTrue("the car is not paid", host.waitFor(() -> balance().equals("4500")));
        } finally {
            // the other tests of the class start from the seed's coins
            TestServers.start();
        }
    }

    /** Chai's balance as the server keeps it. */
    private static String balance() {
        try {
            return JSON.parseObject(AppHost.request("seed-token-10003", "User.getBalance")).getJSONObject("data")
                    .getJSONArray("info").getJSONObject(0).getString("coin");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The me tab's VIP entry lists the VIP's privileges. */
    @Test
    public void vipPageListsItsPrivileges() {
        Activity main = tab(4);
        View[] entry = new View[1];
        assertTrue("no VIP entry", host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, "VIP")) != null && entry[0].isShown()));
        Taps.tap(entry[0]);
        Activity vip = host.follow();
        assertTrue("no privileges", host.waitFor(() -> Views.findText(host.view(vip, "pink_vip_privileges_rv"), "VIP badge") != null));
    }

    /** The main screen of a signed-in Chai on the tab of the index. */
    private Activity tab(int index) {
        Activity main = host.launchSignedIn();
        assertTrue("no config", host.waitFor(() -> CommonAppConfig.getInstance().getConfig() != null));
        Taps.clear();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(index));
        return main;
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
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(4));
        View[] entry = new View[1];
        assertTrue("no settings entry on the me tab",
                host.waitFor(() -> host.quiet() && (entry[0] = AppHost.row(main, MainMeAdapter.class, "Settings")) != null));
        Taps.tap(entry[0]);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The entertainment tab's first two shortcuts read the titles of the screens they open (the day's picks, the voice rooms). */
    @Test
    public void entertainmentsShortcutsReadWhatTheyOpen() {
        Activity main = host.launchSignedIn();
        for (String shortcut : new String[]{"tv_pk", "tv_greedy"}) {
            TextView button = (TextView) host.view(main, shortcut);
            Taps.clear();
            Taps.tap(button);
            Activity opened = host.follow();
            assertEquals(button.getText().toString(), ((TextView) host.view(opened, "titleView")).getText().toString());
        }
    }

    /**
     * A line Eve sent while Chai was away shows its count on the badge of the messages tab, over
     * that tab. Chai reads it and takes the chat off her list after (the other tests count hers).
     */
    @Test
    public void unreadBadgeSitsOnTheMessagesTab() {
        io.rong.imkit.RongIM.connect("10005", null);
        host.idle(100);
        io.rong.imkit.RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10003",
                io.rong.message.TextMessage.obtain("Are you coming tonight?"), "", "", null);
        io.rong.imkit.RongIM.getInstance().logout();
        Activity main = host.launchSignedIn();
        try {
            TextView badge = (TextView) host.view(main, "tv_unread_msg");
            assertTrue("no badge", host.waitFor(() -> badge.isShown() && badge.getWidth() > 0));
            View tab = host.view(main, "tab_button_msg");
            android.graphics.Rect onTab = new android.graphics.Rect();
            android.graphics.Rect shown = new android.graphics.Rect();
            tab.getGlobalVisibleRect(onTab);
            badge.getGlobalVisibleRect(shown);
            assertTrue("the badge " + shown + " is not on its tab " + onTab, onTab.contains(shown));
        } finally {
            io.rong.imlib.RongCoreClient.getInstance().clearMessagesUnreadStatus(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10005");
            io.rong.imlib.RongCoreClient.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10005");
        }
    }

    /**
     * The main screen of a start that ended counts no line that comes after it: Eve's line to Chai
     * shows on the badge of Chai's next start, and the badge of the closed screen stays as it was.
     */
    @Test
    public void closedMainScreenCountsNoLaterLine() {
        // the chat token that Chai's earlier start kept
        com.nornelio.common.utils.PreferenceHelper.getInstance().putString("cloud_token", "10003");
        Activity closed = host.launchSignedIn();
        assertTrue(host.waitFor(host::quiet));
        TextView closedBadge = (TextView) host.view(closed, "tv_unread_msg");
        String shown = closedBadge.getVisibility() + " " + closedBadge.getText();
        host.close();
        io.rong.imkit.RongIM.connect("10005", null);
        host.idle(100);
        io.rong.imkit.RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10003",
                io.rong.message.TextMessage.obtain("See you later?"), "", "", null);
        io.rong.imkit.RongIM.getInstance().logout();
        host = new AppHost();
        Activity main = host.launchSignedIn();
        try {
            TextView badge = (TextView) host.view(main, "tv_unread_msg");
            assertTrue("no badge", host.waitFor(() -> badge.isShown() && host.quiet()));
            assertEquals("the closed screen counted the line", shown, closedBadge.getVisibility() + " " + closedBadge.getText());
        } finally {
            io.rong.imlib.RongCoreClient.getInstance().clearMessagesUnreadStatus(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10005");
            io.rong.imlib.RongCoreClient.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10005");
        }
    }

    /**
     * Eve's System and Notifications conversations, which the main screen's syncs of the team's and
     * the secretary's notices seed, show their cards once (the team's welcome, the secretary's)
     * over three starts with the saved login of her first start here, a line from Anna unread.
     */
    @Test
    public void systemConversationShowsTheWelcomeCardOnce() throws IOException {
        io.rong.imkit.RongIM.connect("10001", null);
        host.idle(100);
        io.rong.imkit.RongIM.getInstance().sendMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "10005",
                io.rong.message.TextMessage.obtain("Are you there?"), "", "", null);
        io.rong.imkit.RongIM.getInstance().logout();
        String token = JSON.parseObject(AppHost.request("", "Login.userLogin&mobile=5550005&code=" + AppHost.seed().getString("smsCode")))
                .getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("token");
        for (String name : new String[]{"", "System", "Notifications"}) {
            host.close();
            host = new AppHost();
            CommonAppConfig.getInstance().saveLogin("10005", token, true);
            host.launch();
            Activity main = host.follow();
            assertTrue(host.waitFor(host::quiet));
            if (!name.isEmpty()) {
                assertEquals(name, 1, cards(main, name));
            }
        }
    }

    /**
     * Eve's home tab shows the server's entrance pop-up, whose picture opens the task centre; it shows
     * its title and the daily and newcomer headings, its newcomer missions list both rows, and Go on
     * "Follow an anchor" opens a room with its anchor's card.
     */
    @Test
    public void evesEntrancePopUpOpensTheTaskCentreWhoseFollowMissionOpensTheAnchorsCard() throws IOException {
        evesHomeTab();
        Taps.clear();
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg));
        Activity centre = host.follow();
        RecyclerView news = (RecyclerView) host.view(centre, "rv_new");
        assertTrue("the newcomer missions lay out not both rows", host.waitFor(() -> host.quiet() && news.getChildCount() == 2));
        for (String words : new String[]{"Task center", "Daily tasks", "New user tasks"}) {
            TextView shown = Views.findText(centre.getWindow().getDecorView(), words);
            assertTrue("the task centre shows no " + words, shown != null && shown.isShown() && shown.getHeight() > 0);
        }
        View follow = news.getChildAt(1);
        assertTrue(Views.findText(follow, "Follow an anchor") != null);
        Taps.tap(follow.findViewById(R.id.tv_status));
        FragmentActivity room = (FragmentActivity) host.follow();
        String anchor = ((LiveBean) room.getIntent().getParcelableExtra("liveBean")).getUserNiceName();
        DialogFragment[] card = new DialogFragment[1];
        assertTrue("the room shows not its anchor's card", host.waitFor(() -> (card[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("LiveUserDialogFragment")) != null && card[0].getDialog() != null
                && AppHost.texts(card[0].getDialog().getWindow().getDecorView(), 40).contains(anchor)));
    }

    /** Eve's entrance pop-up closes by its close button, and the home tab under it opens a room again. */
    @Test
    public void evesEntrancePopUpClosesByItsCloseButton() throws IOException {
        Activity main = evesHomeTab();
        Dialog popUp = ShadowDialog.getLatestDialog();
        Taps.clear();
        Taps.tap(popUp.findViewById(R.id.iv_close));
        assertFalse("the pop-up stays", popUp.isShowing());
        Taps.tap(AppHost.row(main, MainHomeRecommendAllAdapter.class, "Evening songs"));
        assertEquals(LiveAudienceActivity.class, host.follow().getClass());
    }

    /** Eve's main screen, signed in as the app does, on the home tab with her entrance pop-up shown once, its picture loaded. */
    private Activity evesHomeTab() throws IOException {
        CommonAppConfig.getInstance().saveLogin("10005", JSON.parseObject(AppHost.request("", "Login.userLogin&mobile=5550005&code="
                + AppHost.seed().getString("smsCode"))).getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("token"), true);
        host.launch();
        Activity main = host.follow();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(1));
        ImageView[] picture = new ImageView[1];
        assertTrue("no entrance pop-up", host.waitFor(() -> host.quiet() && ShadowDialog.getLatestDialog() != null
                && (picture[0] = ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg)) != null
                && picture[0].getDrawable() != null));
        assertEquals("the pop-up shows more than once", 1, ShadowDialog.getShownDialogs().size());
        return main;
    }

    /** The cards that the conversation name, opened from the messages tab of the main screen, shows. */
    private int cards(Activity main, String name) {
        Taps.clear();
        Taps.tap(host.view(main, "tab_button_msg"));
        Taps.clear();
        Taps.tap(row(main, name));
        RecyclerView messages = (RecyclerView) Views.findType(host.view(host.follow(), "conversation"), RecyclerView.class);
        assertTrue("no messages", host.waitFor(() -> host.quiet() && messages.getChildCount() > 0));
        int cards = 0;
        for (int i = 0; i < messages.getChildCount(); i++) {
            cards += messages.getChildAt(i).findViewById(io.rong.imkit.R.id.chat_system_card_username) == null ? 0 : 1;
        }
        return cards;
    }

    /** The messages tab's row of the conversation name, once the list shows it (a finger scrolls the list to the rows below the fold). */
    private TextView row(Activity main, String name) {
        TextView[] row = new TextView[1];
        RecyclerView list = (RecyclerView) host.view(main, "rc_conversation_list");
        assertTrue("no " + name, host.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return host.quiet() && (row[0] = Views.findText(list, name)) != null;
        }));
        return row[0];
    }

    /** The messages tab's System and Notifications conversations show their messages with no input bar (nothing can be sent there). */
    @Test
    public void systemConversationsHaveNoInputBar() {
        Activity main = host.launchSignedIn();
        Taps.clear();
        Taps.tap(host.view(main, "tab_button_msg"));
        for (String name : new String[]{"System", "Notifications"}) {
            TextView row = row(main, name);
            Taps.clear();
            Taps.tap(row);
            Activity chat = host.follow();
            View conversation = host.view(chat, "conversation");
            RecyclerView messages = (RecyclerView) Views.findType(conversation, RecyclerView.class);
            assertTrue(name + " shows no messages", host.waitFor(() -> messages.getChildCount() > 0));
            assertEquals(name + " has an input", null, Views.findType(conversation, android.widget.EditText.class));
        }
    }
}
