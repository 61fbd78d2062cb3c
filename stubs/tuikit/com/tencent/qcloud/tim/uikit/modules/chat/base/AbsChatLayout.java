/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the chat panel: the app's title bar, a notice bar, the message list and the input bar, with a
 * gift-receiver button. It shows the messages handed to it: those the user sends (sendMessage,
 * also from the input bar) and those the app adds (addChatMessage). The served IM SDK cannot
 * log in under this host (its native library does not load), so no history loads, nothing is
 * delivered and the DataProviderListener (told when history has loaded) is not called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornelio.common.custom.ITitleBarLayout;
import com.nornelio.common.custom.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Chat panel.
 */
public abstract class AbsChatLayout extends LinearLayout {

    /** Clears the app's local block flag. */
    public interface ResetBlackListener {
        void reset();
    }

    /** Told when the chat's history has loaded. */
    public interface DataProviderListener {
        void success(boolean loaded, IChatProvider provider);
    }

    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ImageView giftViewReceiver;
    private ChatInfo chatInfo;
    private ResetBlackListener resetBlackListener;
    private DataProviderListener dataProviderListener;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        noticeLayout = new NoticeLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        giftViewReceiver = new ImageView(context);
        // The title bar is a bar of its own height (48 dp), as TUIKit's is; wrapping its content it
        // took the whole panel.
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(giftViewReceiver, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /** Gives the message list its adapter. */
    public void initDefault() {
        if (messageLayout.getAdapter() == null) {
            messageLayout.setAdapter(new MessageListAdapter());
        }
    }

    /** Shows the chat info: its name (or id) as the title. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null) {
            String title = chatInfo.getChatName() == null ? chatInfo.getId() : chatInfo.getChatName();
            titleBar.setTitle(title, ITitleBarLayout.POSITION.MIDDLE);
        }
    }

    /** The chat shown. */
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Shows msg as sent by the user; retry tells a resend of a failed message. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg == null) {
            return;
        }
        initDefault();
        msg.setSelf(true);
        messageLayout.getAdapter().addMessage(msg);
    }

    /** Shows msg (as given: sent or received). */
    public void addChatMessage(MessageInfo msg) {
        if (msg == null) {
            return;
        }
        initDefault();
        messageLayout.getAdapter().addMessage(msg);
    }

    /** Leaves the chat: stops any voice playback. */
    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** The send-gift button (in the input bar). */
    public android.view.View getSendGift() {
        return inputLayout.getGiftButton();
    }

    /** The gift-receiver button. */
    public ImageView getGiftViewReceiver() {
        return giftViewReceiver;
    }

    /** Sets who clears the app's local block flag. */
    public void setResetBlackListener(ResetBlackListener listener) {
        resetBlackListener = listener;
    }

    /** Sets who is told when history has loaded. */
    public void setDataProviderListener(DataProviderListener listener) {
        dataProviderListener = listener;
    }
}
