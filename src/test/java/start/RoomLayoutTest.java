/*
 * A viewer's room as its overlay lays it out, entered from the home tab with a saved login (the
 * seed's 10003 Chai): the chat, close and gift buttons lie whole on screen, apart, and a finger's
 * tap on each reaches it.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nornelio.live.R;
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class RoomLayoutTest extends HostedTest {

    /**
     * Ben's room from the home tab: a tap on chat opens the input, on close the day's first leave
     * offers the level rooms, and on gift the gift sheet slides in.
     */
    @Test
    public void roomsButtonsLieApartAndTakeTheirTaps() {
        Activity main = host.launchSignedIn();
        ((ViewGroup) host.view(main, "tab_group")).getChildAt(1).performClick();
        View[] row = new View[1];
        assertTrue(host.waitFor(() -> (row[0] = AppHost.row(main, MainHomeRecommendAllAdapter.class, "Play with me")) != null));
        Taps.clear();
        row[0].performClick();
        FragmentActivity room = (FragmentActivity) host.follow();
        assertTrue("the room shows no anchor", host.waitFor(() -> AppHost.texts(room, 40).contains("Ben")));
        host.idle(500);

        View window = room.getWindow().getDecorView();
        View[] buttons = {room.findViewById(R.id.btn_chat), room.findViewById(R.id.iv_room_close), room.findViewById(R.id.btn_gift)};
        Rect[] rects = new Rect[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            String name = room.getResources().getResourceEntryName(buttons[i].getId());
            rects[i] = new Rect();
            assertTrue(name + " is not shown", buttons[i].isShown() && buttons[i].getGlobalVisibleRect(rects[i]));
            assertTrue(name + " has no size", rects[i].width() > 0 && rects[i].height() > 0);
            assertEquals(name + " is cut off", buttons[i].getWidth() * buttons[i].getHeight(), rects[i].width() * rects[i].height());
            assertTrue(name + " lies outside the window", new Rect(0, 0, window.getWidth(), window.getHeight()).contains(rects[i]));
            for (int j = 0; j < i; j++) {
                assertFalse(name + " overlaps another button", Rect.intersects(rects[i], rects[j]));
            }
        }

        tap(window, rects[0]);
        shown(room, "LiveInputDialogFragment").dismiss();
        tap(window, rects[1]);
        shown(room, "LevelRoomLiveDialogFragment").dismiss();
        host.idle(300);
        tap(window, rects[2]);
        assertTrue("the gift sheet does not open", host.waitFor(() -> window.findViewById(R.id.rl_holder) != null
                && window.findViewById(R.id.rl_holder).isShown()));
    }

    /** A finger's tap on the middle of the area: the window hands it to whatever lies on top there. */
    private void tap(View window, Rect area) {
        Taps.clear();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, area.exactCenterX(), area.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, area.exactCenterX(), area.exactCenterY(), 0));
        host.idle(300);
    }

    /** The dialog fragment of the tag, once it shows. */
    private DialogFragment shown(FragmentActivity room, String tag) {
        DialogFragment[] open = new DialogFragment[1];
        assertTrue(tag + " does not open", host.waitFor(() -> (open[0] = (DialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && open[0].getDialog() != null && open[0].getDialog().isShowing()));
        return open[0];
    }
}
