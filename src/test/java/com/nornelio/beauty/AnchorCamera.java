/*
 * The anchor's camera screen as the beauty tests open it: signed in (game.SignedIn), LiveAnchorActivity
 * started as MainActivity's start-live entry starts it (LiveAnchorActivity.startLiveAnchor), showing
 * its ready screen (its multi-guest page, switched on as the server's config does) over the camera
 * preview. The beauty tests extend it.
 */
package com.nornelio.beauty;

import android.app.Activity;
import android.content.Intent;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.live.activity.LiveAnchorActivity;

import game.SignedIn;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public abstract class AnchorCamera extends SignedIn {

    /** Signs in and opens the anchor's camera screen. */
    static ActivityController<LiveAnchorActivity> open() throws Exception {
        signIn();
        // The server's switch for the multi-guest page of the ready screen, which holds its beauty button.
        CommonAppConfig.getInstance().getConfig().setMultiVideoSwitch("1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveAnchorActivity.startLiveAnchor(host, 2, 0);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(LiveAnchorActivity.class, started).setup();
    }
}
