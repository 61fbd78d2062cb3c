/*
 * The guess-size dice board as the room's game dialog runs it, against the local server's dice
 * game over the broker: the app connects with the session the server hands out, the board shows
 * the round's state, my bet is taken from my coins on the server, and the draw is shown, paid by
 * the board's rule, reported to the room, added to the history and settled on the server.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.R;
import cn.sharesdk.databinding.GameGuessSizeBinding;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.StringUtils;

import game.adapter.GameGuessSizeRecordAdapter;
import game.bean.GameGuessSizeRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import live.callback.TextCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.DiceGame;
import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
public class GameGuessSizeTest {

    /**
     * Runs the main looper until done holds, for at most timeoutMs of real time; stepMs moves the
     * looper's clock on each turn (0 keeps it, so the board's timers stand still).
     */
    static void await(BooleanSupplier done, long stepMs, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The app's HTTP client takes the JVM's proxy settings as the app starts: the servers start first. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void roundAgainstTheServerTakesMyBetAndPaysTheDraw() throws Exception {
        TestServers.start();
        // Signed in as the seed's Chai (id 10003, 5000 coins); the config names the MQTT session URL.
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", false);
        List<Object> config = new ArrayList<>();
        CommonHttpUtil.getAppConfig(config::add);
        await(() -> !config.isEmpty(), 0, 5000);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        List<String> reported = new ArrayList<>();
        // As the room opens game type 3.
        GameContainDialogFragment dialog = new GameContainDialogFragment("10001", 3, new TextCallback() {
            @Override
            public void onUserAction(Long win, String game) {
                reported.add(game + " " + win);
            }

            @Override
            public void onTextReceived(String uid) {
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "game");
        ShadowLooper.idleMainLooper();
        GameGuessSizeBinding b = GameGuessSizeBinding.bind(
                ((ViewGroup) dialog.getDialog().findViewById(R.id.container)).getChildAt(0));

        // The server's round is in its countdown, which the board shows once init is answered.
        DiceGame dice = TestServers.dice();
        await(() -> b.tvGameProgressTips.getVisibility() == View.VISIBLE, 0, 15000);
        assertEquals("5,000", b.tvBalance.getText().toString());
        dice.step();
        await(() -> b.tvGameProgressTips.getVisibility() == View.GONE, 0, 5000);

        // My 10 on big: the server takes it from my coins and confirms.
        b.btnBetType1.performClick();
        await(() -> "10".equals(b.tvMeBigBet.getText().toString()), 0, 5000);
        assertEquals("10", b.tvBigTotalBet.getText().toString());
        assertEquals("4,990", b.tvRuby.getText().toString());

        // The cup shakes and the result waits for me, the round's top bettor, to open it.
        dice.step();
        dice.step();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("GameGuessSizeDrawPrizeDialog") != null, 0, 5000);
        DialogFragment open = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameGuessSizeDrawPrizeDialog");
        open.getDialog().findViewById(R.id.tv_prize).performClick();
        await(() -> !reported.isEmpty(), 50, 10000);
        assertEquals("showLottery", dice.phase());

        // Big pays twice the stake; the board's balance ends at what the server holds.
        boolean big = "Big".equals(b.tvResultName.getText().toString());
        long win = big ? 20 : 0;
        assertEquals("Dice " + win, reported.get(0));
        String balance = StringUtils.formatCoin(4990 + win);
        await(() -> balance.equals(b.tvBalance.getText().toString()), 50, 10000);

        // The history lists the roll.
        b.ivRecord.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment history = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameGuessSizeRecordDialog");
        RecyclerView rolls = history.getDialog().findViewById(R.id.recycler_view);
        assertEquals(1, rolls.getAdapter().getItemCount());
        GameGuessSizeRecord roll = (GameGuessSizeRecord) ((GameGuessSizeRecordAdapter) rolls.getAdapter()).getData().get(0);
        String[] d = roll.getResult().split(",");
        int sum = Integer.parseInt(d[0]) + Integer.parseInt(d[1]) + Integer.parseInt(d[2]);
        assertEquals(big, sum > 10 && !(d[0].equals(d[1]) && d[1].equals(d[2])));
        history.dismiss();
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }
}
