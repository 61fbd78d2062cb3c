/*
 * The guess-size dice board as the audience's room opens it from its game entry, against the local
 * server's dice game over the broker: the app connects with the session the server hands out, the
 * board shows the round's state, my bet is taken from my coins on the server, and the draw is
 * shown, paid by the board's rule, added to the history and settled on the server; a chip beyond
 * my coins can be picked, but the server refuses its bet and the board asks me to recharge.
 */
package game;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.R;
import cn.sharesdk.databinding.GameGuessSizeBinding;

import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.activity.LiveAudienceActivity;

import game.adapter.GameGuessSizeRecordAdapter;
import game.bean.GameGuessSizeRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.DiceGame;
import testsupport.Taps;
import testsupport.TestServers;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class GameGuessSizeTest extends GameRoom {

    /**
     * Opens the board from the room's entry and waits through the server round's countdown (shown
     * once init is answered, with my 5,000 coins and the watch mission's 20, paid at the entry) into its betting phase.
     */
    private static GameGuessSizeBinding bettingOpen(LiveAudienceActivity room) throws Exception {
        GameGuessSizeBinding b = GameGuessSizeBinding.bind(gameView(openGame(room, com.nornelio.live.R.id.game_guess_size)));
        await(() -> b.tvGameProgressTips.getVisibility() == View.VISIBLE, 0, 15000);
        assertEquals("5,020", b.tvBalance.getText().toString());
        TestServers.dice().step();
        await(() -> b.tvGameProgressTips.getVisibility() == View.GONE, 0, 5000);
        return b;
    }

    @Test
    public void roundAgainstTheServerTakesMyBetAndPaysTheDraw() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        LiveAudienceActivity room = controller.get();
        GameGuessSizeBinding b = bettingOpen(room);
        DiceGame dice = TestServers.dice();

        // My 10 on big: the server takes it from my coins and confirms.
        Taps.tap(b.btnBetType1);
        await(() -> "10".equals(b.tvMeBigBet.getText().toString()), 0, 5000);
        assertEquals("10", b.tvBigTotalBet.getText().toString());
        assertEquals("5,010", b.tvRuby.getText().toString());

        // The cup shakes and the result waits for me, the round's top bettor, to open it.
        dice.step();
        dice.step();
        await(() -> room.getSupportFragmentManager().findFragmentByTag("GameGuessSizeDrawPrizeDialog") != null, 0, 5000);
        DialogFragment open = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GameGuessSizeDrawPrizeDialog");
        Taps.tap(open.getDialog().findViewById(R.id.tv_prize));
        await(() -> "showLottery".equals(dice.phase()), 50, 10000);

        // Big pays twice the stake; the board's balance ends at what the server holds.
        await(() -> b.llResultShow.getVisibility() == View.VISIBLE, 0, 10000);
        boolean big = "Big".equals(b.tvResultName.getText().toString());
        String balance = StringUtils.formatCoin(5010 + (big ? 20 : 0));
        await(() -> balance.equals(b.tvBalance.getText().toString()), 50, 10000);

        // The history lists the roll.
        Taps.tap(b.ivRecord);
        ShadowLooper.idleMainLooper();
        DialogFragment history = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GameGuessSizeRecordDialog");
        RecyclerView rolls = history.getDialog().findViewById(R.id.recycler_view);
        assertEquals(1, rolls.getAdapter().getItemCount());
        GameGuessSizeRecord roll = (GameGuessSizeRecord) ((GameGuessSizeRecordAdapter) rolls.getAdapter()).getData().get(0);
        String[] d = roll.getResult().split(",");
        int sum = Integer.parseInt(d[0]) + Integer.parseInt(d[1]) + Integer.parseInt(d[2]);
        assertEquals(big, sum > 10 && !(d[0].equals(d[1]) && d[1].equals(d[2])));
        history.dismiss();
        controller.pause().stop().destroy();
    }

    @Test
    public void aChipBeyondMyCoinsIsChosenButTheServerRefusesTheBet() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        GameGuessSizeBinding b = bettingOpen(controller.get());

        // The chips are 10, 100, 1,000 and 10,000; I pick the last one.
        assertEquals(4, b.rvChip.getAdapter().getItemCount());
        Taps.tap(b.rvChip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_clip));
        ShadowLooper.idleMainLooper();

        // 10,000 on big is more than my 5,020: the server refuses it, the board asks me to recharge
        // and neither my stake nor my coins move.
        String stake = b.tvMeBigBet.getText().toString();
        Taps.tap(b.btnBetType1);
        // Looked for among the dialogs shown: the room may show one of its own after it.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && Views.findText(d.getWindow().getDecorView(), controller.get().getString(R.string.coin_need_to_pay)) != null), 0, 10000);
        assertEquals(stake, b.tvMeBigBet.getText().toString());
        assertEquals("5,020", b.tvBalance.getText().toString());
        controller.pause().stop().destroy();
    }
}
