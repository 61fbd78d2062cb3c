/*
 * Renders lucky-bag group messages in the conversation list. The framework chooses this provider
 * when isMessageViewType accepts a GroupBagMessage, inflates the bag item layout, and uses the
 * summary for conversation previews. The bind step reads the bag from the message body: a bag that
 * holds a packet reads as sent by me or as one to open. Clicks are passed on to the list listener.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.utils.Logger;

import io.rong.imkit.R;
import io.rong.imkit.bean.GroupBagBean;
import io.rong.imkit.message.GroupBagMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class BagMessageItemProvider extends BaseMessageItemProvider<GroupBagMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GroupBagMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_group_bag, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentViewHolder, GroupBagMessage groupBagMessage, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView title = viewHolder.getView(R.id.tv_bag_title);
        GroupBagBean bag = JSON.parseObject(groupBagMessage.getContent(), GroupBagBean.class);
        if (bag == null || TextUtils.isEmpty(bag.getRedId())) {
            title.setText(R.string.chat_lucky_bag);
        } else {
            boolean sent = message.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
            title.setText(sent ? R.string.chat_lucky_bag_sent : R.string.chat_lucky_bag_received);
        }
    }

    /**
     * The summary is always the fixed text "[LuckyBag]". It does not depend on the message content
     * or on the context.
     */
    @Override
    public Spannable getSummarySpannable(Context context, GroupBagMessage groupBagMessage) {
        String atMyString = "";
        try {
            atMyString = "[LuckyBag]";
        } catch (Exception e) {
            Logger.logError("GiftMessageItemProvider", e.toString());
        }
        return new SpannableString(atMyString);
    }

    /**
     * Passes the click to the listener with the view code -12 and the whole UiMessage, and returns
     * true to mark it consumed. With a null listener it returns false, so the click is left
     * unhandled here.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, GroupBagMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (listener != null) {
            listener.onViewClick(-12, uiMessage);
            return true;
        }
        return false;
    }
}
