/*
 * The items of the video share sheet: each MobBean shows its icon and name resources, and a tap
 * hands the bean and its position to the item click listener.
 */
package com.nornelio.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.video.R;

import java.util.List;

import cn.login.share.mob.MobBean;
import picker.OnItemClickListener;

public class VideoShareAdapter extends RecyclerView.Adapter<VideoShareAdapter.Holder> {

    private final LayoutInflater inflater;
    private final List<MobBean> list;
    /**
     * While null, taps are ignored.
     */
    private OnItemClickListener<MobBean> onItemClickListener;

    public VideoShareAdapter(Context context, List<MobBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Sets who is told of a tapped item.
     */
    public void setOnItemClickListener(OnItemClickListener<MobBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies its layout params; RecyclerView
        // adds the view itself.
        return new Holder(inflater.inflate(R.layout.item_video_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MobBean bean = list.get(position);
        holder.icon.setImageResource(bean.getIcon1());
        holder.name.setText(bean.getName());
        // The listener is set again on each bind and reads the position at tap time rather than
        // capturing `position`, so a row that moved since binding reports its current index.
        // NO_POSITION (for example while the row is being removed) makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(list.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, and with it list.get, is never
        // reached for it.
        return list == null ? 0 : list.size();
    }

    /**
     * The views are looked up once per holder, so binding a recycled row calls no findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
