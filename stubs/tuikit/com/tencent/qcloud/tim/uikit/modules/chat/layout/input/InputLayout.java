/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the input bar of a chat: a text box, a send button that hands the text to the chat as a text
 * message, and a gift button that asks the ActionListener for the gift panel. This chat has no
 * voice input, no emoji or "more" panels.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Chat input bar.
 */
public class InputLayout extends LinearLayout {

    /** Actions of the input bar. */
    public interface ActionListener {
        /** The gift button was tapped. */
        void giftClick();
    }

    /** Takes the messages the user composed. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private final TextView giftButton;
    private ActionListener actionListener;
    private MessageHandler messageHandler;
    private boolean addBlack;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        giftButton = new TextView(context);
        giftButton.setText("Gift");
        giftButton.setPadding(24, 24, 24, 24);
        giftButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.giftClick();
            }
        });
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        addView(giftButton);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send);
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        input.setText("");
    }

    /** The gift button. */
    public TextView getGiftButton() {
        return giftButton;
    }

    /** Sets the listener of the bar's actions. */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Sets who takes the composed messages. */
    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Turns voice input off (true); this bar has none. */
    public void disableAudioInput(boolean disable) {
    }

    /** Gives the bar the fragment manager of its panels; this bar has none. */
    public void setFragmentManager(FragmentManager fragmentManager) {
    }

    /** Removes the app's actions from the "more" panel; this bar has none. */
    public void clearCustomActionList() {
    }

    /** Records whether the user blocked the chat peer. */
    public void setAddBlack(boolean addBlack) {
        this.addBlack = addBlack;
    }

    /** Whether the user blocked the chat peer. */
    public boolean isAddBlack() {
        return addBlack;
    }
}
