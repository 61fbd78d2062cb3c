/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.conversation), which no registry serves: the list
 * of a conversation screen. Each message is drawn by the registered provider that accepts its
 * body; a body no provider accepts shows its type name.
 */
package io.rong.imkit.conversation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of messages.
 */
public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /** Draws a body that no registered provider accepts as "[type name]". */
    private static final class UnknownMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
        @Override
        protected boolean isMessageViewType(MessageContent messageContent) {
            return true;
        }

        @Override
        protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
        }

        @Override
        protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage,
                                                    int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
            ((TextView) holder.getConvertView()).setText(getSummarySpannable(holder.getContext(), content));
        }

        @Override
        public Spannable getSummarySpannable(Context context, MessageContent content) {
            return new SpannableString("[" + content.getClass().getSimpleName() + "]");
        }

        @Override
        protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position, List<UiMessage> list,
                                      IViewProviderListener<UiMessage> listener) {
            return false;
        }
    }

    private static final BaseMessageItemProvider<MessageContent> UNKNOWN = new UnknownMessageItemProvider();

    private final List<UiMessage> data = new ArrayList<>();
    private final List<BaseMessageItemProvider<?>> viewTypes = new ArrayList<>();
    private final IViewProviderListener<UiMessage> listener;

    /** A list whose providers report taps to listener. */
    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        this.listener = listener;
    }

    /** Replaces the rows by messages. */
    public void setDataCollection(List<UiMessage> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    /** Appends one row. */
    public void add(UiMessage message) {
        data.add(message);
        notifyItemInserted(data.size() - 1);
    }

    /** The rows. */
    public List<UiMessage> getData() {
        return data;
    }

    private BaseMessageItemProvider<?> providerOf(UiMessage message) {
        BaseMessageItemProvider<?> provider = RongConfigCenter.conversationConfig().findMessageProvider(message.getContent());
        return provider == null ? UNKNOWN : provider;
    }

    @Override
    public int getItemViewType(int position) {
        BaseMessageItemProvider<?> provider = providerOf(data.get(position));
        int type = viewTypes.indexOf(provider);
        if (type < 0) {
            viewTypes.add(provider);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewTypes.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        viewTypes.get(holder.getItemViewType()).bindViewHolder(holder, data.get(position), position, data, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
