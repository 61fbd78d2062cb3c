/*
 * Lists the anchors the current anchor can invite to a PK: avatar, nickname and an invite button.
 * A tap on the invite button reports the anchor to the load listener, which sends the invitation.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.R;
import com.nornelio.live.bean.LivePkBean;

import app.imageloader.ImageLoader;

public class LivePkAdapter extends RefreshAdapter<LivePkBean> {

    /** Creates an empty adapter. */
    public LivePkAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PkViewHolder(inflater.inflate(R.layout.item_live_pk, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PkViewHolder) holder).bind(items.get(position));
    }

    /** One anchor that can be invited. */
    class PkViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;

        PkViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            itemView.findViewById(R.id.btn_invite).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (loadListener != null && position >= 0 && checkNetwork()) {
                    loadListener.onItemClick(items.get(position), position);
                }
            });
        }

        void bind(LivePkBean bean) {
            ImageLoader.loadAvatar(context, bean.getAvatar(), avatarView);
            nameView.setText(bean.getUserNiceName());
        }
    }
}
