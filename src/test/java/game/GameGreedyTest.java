/*
 * The greedy game as the audience's room opens it from its game entry, against the local game
 * API's greedy rounds: the round is loaded (balance, stake slots, countdown), a stake on a slot is
 * taken from my coins on the server, the countdown's end draws the round, the reel stops on the
 * winning number and the reward shows (with the round's winners), and the next round's load shows the server's balance and
 * the result first in the history; the chip steps stop at the server's smallest and largest chip,
 * and a chip beyond my coins opens the recharge screen instead of staking.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cn.sharesdk.databinding.ViewGreedyBinding;

import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.main.activity.MyCoinActivity;

import game.greedy.CrazyGreedyRewardDialogFragment;
import game.greedy.GreedyHistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class GameGreedyTest extends GameRoom {

    @Test
    public void roundTakesMyStakeDrawsAndShowsTheResult() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        LiveAudienceActivity room = controller.get();
        DialogFragment dialog = openGame(room, com.nornelio.live.R.id.game_greedy);
        ViewGreedyBinding b = ViewGreedyBinding.bind(gameView(dialog));
        // her 5,000 coins and the 20 of the watch mission, paid as she entered
        await(() -> "5020".equals(b.levelCoinText.getText().toString()), 0, 5000);

        // The first chip (10) on the first slot: the server takes it, the slot shows it.
        assertEquals("10", b.gradeText.getText().toString());
        Taps.clear();
        Taps.tap(b.item1);
        await(() -> b.tvCoin1.getVisibility() == View.VISIBLE, 0, 5000);
        assertEquals("10", b.tvCoin1.getText().toString());
        assertEquals("5010", b.levelCoinText.getText().toString());
        // And one on each other slot, so that one of my stakes wins whatever is drawn.
        View[] others = {b.item2, b.item3, b.item4, b.item5, b.item6, b.item7, b.item8};
        for (View slot : others) {
            Taps.clear();
            Taps.tap(slot);
        }
        await(() -> "4940".equals(b.levelCoinText.getText().toString()), 0, 5000);

        // The countdown ends, the round is drawn and the reel stops on it: the reward shows.
        await(() -> room.getSupportFragmentManager().findFragmentByTag("supportFragmentManager") != null, 500, 20000);
        Fragment reward = room.getSupportFragmentManager().findFragmentByTag("supportFragmentManager");
        assertTrue(reward instanceof CrazyGreedyRewardDialogFragment);
        // Its winners: I won, the only one.
        View reel = ((DialogFragment) reward).getDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, reel.findViewById(cn.sharesdk.R.id.ll_1).getVisibility());
        assertEquals("Chai", ((android.widget.TextView) reel.findViewById(cn.sharesdk.R.id.tv_name_1)).getText().toString());
        assertEquals(View.GONE, reel.findViewById(cn.sharesdk.R.id.ll_2).getVisibility());

        // The next round's load: the server's balance and the drawn number first in the history;
        // the drawn slot pays its times (5, 5, 5, 5, 10, 15, 25, 45) the stake, the others nothing.
        await(() -> !reward.isAdded(), 500, 10000);
        await(() -> b.tvCoin1.getVisibility() == View.GONE, 0, 5000);
        String drawn = ((GreedyHistoryAdapter) b.recyclerHistory.getAdapter()).getItems().get(0);
        int[] times = {5, 5, 5, 5, 10, 15, 25, 45};
        assertEquals(String.valueOf(4940 + 10 * times[Integer.parseInt(drawn) - 1]), b.levelCoinText.getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }

    @Test
    public void chipStepsStopAtTheEndsAndAChipBeyondMyCoinsOpensTheRecharge() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        LiveAudienceActivity room = controller.get();
        ViewGreedyBinding b = ViewGreedyBinding.bind(gameView(openGame(room, com.nornelio.live.R.id.game_greedy)));
        await(() -> "5020".equals(b.levelCoinText.getText().toString()), 0, 5000);

        // The server's chips are 10, 100, 1,000, 5,000 and 10,000; the steps stop at both ends.
        for (int i = 0; i < 5; i++) {
            Taps.clear();
            Taps.tap(b.viewAdd);
        }
        assertEquals("10,000", b.gradeText.getText().toString());
        for (int i = 0; i < 5; i++) {
            Taps.clear();
            Taps.tap(b.viewCut);
        }
        assertEquals("10", b.gradeText.getText().toString());

        // The 10,000 chip is more than my 5,020 coins: a stake on a slot opens the recharge screen
        // instead, and nothing is staked.
        for (int i = 0; i < 4; i++) {
            Taps.clear();
            Taps.tap(b.viewAdd);
        }
        Taps.clear();
        Taps.tap(b.item1);
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(MyCoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, b.tvCoin1.getVisibility());
        assertEquals("5020", b.levelCoinText.getText().toString());
        controller.pause().stop().destroy();
    }
}
