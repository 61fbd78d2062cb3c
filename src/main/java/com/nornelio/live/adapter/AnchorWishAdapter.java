/*
 * Lists an anchor's gift wishes in the wish dialog. A wish row (layout type 0) shows the gift icon
 * and name and how many arrived of how many are wished; in edit mode the anchor gets a remove
 * button on each row, and other viewers get a send button that offers the gift. The trailing
 * placeholder (layout type -1) is the "add wish" slot. Row taps go to the item click listener, and
 * are ignored while the soft keyboard is up.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.R;
import com.nornelio.live.bean.AnchorWishBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;
import picker.OnItemClickListener;

public class AnchorWishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_WISH = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final LayoutInflater inflater;
    /** Whether the viewer is the anchor who owns the wishes. */
    private final boolean isSelf;
    private final List<AnchorWishBean> wishes = new ArrayList<>();
    private boolean editMode;
    private boolean keyboardShowing;
    private OnItemClickListener<AnchorWishBean> itemClickListener;
    private WishItemListener wishItemListener;
    private WishSendListener wishSendListener;

    /** Creates the adapter; isSelf tells whether the viewer is the anchor. */
    public AnchorWishAdapter(Context context, boolean isSelf) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.isSelf = isSelf;
    }

    /** Shows the given wishes, placeholder included. */
    public void setList(List<AnchorWishBean> list) {
        wishes.clear();
        if (list != null) {
            wishes.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Switches the remove buttons of the anchor's rows on or off. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /** Records whether the soft keyboard is up; row taps are ignored while it is. */
    public void setKeyboardShowing(boolean showing) {
        this.keyboardShowing = showing;
    }

    /** Sets the listener told about tapped rows. */
    public void setOnItemClickListener(OnItemClickListener<AnchorWishBean> listener) {
        this.itemClickListener = listener;
    }

    /** Sets the listener told about removed wishes. */
    public void setWishItemListener(WishItemListener listener) {
        this.wishItemListener = listener;
    }

    /** Sets the listener told about the send button. */
    public void setWishSendListener(WishSendListener listener) {
        this.wishSendListener = listener;
    }

    @Override
    public int getItemCount() {
        return wishes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return wishes.get(position).getLayoutType() == 0 ? TYPE_WISH : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_WISH) {
            return new WishViewHolder(inflater.inflate(R.layout.item_anchor_wish, parent, false));
        }
        return new AddViewHolder(inflater.inflate(R.layout.item_anchor_wish_add, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WishViewHolder) {
            ((WishViewHolder) holder).bind(wishes.get(position));
        }
    }

    /** Hands a tapped row to the item click listener unless the keyboard is up. */
    private void onRowClick(int position) {
        if (keyboardShowing || position < 0 || itemClickListener == null) {
            return;
        }
        itemClickListener.onItemClick(wishes.get(position), position);
    }

    /** One gift wish. */
    class WishViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView numView;
        private final View removeButton;
        private final View sendButton;

        WishViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_anchor_wish_icon);
            nameView = itemView.findViewById(R.id.item_anchor_wish_name);
            numView = itemView.findViewById(R.id.item_anchor_wish_num);
            removeButton = itemView.findViewById(R.id.item_anchor_wish_remove);
            sendButton = itemView.findViewById(R.id.item_anchor_wish_send);
            itemView.setOnClickListener(v -> onRowClick(getAdapterPosition()));
            removeButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (wishItemListener != null && position >= 0) {
                    wishItemListener.onWishRemoved(wishes.get(position));
                }
            });
            sendButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (wishSendListener != null && position >= 0) {
                    wishSendListener.onSendClick(v, wishes.get(position));
                }
            });
        }

        void bind(AnchorWishBean bean) {
            ImageLoader.loadUrl(context, bean.getGifticon(), iconView);
            nameView.setText(bean.getGiftname());
            numView.setText(MessageFormat.format("{0}/{1}", String.valueOf(bean.getTrue_num()), bean.getWish_num()));
            removeButton.setVisibility(isSelf && editMode ? View.VISIBLE : View.GONE);
            sendButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        }
    }

    /** The "add wish" slot. */
    class AddViewHolder extends RecyclerView.ViewHolder {
        AddViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> onRowClick(getAdapterPosition()));
        }
    }

    /** Told when the anchor removes a wish. */
    public interface WishItemListener {
        void onWishRemoved(AnchorWishBean bean);
    }

    /** Told when a viewer taps a wish's send button. */
    public interface WishSendListener {
        void onSendClick(View v, AnchorWishBean bean);
    }
}
