/*
 * The rules of the room's lucky-bag sheet (LiveRedSendDialogFragment) as a viewer signed in against
 * the local server meets them: the ordinary bag's amounts, the split counts each amount allows (with
 * its default), and the global bag's amounts.
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelio.common.adapter.RedSendGridAdapter;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.live.dialog.LiveRedSendDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import testsupport.SeedLogin;
import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRedPackRulesTest {


    @Before
    public void signedIn() throws Exception {
        SeedLogin.attachedAs10003();
        // The sheet's header shows the sender, read as the app reads it after login.
        AtomicBoolean read = new AtomicBoolean();
        CommonHttpUtil.getBaseInfo(bean -> read.set(true));
        long end = System.currentTimeMillis() + 15000;
        while (!read.get() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no user info", read.get());
    }

    private static List<String> cells(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add((String) adapter.getItem(i));
        }
        return out;
    }

    private static String selected(GridView grid) {
        return ((RedSendGridAdapter) grid.getAdapter()).getSelected();
    }

    @Test
    public void amountsDecideTheSplitCountsAndTheGlobalBagHasItsOwnAmounts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LiveRedSendDialogFragment sheet = new LiveRedSendDialogFragment();
        sheet.setStream("10001_stream");
        sheet.show(activity.getSupportFragmentManager(), "LiveRedSendDialogFragment");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        GridView coins = sheet.getDialog().findViewById(R.id.red_coin_grid);
        GridView counts = sheet.getDialog().findViewById(R.id.red_quantity_grid);
        assertEquals(List.of("19", "99", "299", "999"), cells(coins));
        assertEquals("19", selected(coins));
        assertEquals(List.of("3", "5", "9", "18"), cells(counts));
        assertEquals("5", selected(counts));

        // The dearest ordinary bag splits into more parts, 55 by default.
        Taps.tap(coins.getChildAt(3));
        assertEquals("999", selected(coins));
        assertEquals(List.of("9", "19", "29", "55"), cells(counts));
        assertEquals("55", selected(counts));

        Taps.tap(coins.getChildAt(1));
        assertEquals(List.of("3", "9", "19", "29"), cells(counts));
        assertEquals("19", selected(counts));

        // The global bag offers its own amounts and starts again from the first.
        Taps.tap(sheet.getDialog().findViewById(R.id.global_bag));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("1999", "2999", "3999"), cells(coins));
        assertEquals("1999", selected(coins));
    }
}
