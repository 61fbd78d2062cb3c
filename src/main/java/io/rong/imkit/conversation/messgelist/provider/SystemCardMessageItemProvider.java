/*
 * Shows the header card of a system conversation centered, with no portrait or bubble.
 * CustomUIController.onDrawSystemCard picks the avatar, name and profile line from the content,
 * which is the conversation's name. The card is not a notice, so its preview is empty, and taps
 * and long presses are consumed with no action.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.CustomUIController;
import io.rong.imkit.R;
import io.rong.imkit.message.SystemCardMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class SystemCardMessageItemProvider extends BaseMessageItemProvider<SystemCardMessage> {

    /**
     * Centers the card and turns off the portrait and the bubble.
     */
    public SystemCardMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SystemCardMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_system_card, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SystemCardMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        CustomUIController.onDrawSystemCard(holder.getContext(), holder.getConvertView(), data.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, SystemCardMessage systemCardMessage) {
        return new SpannableString("");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, SystemCardMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return true;
    }

    @Override
    protected boolean onItemLongClick(ViewHolder holder, SystemCardMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return true;
    }
}
