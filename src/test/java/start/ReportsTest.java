/*
 * The report job from the program's start, as a user meets it: a report from a square post, from a
 * room's user card, from a user's page and from a chat each asks for the screen capture (the host
 * allows it, as the user would), then opens the report screen for that user, where the first type
 * and a line are submitted with the screen the capture kept, and the server's answer closes both
 * screens. The form refuses an empty report (its Submit takes no tap until a line is written) and
 * the server keeps the line of the report sent.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.custom.TitleBarLayout;
import com.nornelio.main.R;
import com.nornelio.main.activity.ReportTypeListActivity;
import com.nornelio.main.adapter.DynamicListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends HostedTest {

    /** The text of Anna's post on the square. */
    private static final String POST = "Singing tonight at eight, come and listen!";

    /** The square's report button of Anna's post reports Anna (type 3, a post). */
    @Test
    public void aSquarePostIsReported() {
        Activity main = openSquare();
        captured();
        Taps.clear();
        Taps.tap(AppHost.row(main, DynamicListAdapter.class, POST).findViewById(R.id.iv_report));
        submits(host.follow(), "10001", "3");
    }

    /**
     * The report button of the user card of Anna, the anchor of the room opened from her post,
     * reports her from the room (the type of her room, 1).
     */
    @Test
    public void theAnchorIsReportedFromHerCardInTheRoom() {
        Activity room = openRoom();
        View report = anchorCard(room).getDialog().findViewById(com.nornelio.live.R.id.btn_report);
        captured();
        Taps.clear();
        Taps.tap(report);
        submits(host.follow(), "10001", "1");
    }

    /** The report entry of the more menu of Anna's page, opened from her card in her room, reports her (type 4). */
    @Test
    public void aUsersPageIsReported() {
        Activity room = openRoom();
        View home = anchorCard(room).getDialog().findViewById(com.nornelio.live.R.id.btn_home_page);
        Taps.clear();
        Taps.tap(home);
        Activity page = host.follow();
        // the page's report acts once the page has her profile (its name shows it)
        assertTrue(host.waitFor(() -> "Anna".contentEquals(((TextView) host.view(page, "user_home_details_name")).getText())));
        captured();
        Taps.clear();
        host.click(page, "user_home_details_more");
        reportFromMenu(((FragmentActivity) page).getSupportFragmentManager());
        submits(host.follow(), "10001", "4");
    }

    /**
     * The report entry of the more menu of the chat with Anna, opened by the message button of her
     * card in her room, reports her.
     */
    @Test
    public void aChatIsReported() {
        Activity room = openRoom();
        View message = anchorCard(room).getDialog().findViewById(com.nornelio.live.R.id.btn_pri_msg);
        Taps.clear();
        Taps.tap(message);
        FragmentManager fragments = ((FragmentActivity) room).getSupportFragmentManager();
        assertTrue("no chat opens", host.waitFor(() -> fragments.findFragmentByTag("LiveChatDialogFragment") != null));
        DialogFragment chat = (DialogFragment) fragments.findFragmentByTag("LiveChatDialogFragment");
        TitleBarLayout title = chat.getDialog().findViewById(com.nornelio.live.R.id.chat_title_bar);
        assertTrue("the chat shows no name", host.waitFor(() -> AppHost.texts(title, 10).contains("Anna")));
        captured();
        // The chat's report works once the chat has her profile from the server: a report tapped
        // before does nothing, and the user opens the menu and taps it again.
        FragmentManager menus = chat.getChildFragmentManager().getFragments().get(0).getChildFragmentManager();
        assertTrue("the chat's report opens nothing", host.waitFor(() -> {
            if (menus.findFragmentByTag("ChatActionListDialogFragment") == null) {
                Taps.clear();
                Taps.tap(title.getRightGroup());
                reportFromMenu(menus);
            }
            return shadowOf(room.getApplication()).peekNextStartedActivity() != null;
        }));
        submits(host.follow(), "10001", "4");
    }

    /**
     * From Anna's post, as a finger taps: the form's Submit takes no tap while the report is empty
     * (nothing is sent), and once a line is written it sends the report, which the server keeps
     * with its line.
     */
    @Test
    public void anEmptyReportIsRefusedAndAWrittenOneKept() throws Exception {
        Activity main = openSquare();
        captured();
        finger(AppHost.row(main, DynamicListAdapter.class, POST).findViewById(R.id.iv_report));
        Activity types = host.follow();
        RecyclerView list = (RecyclerView) host.view(types, "recyclerView");
        assertTrue("no report types", host.waitFor(() -> list.getChildCount() == 4));
        finger(list.getChildAt(0));
        Activity form = host.follow();
        int kept = reports().size();
        View submit = host.view(form, "tv_submit");
        finger(submit);
        host.idle(500);
        assertFalse("an empty report closes the form", form.isFinishing());
        assertEquals(kept, reports().size());
        finger(host.view(form, "et_content"));
        host.type(form, "et_content", "Rude words under my post");
        finger(submit);
        assertTrue("the form stays open", host.waitFor(form::isFinishing));
        assertEquals("Rude words under my post", reports().getJSONObject(0).getString("reason"));
        assertEquals(kept + 1, reports().size());
    }

    /** The reports the signed-in Chai sent, newest first, as the server keeps them. */
    private static com.alibaba.fastjson.JSONArray reports() throws java.io.IOException {
        return com.alibaba.fastjson.JSON.parseObject(AppHost.request("seed-token-10003", "Message.getSystemMsg"))
                .getJSONObject("data").getJSONArray("info").getJSONObject(0).getJSONArray("reportList");
    }

    /** A finger's tap on the view (testsupport.Taps), after any earlier tap. */
    private void finger(View v) {
        Taps.clear();
        Taps.tap(v);
        host.idle(300);
    }

    /** Taps the report entry of the chat action menu shown under fragments. */
    private void reportFromMenu(FragmentManager fragments) {
        assertTrue("no action menu", host.waitFor(() -> fragments.findFragmentByTag("ChatActionListDialogFragment") != null));
        DialogFragment menu = (DialogFragment) fragments.findFragmentByTag("ChatActionListDialogFragment");
        Taps.clear();
        Taps.tap(menu.getDialog().findViewById(R.id.tv_report));
    }

    /** Opens the main screen with the saved login and its square tab, with Anna's post shown. */
    private Activity openSquare() {
        Activity main = host.launchSignedIn();
        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(3));
        assertTrue("no post on the square", host.waitFor(() -> AppHost.texts(main, 60).contains(POST)));
        return main;
    }

    /**
     * Anna's room, opened from the square by the avatar of her post (she is on air), by a user who
     * lets the app draw over other apps (the room floats while another screen is open).
     */
    private Activity openRoom() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = openSquare();
        Taps.clear();
        Taps.tap(AppHost.row(main, DynamicListAdapter.class, POST).findViewById(R.id.fa_head));
        return host.follow();
    }

    /** The room's anchor avatar opens her card, whose buttons work once it has her profile from the server. */
    private DialogFragment anchorCard(Activity room) {
        FragmentManager fragments = ((FragmentActivity) room).getSupportFragmentManager();
        View avatar = room.findViewById(com.nornelio.live.R.id.avatar);
        assertTrue("the room shows no anchor", host.waitFor(() -> avatar != null && avatar.isShown()));
        Taps.clear();
        Taps.tap(avatar);
        assertTrue("the avatar opens no card", host.waitFor(() -> fragments.findFragmentByTag("LiveUserDialogFragment") != null));
        DialogFragment card = (DialogFragment) fragments.findFragmentByTag("LiveUserDialogFragment");
        View report = card.getDialog().findViewById(com.nornelio.live.R.id.btn_report);
        assertTrue("the card has no profile", host.waitFor(() -> report.isShown() && report.hasOnClickListeners()));
        return card;
    }

    /** The screen as the capture service keeps it (a device's screen capture, which this host lacks). */
    private static void captured() {
        CommonAppConfig.getInstance().saveScreenshot(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
    }

    /**
     * On the report screen for toUid (of the report type given): the first type, a line of text,
     * submit; the server's answer closes the form and the list.
     */
    private void submits(Activity types, String toUid, String reportType) {
        assertEquals(ReportTypeListActivity.class, types.getClass());
        assertEquals(toUid, types.getIntent().getStringExtra("toUid"));
        assertEquals(reportType, types.getIntent().getStringExtra("reportType"));
        RecyclerView list = (RecyclerView) host.view(types, "recyclerView");
        assertTrue("no report types", host.waitFor(() -> list.getChildCount() == 4));
        Taps.tap(list.getChildAt(0));
        Activity form = host.follow();
        host.type(form, "et_content", "Spam");
        host.click(form, "tv_submit");
        assertTrue("the form stays open", host.waitFor(form::isFinishing));
        assertTrue("the report types stay open", host.waitFor(types::isFinishing));
    }
}
