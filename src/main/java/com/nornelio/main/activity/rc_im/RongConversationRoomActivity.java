/*
 * The private chat screen the IM kit opens for a conversation: it hosts one RCChatFragment, which
 * reads the target id from this activity's intent, and closes when the fragment's back action
 * fires. The screen capture's answer to a report from the chat goes on to the app's config, which
 * then opens the report screen.
 */
package com.nornelio.main.activity.rc_im;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.main.R;

public class RongConversationRoomActivity extends AbsActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_rong_conversation_room;
    }

    @Override
    protected void afterInit() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        RCChatFragment chatFragment = new RCChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        chatFragment.setBackListener(this::finish);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, chatFragment)
                .commit();
    }

    /** Hands the screen capture's answer (a report from the chat) on to the app's config. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonAppConfig.getInstance().onActivityResult(activityContext, requestCode, resultCode, data);
    }
}
