/*
 * The common dialogs as the app opens them: the first-recharge rules over an activity, closed by
 * its close button; a reminder (an AbsDialogFragment) shown through the activity's fragment
 * manager with its text, its button handing the dialog to the confirm listener.
 */
package com.nornelio.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelio.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Taps;

/**
 * Runs on a plain Application rather than BaseAppContext, with each dialog built over a freshly
 * set-up activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonDialogsTest {

    @Test
    public void firstRechargeRulesOpenAndCloseWithTheCloseButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The AppCompat theme is set on the activity before any dialog is created from it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FirstRechargeRuleDialog dialog = new FirstRechargeRuleDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());

        // The close button is reached through the dialog's binding field, which the test reads
        // directly.
        Taps.tap(dialog.binding.ivClose);
        // Dismissal is checked only after the main looper runs its pending work.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reminderShowsItsTextAndHandsItselfToTheConfirmListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RemindDialog dialog = new RemindDialog();
        dialog.setContent("Your room closes in five minutes");
        // A one-element array lets the lambda record the fragment, since a lambda may only capture
        // effectively final locals.
        final DialogFragment[] confirmed = new DialogFragment[1];
        dialog.setConfirmListener((ctx, fragment) -> confirmed[0] = fragment);
        dialog.show(activity.getSupportFragmentManager(), "RemindDialog");
        // Runs the pending show transaction so getDialog returns the created dialog.
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShow());
        TextView content = dialog.getDialog().findViewById(R.id.content);
        assertEquals("Your room closes in five minutes", content.getText().toString());
        Taps.tap(dialog.getDialog().findViewById(R.id.btn_confirm));
        // The listener must receive this very dialog object.
        assertSame(dialog, confirmed[0]);
    }
}
