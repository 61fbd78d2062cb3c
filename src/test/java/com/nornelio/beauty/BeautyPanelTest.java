/*
 * The beauty panel as the live room's beauty dialog opens it: tabs read from the app's panel
 * configuration, the picked tab's items listed, and a picked item handed to the host's steps.
 */
package com.nornelio.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.beauty.process.cosmos.ui.ext.config_type.OneKeyBeautyType;
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.RenderType;
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData;
import com.nornelio.beauty.process.cosmos.ui.ext.extension.ui.BeautyPanelFragment;
import com.nornelio.beauty.process.cosmos.ui.json_load.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BeautyPanelTest {

    /** Lays a list out so that its rows exist as views. */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
    }

    @Test
    public void panelListsTheConfiguredTabsAndHandsAPickedLookToTheHost() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        JsonParser parser = new JsonParser();
        parser.load(activity.getApplicationContext());
        List<TabData> tabs = parser.getTabList();

        BeautyPanelFragment panel = BeautyPanelFragment.newInstance();
        panel.setTabData(tabs);
        List<RenderType> rendered = new ArrayList<>();
        panel.setOnRenderLevel1(item -> {
            rendered.add(item);
            return kotlin.Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView tabList = panel.requireView().findViewById(R.id.tab_recycler_view);
        RecyclerView items = panel.requireView().findViewById(R.id.level_recycler_view);
        assertEquals(6, tabList.getAdapter().getItemCount());
        // The first tab (beauty) is shown at once, with its six skin items.
        assertEquals(6, items.getAdapter().getItemCount());

        // Picking the one-key tab lists its five looks, named in the app's language.
        layout(tabList);
        tabList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, items.getAdapter().getItemCount());
        layout(items);
        View natural = items.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Natural", ((TextView) natural.findViewById(R.id.type2_name)).getText().toString());

        natural.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rendered.size());
        assertTrue(rendered.get(0) instanceof OneKeyBeautyType);
        assertEquals(1, ((OneKeyBeautyType) rendered.get(0)).getId());
    }
}
