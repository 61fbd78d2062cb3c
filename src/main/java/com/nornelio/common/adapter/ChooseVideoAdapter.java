/*
 * The grid of the video picker: the record cell first, then the local videos with their
 * durations; tapping a video previews it, tapping the record cell starts recording.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornelio.common.R;
import com.nornelio.common.bean.ChooseVideoBean;

import java.util.List;

public class ChooseVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ChooseVideoBean> items;
    private VideoListener videoListener;

    public ChooseVideoAdapter(Context context, List<ChooseVideoBean> items) {
        this.context = context;
        this.items = items;
    }

    /** Told of taps on a video and on the record cell. */
    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_choose_camera, parent, false)) {
            };
        }
        return new VideoHolder(inflater.inflate(R.layout.item_choose_video_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ChooseVideoBean bean = items.get(position);
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            Glide.with(context).load(bean.getVideoFile()).centerCrop().into(videoHolder.cover);
            videoHolder.duration.setText(bean.getDurationString());
            videoHolder.itemView.setOnClickListener(v -> {
                if (videoListener != null) {
                    videoListener.showPreview(bean);
                }
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (videoListener != null) {
                    videoListener.recordVideo();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A video cell: its first frame and its duration. */
    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView duration;

        VideoHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            duration = itemView.findViewById(R.id.duration);
        }
    }

    /** Told of taps on a video and on the record cell. */
    public interface VideoListener {
        /** A video was tapped. */
        void showPreview(ChooseVideoBean videoBean);

        /** The record cell was tapped. */
        void recordVideo();
    }
}
