/*
 * The audience's room as the game tests enter it: signed in (SignedIn), the room of Anna (10001)
 * opened as the app opens it (LiveAudienceActivity.launch), and a game opened from the room's game
 * entry (the room view's game button, then the game list's button). The game tests extend it.
 */
package game;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Taps;

public abstract class GameRoom extends SignedIn {

    /** Signs in and enters the room. */
    static ActivityController<LiveAudienceActivity> enter() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveBean bean = JSON.parseObject("{\"uid\":\"10001\",\"user_nicename\":\"Anna\",\"avatar\":\"\",\"title\":\"Evening songs\",\"stream\":\"10001_1700000000\",\"roomid\":\"10001\",\"islive\":\"1\",\"nums\":\"35\",\"type\":\"0\"}", LiveBean.class);
        LiveAudienceActivity.launch(host, bean, 0, 0, "", 0, 0);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(LiveAudienceActivity.class, started).setup();
    }

    /**
     * Taps the room's game entry once the room shows it, then the game list's button gameButton;
     * returns the game dialog the room opens.
     */
    static DialogFragment openGame(LiveAudienceActivity room, int gameButton) throws Exception {
        View entry = room.findViewById(com.nornelio.live.R.id.btn_game_bg);
        await(() -> entry.getVisibility() == View.VISIBLE, 0, 5000);
        Taps.tap(entry);
        ShadowLooper.idleMainLooper();
        DialogFragment list = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("gameListDialog");
        Taps.tap(list.getDialog().findViewById(gameButton));
        ShadowLooper.idleMainLooper();
        DialogFragment game = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("CrazyGreedyDialogFragment");
        assertNotNull(game);
        return game;
    }

    /** The game view the dialog hosts. */
    static View gameView(DialogFragment game) {
        return ((ViewGroup) game.getDialog().findViewById(cn.sharesdk.R.id.container)).getChildAt(0);
    }
}
