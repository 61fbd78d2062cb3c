/*
 * Reachable through the "/main/OpenGuardActivity" route, the activity hosts
 * OpenGuardDialogFragment. It forwards the "mLiveUid" and "liveAvatar" extras to the dialog and
 * closes itself when the dialog is dismissed. A completed purchase is broadcast on the default
 * EventBus as a BuyGuardEvent.
 */
package com.nornelio.main.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.event.BuyGuardEvent;
import com.nornelio.live.dialog.OpenGuardDialogFragment;
import com.nornelio.main.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/OpenGuardActivity")
public class OpenGuardActivity extends AbsActivity {
    private String liveUid;
    private String liveAvatar;
    @Override
    protected int getLayoutId2() {
        return R.layout.layout_open_guard_main;
    }

    @Override
    protected void afterInit() {
        Intent intent = getIntent();

        liveUid = intent.getStringExtra("mLiveUid");
        liveAvatar = intent.getStringExtra("liveAvatar");

        OpenGuardDialogFragment fragment = new OpenGuardDialogFragment();
        fragment.setLiveUid(liveUid);
        fragment.setAvatarUrl(liveAvatar);
        // Tying finish to dismissal means the activity never outlives its dialog.
        fragment.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                OpenGuardActivity.this.finish();
            }
        });
        // 守护开通后发送购买守护事件
        fragment.setListener(new OpenGuardDialogFragment.OnGuardOpenListener() {
            @Override
            public void onGuardOpened(int guardId, int guardNum, String liveUid) {
                // guardNum and liveUid from the callback are not forwarded; subscribers receive
                // only guardId.
                EventBus.getDefault().post(new BuyGuardEvent(guardId));
            }
        });
        fragment.show(getSupportFragmentManager(), "openGuardDialogFragment");
    }
}
