/*
 * Hosts a LiveAdminView listing the admins of one live room, whose uid arrives in the "liveUid"
 * extra set by start.
 */
package com.nornelio.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.live.R;
import com.nornelio.live.views.LiveAdminView;

public class LiveAdminListActivity extends AbsActivity {

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, LiveAdminListActivity.class);
        intent.putExtra("liveUid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_admin_list;
    }

    @Override
    protected void afterInit() {
        String liveUid = getIntent().getStringExtra("liveUid");
        // Without a room uid the container stays empty.
        if (TextUtils.isEmpty(liveUid)) {
            return;
        }
        LiveAdminView adminView = new LiveAdminView(activityContext, (ViewGroup) findViewById(R.id.container),
                liveUid);
        // The views are built, then the list is loaded.
        adminView.initViews();
        adminView.loadAdminList();
    }
}
