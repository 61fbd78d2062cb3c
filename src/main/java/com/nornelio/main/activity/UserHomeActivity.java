/*
 * Hosts a UserHomeView for the user whose id arrives as the "toUid" extra. It closes itself at
 * once when the id is missing. Activity results are forwarded to the inherited result listener,
 * and the view's resources, listeners and callbacks are released before the activity is destroyed.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.main.R;
import com.nornelio.main.views.UserHomeView;

public class UserHomeActivity extends AbsActivity {

    private UserHomeView homeView;
    private String toUid;

    public void openLabelEditor(String data) {
        EditorLabelActivity.start(this, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when a listener has been set; otherwise they are dropped.
        if (resultListener != null) {
            resultListener.result(requestCode, resultCode, data);
        }
        // Logs "true" when no listener was set, i.e. when the result was dropped.
        Log.e("share_result Activity ", resultListener == null ? "true" : "false");
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // homeView is null when afterInit finished early for a missing id.
        if (homeView != null) {
            homeView.releaseResources();
            homeView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_empty;
    }

    @Override
    protected void afterInit() {
        Intent intent = getIntent();
        toUid = intent.getStringExtra("toUid");
        // Without a target user there is nothing to show, so the activity finishes and skips
        // building the view.
        if (TextUtils.isEmpty(toUid)) {
            LogHelper.logError("contacts", "id为空");
            finish();
            return;
        }
        boolean fromLiveRoom = intent.getBooleanExtra("fromLiveRoom", false);
        String liveUid = null;
        // The live room's uid is read only when the user page was opened from a live room;
        // otherwise null is passed.
        if (fromLiveRoom) {
            liveUid = intent.getStringExtra("liveUid");
        }
        homeView = new UserHomeView(activityContext, findViewById(R.id.container), toUid, fromLiveRoom, liveUid);
        // The view is added to the container, then set up, then told to load the user's info.
        homeView.addToParent();
        homeView.initViews();
        homeView.loadUserInfo();

    }
}
