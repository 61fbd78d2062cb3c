/*
 * Rules the main part's jobs rest on: the background strings the profile editor sends for its image
 * grid, the follow picks of the new-user flow, the order of the phone-login country picker, and the
 * share path when the platform's app is missing or the link is copied.
 */
package com.nornelio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.adapter.AvatarImageAdapter;
import com.nornelio.main.adapter.RecommendAdapter;
import com.nornelio.main.bean.CountyComparator;
import com.nornelio.main.bean.LoginCounty;
import com.nornelio.main.bean.RecommendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.login.share.mob.MobCallback;
import cn.login.share.mob.MobShareUtil;
import cn.login.share.mob.ShareData;

import testsupport.Taps;

/**
 * Plain unit checks of adapters, a comparator and the share helper. Only the adapters need an
 * activity, as their context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainRulesTest {

    @Test
    public void profileGridSendsBackgroundsWithoutTheAvatar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AvatarImageAdapter grid = new AvatarImageAdapter(activity);
        // The first item, a.jpg, is treated as the avatar; the rest are backgrounds. The grid
        // shows one more cell than there are items.
        grid.setItems(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));

        assertEquals(4, grid.getItemCount());
        // Takes the backgrounds after the avatar (b, c), appends the new picture, and joins them
        // with ";", giving "b.jpg;c.jpg;d.jpg".
        assertEquals("b.jpg;c.jpg;d.jpg", grid.getBackgroundWith("d.jpg"));
        // Takes the backgrounds b and c and drops the one named, leaving "c.jpg".
        assertEquals("c.jpg", grid.getBackgroundExcluding("b.jpg"));
        // Swaps b for x in place, so the order is kept: "x.jpg;c.jpg".
        assertEquals("x.jpg;c.jpg", grid.replaceItem("x.jpg", "b.jpg"));
        // Promoting b to avatar makes the old avatar a background.
        assertEquals("a.jpg;c.jpg", grid.getBackgroundWithAvatar("b.jpg"));
        grid.setItems(Collections.singletonList("a.jpg"));
        // With only the avatar left there are no backgrounds, and the result is an empty string
        // rather than null.
        assertEquals("", grid.getBackgroundExcluding("a.jpg"));
    }

    @Test
    public void newUserFollowsEveryAnchorLeftPicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<RecommendBean> anchors = new ArrayList<>();
        for (String uid : new String[]{"11", "12", "13"}) {
            RecommendBean bean = new RecommendBean();
            bean.setUid(uid);
            anchors.add(bean);
        }
        // Every anchor starts out picked, as the first getSelectedIds shows.
        RecommendAdapter adapter = new RecommendAdapter(activity, anchors);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();

        assertEquals("11,12,13", adapter.getSelectedIds());
        // Tapping the second row unpicks 12. getSelectedIds keeps the list order of the rest,
        // while getUserIds still returns all three whatever is picked.
        Taps.tap(list.getChildAt(1));
        assertEquals("11,13", adapter.getSelectedIds());
        assertEquals("11,12,13", adapter.getUserIds());
    }

    @Test
    public void countyPickerSortsByNameAndPutsNamelessLast() {
        List<LoginCounty> counties = new ArrayList<>();
        // Mixed case and a null name. The expected order puts "brazil" between "Argentina" and
        // "Chile", so names compare without regard to case, and the nameless county sorts last.
        for (String name : new String[]{"brazil", null, "Argentina", "Chile"}) {
            LoginCounty county = new LoginCounty();
            county.setCountry_name(name);
            counties.add(county);
        }
        Collections.sort(counties, new CountyComparator());
        assertEquals("Argentina", counties.get(0).getCountry_name());
        assertEquals("brazil", counties.get(1).getCountry_name());
        assertEquals("Chile", counties.get(2).getCountry_name());
        assertNull(counties.get(3).getCountry_name());
    }

    @Test
    public void shareWithoutThePlatformAppFailsAndCopyLinkCopies() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareData data = new ShareData();
        data.setWebUrl("http://127.0.0.1:18080/share/1");
        List<String> heard = new ArrayList<>();
        MobCallback callback = new MobCallback() {
            @Override
            public void onGetShareUrlSuccess(String shareUrl) {
                heard.add("url " + shareUrl);
            }

            @Override
            public void onSuccess(Object obj) {
                heard.add("success " + obj);
            }

            @Override
            public void onError() {
                heard.add("error");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onFinish() {
                heard.add("finish");
            }
        };
        MobShareUtil share = new MobShareUtil();

        // Expects the share URL first, then an error because the platform's app is not installed
        // here, and finish last.
        share.execute(activity, MobShareUtil.FACEBOOK, data, callback);
        assertEquals(Arrays.asList("url http://127.0.0.1:18080/share/1", "error", "finish"), heard);

        heard.clear();
        // Copying the link reports the URL, then success with "copy_link", then finish. The
        // clipboard's first item then holds the web URL.
        share.execute(activity, MobShareUtil.COPY_LINK, data, callback);
        assertEquals(Arrays.asList("url http://127.0.0.1:18080/share/1", "success copy_link", "finish"), heard);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18080/share/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Called once both runs are done with the helper.
        share.release();
    }
}
