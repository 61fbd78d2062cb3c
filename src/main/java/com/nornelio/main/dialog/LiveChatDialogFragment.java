/*
 * Bottom sheet that hosts an RCChatFragment for one conversation, named by the "uid" and
 * "conversationType" arguments. onActivityCreated registers with EventBus and with the Rong
 * conversation config, copies the arguments under the keys the chat fragment reads, and adds that
 * fragment to the container. It then installs key and touch handlers. The chat fragment reports
 * its gift panel visibility into keyboardVisible. While that flag is set, the back key and short
 * taps on the window's decor view close the panel instead of the dialog. Either live-end event, or
 * the chat fragment's back callback, dismisses the dialog. onDestroy undoes both registrations.
 */
package com.nornelio.main.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.PlaceholderMarker;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;
import com.nornelio.main.activity.rc_im.RCChatFragment;

import io.rong.imkit.config.ConversationViewChangeListener;
import io.rong.imkit.config.RongConfigCenter;

import events.LiveEndEvent;
import event.LiveEndEvent2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/main/dialog/LiveChatDialogFragment")
public class LiveChatDialogFragment extends AbsDialogFragment implements PlaceholderMarker,
        RCChatFragment.GiftPopVisibilityListener, ConversationViewChangeListener {
    private boolean cancelable = true;
    /**
     * 聊天信息界面
     */
    protected RCChatFragment chatFragment;


    private FrameLayout conversationContainer;
    private String targetId;
    private String conversationType;
    /**
     * Time of the latest ACTION_DOWN on the decor view, in milliseconds. ACTION_UP compares
     * against it to tell a short tap from a long press.
     */
    private long lastTouchTime;
    /**
     * Mirrors the gift panel visibility that the chat fragment reports through
     * onGiftPopVisibilityChanged. Nothing else writes it.
     */
    private boolean keyboardVisible;

    private void closeDialog() {
        dismiss();
    }

    /**
     * With the panel open, back hides the panel and is consumed. With it closed, back returns
     * false and falls through to default dialog handling. The menu key is always consumed.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardVisible) {
                if (chatFragment != null) {
                    chatFragment.hideGiftPanel();
                }
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return false;
    }

    private boolean onDecorTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            // A press and release within 500 ms counts as a tap. For example, down at t and up at
            // t+300 closes an open panel, while up at t+700 returns false and does nothing.
            if (System.currentTimeMillis() - lastTouchTime <= 500) {
                if (keyboardVisible) {
                    if (chatFragment != null) {
                        chatFragment.hideGiftPanel();
                    }
                    // Consuming the tap keeps it from reaching any other handling while it only
                    // closes the panel.
                    return true;
                }

            }
        }
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_chat;
    }

    @Override
    public void onKeyboardHeightChanged(int orientation, int keyboardHeight, boolean show, int inputBoxHeight) {

    }

    @Subscribe
    public void liveEnd(LiveEndEvent event) {
        dismiss();
    }

    @Subscribe
    public void liveEndEvent(LiveEndEvent2 event) {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy. The two @Subscribe methods above need
        // this registration to receive the live-end events.
        EventBus.getDefault().register(this);
        conversationContainer = findViewById(R.id.conversation);
        // Points the shared conversation config at this dialog, so keyboard container changes
        // arrive in onBoardContainerChanged. onDestroy sets it back to null.
        RongConfigCenter.conversationConfig().setConversationViewChangeListener(this);
        // 获取聊天的对话
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetId = bundle.getString("uid");
            conversationType = bundle.getString("conversationType");
        }
        // 设置聊天会话界面要显示的数据
        Bundle data = new Bundle();
        data.putString("targetId", targetId);
        data.putString("ConversationType", conversationType);

        chatFragment = new RCChatFragment();
        chatFragment.setGiftPopListener(this);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        chatFragment.setArguments(data);
        // The chat fragment's back action closes this whole dialog, not just the chat.
        chatFragment.setBackListener(() -> closeDialog());
        transaction.add(R.id.conversation, chatFragment);
        transaction.commit();

        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return onBackKey(dialog, keyCode, event);
        });
        // The decor view covers the whole window, so short taps anywhere that reach it run through
        // onDecorTouch.
        getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> onDecorTouch(v, event));

    }

    @Override
    public void onBoardContainerChanged(boolean show, int keyboardHeight) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) conversationContainer.getLayoutParams();
        if (show) {
            // The container's base height is 450 dp converted to pixels. While the keyboard shows,
            // keyboardHeight is added so the conversation sits above it.
            layoutParams.height = DensityUtils2.dpToPx(450) + keyboardHeight;
        } else {
            layoutParams.height = DensityUtils2.dpToPx(450);
        }
        conversationContainer.setLayoutParams(layoutParams);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the global listener so the config no longer refers to a destroyed dialog.
        RongConfigCenter.conversationConfig().setConversationViewChangeListener(null);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full width, content height, anchored to the bottom and animated in from below.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onGiftPopVisibilityChanged(boolean show) {
        keyboardVisible = show;
    }
}
