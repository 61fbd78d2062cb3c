/*
 * Jobs of the me tab's entries against the local server, each screen opened as the entry opens it:
 * the settings list ends in the exit row, whose confirmed logout forgets the login and goes back to
 * the login screen; the guard entry (RechargeNavigator.openPayGuard) lists the server's guard plans;
 * the notification settings list the server's notification groups.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
        host.startActivity(new Intent(host, SettingActivity.class));
        Activity settings = WalletJobsTest.follow(host);
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        String exit = settings.getString(R.string.setting_exit);
        rows.measure(0, 0);
        Waits.await(() -> {
            rows.layout(0, 0, 1000, 3000);
            return Views.findText(rows, exit) != null;
        });
        // The server's row first, the exit row last.
        assertNotNull(Views.findText(rows, "About us"));
        rows.getChildAt(rows.getAdapter().getItemCount() - 1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();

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

    @Test
    public void notificationSettingsListTheServersGroups() throws Exception {
        NotificationControlActivity.start(host);
        Activity screen = WalletJobsTest.follow(host);
        ExpandableListView groups = screen.findViewById(R.id.notification_control_rv);
        Waits.await(() -> groups.getExpandableListAdapter() != null
                && groups.getExpandableListAdapter().getGroupCount() > 0);
        View root = screen.getWindow().getDecorView();
        assertNotNull(Views.findText(root, "Notifications"));
    }
}
