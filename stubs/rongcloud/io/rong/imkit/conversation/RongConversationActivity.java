/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation), which no registry serves: the
 * kit's conversation screen, which shows a ConversationFragment for the conversation its intent
 * names (see RouteUtils), and sends the red packets the user hands out in it.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Conversation screen.
 */
public class RongConversationActivity extends FragmentActivity {

    /** The fragment showing the conversation. */
    protected ConversationFragment mConversationFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            mConversationFragment = new ConversationFragment();
            mConversationFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), mConversationFragment).commit();
        }
    }

    /** Sends the red packet redPackId into this screen's conversation as a GroupBagMessage. */
    public void sendRedMsg(String redPackId) {
        if (mConversationFragment != null) {
            mConversationFragment.sendRedMsg(redPackId);
        }
    }
}
