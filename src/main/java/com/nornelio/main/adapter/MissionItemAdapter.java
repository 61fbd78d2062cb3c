/*
 * Lists missions of the mission center, one row each: icon, title, reward and a button that reads
 * "go" while the mission is open and "done" once its status is 1. A tap on a row reports the
 * mission to the OnItemClickListener, which decides what an unfinished mission opens.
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
import com.nornelio.main.R;
import com.nornelio.main.bean.MissionItem;

import java.util.List;

import app.imageloader.ImageLoader;
import picker.OnItemClickListener;

public class MissionItemAdapter extends RefreshAdapter<MissionItem> {

    private OnItemClickListener<MissionItem> itemClickListener;

    /** Lists list (kept by reference) for context. */
    public MissionItemAdapter(Context context, List<MissionItem> list) {
        super(context, list);
    }

    /** Sets who hears row taps. */
    public void setOnItemClickListener(OnItemClickListener<MissionItem> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_mission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView reward;
        final TextView button;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            reward = itemView.findViewById(R.id.tv_reward);
            button = itemView.findViewById(R.id.tv_status);
        }

        void bind(final MissionItem item, final int position) {
            ImageLoader.loadUrl(context, item.getIcon(), icon);
            title.setText(item.getTitle());
            reward.setText(item.getReward());
            boolean done = item.getStatus() == 1;
            button.setText(done ? R.string.mission_done : R.string.mission_go);
            button.setEnabled(!done);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, position);
                    }
                }
            });
        }
    }
}
