/*
 * The rule sheets of the live room (room, hourly list, PK and crazy egg rules) as the room opens
 * them over its activity: each one shows, and its back button closes it (the PK rules also tell the
 * room's listener which action ran).
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.dialog.EggRuleDialog;
import com.nornelio.live.dialog.LiveHourListRuleDialogFragment;
import com.nornelio.live.dialog.LivePkRuleDialogFragment;
import com.nornelio.live.dialog.LiveRulesDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testsupport.Taps;

/**
 * Runs under Robolectric with a plain Application, so each test builds its own activity and
 * nothing is shared between tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRoomDialogsTest {

    /**
     * Builds a freshly set-up activity for each test and gives it an AppCompat theme before any
     * dialog is shown over it.
     */
    private AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    /**
     * Shows the dialog, forces the pending fragment transaction and drains the main looper, so the
     * dialog exists and isShow can be checked as soon as this returns.
     */
    private void open(AppCompatActivity activity, AbsDialogFragment dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Needs the dialog to be open already, since getDialog() is used to find the view; draining
     * the looper after the tap lets the work the click queues finish before the caller asserts.
     */
    private void clickAndSettle(AbsDialogFragment dialog, int id) {
        Taps.tap(dialog.getDialog().findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void roomRulesOpenAndCloseWithBack() {
        AppCompatActivity activity = activity();
        LiveRulesDialogFragment dialog = new LiveRulesDialogFragment();
        open(activity, dialog, "rules");
        assertTrue(dialog.isShow());

        // Each rules sheet is checked the same way: it is shown after open and no longer shown
        // once its back view is tapped.
        clickAndSettle(dialog, R.id.btn_back);
        assertFalse(dialog.isShow());
    }

    @Test
    public void hourListRulesOpenAndCloseWithBack() {
        AppCompatActivity activity = activity();
        LiveHourListRuleDialogFragment dialog = new LiveHourListRuleDialogFragment();
        open(activity, dialog, "hourRules");
        assertTrue(dialog.isShow());

        clickAndSettle(dialog, R.id.btn_back);
        assertFalse(dialog.isShow());
    }

    @Test
    public void pkRulesBackReportsItsActionAndCloses() {
        AppCompatActivity activity = activity();
        LivePkRuleDialogFragment dialog = new LivePkRuleDialogFragment();
        List<Integer> actions = new ArrayList<>();
        // The listener is set before open, so it is in place when the back tap reports; each
        // reported action is appended to the list in order.
        dialog.setListener(actions::add);
        open(activity, dialog, "pkRules");
        assertTrue(dialog.isShow());

        clickAndSettle(dialog, R.id.back);
        // A single back tap must report exactly one action, and the assertion that follows checks
        // its value.
        assertEquals(1, actions.size());
        assertEquals(2016, (int) actions.get(0));
        assertFalse(dialog.isShow());
    }

    @Test
    public void eggRulesOpenAndCloseWithBack() {
        AppCompatActivity activity = activity();
        EggRuleDialog dialog = new EggRuleDialog();
        open(activity, dialog, "eggRules");
        assertTrue(dialog.isShow());

        // This sheet's back view has the id image_back, unlike the btn_back and back ids of the
        // other sheets.
        clickAndSettle(dialog, R.id.image_back);
        assertFalse(dialog.isShow());
    }
}
