/*
 * Lets a conversation custom-message listener from RongConfigCenter draw profile-card messages,
 * and shows them centered with no portrait or bubble. Bind hides the row first and then hands the
 * listener the convert view and the message, so the listener decides what appears. Taps open the
 * card of the conversation's target, and long presses are consumed with no action.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ResourceUtils;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.message.ProfileCardMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.text.MessageFormat;
import java.util.List;

public class ProfileCardMessageItemProvider extends BaseMessageItemProvider<ProfileCardMessage> {

    public ProfileCardMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ProfileCardMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_user_card, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ProfileCardMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // When no listener is registered, the row stays hidden.
        holder.getConvertView().setVisibility(View.GONE); // 先隐藏默认card
        if (RongConfigCenter.conversationConfig().getListener() != null) {
            RongConfigCenter.conversationConfig().getListener().onConversationCustomMessageListener(holder.getContext(), holder.getConvertView(), data);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ProfileCardMessage profileCardMessage) {
        String card = ResourceUtils.getString(R.string.data_card);
        // MessageFormat wraps the localized label in brackets, so a label of "Card" gives
        // "[Card]".
        return new SpannableString(MessageFormat.format("[{0}]", card));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ProfileCardMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Uses the conversation target id, not any id inside the message content.
        RechargeNavigator.openUserCard(holder.getContext(), uiMessage.getTargetId());
        return true;
    }

    @Override
    protected boolean onItemLongClick(ViewHolder holder, ProfileCardMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns true so the long press is handled and nothing else reacts to it.
        return true;
    }
}
