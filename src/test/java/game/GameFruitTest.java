/*
 * The fruit machine as the room's game dialog runs it, against the local game API: its state
 * (the balance) is loaded, a bet is placed, the spin takes the stake on the server and ends on the
 * server's result, which the panel shows and reports to the room.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.R;

import com.nornelio.common.CommonAppConfig;

import java.util.ArrayList;
import java.util.List;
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
public class GameFruitTest {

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

    /** Runs the main looper until done holds, for at most timeoutMs. */
    static void await(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void spinTakesTheStakeOnTheServerAndShowsTheResult() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        List<String> reported = new ArrayList<>();

        // As the room opens game type 4.
        GameContainDialogFragment dialog = new GameContainDialogFragment("10001", 4, new TextCallback() {
            @Override
            public void onUserAction(Long win, String game) {
                reported.add(game + " " + win);
            }

            @Override
            public void onTextReceived(String text) {
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "game");
        ShadowLooper.idleMainLooper();
        View root = dialog.getDialog().getWindow().getDecorView();
        TextView coins = root.findViewById(R.id.tv_coin_num);
        TextView bets = root.findViewById(R.id.tv_bet_num);
        await(() -> "5000".equals(coins.getText().toString()), 5000);

        // One chip of 10 on the first slot, then go.
        RecyclerView slots = root.findViewById(R.id.recycler_bet);
        slots.measure(0, 0);
        slots.layout(0, 0, 1080, 200);
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("10", bets.getText().toString());
        View go = root.findViewById(R.id.im_go);
        go.performClick();
        await(() -> !reported.isEmpty(), 20000);

        assertEquals("4990", coins.getText().toString());
        assertEquals("Lucky Fruit 0", reported.get(0));
        // The server's stop 1 is the wheel's fourth cell.
        assertTrue(root.findViewById(R.id.item_4).isSelected());
        assertTrue(go.isEnabled());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chipStepsStopAtTheEndsAndASlotTakesAtMost99000() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        GameContainDialogFragment dialog = new GameContainDialogFragment("10001", 4, null);
        dialog.show(activity.getSupportFragmentManager(), "game");
        ShadowLooper.idleMainLooper();
        View root = dialog.getDialog().getWindow().getDecorView();
        TextView chip = root.findViewById(R.id.tv_ruby_balance);
        TextView bets = root.findViewById(R.id.tv_bet_num);

        // Chips are 10, 100, 1,000 and 10,000; the steps stop at both ends.
        for (int i = 0; i < 4; i++) {
            root.findViewById(R.id.tv_ruby_up).performClick();
        }
        assertEquals("10,000", chip.getText().toString());
        for (int i = 0; i < 4; i++) {
            root.findViewById(R.id.tv_ruby_down).performClick();
        }
        assertEquals("10", chip.getText().toString());

        // With the 10,000 chip, the tenth tap would take the slot past 99,000 and is refused.
        for (int i = 0; i < 3; i++) {
            root.findViewById(R.id.tv_ruby_up).performClick();
        }
        RecyclerView slots = root.findViewById(R.id.recycler_bet);
        slots.measure(0, 0);
        slots.layout(0, 0, 1080, 200);
        for (int i = 0; i < 10; i++) {
            slots.findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowLooper.idleMainLooper();
            slots.layout(0, 0, 1080, 200);
        }
        assertEquals("90000", bets.getText().toString());

        // Undo clears every slot and the total.
        root.findViewById(R.id.im_undo).performClick();
        assertEquals("0", bets.getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }
}
