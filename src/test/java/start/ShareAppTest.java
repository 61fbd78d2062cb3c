/*
 * The app's share from the program's start, as a user meets it: in Anna's room (opened from her
 * post on the square) the more menu's task entry shows the room's task sheet, whose "Share the app" task
 * opens the share screen; the Facebook target (the app is installed) is handed the share page's
 * link of my id, which the share screen builds from the id it is given. Ben's room, shared from its
 * more menu's share sheet to Facebook, hands it the room's link, which opens the room for another
 * user; the share pays the "Share a live room" mission once, which turns Done, and the room shows
 * its share line.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.DefaultConstants;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.R;
import com.nornelio.main.activity.ShareActivity;
import com.nornelio.main.adapter.DynamicListAdapter;
import com.nornelio.main.adapter.MissionItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;

import testsupport.Taps;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest extends HostedTest {

    /** The server's seed state again: a mission an earlier test shared is unpaid. */
    @Before
    public void seedState() throws IOException {
        TestServers.start();
    }

    @Test
    public void theShareTaskSharesTheLinkOfMyId() throws Exception {
        // Facebook is on the phone, and the app may float its room over other screens.
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = host.launchSignedIn();
        installFacebook(main);
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(3));
        String post = "Singing tonight at eight, come and listen!";
        assertTrue("no post on the square", host.waitFor(() -> AppHost.texts(main, 60).contains(post)));
        Taps.clear();
        Taps.tap(AppHost.row(main, DynamicListAdapter.class, post).findViewById(R.id.fa_head));
        Activity room = host.follow();

        View more = room.findViewById(com.nornelio.live.R.id.btn_more);
        assertTrue("the room shows no more button", host.waitFor(more::isShown));
        Taps.clear();
        Taps.tap(more);
        FragmentManager fragments = ((FragmentActivity) room).getSupportFragmentManager();
        assertTrue("no more menu", host.waitFor(() -> fragments.findFragmentByTag("LiveMoreDialogFragment") != null));
        DialogFragment menu = (DialogFragment) fragments.findFragmentByTag("LiveMoreDialogFragment");
        Taps.clear();
        Taps.tap(menu.getDialog().findViewById(com.nornelio.live.R.id.tv_task));
        View[] task = new View[1];
        assertTrue("no share task", host.waitFor(() -> fragments.findFragmentByTag("MissionCenterDialogFragment") != null && (task[0] = AppHost.row(
                ((DialogFragment) fragments.findFragmentByTag("MissionCenterDialogFragment")).getDialog().getWindow().getDecorView(),
                MissionItemAdapter.class, "Share the app")) != null));
        Taps.clear();
        Taps.tap(task[0]);

        Activity share = host.follow();
        assertEquals(ShareActivity.class, share.getClass());
        FragmentManager shareFragments = ((FragmentActivity) share).getSupportFragmentManager();
        assertTrue("no share sheet", host.waitFor(() -> shareFragments.findFragmentByTag("LiveShareDialogFragment") != null));
        RecyclerView targets = ((DialogFragment) shareFragments.findFragmentByTag("LiveShareDialogFragment")).getDialog()
                .findViewById(com.nornelio.live.R.id.recyclerView);
        assertTrue("no share targets", host.waitFor(() -> targets.getChildCount() > 0));
        Taps.clear();
        Taps.tap(targets.getChildAt(0));
        Intent sent = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(DefaultConstants.webBaseUrl + "10003"));
    }

    /** Ben's room, shared to Facebook, hands it the room's link, which opens Ben's room for Anna. */
    @Test
    public void theRoomsShareSendsItsLinkWhichOpensTheRoom() throws Exception {
        FragmentActivity room = bensRoom("10003");
        installFacebook(room);
        Intent sent = shareRoom(room);
        assertEquals("com.facebook.katana", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(CommonAppConfig.appHost + "/?enter=1&liveid=10002&"));
        host.close();

        host = new AppHost();
        host.saveLogin("10001");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.indexOf(CommonAppConfig.appHost))))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = room.getPackageManager().resolveActivity(view, 0);
        host.open(view.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        host.follow();
        Activity opened = host.follow();
        assertEquals(LiveAudienceActivity.class, opened.getClass());
        assertTrue("the link opens no room of Ben", host.waitFor(() -> AppHost.texts(opened, 40).contains("Ben")
                && answer("Live.getUserLists&liveuid=10002").contains("\"10001\"")));
    }

    /** Ben's room shared twice pays the "Share a live room" mission once, shows the share line and the mission Done. */
    @Test
    public void theRoomsSharePaysItsMissionOnce() throws Exception {
        FragmentActivity room = bensRoom("10003");
        installFacebook(room);
        // the entry pays the watch mission
        assertTrue(host.waitFor(() -> host.quiet() && balance().equals("5020")));
        shareRoom(room);
        String line = room.getString(com.nornelio.live.R.string.share_anchor_coin, "10");
        assertTrue("the room shows no share line", host.waitFor(() -> AppHost.texts(room, 80).stream().anyMatch(t -> t.contains(line))));
        shareRoom(room);
        assertTrue(host.waitFor(host::quiet));
        assertEquals("5030", balance());

        Taps.clear();
        Taps.tap(room.findViewById(com.nornelio.live.R.id.btn_more));
        Taps.clear();
        Taps.tap(shown(room, "LiveMoreDialogFragment").findViewById(com.nornelio.live.R.id.tv_task));
        View[] task = new View[1];
        assertTrue("no room share task", host.waitFor(() -> (task[0] = AppHost.row(shown(room, "MissionCenterDialogFragment"),
                MissionItemAdapter.class, "Share a live room")) != null));
        assertTrue("the room share task is not done", host.waitFor(() -> AppHost.texts(task[0], 10).contains(room.getString(R.string.mission_done))));
    }

    /** Facebook is on the phone: its share activity takes a text sent to it. */
    private static void installFacebook(Activity main) throws IntentFilter.MalformedMimeTypeException {
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(facebook);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(facebook, sends);
    }

    /** The room's more menu's share, then the share sheet's first target (Facebook); what the app sent it. */
    private Intent shareRoom(FragmentActivity room) {
        View more = room.findViewById(com.nornelio.live.R.id.btn_more);
        assertTrue("the room shows no more button", host.waitFor(more::isShown));
        Taps.clear();
        Taps.tap(more);
        Taps.clear();
        Taps.tap(shown(room, "LiveMoreDialogFragment").findViewById(com.nornelio.live.R.id.tv_share));
        RecyclerView targets = shown(room, "LiveShareDialogFragment").findViewById(com.nornelio.live.R.id.recyclerView);
        assertTrue("no share targets", host.waitFor(() -> targets.getChildCount() > 0));
        Taps.clear();
        Taps.tap(targets.getChildAt(0));
        Intent sent = shadowOf(room.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent;
    }

    /** The window of the room's sheet of the tag, once it shows. */
    private View shown(FragmentActivity room, String tag) {
        DialogFragment[] open = new DialogFragment[1];
        assertTrue(tag + " does not open", host.waitFor(() -> (open[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        return open[0].getDialog().getWindow().getDecorView();
    }

    /** Chai's coins as the server keeps them. */
    private static String balance() {
        return JSON.parseObject(answer("User.getBalance")).getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("coin");
    }

    /** Chai's app asking the server. */
    private static String answer(String call) {
        try {
            return AppHost.request("seed-token-10003", call);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
