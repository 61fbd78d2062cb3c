/*
 * Beauty behind a refused SDK licence, as the anchor's camera screen starts it (its process-wide
 * FilterBeautyLoader: initialize, a panel listener, start): the licence check refuses and says
 * so, no engine or module is made, every feature stays off, the camera's frames pass through
 * unchanged, and the panel is still handed over and opens with its tabs.
 */
package com.nornelio.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cm.beauty.feature.BeautyFeatureGate;
import com.nornelio.beauty.R;
import com.nornelio.beauty.process.cosmos.ui.ext.extension.ui.PanelFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServers;
import torvinor.FilterBeautyLoader;

@RunWith(RobolectricTestRunner.class)
public class BeautyLicenseTest {

    /** The licence check asks the server's revert switch: the servers start before the app. */
    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    public void refusedLicenceLeavesBeautyOffAndFramesUnchanged() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilterBeautyLoader loader = new FilterBeautyLoader();
        loader.initialize(activity);
        List<PanelFragment> ready = new ArrayList<>();
        loader.setPanelListener(ready::add);
        loader.start();
        long end = System.currentTimeMillis() + 10000;
        while (ready.isEmpty()) {
            assertTrue("no panel", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权失败"));
        assertFalse(BeautyFeatureGate.getInstance().getLicensed());
        assertNull(loader.getFaceEngine());
        assertNull(loader.getBeautyEngine());
        assertNull(loader.getMakeupModule());
        assertFalse(loader.isReady());
        assertEquals(7, loader.applyBeauty(7, 720, 1280, true, 90));

        // The panel still opens where the camera screen puts it, with its tabs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ready.get(0)).commitNow();
        RecyclerView tabs = ready.get(0).requireView().findViewById(R.id.tab_recycler_view);
        assertTrue(tabs.getAdapter().getItemCount() > 0);
    }
}
