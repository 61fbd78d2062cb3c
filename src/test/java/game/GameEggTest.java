/*
 * The egg game as the audience's room opens it from its game entry, against the local server: the
 * game shows my coins and the gold egg's price; a smash takes the price, pays the drawn reward
 * onto my coins, and the win record lists it.
 */
package game;

import static org.junit.Assert.assertEquals;
import static testsupport.Waits.reply;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import api.LiveApi;
import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class GameEggTest extends GameRoom {

    @Test
    public void smashPaysItsRewardAndIsRecorded() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        LiveAudienceActivity room = controller.get();
        View entry = room.findViewById(R.id.btn_game_bg);
        await(() -> entry.getVisibility() == View.VISIBLE, 0, 5000);
        Taps.tap(entry);
        ShadowLooper.idleMainLooper();
        DialogFragment list = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("gameListDialog");
        Taps.tap(list.getDialog().findViewById(R.id.game_egg));
        await(() -> room.getSupportFragmentManager().findFragmentByTag("CrazyEggDialogFragment") != null, 0, 5000);
        DialogFragment egg = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("CrazyEggDialogFragment");
        View root = egg.getDialog().getWindow().getDecorView();
        // her 5,000 coins and the 20 of the watch mission, paid as she entered
        assertEquals("5020", ((TextView) root.findViewById(R.id.tv_my_coin)).getText().toString());
        assertEquals("100", ((TextView) root.findViewById(R.id.tv_pay_num)).getText().toString());

        // The gold egg, smashed: the request goes out once the hammer's swing is over.
        Taps.clear();
        Taps.tap(root.findViewById(R.id.btn_one));
        JSONObject[] smashed = new JSONObject[1];
        await(() -> {
            try {
                smashed[0] = JSON.parseObject(reply(cb -> LiveApi.getEggRecord(1, cb)));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return !smashed[0].getJSONArray("list").isEmpty();
        }, 200, 10000);
        long won = smashed[0].getJSONArray("list").getJSONObject(0).getLongValue("num");
        assertEquals(String.valueOf(5020 - 100 + won), JSON.parseObject(reply(cb -> LiveApi.getCoin(cb))).getString("coin"));

        // The win record lists the smash.
        Taps.clear();
        Taps.tap(root.findViewById(R.id.btn_win_record));
        ShadowLooper.idleMainLooper();
        DialogFragment records = (DialogFragment) egg.getChildFragmentManager().findFragmentByTag("EggRecodeDialog");
        RecyclerView rows = ((CommonRefreshView) records.getDialog().findViewById(R.id.refreshView)).getRecyclerView();
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 0, 5000);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Gold egg", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(String.valueOf(won), ((TextView) rows.getChildAt(0).findViewById(R.id.num)).getText().toString());
        egg.dismiss();
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }
}
