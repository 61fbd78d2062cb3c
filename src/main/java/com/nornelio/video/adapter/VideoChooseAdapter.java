/*
 * The grid of local videos to choose from: each cell shows the video's first frame and its
 * duration, and a tap hands the video and its position to the item click listener.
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
import com.nornelio.video.bean.VideoChooseBean;

import java.util.List;

import app.imageloader.ImageLoader;
import picker.OnItemClickListener;

/**
 * Holder is a static nested class, so it keeps only its two views and every binding comes from the
 * adapter.
 */
public class VideoChooseAdapter extends RecyclerView.Adapter<VideoChooseAdapter.Holder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The list is held as given; getItemCount treats null as empty, so onBindViewHolder is never
     * reached for a null list.
     */
    private final List<VideoChooseBean> list;
    private OnItemClickListener<VideoChooseBean> onItemClickListener;

    public VideoChooseAdapter(Context context, List<VideoChooseBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Sets who is told of a tapped video.
     */
    public void setOnItemClickListener(OnItemClickListener<VideoChooseBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_video_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VideoChooseBean bean = list.get(position);
        // The cover is loaded straight from the video file's path into the cell's image view.
        ImageLoader.loadUrl(context, bean.getVideoPath(), holder.cover);
        holder.duration.setText(bean.getDurationString());
        // Each bind replaces the cell's click handler; it still reads the position at tap time, so
        // a moved cell reports its current video.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // No listener, or NO_POSITION while the cell is being removed, turns the tap into
            // nothing.
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(list.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of a crash.
        return list == null ? 0 : list.size();
    }

    /**
     * Views are looked up once per cell here rather than on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView duration;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            duration = itemView.findViewById(R.id.duration);
        }
    }
}
