/*
 * Shows matchmaking notices of a system conversation as a plain text row, using the team notice
 * layout. The content is the text itself, and it is also the preview.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.message.SystemCupidMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Puts the raw content string of a SystemCupidMessage straight into the team notice text view,
 * without the JSON parsing the other notice providers do. The summary passes the same string
 * through, with null turned into empty, and row taps are left unconsumed.
 */
public class SystemCupidMessageItemProvider extends BaseMessageItemProvider<SystemCupidMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SystemCupidMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Reuses the team notice layout, so that layout must keep the TextView with id
        // chat_team_content that the bind step looks up.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_yaya_team, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SystemCupidMessage data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView content = holder.getView(R.id.chat_team_content);
        // A null content leaves the row blank, since TextView shows null as empty text.
        content.setText(data.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, SystemCupidMessage systemCupidMessage) {
        // The null check is needed because SpannableString cannot wrap null.
        return new SpannableString(systemCupidMessage.getContent() == null ? "" : systemCupidMessage.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, SystemCupidMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Nothing in this row reacts to a tap, so the click is not consumed.
        return false;
    }
}
