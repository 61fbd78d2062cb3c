/*
 * The sheets behind the room's buttons, opened over an activity as the rooms open them: the
 * anchor's function sheet (its entries follow the room type, a tap hands the entry's id to the
 * anchor and closes it), the PK sheet (each option reports its code), and the guard list (its page
 * comes from the local server; "open guard" tells the room and closes).
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.dialog.GuardLiveDialogFragment;
import com.nornelio.live.dialog.LiveFunctionDialogFragment;
import com.nornelio.live.dialog.LivePkPreDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import testsupport.TestServers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomButtonDialogsTest {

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

    private static AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    private static void open(AppCompatActivity activity, AbsDialogFragment dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }

    /** Lays the list out and gives the function ids its rows carry, in order. */
    private static List<Integer> rowIds(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add((Integer) list.getChildAt(i).getTag());
        }
        return ids;
    }

    /** Opens the function sheet with the arguments the anchor gives it. */
    private static LiveFunctionDialogFragment functionSheet(AppCompatActivity activity, LiveRoomType type,
                                                            List<Integer> clicked) {
        LiveFunctionDialogFragment sheet = new LiveFunctionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasGame", true);
        sheet.setArguments(bundle);
        sheet.setRoomType(type);
        sheet.setListener(clicked::add);
        open(activity, sheet, "LiveFunctionDialogFragment");
        return sheet;
    }

    @Test
    public void functionSheetOffersTheRoomsToolsAndHandsTheTappedOneToTheAnchor() {
        AppCompatActivity activity = activity();
        List<Integer> clicked = new ArrayList<>();

        LiveFunctionDialogFragment party = functionSheet(activity, LiveRoomType.PARTY, clicked);
        assertEquals(List.of(2007, 2018), rowIds(party.getDialog().findViewById(R.id.rv_tool)));
        party.dismiss();
        ShadowLooper.idleMainLooper();

        LiveFunctionDialogFragment sheet = functionSheet(activity, LiveRoomType.NORMAL, clicked);
        RecyclerView tools = sheet.getDialog().findViewById(R.id.rv_tool);
        assertEquals(List.of(2007, 2010, 2006, 2018), rowIds(tools));

        tools.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(2010), clicked);
        assertFalse(sheet.isShow());
    }

    @Test
    public void pkSheetReportsEachOptionsCode() {
        AppCompatActivity activity = activity();
        int[] buttons = {R.id.random_pk, R.id.friend_pk, R.id.pk_rule, R.id.pk_recommond};
        List<Integer> codes = new ArrayList<>();
        for (int button : buttons) {
            LivePkPreDialogFragment sheet = new LivePkPreDialogFragment();
            sheet.setListener(codes::add);
            open(activity, sheet, "LivePkPreDialogFragment");
            sheet.getDialog().findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(sheet.isShow());
        }
        assertEquals(List.of(2015, 2014, 2012, 2013), codes);
    }

    @Test
    public void guardListLoadsFromTheServerAndOpenGuardTellsTheRoom() throws Exception {
        AppCompatActivity activity = activity();
        GuardLiveDialogFragment dialog = new GuardLiveDialogFragment();
        List<Integer> actions = new ArrayList<>();
        dialog.setLiveUid("10001");
        dialog.setSource(0);
        dialog.setListener(actions::add);
        open(activity, dialog, "guardLiveDialogFragment");

        // The seed room has no guards yet: the page arrives empty and the empty view shows.
        View list = dialog.getDialog().findViewById(R.id.dialog_guard_live_rv);
        await(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.dialog_guard_empty_view).getVisibility());

        dialog.getDialog().findViewById(R.id.dialog_guard_live_open).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(0), actions);
        assertFalse(dialog.isShow());
    }
}
