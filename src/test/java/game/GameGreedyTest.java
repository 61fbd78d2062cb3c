/*
 * The greedy game as the room's game dialog runs it, against the local game API's greedy rounds:
 * the round is loaded (balance, stake slots, countdown), a stake on a slot is taken from my coins
 * on the server, the countdown's end draws the round, the reel stops on the winning number, the
 * win is reported to the room, and the next round's load shows the server's balance and the
 * result first in the history.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.sharesdk.R;
import cn.sharesdk.databinding.ViewGreedyBinding;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;

import game.greedy.CrazyGreedyRewardDialogFragment;
import game.greedy.GreedyHistoryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import live.callback.TextCallback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class GameGreedyTest {

    /** The room's screen as far as the game needs it: an AbsActivity whose fragments show the dialogs. */
    public static class Room extends AbsActivity {
        @Override
        protected int getLayoutId2() {
            return R.layout.dialog_greedy;
        }
    }

    /** The app's HTTP client takes the JVM's proxy settings as the app starts: the servers start first. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Before
    public void signedIn() throws Exception {
        TestServers.start();
        // The seed's user Chai (id 10003) holds 5000 coins.
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", false);
    }

    /** Runs the main looper until done holds, moving its clock stepMs a turn, for at most timeoutMs of real time. */
    static void await(BooleanSupplier done, long stepMs, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void roundTakesMyStakeDrawsAndShowsTheResult() throws Exception {
        Room room = Robolectric.buildActivity(Room.class).setup().get();
        List<Long> reported = new ArrayList<>();
        // As the room opens game type 1.
        GameContainDialogFragment dialog = new GameContainDialogFragment("10001", 1, new TextCallback() {
            @Override
            public void onUserAction(Long win, String game) {
                reported.add(win);
            }

            @Override
            public void onTextReceived(String text) {
            }
        });
        dialog.show(room.getSupportFragmentManager(), "game");
        ShadowLooper.idleMainLooper();
        ViewGreedyBinding b = ViewGreedyBinding.bind(
                ((android.view.ViewGroup) dialog.getDialog().findViewById(R.id.container)).getChildAt(0));
        await(() -> "5000".equals(b.levelCoinText.getText().toString()), 0, 5000);

        // The first chip (10) on the first slot: the server takes it, the slot shows it.
        assertEquals("10", b.gradeText.getText().toString());
        b.item1.performClick();
        await(() -> b.tvCoin1.getVisibility() == View.VISIBLE, 0, 5000);
        assertEquals("10", b.tvCoin1.getText().toString());
        assertEquals("4990", b.levelCoinText.getText().toString());

        // The countdown ends, the round is drawn and the reel stops on it: the reward shows.
        await(() -> room.getSupportFragmentManager().findFragmentByTag("supportFragmentManager") != null, 500, 20000);
        Fragment reward = room.getSupportFragmentManager().findFragmentByTag("supportFragmentManager");
        assertTrue(reward instanceof CrazyGreedyRewardDialogFragment);
        assertEquals(1, reported.size());
        long win = reported.get(0);

        // The next round's load: the server's balance and the drawn number first in the history.
        await(() -> !reward.isAdded(), 500, 10000);
        await(() -> b.tvCoin1.getVisibility() == View.GONE, 0, 5000);
        assertEquals(String.valueOf(4990 + win), b.levelCoinText.getText().toString());
        String drawn = ((GreedyHistoryAdapter) b.recyclerHistory.getAdapter()).getItems().get(0);
        // The first slot pays five times the stake when its number is drawn, else nothing.
        assertEquals("1".equals(drawn) ? 50 : 0, win);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }
}
