/*
 * The app's share from the program's start, as a user meets it: in Anna's room (opened from her
 * post on the square) the more menu's task entry shows the room's task sheet, whose "Share the app" task
 * opens the share screen; the Facebook target (the app is installed) is handed the share page's
 * link of my id, which the share screen builds from the id it is given.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.DefaultConstants;
import com.nornelio.main.R;
import com.nornelio.main.activity.ShareActivity;
import com.nornelio.main.adapter.DynamicListAdapter;
import com.nornelio.main.adapter.MissionItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest extends HostedTest {

    @Test
    public void theShareTaskSharesTheLinkOfMyId() throws Exception {
        // Facebook is on the phone, and the app may float its room over other screens.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
        ShadowSettings.setCanDrawOverlays(true);
        Activity main = host.launchSignedIn();
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(facebook);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(facebook, sends);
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
}
