/*
 * Management of one room the user is an admin of: the room's anchor in the title and two entries,
 * the room's muted users and the room's blacklist. The anchor's uid and nickname arrive in the
 * "liveUid" and "name" extras set by start.
 */
package com.nornelio.live.activity;

import android.content.Context;
import android.content.Intent;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveAdminRoomBean;

public class RoomManageDetailActivity extends AbsActivity {

    /** Opens the management of the room of bean's anchor. */
    public static void start(Context context, LiveAdminRoomBean bean) {
        Intent intent = new Intent(context, RoomManageDetailActivity.class);
        intent.putExtra("liveUid", bean.getUid());
        intent.putExtra("name", bean.getUserNiceName());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_room_manage_detail;
    }

    @Override
    protected void afterInit() {
        String liveUid = getIntent().getStringExtra("liveUid");
        setTitleText(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_user_shut_up).setOnClickListener(v -> LiveShutUpActivity.start(activityContext, liveUid));
        findViewById(R.id.btn_user_black).setOnClickListener(v -> LiveBlackActivity.start(activityContext, liveUid));
    }
}
