/*
 * Shows a grid of video cards, where the first two positions use an alternate layout, and reports
 * the list's accumulated vertical scroll to an OffsetListener. All binding happens in the payload
 * overload of onBindViewHolder. The scroll listener is installed when the adapter attaches to a
 * RecyclerView.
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
import com.nornelio.common.bean.UserBean;
import com.nornelio.main.R;
import com.nornelio.video.bean.VideoBean;

import java.util.List;

import app.imageloader.ImageLoader;

public class MainHomeVideoAdapter extends RefreshAdapter<VideoBean> {


    protected MainHomeVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get view type -1, which onCreateViewHolder maps to
        // item_main_home_video_2; all others share type 0.
        if (position == 0 || position == 1) {
            return -1;
        }
        return 0;
    }

    /**
     * Attached to each card when its holder is created; a tap hands the video at the card's
     * position tag to loadListener.
     */
    private View.OnClickListener itemClickListener = v -> {
        int position = (int) v.getTag();
        if (loadListener != null) {
            loadListener.onItemClick(items.get(position), position);
        }
    };

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        ImageView avatarView;
        TextView nicknameView;
        TextView titleView;
        TextView viewNumView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.cover);
            avatarView = itemView.findViewById(R.id.avatar);
            nicknameView = itemView.findViewById(R.id.name);
            titleView = itemView.findViewById(R.id.title);
            viewNumView = itemView.findViewById(R.id.num);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(VideoBean bean, int position, Object payload) {
            // The position is stored as the view's tag for the click listener attached in the
            // constructor.
            itemView.setTag(position);

            ImageLoader.loadUrl(context, bean.getThumb(), coverView);
            titleView.setText(bean.getTitle());
            viewNumView.setText(bean.getViewNum());
            UserBean userBean = bean.getUserBean();
            if (userBean != null) {
                ImageLoader.loadWithWidth(context, userBean.getAvatar(), 600, avatarView);
                nicknameView.setText(userBean.getUserNiceName());
            } else {
                avatarView.setImageDrawable(null);
                nicknameView.setText("");
            }
        }
    }

    /**
     * RecyclerView calls this overload for every bind, so it does the work and the two-argument
     * overload stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The first payload, or null when there is none, is handed to bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        VideoViewHolder vholder = (VideoViewHolder) holder;

        vholder.bind(items.get(position), position, payload);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = inflater.inflate(R.layout.item_main_home_video_2, parent, false);
            return new VideoViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_main_home_video, parent, false);
        return new VideoViewHolder(view);
    }

    public OffsetListener offsetListener;

    public interface OffsetListener {
        void onOffsetChanged(int offset);
    }



    /**
     * Running sum of dy since attach, and the last sum sent to offsetListener.
     */
    private int lastScrollOffset;
    private int scrollOffset;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // setOnScrollListener replaces any listener previously set this way on the RecyclerView.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
                // Only a changed total is reported, and it is negated. Scrolling down 30 then 20
                // px gives a total of 50 and a call with -50, while a dy of 0 sends nothing.
                if (lastScrollOffset != scrollOffset && offsetListener != null) {
                    lastScrollOffset = scrollOffset;
                    offsetListener.onOffsetChanged(-lastScrollOffset);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });
    }
}
