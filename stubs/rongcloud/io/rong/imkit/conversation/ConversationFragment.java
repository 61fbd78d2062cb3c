/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation), which no registry serves: the
 * conversation screen. It shows the stored messages of one conversation (type and target from
 * its arguments or its activity's intent, as RouteUtils puts them), keeps showing new ones as
 * they are stored, marks them read while shown, and sends what the user types as a text
 * message, after the app's gate (ConversationMessageCanSendListener) and filter
 * (ConversationMessageDetectListener). A system conversation (the app's notices) only shows its
 * messages: its input bar is not built. A gift button asks the ActionListener to open the gift
 * panel and a gifts-sent button to show the gifts given in the conversation, a red packet button
 * opens the app's red packet dialog (ChatRedSendDialogFragment) and sends the packet it hands out
 * into the conversation, and a gift view handed to the constructor is laid over the messages to
 * play gifts. A tap on a row that its provider hands on goes to the app's item click listener.
 */
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.bean.GroupBagBean;
import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.ConversationCustomItemClickListener;
import io.rong.imkit.config.ConversationMessageCanSendListener;
import io.rong.imkit.config.ConversationMessageDetectListener;
import io.rong.imkit.config.ConversationViewChangeListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.message.GroupBagMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation: its messages and an input bar.
 */
public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {

    /** Gift actions of the input bar. */
    public interface ActionListener {
        /** Asks the host to show the gifts given in this conversation. */
        void GiftReceiver();

        /** Asks the host to show (true) or hide the gift panel. */
        void showGiftPop(boolean show);
    }

    /** Told when the input gains (true) or loses focus, that is when the soft keyboard is asked for. */
    public interface SoftInputModeListener {
        /** The input now has (true) or lost the focus. */
        void onSoftInputModeChanged(boolean show);
    }

    /** The type of the conversation shown (PRIVATE when the arguments give none). */
    public Conversation.ConversationType mConversationType;
    /** The target of the conversation shown. */
    public String mTargetId;

    private final View giftView;
    private final List<UiMessage> localItems = new ArrayList<>();
    private final RongCoreClient.StoreListener storeListener = (type, targetId) -> {
        if (type == null || (type == mConversationType && TextUtils.equals(targetId, mTargetId))) {
            reload();
        }
    };
    private ActionListener actionListener;
    private SoftInputModeListener softInputModeListener;
    private MessageListAdapter adapter;
    private RecyclerView list;
    private EditText input;

    /** A screen without a gift view. */
    public ConversationFragment() {
        this(null);
    }

    /** A screen that lays giftView over its messages. */
    public ConversationFragment(View giftView) {
        this.giftView = giftView;
    }

    /** Sets the listener of the gift actions. */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Sets the listener of the input focus. */
    public void setSoftInputModeListener(SoftInputModeListener softInputModeListener) {
        this.softInputModeListener = softInputModeListener;
    }

    /** Shows message in this screen only (it is not stored or sent). */
    public void addChatItem(UiMessage message) {
        localItems.add(message);
        if (adapter != null) {
            reload();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        resolveConversation();
        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        list = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter(this);
        list.setAdapter(adapter);
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (mConversationType != Conversation.ConversationType.SYSTEM) {
            column.addView(inputBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (giftView != null) {
            if (giftView.getParent() instanceof ViewGroup) {
                ((ViewGroup) giftView.getParent()).removeView(giftView);
            }
            root.addView(giftView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    /** The input bar: gift, red packet, the text to send, Send and the gifts sent. */
    private View inputBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView gift = new TextView(context);
        gift.setText("Gift");
        gift.setPadding(24, 24, 24, 24);
        gift.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.showGiftPop(true);
            }
        });
        TextView redPacket = new TextView(context);
        redPacket.setText("Red packet");
        redPacket.setPadding(24, 24, 24, 24);
        redPacket.setOnClickListener(v -> showRedPacketDialog());
        input = new EditText(context);
        input.setHint("Say something");
        input.setOnFocusChangeListener((v, hasFocus) -> onInputFocus(hasFocus));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> sendInput());
        bar.addView(gift);
        bar.addView(redPacket);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        TextView given = new TextView(context);
        given.setText("Gifts sent");
        given.setPadding(24, 24, 24, 24);
        given.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.GiftReceiver();
            }
        });
        bar.addView(given);
        return bar;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongCoreClient.getInstance().addStoreListener(storeListener);
        reload();
    }

    /** Reads the conversation from the arguments, else from the activity's intent. */
    private void resolveConversation() {
        Bundle args = getArguments();
        String type = args == null ? null : args.getString(RouteUtils.CONVERSATION_TYPE);
        String target = args == null ? null : args.getString(RouteUtils.TARGET_ID);
        if (target == null && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            target = intent.getStringExtra(RouteUtils.TARGET_ID);
            if (type == null) {
                type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
            }
        }
        mTargetId = target;
        mConversationType = RouteUtils.typeOf(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        markRead();
    }

    @Override
    public void onDestroyView() {
        RongCoreClient.getInstance().removeStoreListener(storeListener);
        super.onDestroyView();
    }

    /** Shows the stored messages and the ones added here, oldest first. */
    private void reload() {
        if (adapter == null || mTargetId == null) {
            return;
        }
        List<UiMessage> messages = new ArrayList<>();
        for (Message message : RongCoreClient.getInstance().getMessages(mConversationType, mTargetId)) {
            messages.add(new UiMessage(message));
        }
        messages.addAll(localItems);
        Collections.sort(messages, (a, b) -> Long.compare(a.getMessage().getSentTime(), b.getMessage().getSentTime()));
        adapter.setDataCollection(messages);
        if (!messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
        if (isResumed()) {
            markRead();
        }
    }

    private void markRead() {
        if (mTargetId != null) {
            RongCoreClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId);
        }
    }

    /**
     * Sends the typed text when the app's gate lets it (sending allowed, private-chat limit not
     * reached), after the app's filter.
     */
    private void sendInput() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || mTargetId == null) {
            return;
        }
        ConversationConfig config = RongConfigCenter.conversationConfig();
        ConversationMessageCanSendListener gate = config.getMessageCanSendListener();
        if (gate != null && (!gate.isCanSendMessage() || gate.isChatPrivateMax())) {
            return;
        }
        ConversationMessageDetectListener filter = config.getMessageDetectListener();
        if (filter != null) {
            text = filter.detectMessage(text);
        }
        IMCenter.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    /** Opens the app's red packet dialog; the packet it sends goes into this conversation. */
    private void showRedPacketDialog() {
        if (mTargetId == null) {
            return;
        }
        ChatRedSendDialogFragment dialog = new ChatRedSendDialogFragment();
        dialog.setStream(mTargetId);
        dialog.setAction(this::sendRedMsg);
        dialog.show(getChildFragmentManager(), "ChatRedSendDialogFragment");
    }

    /** Sends the red packet redPackId into this conversation as a GroupBagMessage. */
    public void sendRedMsg(String redPackId) {
        GroupBagBean bean = new GroupBagBean();
        bean.setRedId(redPackId);
        RongIM.getInstance().sendMessage(mConversationType, mTargetId, new GroupBagMessage(JSON.toJSONString(bean)), null, null, null);
    }

    /** Tells the hosts that the input board opened or closed. */
    private void onInputFocus(boolean hasFocus) {
        if (softInputModeListener != null) {
            softInputModeListener.onSoftInputModeChanged(hasFocus);
        }
        ConversationViewChangeListener viewChange = RongConfigCenter.conversationConfig().getConversationViewChangeListener();
        if (viewChange != null) {
            viewChange.onBoardContainerChanged(hasFocus, 0);
        }
    }

    /** A tap that a row's provider hands on (a lucky bag's) goes to the app's item click listener. */
    @Override
    public void onViewClick(int clickType, UiMessage data) {
        ConversationCustomItemClickListener click = RongConfigCenter.conversationConfig().getItemClickListener();
        if (click != null && data != null) {
            click.onItemClick(null, data.getContent());
        }
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return false;
    }
}
