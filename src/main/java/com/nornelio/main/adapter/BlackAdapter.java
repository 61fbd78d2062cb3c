/*
 * Lists the users the signed-in user has blocked: avatar, nickname and an "unblock" button. A tap
 * on a row goes to the OnItemClickListener (opens the user), a tap on the button to the
 * OnItemActionListener (toggles the block); removeItem drops a row once it is unblocked.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.bean.SearchUserBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;
import picker.OnItemActionListener;
import picker.OnItemClickListener;

public class BlackAdapter extends RefreshAdapter<SearchUserBean> {

    private OnItemClickListener<SearchUserBean> itemClickListener;
    private OnItemActionListener<SearchUserBean> actionListener;

    /** Creates an empty list for context. */
    public BlackAdapter(Context context) {
        super(context);
    }

    /** Sets who hears row taps. */
    public void setOnItemClickListener(OnItemClickListener<SearchUserBean> listener) {
        this.itemClickListener = listener;
    }

    /** Sets who hears taps on the unblock button. */
    public void setOnItemActionListener(OnItemActionListener<SearchUserBean> listener) {
        this.actionListener = listener;
    }

    /** Removes the row at position, if there is one. */
    public void removeItem(int position) {
        if (items != null && position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_black, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView action;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            action = itemView.findViewById(R.id.btn_action);
        }

        void bind(final SearchUserBean bean, final int position) {
            ImageLoader.loadAvatar(context, bean.getAvatar(), avatar);
            name.setText(bean.getUserNiceName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, position);
                    }
                }
            });
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onItemAction(bean, position);
                    }
                }
            });
        }
    }
}
