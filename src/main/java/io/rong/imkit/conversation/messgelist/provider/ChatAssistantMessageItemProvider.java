/*
 * Shows the messages a private chat assistant sends: a text and an image grid that
 * CustomUIController.onDrawChatAssistant fills from the raw content string. The preview is the
 * text, or empty when the content does not parse.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import io.rong.imkit.CustomUIController;
import io.rong.imkit.R;
import io.rong.imkit.bean.ChatAssistantMsgBean;
import io.rong.imkit.message.ChatAssistantMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ChatAssistantMessageItemProvider extends BaseMessageItemProvider<ChatAssistantMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ChatAssistantMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_assistant, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ChatAssistantMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        CustomUIController.onDrawChatAssistant(holder.getContext(), holder.getConvertView(), data.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, ChatAssistantMessage chatAssistantMessage) {
        try {
            ChatAssistantMsgBean bean = JSON.parseObject(chatAssistantMessage.getContent(), ChatAssistantMsgBean.class);
            return new SpannableString(bean.getContent());
        } catch (Exception e) {
            return new SpannableString("");
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ChatAssistantMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Image taps open the preview from the grid, so the row click is not consumed.
        return false;
    }
}
