/*
 * Jobs of the me tab's entries against the local server, each screen opened as the entry opens it:
 * the settings list ends in the exit row, whose confirmed logout forgets the login and goes back to
 * the login screen, and its notifications row opens the notification settings, whose switch turned
 * off is kept on the server and shown off when the screen opens again; the guard entry
 * (RechargeNavigator.openPayGuard) lists the server's guard plans.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Taps;
import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class MeEntriesJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = WalletJobsTest.signedInHost();
    }

    @Test
    public void settingsLogoutForgetsTheLoginAndOpensLogin() throws Exception {
        Activity settings = openSettings(RuntimeEnvironment.getApplication().getString(R.string.setting_exit));
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        // The server's row first, the exit row last.
        assertNotNull(Views.findText(rows, "About us"));
        Taps.tap(rows.getChildAt(rows.getAdapter().getItemCount() - 1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Taps.tap(confirm.findViewById(R.id.btn_confirm));

        assertEquals("no_token", CommonAppConfig.getInstance().getToken());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guardEntryListsTheServersPlans() throws Exception {
        RechargeNavigator.openPayGuard(host, "10003", "");
        FragmentActivity guard = (FragmentActivity) WalletJobsTest.follow(host);
        DialogFragment sheet = (DialogFragment) guard.getSupportFragmentManager().findFragmentByTag("openGuardDialogFragment");
        assertNotNull(sheet);
        // The plans' list is the one whose adapter is the guard plans' (the seed's one and six months).
        Waits.await(() -> sheet.getDialog() != null && hasListOf(sheet.getDialog().getWindow().getDecorView(), 2));
    }

    /** Whether a list under root shows the given number of rows. */
    private static boolean hasListOf(View root, int rows) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (hasListOf(((android.view.ViewGroup) root).getChildAt(i), rows)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The settings screen, opened as the me tab's settings entry opens it, with its rows laid out. */
    private Activity openSettings(String row) throws Exception {
        host.startActivity(new Intent(host, SettingActivity.class));
        Activity settings = WalletJobsTest.follow(host);
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        Waits.await(() -> Views.findText(rows, row) != null);
        return settings;
    }

    @Test
    public void notificationSwitchOfTheSettingsIsKeptOnTheServer() throws Exception {
        Activity settings = openSettings("Notifications");
        Taps.tap(((View) Views.findText(settings.findViewById(R.id.recyclerView), "Notifications").getParent()));
        CheckBox messages = privateMessagesSwitch(WalletJobsTest.follow(settings));
        assertTrue(messages.isChecked());
        // The switch answers the finger's release: the server's answer unchecks it.
        long t = SystemClock.uptimeMillis();
        messages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        messages.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        Waits.await(() -> !messages.isChecked());

        // Opened again, the screen reads the switch back from the server.
        NotificationControlActivity.start(host);
        assertFalse(privateMessagesSwitch(WalletJobsTest.follow(host)).isChecked());
    }

    /** Waits for the notification screen's groups, lays them out and gives the private messages' switch. */
    private static CheckBox privateMessagesSwitch(Activity screen) throws InterruptedException {
        ExpandableListView groups = screen.findViewById(R.id.notification_control_rv);
        Waits.await(() -> Views.findText(groups, "Private messages") != null);
        return ((View) Views.findText(groups, "Private messages").getParent()).findViewById(R.id.item_notification_check);
    }
}
