/*
 * Fits a TUIKit chat layout to the app's custom messages. Each custom message carries its kind as
 * the extension of its custom element ("ProfileCard", "Gift", "NewMoment", "LuckyBag"). A profile
 * card is drawn by the host screen, which the helper asks through ChatHelperListener.onCustomMessage
 * with the row's view group; the other kinds show their description text.
 */
package com.nornelio.tx_im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.demo.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {

    /**
     * The kind of custom message the host screen draws itself.
     */
    private static final String PROFILE_CARD = "ProfileCard";

    private final Context context;
    private ChatHelperListener chatHelperListener;

    public ChatLayoutHelper(Context context) {
        this.context = context;
    }

    /**
     * Makes the layout draw custom messages through this helper.
     */
    public void setChatLayout(ChatLayout chatLayout) {
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new IOnCustomMessageDrawListener() {
            @Override
            public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
                drawCustomMessage(parent, info);
            }
        });
    }

    /**
     * Sets the host screen that draws profile cards.
     */
    public void setChatHelperListener(ChatHelperListener chatHelperListener) {
        this.chatHelperListener = chatHelperListener;
    }

    private void drawCustomMessage(ICustomMessageViewGroup parent, MessageInfo info) {
        String kind = "";
        if (info.getTimMessage() != null) {
            V2TIMCustomElem elem = info.getTimMessage().getCustomElem();
            if (elem != null && elem.getExtension() != null) {
                kind = new String(elem.getExtension());
            }
        }
        if (PROFILE_CARD.equals(kind)) {
            if (chatHelperListener != null) {
                chatHelperListener.onCustomMessage(parent, kind);
            }
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_custom_text, null, false);
        ((TextView) view.findViewById(R.id.custom_text)).setText(info.getExtra() == null ? "" : info.getExtra().toString());
        parent.addMessageContentView(view);
    }

    /**
     * The host screen of a chat layout.
     */
    public interface ChatHelperListener {
        /**
         * Draws a custom message of the given kind into its row's view group.
         */
        void onCustomMessage(ICustomMessageViewGroup viewGroup, String type);
    }
}
