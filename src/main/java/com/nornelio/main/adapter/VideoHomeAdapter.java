/*
 * Shows video items in a RecyclerView as a thumbnail with a view count, using RefreshAdapter's
 * items, inflater, context and loadListener. bind stores each row's position in its item view's
 * tag. The one shared click listener reads that tag back, looks up the VideoBean and passes it
 * with the position to loadListener.onItemClick.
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
import com.nornelio.video.bean.VideoBean;

import app.imageloader.ImageLoader;

public class VideoHomeAdapter extends RefreshAdapter<VideoBean> {

    /**
     * Every holder shares this listener. A missing tag or a null item ends the click silently, and
     * nothing happens while loadListener is unset.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag == null) {
                return;
            }
            // The tag is the Integer position written by bind, used here as an index into items.
            int position = (int) tag;
            VideoBean vb = items.get(position);
            if (vb == null) {
                return;
            }
            if (loadListener != null) {
                loadListener.onItemClick(vb, position);
            }
        }
    };

    public VideoHomeAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.item_video_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoViewHolder) holder).bind(items.get(position), position);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;
        TextView viewNum;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.img);
            viewNum = itemView.findViewById(R.id.num);
            itemView.setOnClickListener(clickListener);
        }

        void bind(VideoBean vb, int position) {
            // This is rewritten on every bind because holders are recycled. The click listener
            // relies on the tag matching the row now shown.
            itemView.setTag(position);
            ImageLoader.loadUrl(context, vb.getThumb(), thumb);
            viewNum.setText(vb.getViewNum());
        }
    }

}
