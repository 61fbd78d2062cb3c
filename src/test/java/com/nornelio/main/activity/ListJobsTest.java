/*
 * The list jobs of the main part against the local server, each screen opened as the app opens
 * it: the me tab's noble entry pages through the server's noble levels; the task centre
 * (RechargeNavigator.openTask) lists the daily and newcomer missions; a search finds a user the
 * server knows; the user home's medal row lists the user's medals.
 */
package com.nornelio.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.BaseAppContext;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testsupport.Views;
import testsupport.Waits;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppContext.class)
public class ListJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = WalletJobsTest.signedInHost();
    }

    @Test
    public void nobleEntryPagesThroughTheServersLevels() throws Exception {
        host.startActivity(new Intent(host, OpenNobleActivity.class));
        View root = WalletJobsTest.follow(host).getWindow().getDecorView();
        Waits.await(() -> Views.findText(root, "Knight") != null);
        assertNotNull(Views.findText(root, "Baron"));
        assertNotNull(Views.findText(root, "Duke"));
    }

    @Test
    public void taskCentreListsDailyAndNewcomerMissions() throws Exception {
        RechargeNavigator.openTask(host, 0);
        Activity tasks = WalletJobsTest.follow(host);
        RecyclerView daily = tasks.findViewById(R.id.rv_day);
        RecyclerView news = tasks.findViewById(R.id.rv_new);
        Waits.await(() -> daily.getAdapter().getItemCount() == 3 && news.getAdapter().getItemCount() == 2);
    }

    @Test
    public void searchFindsAUserTheServerKnows() throws Exception {
        SearchActivity.start(host);
        Activity search = WalletJobsTest.follow(host);
        ((EditText) search.findViewById(R.id.edit)).setText("Ben");
        // The search runs half a second after the last keystroke.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        RecyclerView results = ((com.nornelio.common.custom.CommonRefreshView) search.findViewById(R.id.refreshView))
                .getRecyclerView();
        Waits.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        assertNotNull(Views.findText(results, "Ben"));

    }

    @Test
    public void medalPageListsTheUsersMedals() throws Exception {
        // The user home's medal row opens the page with the user's id.
        host.startActivity(new Intent(host, UserMedalActivity.class).putExtra("toUid", "10003"));
        Activity medals = WalletJobsTest.follow(host);
        RecyclerView all = medals.findViewById(R.id.medal_user_all_rv);
        Waits.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
    }
}
