/*
 * Beauty behind a refused SDK licence, as the anchor's camera screen starts it (LiveAnchorActivity's
 * push view starts the process-wide FilterBeautyLoader): the licence check refuses and says so, no
 * engine or module is made, every feature stays off, the camera's frames pass through unchanged,
 * and the screen goes on: the panel is still handed over and opens in the camera screen with its
 * tabs.
 */
package com.nornelio.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cm.beauty.feature.BeautyFeatureGate;
import com.nornelio.beauty.R;
import com.nornelio.beauty.process.cosmos.ui.ext.extension.ui.PanelFragment;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.views.BeautyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import torvinor.FilterBeautyLoader;

@RunWith(RobolectricTestRunner.class)
public class BeautyLicenseTest extends AnchorCamera {

    @Test
    public void refusedLicenceLeavesBeautyOffAndTheCameraScreenGoesOn() throws Exception {
        ActivityController<LiveAnchorActivity> controller = open();
        LiveAnchorActivity anchor = controller.get();
        // The push view puts the loader's panel in the camera screen's container (hidden there).
        await(() -> anchor.getSupportFragmentManager().findFragmentById(com.nornelio.live.R.id.preview_container) instanceof PanelFragment, 20, 10000);
        Fragment panel = anchor.getSupportFragmentManager().findFragmentById(com.nornelio.live.R.id.preview_container);

        FilterBeautyLoader loader = BeautyManager.INSTANCE.getBeautyManager();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权失败"));
        assertFalse(BeautyFeatureGate.getInstance().getLicensed());
        assertNull(loader.getFaceEngine());
        assertNull(loader.getBeautyEngine());
        assertNull(loader.getMakeupModule());
        assertFalse(loader.isReady());
        assertEquals(7, loader.applyBeauty(7, 720, 1280, true, 90));

        // The camera screen is still up, with its preview and the panel's tabs.
        assertFalse(anchor.isFinishing());
        assertNotNull(anchor.findViewById(com.nornelio.live.R.id.camera_preview));
        RecyclerView tabs = panel.requireView().findViewById(R.id.tab_recycler_view);
        assertTrue(tabs.getAdapter().getItemCount() > 0);
        controller.pause().stop().destroy();
    }
}
