/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the look of a chat's message list: the bubble of received messages and the shared display
 * properties.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Message list look.
 */
public abstract class MessageLayoutUI extends RecyclerView {

    /** Display properties shared by every message list. */
    public static final class Properties {
        private static final Properties INSTANCE = new Properties();
        private int isPinkVipOther;

        private Properties() {
        }

        public static Properties getInstance() {
            return INSTANCE;
        }

        /** Whether the chat peer is a pink VIP (1) or not (0). */
        public int getIsPinkVipOther() {
            return isPinkVipOther;
        }

        public void setIsPinkVipOther(int isPinkVipOther) {
            this.isPinkVipOther = isPinkVipOther;
        }
    }

    private Drawable leftBubble;

    public MessageLayoutUI(Context context) {
        super(context);
    }

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bubble behind received messages, or null for the default. */
    public Drawable getLeftBubble() {
        return leftBubble;
    }

    /** Sets the bubble behind received messages. */
    public void setLeftBubble(Drawable leftBubble) {
        this.leftBubble = leftBubble;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
