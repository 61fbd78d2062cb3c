/*
 * The beauty panel as the anchor's camera screen opens it: the ready screen's beauty button opens
 * the beauty dialog, whose panel lists the tabs of the app's panel configuration and the picked
 * tab's items; with the licence refused, a picked look changes nothing and the panel stays up.
 */
package com.nornelio.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.beauty.process.cosmos.ui.ext.extension.ui.BeautyPanelFragment;
import com.nornelio.live.activity.LiveAnchorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Taps;

@RunWith(RobolectricTestRunner.class)
public class BeautyPanelTest extends AnchorCamera {

    @Test
    public void readyScreensBeautyButtonOpensThePanelWithItsItems() throws Exception {
        ActivityController<LiveAnchorActivity> controller = open();
        LiveAnchorActivity anchor = controller.get();
        ((ViewPager) anchor.findViewById(com.nornelio.live.R.id.viewPager)).setCurrentItem(0);
        await(() -> anchor.findViewById(com.nornelio.live.R.id.btn_beauty) != null, 20, 10000);
        Taps.tap(anchor.findViewById(com.nornelio.live.R.id.btn_beauty));
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) anchor.getSupportFragmentManager().findFragmentByTag("LiveReadyViewHolder");
        assertNotNull(dialog);
        await(() -> dialog.getChildFragmentManager().findFragmentById(com.nornelio.live.R.id.panel) != null, 20, 10000);
        BeautyPanelFragment panel = (BeautyPanelFragment) dialog.getChildFragmentManager().findFragmentById(com.nornelio.live.R.id.panel);

        RecyclerView tabList = panel.requireView().findViewById(R.id.tab_recycler_view);
        RecyclerView items = panel.requireView().findViewById(R.id.level_recycler_view);
        assertEquals(6, tabList.getAdapter().getItemCount());
        // The first tab (beauty) is shown at once, with its six skin items.
        assertEquals(6, items.getAdapter().getItemCount());

        // Picking the one-key tab lists its five looks, named in the app's language.
        Taps.tap(tabList.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper();
        assertEquals(5, items.getAdapter().getItemCount());
        View natural = items.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Natural", ((TextView) natural.findViewById(R.id.type2_name)).getText().toString());

        // No engine behind the refused licence: the pick reaches nothing and the panel stays.
        Taps.tap(natural);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
        controller.pause().stop().destroy();
    }
}
