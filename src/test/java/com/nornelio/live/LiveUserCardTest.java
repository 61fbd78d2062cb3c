/*
 * The room's user card (LiveUserDialogFragment) as the room view opens it for a viewer who taps
 * another viewer: the profile comes from the local server, and the follow button follows that user
 * there and goes away.
 */
package com.nornelio.live;

import static org.junit.Assert.assertEquals;
import static testsupport.Waits.await;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.live.dialog.LiveUserDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import com.alibaba.fastjson.JSON;

import testsupport.Taps;
import testsupport.SeedLogin;

/**
 * The card loads its profile and follows over the network from the local server, so each check
 * polls with await instead of asserting right away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveUserCardTest {


    @Before
    public void signedIn() throws Exception {
        // Signs in as 10003, a viewer who is neither the anchor 10001 nor the tapped user 10002,
        // so the card shows the follow button. Clearing Taps keeps earlier taps from carrying
        // over.
        SeedLogin.attachedAs10003();
        Taps.clear();
    }

    @Test
    public void cardShowsTheServersProfileAndFollowFollowsThere() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Applies an AppCompat theme without an action bar to the activity before the dialog is
        // shown.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // As LiveRoomView.showUserDialog builds it in anchor 10001's room.
        LiveUserDialogFragment card = new LiveUserDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", "10001");
        bundle.putString("stream", "10001_stream");
        bundle.putString("toUid", "10002");
        bundle.putString("roomId", "10001");
        bundle.putString("roomType", "1");
        card.setArguments(bundle);
        card.show(activity.getSupportFragmentManager(), "LiveUserDialogFragment");
        // Makes show() take effect now, so getDialog() below returns the shown dialog instead of
        // null.
        activity.getSupportFragmentManager().executePendingTransactions();

        TextView name = card.getDialog().findViewById(R.id.name);
        // "Ben" is the name the server returns for 10002; the wait ends only once the card's
        // profile request has been answered.
        await(() -> "Ben".contentEquals(name.getText()));
        View follow = card.getDialog().findViewById(R.id.btn_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());

        Taps.tap(follow);
        // The button goes GONE only after the follow succeeds. The test then asks the server
        // directly, so the screen state alone does not decide the result.
        await(() -> follow.getVisibility() == View.GONE);
        AtomicReference<String> following = new AtomicReference<>();
        CommonHttpUtil.getUserHome("10002", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The first info element is the user-home JSON, where isattention "1" means 10003
                // now follows 10002.
                following.set(JSON.parseObject(info[0]).getString("isattention"));
            }
        });
        await(() -> following.get() != null);
        assertEquals("1", following.get());
    }
}
