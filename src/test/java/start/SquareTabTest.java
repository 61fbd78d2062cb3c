/*
 * The square tab as the app opens it with a saved login: MainActivity's fourth tab builds
 * SquareTabHolder, whose page (NearbySquareView) loads the first page of posts from the server
 * (Dynamic.GetList) into its list; a tap on the avatar of a poster on air opens their room, the
 * release button opens the post editor, and a like and a comment sent from a post's row are still
 * there when the square is opened again.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.R;
import com.nornelio.main.activity.ActivePubActivity;
import com.nornelio.main.adapter.DynamicListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Taps;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class SquareTabTest extends HostedTest {

    /** The text of the server's first post (Anna's, who is on air). */
    private static final String FIRST_POST = "Singing tonight at eight, come and listen!";

    /** A tap on the avatar of a post whose poster is on air opens the poster's room (Live.getLiveInfo). */
    @Test
    public void avatarOfAPosterOnAirOpensTheRoom() {
        Activity main = openSquare();
        Taps.clear();
        Taps.tap(AppHost.row(main, DynamicListAdapter.class, FIRST_POST).findViewById(R.id.fa_head));
        // the room opens once the user allows what it asks for (the host answers as a user who allows)
        assertEquals(LiveAudienceActivity.class, host.follow().getClass());
    }

    /** The square's release button opens the post editor (ActivePubActivity) through MainActivity.mainClick. */
    @Test
    public void releaseButtonOpensThePostEditor() {
        Activity main = openSquare();
        Taps.clear();
        host.click(main, "btn_square_release");
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ActivePubActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * A like (Dynamic.AddLike) and a comment (Dynamic.AddComment) sent from the first post's row
     * show on the row (the comment in the row's comment list), and again on the row of the square
     * opened anew (the server keeps them).
     */
    @Test
    public void aLikeAndACommentSurviveAReloadOfTheSquare() throws Exception {
        Activity main = openSquare();
        String liked = main.getString(R.string.activity_etc) + "4" + main.getString(R.string.second_praise);
        View row = AppHost.row(main, DynamicListAdapter.class, FIRST_POST);
        // the like icon is throttled for half a second after any earlier throttled tap
        Thread.sleep(600);
        Taps.tap(row.findViewById(R.id.iv_like));
        assertTrue("the like is not shown", host.waitFor(() -> AppHost.texts(row, 30).contains(liked)));
        ((EditText) row.findViewById(R.id.et_comment)).setText("Count me in");
        Taps.tap(row.findViewById(R.id.iv_comment_right));
        // the comment's reply puts it in the row's comment list (the box holds the typed text until then)
        assertTrue("the comment is not shown", host.waitFor(() -> Views.findText(row.findViewById(R.id.rv_comment), "Count me in") != null));

        host.close();
        host = new AppHost();
        Activity again = openSquare();
        assertTrue("the like and the comment are gone after a reload", host.waitFor(() -> {
            View reloaded = AppHost.row(again, DynamicListAdapter.class, FIRST_POST);
            return reloaded != null && AppHost.texts(reloaded, 30).contains(liked)
                    && Views.findText(reloaded, "Count me in") != null;
        }));
    }

    /** Opens MainActivity with a saved login, taps the square tab and waits for the first post. */
    private Activity openSquare() {
        Activity main = host.launchSignedIn();
        assertEquals("MainActivity", main.getClass().getSimpleName());

        Taps.tap(((ViewGroup) host.view(main, "tab_group")).getChildAt(3));
        assertTrue("no post of the server on the square tab", host.waitFor(() -> AppHost.texts(main, 60).contains(FIRST_POST)));
        return main;
    }
}
