/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves (it shipped as a source module):
 * the rows of a chat's message list: a loading row first (shown until the list has been told no
 * more messages come), then one row per message, received ones on the left on the received
 * bubble and the user's own on the right. Text rows show their text; a custom message is drawn
 * by the app's IOnCustomMessageDrawListener when one is set, else its description shows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Message rows.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IChatProvider {

    private static final int TYPE_LOADING = -1;
    private static final int TYPE_MESSAGE = 0;

    /** A message row: portraits on both sides of a content frame. */
    private static final class MessageRow extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout row;
        final ImageView leftIcon;
        final ImageView rightIcon;
        final FrameLayout content;

        MessageRow(LinearLayout row, ImageView leftIcon, FrameLayout content, ImageView rightIcon) {
            super(row);
            this.row = row;
            this.leftIcon = leftIcon;
            this.content = content;
            this.rightIcon = rightIcon;
        }

        @Override
        public void addMessageItemView(View view) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.GONE);
            addMessageContentView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            content.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.addView(view);
        }
    }

    private final List<MessageInfo> data = new ArrayList<>();
    private MessageLayout messageLayout;
    private MessageLayout.OnItemClickListener onItemClickListener;
    private boolean loading = true;

    /** Binds the adapter to the list that shows it. */
    void setMessageLayout(MessageLayout layout) {
        messageLayout = layout;
    }

    /** Sets the listener of taps (else the list's listener is used). */
    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private MessageLayout.OnItemClickListener clickListener() {
        if (onItemClickListener != null) {
            return onItemClickListener;
        }
        return messageLayout == null ? null : messageLayout.getOnItemClickListener();
    }

    /** Appends messages; null says no more messages come and hides the loading row. */
    public void addDataSource(List<MessageInfo> messages) {
        if (messages == null) {
            loading = false;
            notifyDataSetChanged();
            return;
        }
        int start = data.size() + 1;
        data.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    /** Appends one message and scrolls to it. */
    public void addMessage(MessageInfo message) {
        data.add(message);
        notifyItemInserted(data.size());
        if (messageLayout != null) {
            messageLayout.scrollToPosition(data.size());
        }
    }

    /** Removes the message at index (of the messages, not of the rows). */
    public void removeItem(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyItemRemoved(index + 1);
        }
    }

    @Override
    public List<MessageInfo> getDataSource() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOADING : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == TYPE_LOADING) {
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        int padding = dp(context, 8);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView left = new ImageView(context);
        ImageView right = new ImageView(context);
        FrameLayout content = new FrameLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin = padding;
        contentParams.rightMargin = padding;
        row.addView(left, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        row.addView(content, contentParams);
        row.addView(right, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        return new MessageRow(row, left, content, right);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            holder.itemView.setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        final MessageRow row = (MessageRow) holder;
        final MessageInfo info = data.get(position - 1);
        Context context = row.row.getContext();
        boolean self = info.isSelf();
        row.row.setGravity(self ? Gravity.END : Gravity.START);
        row.leftIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        row.rightIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        row.content.removeAllViews();
        if (self || messageLayout == null || messageLayout.getLeftBubble() == null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(dp(context, 8));
            bubble.setColor(self ? 0xFFD7EBFF : 0xFFF1F1F1);
            row.content.setBackground(bubble);
        } else {
            row.content.setBackground(messageLayout.getLeftBubble().getConstantState() == null
                    ? messageLayout.getLeftBubble() : messageLayout.getLeftBubble().getConstantState().newDrawable());
        }
        IOnCustomMessageDrawListener drawer = messageLayout == null ? null : messageLayout.getOnCustomMessageDrawListener();
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && drawer != null) {
            drawer.onDraw(row, info);
        } else {
            TextView text = new TextView(context);
            int padding = dp(context, 8);
            text.setPadding(padding, padding, padding, padding);
            text.setText(info.getExtra() == null ? "" : String.valueOf(info.getExtra()));
            row.content.addView(text);
        }
        row.content.setOnClickListener(v -> {
            MessageLayout.OnItemClickListener listener = clickListener();
            if (listener != null) {
                listener.onMessageClick(v, row.getBindingAdapterPosition(), info);
            }
        });
        row.content.setOnLongClickListener(v -> {
            MessageLayout.OnItemClickListener listener = clickListener();
            if (listener != null) {
                listener.onMessageLongClick(v, row.getBindingAdapterPosition(), info);
            }
            return true;
        });
        View.OnClickListener icon = v -> {
            MessageLayout.OnItemClickListener listener = clickListener();
            if (listener != null) {
                listener.onUserIconClick(v, row.getBindingAdapterPosition(), info);
            }
        };
        row.leftIcon.setOnClickListener(icon);
        row.rightIcon.setOnClickListener(icon);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
