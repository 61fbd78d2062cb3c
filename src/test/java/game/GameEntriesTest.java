/*
 * The games of the room's more menu, as the audience's room opens them: the menu's grid offers the
 * room's egg and greedy games; the egg opens the egg game, whose carousel picks the gold, diamond
 * and silver egg, each showing its price, and whose rules read as text; the greedy game opens,
 * and its rules control opens the rules page.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.LiveGameAdapter;
import com.nornelio.live.bean.LiveGame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Taps;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class GameEntriesTest extends GameRoom {

    @Test
    public void moreMenusEggPicksEachEggAndShowsItsRules() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        LiveAudienceActivity room = controller.get();
        moreMenuGame(room, 0);
        await(() -> room.getSupportFragmentManager().findFragmentByTag("CrazyEggDialogFragment") != null, 0, 5000);
        DialogFragment egg = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("CrazyEggDialogFragment");
        ShadowLooper.idleMainLooper();
        View root = egg.getDialog().getWindow().getDecorView();
        TextView price = root.findViewById(R.id.tv_pay_num);
        View carousel = root.findViewById(R.id.loop_switch_view);
        // Gold first; a drag a third of a turn further brings the diamond egg, then the silver one.
        assertEquals("100", price.getText().toString());
        drag(carousel, -400);
        assertEquals("1000", price.getText().toString());
        drag(carousel, -400);
        assertEquals("10", price.getText().toString());
        drag(carousel, -400);
        assertEquals("100", price.getText().toString());

        Taps.clear();
        Taps.tap(root.findViewById(R.id.btn_game_rule));
        ShadowLooper.idleMainLooper();
        DialogFragment rules = (DialogFragment) egg.getChildFragmentManager().findFragmentByTag("EggRuleDialog");
        assertNotNull(Views.findText(rules.getDialog().getWindow().getDecorView(), room.getString(R.string.egg_rule_text)));
        controller.pause().stop().destroy();
    }

    @Test
    public void moreMenusGreedyGameOpensItsRulesPage() throws Exception {
        ActivityController<LiveAudienceActivity> controller = enter();
        LiveAudienceActivity room = controller.get();
        moreMenuGame(room, 1);
        DialogFragment greedy = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("CrazyGreedyDialogFragment");
        Taps.clear();
        Taps.tap(gameView(greedy).findViewById(cn.sharesdk.R.id.view_rule));
        Intent next = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** Opens the room's more menu and taps the game of the type (0 the egg, 1 the greedy game) in its game grid. */
    private static void moreMenuGame(LiveAudienceActivity room, int type) throws Exception {
        // Once the room's info has come (its game entry shows), the room knows its games.
        View entry = room.findViewById(R.id.btn_game_bg);
        await(() -> entry.getVisibility() == View.VISIBLE, 0, 5000);
        View more = room.findViewById(R.id.btn_more);
        Taps.clear();
        Taps.tap(more);
        ShadowLooper.idleMainLooper();
        DialogFragment menu = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveMoreDialogFragment");
        RecyclerView grid = menu.getDialog().findViewById(R.id.live_more_game_rv);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        Taps.clear();
        List<LiveGame> games = ((LiveGameAdapter) grid.getAdapter()).getData();
        int position = games.get(0).getType() == type ? 0 : 1;
        assertEquals(type, games.get(position).getType());
        Taps.tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_image));
        ShadowLooper.idleMainLooper();
    }

    /** A horizontal drag of dx pixels across the carousel, then its settling. */
    private static void drag(View carousel, float dx) {
        long t = SystemClock.uptimeMillis();
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 100, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 540 + dx / 2, 100, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 540 + dx, 100, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 540 + dx, 100, 0));
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
