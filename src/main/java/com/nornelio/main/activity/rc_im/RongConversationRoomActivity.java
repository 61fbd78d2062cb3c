/*
 * The private chat screen the IM kit opens for a conversation: it hosts one RCChatFragment, which
 * reads the target id from this activity's intent, and closes when the fragment's back action
 * fires.
 */
package com.nornelio.main.activity.rc_im;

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
}
