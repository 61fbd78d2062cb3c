/*
 * The common dialogs as the app opens them: the first-recharge rules over an activity, closed by
 * its close button.
 */
package com.nornelio.common.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonDialogsTest {

    @Test
    public void firstRechargeRulesOpenAndCloseWithTheCloseButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FirstRechargeRuleDialog dialog = new FirstRechargeRuleDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.binding.ivClose.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
