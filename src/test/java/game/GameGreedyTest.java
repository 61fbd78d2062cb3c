/*
 * The greedy game as the audience's room opens it from its game entry, against the local game
 * API's greedy rounds: the round is loaded (balance, stake slots, countdown), a stake on a slot is
 * taken from my coins on the server, the countdown's end draws the round, the reel stops on the
 * winning number and the reward shows, and the next round's load shows the server's balance and
 * the result first in the history.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cn.sharesdk.databinding.ViewGreedyBinding;

import com.nornelio.live.activity.LiveAudienceActivity;

import game.greedy.CrazyGreedyRewardDialogFragment;
import game.greedy.GreedyHistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameGreedyTest extends GameRoom {

    @Test
    public void roundTakesMyStakeDrawsAndShowsTheResult() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        LiveAudienceActivity room = controller.get();
        DialogFragment dialog = openGame(room, com.nornelio.live.R.id.game_greedy);
        ViewGreedyBinding b = ViewGreedyBinding.bind(gameView(dialog));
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

        // The next round's load: the server's balance and the drawn number first in the history;
        // the first slot pays five times the stake when its number is drawn, else nothing.
        await(() -> !reward.isAdded(), 500, 10000);
        await(() -> b.tvCoin1.getVisibility() == View.GONE, 0, 5000);
        String drawn = ((GreedyHistoryAdapter) b.recyclerHistory.getAdapter()).getItems().get(0);
        assertEquals(String.valueOf("1".equals(drawn) ? 5040 : 4990), b.levelCoinText.getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }
}
