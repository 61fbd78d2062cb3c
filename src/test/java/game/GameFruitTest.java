/*
 * The fruit machine as the audience's room opens it from its game entry, against the local game
 * API: its state (the balance) is loaded, a chip is placed on every fruit, the spin takes the
 * stakes on the server and stops on the server's draw, which pays as the server's table has it
 * (the win and the new balance show); then the chip steps and the slot limit.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.nornelio.live.activity.LiveAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;

import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class GameFruitTest extends GameRoom {

    @Test
    public void spinTakesTheStakeOnTheServerAndShowsTheResult() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        DialogFragment dialog = openGame(controller.get(), com.nornelio.live.R.id.game_fruit);
        View root = dialog.getDialog().getWindow().getDecorView();
        TextView coins = root.findViewById(R.id.tv_coin_num);
        TextView bets = root.findViewById(R.id.tv_bet_num);
        // her 5,000 coins and the 20 of the watch mission, paid as she entered
        await(() -> "5020".equals(coins.getText().toString()), 0, 5000);

        // One chip of 10 on each of the eight fruits, then go.
        RecyclerView slots = root.findViewById(R.id.recycler_bet);
        for (int i = 0; i < 8; i++) {
            Taps.tap(slots.findViewHolderForAdapterPosition(i).itemView);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("80", bets.getText().toString());
        // Go, past the click throttle that the game list's tap set a moment ago.
        View go = root.findViewById(R.id.im_go);
        Taps.clear();
        Taps.tap(go);
        assertFalse(go.isEnabled());
        await(go::isEnabled, 0, 20000);

        // The wheel stopped on the server's draw: the cell's result type pays the stake on its
        // fruit (type / 2) times the fruit's multiple (odd types) or small multiple (even types);
        // luck (16) pays nothing. The server took the stakes and paid the win.
        JSONObject table = JSON.parseObject(new String(GameFruitTest.class.getResourceAsStream("/stubserver/seed.json")
                .readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("paths").getJSONObject("/rubygame/fruit/start");
        int cell = 0;
        while (!root.findViewById(root.getResources().getIdentifier("item_" + (cell + 1), "id", root.getContext().getPackageName())).isSelected()) {
            cell++;
        }
        int type = table.getJSONArray("cells").getIntValue(cell);
        long win = type >= 16 ? 0 : 10 * table.getJSONArray(type % 2 == 1 ? "times" : "small").getLongValue(type / 2);
        assertEquals(String.valueOf(win), ((TextView) root.findViewById(R.id.tv_win_num)).getText().toString());
        assertEquals(String.valueOf(5020 - 80 + win), coins.getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }

    @Test
    public void chipStepsStopAtTheEndsAndASlotTakesAtMost99000() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        DialogFragment dialog = openGame(controller.get(), com.nornelio.live.R.id.game_fruit);
        View root = dialog.getDialog().getWindow().getDecorView();
        TextView chip = root.findViewById(R.id.tv_ruby_balance);
        TextView bets = root.findViewById(R.id.tv_bet_num);

        // Chips are 10, 100, 1,000 and 10,000; the steps stop at both ends.
        for (int i = 0; i < 4; i++) {
            Taps.tap(root.findViewById(R.id.tv_ruby_up));
        }
        assertEquals("10,000", chip.getText().toString());
        for (int i = 0; i < 4; i++) {
            Taps.tap(root.findViewById(R.id.tv_ruby_down));
        }
        assertEquals("10", chip.getText().toString());

        // With the 10,000 chip, the tenth tap would take the slot past 99,000 and is refused.
        for (int i = 0; i < 3; i++) {
            Taps.tap(root.findViewById(R.id.tv_ruby_up));
        }
        RecyclerView slots = root.findViewById(R.id.recycler_bet);
        for (int i = 0; i < 10; i++) {
            Taps.tap(slots.findViewHolderForAdapterPosition(0).itemView);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("90000", bets.getText().toString());

        // Undo clears every slot and the total.
        Taps.tap(root.findViewById(R.id.im_undo));
        assertEquals("0", bets.getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }
}
