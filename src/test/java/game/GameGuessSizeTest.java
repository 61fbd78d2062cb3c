/*
 * The guess-size dice board as the room's game dialog runs it, driven by the game server's MQTT
 * messages as MyMqttClient receives them: the state from INIT, my bet's result, and a round's draw
 * shown, paid by the board's rule, reported to the room and added to the history.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.R;
import cn.sharesdk.databinding.GameGuessSizeBinding;

import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.mqtt.MyMqttClient;

import game.adapter.GameGuessSizeRecordAdapter;
import game.bean.GameGuessSizeRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import live.callback.TextCallback;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameGuessSizeTest {

    /** The app's base context over the test application (its own onCreate starts AppsFlyer). */
    static final class AttachedApp extends BaseAppContext {
        AttachedApp(Context base) {
            attachBaseContext(base);
        }
    }

    @Before
    public void signedIn() throws Exception {
        BaseAppContext.instance = BaseAppContext.sInstance = new AttachedApp(RuntimeEnvironment.getApplication());
        TestServers.start();
        CommonAppConfig.getInstance().saveLogin("10003", "seed-token-10003", false);
    }

    /** Advances the main looper's clock until done holds, for at most timeoutMs of it. */
    static void await(BooleanSupplier done, long timeoutMs) {
        for (long t = 0; !done.getAsBoolean(); t += 50) {
            assertTrue("timed out", t < timeoutMs);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Delivers a dice message of the game server, as the broker hands it to the app. */
    static void down(String func, JSONObject msg) {
        JSONObject json = new JSONObject();
        json.put("name", "dice");
        json.put("func", func);
        json.put("ts", System.currentTimeMillis() / 1000);
        json.put("msg", msg);
        MyMqttClient.Companion.getInstance().processMessage("game_down_test/dice", new MqttMessage(json.toJSONString().getBytes()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    @Test
    public void roundShowsStateTakesABetAndPaysTheDraw() {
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
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GameGuessSizeBinding b = GameGuessSizeBinding.bind(
                ((ViewGroup) dialog.getDialog().findViewById(R.id.container)).getChildAt(0));

        List<JSONObject> top = new ArrayList<>();
        top.add(obj("uid", 10001, "name", "Anna", "pic", "", "bet", 0, "win", 0));
        List<JSONObject> record = new ArrayList<>();
        record.add(obj("result", "1,2,3", "type", 0));
        down("init", obj("func", "betting", "time", 10, "gid", "g1", "small", 0, "big", 0, "triple", 0,
                "userSmall", 0, "userBig", 0, "userTriple", 0, "ruby", 5000, "record", record, "top", top));
        assertEquals("5,000", b.tvBalance.getText().toString());
        assertEquals(View.GONE, b.tvLoading.getVisibility());

        // My 10 on big, as the server confirms it.
        down("betResult", obj("result", 2000, "ruby", 4990, "type", 1, "bet", 10, "betAll", 10, "betType", 1));
        assertEquals("10", b.tvMeBigBet.getText().toString());
        assertEquals("10", b.tvBigTotalBet.getText().toString());
        assertEquals("4,990", b.tvRuby.getText().toString());

        // The draw: 4,5,6 is big, which pays twice the stake.
        down("shakeSieve", new JSONObject());
        down("winningResult", obj("record", obj("result", "4,5,6", "type", 1), "top", new ArrayList<>(), "win", 0,
                "top1", obj("uid", 10001, "name", "Anna", "pic", "", "bet", 10)));
        assertEquals("Anna", b.tvTop1Name.getText().toString());
        down("showLottery", new JSONObject());
        assertEquals("Big", b.tvResultName.getText().toString());
        await(() -> !reported.isEmpty(), 3000);
        assertEquals("Dice 20", reported.get(0));

        // The history lists the new roll first, before the one the state brought.
        b.ivRecord.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment history = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GameGuessSizeRecordDialog");
        RecyclerView rolls = history.getDialog().findViewById(R.id.recycler_view);
        assertEquals(2, rolls.getAdapter().getItemCount());
        assertEquals("4,5,6", ((GameGuessSizeRecord) ((GameGuessSizeRecordAdapter) rolls.getAdapter()).getData().get(0)).getResult());
        history.dismiss();
        dialog.dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
