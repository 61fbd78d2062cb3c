/*
 * Opens a screen that hosts a GiftReceiverView for one user. launch puts the nickname and toUid
 * into the intent, afterInit reads them back, builds the view inside root_view, attaches it and
 * loads its data, and onDestroy releases it.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.main.R;
import com.nornelio.main.views.GiftReceiverView;

public class GiftReceiverActivity extends AbsActivity {
    private String toUid;
    private String nickname;
    GiftReceiverView receiverView;

    public static void launch(Context context, String nickname, String toUid) {
        Intent intent = new Intent(context, GiftReceiverActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverView != null) {
            receiverView.release();
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_gift_received;
    }

    @Override
    protected void afterInit() {
        Intent intent = getIntent();
        toUid = intent.getStringExtra("toUid");
        nickname = intent.getStringExtra("nickname");
        // The view is built from the intent extras, so a launch without them passes nulls through
        // to the view.
        receiverView = new GiftReceiverView(activityContext, (ViewGroup) findViewById(R.id.root_view), nickname, toUid);
        receiverView.addToParent();
        receiverView.loadData();
    }
}
