/*
 * Lists shut-up users with avatar, name and sex icon, each with a delete button whose tag is the
 * row position. Tapping that button passes the user and position to the inherited loadListener.
 * removeUser() drops a user by uid and refreshes the whole list.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveShutUpBean;

import java.util.List;

import app.imageloader.ImageLoader;

public class LiveShutUpAdapter extends RefreshAdapter<LiveShutUpBean> {


    public LiveShutUpAdapter(Context context) {
        super(context);
    }

    /**
     * Left empty because the payload overload below does the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        Object payload = null;
        // Only the first payload is used, and null means a full bind.
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        ((ShutUpViewHolder) viewHolder).bind(items.get(position), position, payload);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ShutUpViewHolder(inflater.inflate(R.layout.item_shut_up, viewGroup, false));
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null) {
                // The tag is the position stored at the last bind and is used directly as an index
                // into items.
                int position = (Integer) tag;
                if (loadListener != null) {
                    loadListener.onItemClick(items.get(position), position);
                }
            }
        }
    };

    class ShutUpViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        ImageView sexView;
        ImageView levelView;
        View deleteView;

        public ShutUpViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            sexView = itemView.findViewById(R.id.sex);
            levelView = itemView.findViewById(R.id.level);
            deleteView = itemView.findViewById(R.id.btn_delete);
            deleteView.setOnClickListener(itemClickListener);
        }

        void bind(LiveShutUpBean bean, int position, Object payload) {
            // The position tag is refreshed even on payload binds, which keeps the delete button's
            // index current.
            deleteView.setTag(position);
            if (payload == null) {
                ImageLoader.loadSmall(context, bean.getAvatar(), avatarView);
                nameView.setText(bean.getUserNiceName());
                sexView.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
            }
        }
    }

    public void removeUser(String uid) {
        // A null or empty uid returns without a search.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        int position = -1;
        // Searches in order for the first item with a matching uid, so later duplicates stay.
        // Example: if items[2] has the uid, position is 2, that item is removed, and the full list
        // rebinds, which also resets every delete tag.
        for (int i = 0, size = items.size(); i < size; i++) {
            if (uid.equals(items.get(i).getUid())) {
                position = i;
                break;
            }
        }
        // A uid that is not found leaves the list and views untouched.
        if (position >= 0) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }
}
