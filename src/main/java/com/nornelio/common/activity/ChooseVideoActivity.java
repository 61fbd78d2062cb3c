/*
 * Lets the user pick one video, record a new one or preview one, and returns its path and
 * duration. afterInit builds a 4-column grid and loads it asynchronously from VideoScanner,
 * putting a ChooseVideoBean(0) entry first. Adapter callbacks either start recording or open a
 * VideoPreviewDialog. A result is set by finishWithVideo, or by onActivityResult when recording
 * returns a path. Both carry "chooseVideo" and a long "videoDuration". onDestroy releases the
 * scanner.
 */
package com.nornelio.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;
import com.nornelio.common.adapter.ChooseVideoAdapter;
import com.nornelio.common.bean.ChooseVideoBean;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.dialog.VideoPreviewDialog;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.VideoScanner;

import java.util.ArrayList;
import java.util.List;

import picker.ResultCallback;

public class ChooseVideoActivity extends AbsActivity implements ChooseVideoAdapter.VideoListener {

    private RecyclerView recyclerView;
    private ChooseVideoAdapter adapter;
    private VideoScanner videoLoader;

    /**
     * 完成选择并返回结果
     */
    public void finishWithVideo(String path, long duration) {
        // Uses the same extras as the recording route in onActivityResult, so the caller reads one
        // result shape whichever way the video was chosen.
        Intent intent = new Intent();
        intent.putExtra("chooseVideo", path);
        intent.putExtra("videoDuration", duration);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 录制视频按钮点击
     */
    @Override
    public void recordVideo() {
        // onActivityResult does not check request code 100; any OK result with a non-empty
        // "videoPath" is taken as the recorded video.
        RechargeNavigator.startVideoRecord(this, 100);
    }

    /**
     * 显示视频预览对话框
     */
    @Override
    public void showPreview(ChooseVideoBean videoBean) {
        VideoPreviewDialog dialog = new VideoPreviewDialog();
        Bundle bundle = new Bundle();
        // getVideoFile must be non-null here, since its absolute path becomes the dialog's
        // "videoPath" argument.
        bundle.putString("videoPath", videoBean.getVideoFile().getAbsolutePath());
        bundle.putLong("videoDuration", videoBean.getDuration());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "VideoPreviewDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String videoPath = data.getStringExtra("videoPath");
            // The duration is read as an int extra (default 0) and widened to long, so the result
            // always has a long "videoDuration", even if the recorder sent none.
            long duration = data.getIntExtra("videoDuration", 0);
            // A missing or empty path leaves the picker open and sets no result.
            if (!TextUtils.isEmpty(videoPath)) {
                Intent intent = new Intent();
                intent.putExtra("chooseVideo", videoPath);
                intent.putExtra("videoDuration", duration);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner before the base teardown, and the field is nulled so the release is
        // never repeated.
        if (videoLoader != null) {
            videoLoader.release();
        }
        videoLoader = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_choose_video;
    }

    @Override
    protected void afterInit() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 4, RecyclerView.VERTICAL, false));
        ItemDecoration itemDecoration = new ItemDecoration(activityContext, 0, 5.0F, 5.0F);
        itemDecoration.setOffsetsOnly(true);
        recyclerView.addItemDecoration(itemDecoration);
        videoLoader = new VideoScanner();
        // The callback may run after teardown, hence the null guard. Entry 0 is always
        // ChooseVideoBean(0), even when the scan finds no videos.
        videoLoader.requestVideos(new ResultCallback<List<ChooseVideoBean>>() {
            @Override
            public void callback(List<ChooseVideoBean> type) {
                if (activityContext == null || recyclerView == null) {
                    return;
                }
                List<ChooseVideoBean> list = new ArrayList<>();
                list.add(new ChooseVideoBean(0));
                if (type != null && type.size() > 0) {
                    list.addAll(type);
                }
                adapter = new ChooseVideoAdapter(activityContext, list);
                adapter.setVideoListener(ChooseVideoActivity.this);
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
