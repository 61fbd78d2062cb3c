/*
 * The rows of ConversationListLayout2: one per conversation, with avatar, peer name, time of the
 * last message and unread count (hidden at 0). The layout forwards its styling (avatar corner,
 * text sizes) and its click listeners here; a tap or long press hands the row view, its position
 * and its conversation to them.
 */
package com.nornelio.tx_im.view;

import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.main.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter2 extends IConversationAdapter {

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private int avatarRadius = -1;
    private int topTextSize = -1;
    private int bottomTextSize = -1;
    private int dateTextSize = -1;
    private ConversationListLayout2.OnItemClickListener onItemClickListener;
    private ConversationListLayout2.OnItemLongClickListener onItemLongClickListener;

    /**
     * Shows the given conversations in place of the current ones.
     */
    public void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        if (conversations != null) {
            dataSource.addAll(conversations);
        }
        notifyDataSetChanged();
    }

    @Override
    public ConversationInfo getItem(int position) {
        return position >= 0 && position < dataSource.size() ? dataSource.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    /** @param radius the corner radius of the avatars in pixels */
    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        notifyDataSetChanged();
    }

    /** @param size the text size of the unread count in sp */
    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
        notifyDataSetChanged();
    }

    /** @param size the text size of the time in sp */
    public void setItemDateTextSize(int size) {
        dateTextSize = size;
        notifyDataSetChanged();
    }

    /** @param size the text size of the peer name in sp */
    public void setItemTopTextSize(int size) {
        topTextSize = size;
        notifyDataSetChanged();
    }

    /** @param listener who hears of tapped rows */
    public void setOnItemClickListener(ConversationListLayout2.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** @param listener who hears of long-pressed rows */
    public void setOnItemLongClickListener(ConversationListLayout2.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(dataSource.get(position));
    }

    private class Holder extends RecyclerView.ViewHolder {
        private final RoundedImageView icon;
        private final TextView title;
        private final TextView time;
        private final TextView unread;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.conversation_icon);
            title = itemView.findViewById(R.id.conversation_title);
            time = itemView.findViewById(R.id.conversation_time);
            unread = itemView.findViewById(R.id.conversation_unread);
            itemView.setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos, dataSource.get(pos));
                }
            });
            itemView.setOnLongClickListener(v -> {
                int pos = getBindingAdapterPosition();
                if (onItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.OnItemLongClick(v, pos, dataSource.get(pos));
                    return true;
                }
                return false;
            });
        }

        void bind(ConversationInfo info) {
            title.setText(info.getTitle());
            time.setText(info.getLastMessageTime() > 0
                    ? DateFormat.format("MM-dd HH:mm", info.getLastMessageTime() * 1000).toString() : "");
            unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(info.getUnRead()));
            if (avatarRadius >= 0) {
                icon.setOval(false);
                icon.setCornerRadius(avatarRadius);
            }
            if (topTextSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
            }
            if (dateTextSize > 0) {
                time.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateTextSize);
            }
            if (bottomTextSize > 0) {
                unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTextSize);
            }
        }
    }
}
