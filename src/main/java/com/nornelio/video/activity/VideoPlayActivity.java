/*
 * Full-screen player for cached videos, opened with a cache key, a start position and a page in
 * the intent. afterInit reads those extras and builds a VideoScrollViewHolder in the container,
 * which adds itself to the parent and loads its data. Both back press and destroy release playback
 * first.
 */
package com.nornelio.video.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.common.utils.LogHelper;
import com.nornelio.video.R;
import com.nornelio.video.bean.VideoBean;
import com.nornelio.video.views.VideoScrollViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.media.VideoCache;

public class VideoPlayActivity extends AbsVideoPlayActivity {

    /**
     * Wraps one video in a one-item list, puts it into VideoCache and opens the player at position
     * 0, page 1; a null bean does nothing.
     */
    public static void start(Context context, VideoBean bean) {
        if (bean == null) {
            return;
        }
        List<VideoBean> videoList = new ArrayList<>();
        videoList.add(bean);
        VideoCache.getInstance().putVideos("videoSingle", videoList);
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPosition", 0);
        intent.putExtra("videoKey", "videoSingle");
        intent.putExtra("videoPage", 1);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Playback is released before the default back handling finishes the activity.
        releaseVideo();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        releaseVideo();
        super.onDestroy();
        LogHelper.logDebug("VideoPlayActivity------->onDestroy");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        findViewById(R.id.btn_back).setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        videoKey = intent.getStringExtra("videoKey");
        // Without a key no holder is built, leaving only the back button over an empty container.
        if (TextUtils.isEmpty(videoKey)) {
            return;
        }
        int videoPosition = intent.getIntExtra("videoPosition", 0);
        int videoPage = intent.getIntExtra("videoPage", 1);
        // Missing extras fall back to position 0 and page 1.
        videoScrollViewHolder = new VideoScrollViewHolder(activityContext, findViewById(R.id.container), videoPosition, videoKey, videoPage);
        videoScrollViewHolder.addToParent();
        videoScrollViewHolder.loadData();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }
}
