/*
 * The vertical pager of the video player screen: one full-screen page per video of the list that
 * VideoCache holds under the video key, starting at the given position. A page snaps into place
 * when a scroll settles; the one VideoPlayViewHolder of the screen is then moved into that page
 * and plays its video. Each page shows the title and uploader and opens the comment list and the
 * share sheet of its video.
 */
package com.nornelio.video.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.views.BaseView;
import com.nornelio.video.R;
import com.nornelio.video.activity.AbsVideoCommentActivity;
import com.nornelio.video.bean.VideoBean;
import com.nornelio.video.dialog.VideoShareDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;
import app.media.VideoCache;

public class VideoScrollViewHolder extends BaseView implements VideoPlayViewHolder.VideoPlayCallback {

    private final int startPosition;
    private final String videoKey;
    private final List<VideoBean> videos = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * The frame that holds the player; it moves into the container of the page on screen.
     */
    private FrameLayout playerFrame;
    private VideoPlayViewHolder playViewHolder;
    private int currentPosition = -1;

    /**
     * Builds the pager for the videos cached under videoKey, to open at position; page is the page
     * of the list those videos came from, which this pager does not load further.
     */
    public VideoScrollViewHolder(Context context, ViewGroup parentView, int position, String videoKey, int page) {
        super(context, parentView);
        this.startPosition = position;
        this.videoKey = videoKey;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_scroll;
    }

    @Override
    public void init() {
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new PageAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageSelected(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        playerFrame = new FrameLayout(mContext);
        playViewHolder = new VideoPlayViewHolder(mContext, playerFrame);
        playViewHolder.addToParent();
        playViewHolder.setCallback(this);
    }

    /**
     * Shows the videos cached under the key and plays the one at the start position.
     */
    public void loadData() {
        List<VideoBean> list = VideoCache.getInstance().getVideos(videoKey);
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        if (startPosition >= 0 && startPosition < videos.size()) {
            layoutManager.scrollToPosition(startPosition);
            recyclerView.post(() -> onPageSelected(startPosition));
        }
    }

    /** @return the position of the video playing, or -1 */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Moves the player into the page at position and plays its video; the page playing already
     * is left alone.
     */
    private void onPageSelected(int position) {
        if (position < 0 || position >= videos.size() || position == currentPosition) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        currentPosition = position;
        ((PageHolder) holder).attachPlayer();
        playViewHolder.playVideo(videos.get(position));
    }

    @Override
    public void release() {
        if (playViewHolder != null) {
            playViewHolder.release();
            playViewHolder = null;
        }
    }

    /**
     * The pages of the pager, one per video.
     */
    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_scroll, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.bind(videos.get(position));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    /**
     * One page: the container the player moves into, the video's texts and its buttons.
     */
    private class PageHolder extends RecyclerView.ViewHolder {

        private final FrameLayout container;
        private final TextView title;
        private final TextView name;
        private final ImageView avatar;
        private VideoBean video;

        PageHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.video_container);
            title = itemView.findViewById(R.id.title);
            name = itemView.findViewById(R.id.name);
            avatar = itemView.findViewById(R.id.avatar);
            itemView.findViewById(R.id.btn_comment).setOnClickListener(v -> openComments());
            itemView.findViewById(R.id.btn_share).setOnClickListener(v -> openShare());
        }

        void bind(VideoBean video) {
            this.video = video;
            title.setText(video.getTitle());
            if (video.getUserBean() != null) {
                name.setText(video.getUserBean().getUserNiceName());
                ImageLoader.loadAvatar(mContext, video.getUserBean().getAvatar(), avatar);
            } else {
                name.setText("");
            }
        }

        void attachPlayer() {
            if (playerFrame.getParent() instanceof ViewGroup) {
                ((ViewGroup) playerFrame.getParent()).removeView(playerFrame);
            }
            container.addView(playerFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void openComments() {
            if (video != null && mContext instanceof AbsVideoCommentActivity) {
                ((AbsVideoCommentActivity) mContext).showCommentDialog(video.getId(), video.getUid());
            }
        }

        private void openShare() {
            if (video == null || !(mContext instanceof FragmentActivity)) {
                return;
            }
            VideoShareDialogFragment fragment = new VideoShareDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("videoBean", video);
            fragment.setArguments(bundle);
            fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "VideoShareDialogFragment");
        }
    }
}
