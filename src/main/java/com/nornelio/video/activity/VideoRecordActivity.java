/*
 * Records a short video, or takes one from the device through VideoChooseActivity, and
 * publishes it: the video is uploaded with WsVideoUploader and then saved with its title through
 * VideoHttpApi.saveVideo. The camera preview and recording run on the LiteAV recorder; a tap on
 * the record button starts recording, a second tap (or the 15 s cap) stops it, and the recorder's
 * completion shows the publish panel.
 */
package com.nornelio.video.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.video.R;
import com.nornelio.video.custom.VideoRecordBtnView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;

import api.VideoHttpApi;
import app.upload.UploadCallback;
import app.upload.UploadTask;
import app.upload.WsVideoUploader;

/**
 * The screen is the recorder's own listener: startPreview registers it and onDestroy clears it
 * before releasing the recorder.
 */
public class VideoRecordActivity extends AbsActivity implements TXRecordCommon.ITXVideoRecordListener {

    private static final String TAG = "VideoRecordActivity";
    /**
     * Request code of the VideoChooseActivity call; onActivityResult only acts on results carrying
     * it.
     */
    private static final int REQUEST_LOCAL_VIDEO = 101;
    /**
     * Longest recording, in milliseconds.
     */
    private static final int MAX_DURATION_MS = 15 * 1000;

    private TXCloudVideoView videoView;
    private VideoRecordBtnView recordButton;
    private TextView timeView;
    private View recordGroup;
    private View publishGroup;
    private EditText titleInput;
    private TXUGCRecord recorder;
    /**
     * Set only when startRecord returns 0 and cleared by onRecordComplete; toggleRecording reads
     * it to choose between stopping and starting.
     */
    private boolean recording;
    /**
     * The file to publish: the finished recording or the chosen local video.
     */
    private String videoPath;
    private WsVideoUploader uploader;
    /**
     * Guards against a second upload while one is in flight; every upload and save callback clears
     * it, so the panel can be tried again.
     */
    private boolean publishing;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void afterInit() {
        videoView = findViewById(R.id.video_view);
        recordButton = findViewById(R.id.record_btn_view);
        timeView = findViewById(R.id.time);
        recordGroup = findViewById(R.id.group_record);
        publishGroup = findViewById(R.id.group_publish);
        titleInput = findViewById(R.id.title_input);
        recordButton.setOnClickListener(v -> toggleRecording());
        findViewById(R.id.btn_local).setOnClickListener(v -> startActivityForResult(
                new Intent(this, VideoChooseActivity.class), REQUEST_LOCAL_VIDEO));
        findViewById(R.id.btn_publish).setOnClickListener(v -> publish());
        // The preview starts after the views are bound, since the recorder draws into videoView.
        startPreview();
    }

    private void startPreview() {
        // getInstance hands back a shared recorder on the application context, which is why
        // onDestroy stops the preview, unhooks the listener and releases it.
        recorder = TXUGCRecord.getInstance(getApplicationContext());
        TXRecordCommon.TXUGCCustomConfig config = new TXRecordCommon.TXUGCCustomConfig();
        // Recording must run at least 1000 ms; maxDuration sets the same 15 s cap that
        // onRecordProgress also checks.
        config.minDuration = 1000;
        config.maxDuration = MAX_DURATION_MS;
        config.isFront = true;
        recorder.setVideoRecordListener(this);
        recorder.startCameraCustomPreview(config, videoView);
    }

    private void toggleRecording() {
        // The recorder is null after onDestroy, so a late tap is ignored.
        if (recorder == null) {
            return;
        }
        if (recording) {
            // Stopping leaves recording true until onRecordComplete arrives, so a second tap in
            // between calls stopRecord again.
            recorder.stopRecord();
            return;
        }
        // The video folder is created on first use.
        File folder = new File(CommonAppConfig.videoPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Each recording gets a new file named VIDEO_ plus the current milliseconds, so takes
        // never overwrite one another.
        String path = new File(folder, "VIDEO_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        int result = recorder.startRecord(path, CommonAppConfig.recordPartsPath, null);
        // Only a 0 result counts as started; any other value is logged and toasted and leaves the
        // state as it was, so the next tap tries again.
        if (result == 0) {
            recording = true;
            // The path is kept now; onRecordComplete replaces it if the recorder reports one of
            // its own.
            videoPath = path;
        } else {
            Logger.logError(TAG, "startRecord = " + result);
            ToastUtil.showResToast(R.string.video_record_error);
        }
    }

    @Override
    public void onRecordEvent(int event, android.os.Bundle param) {
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        // Integer division shows whole seconds: 7400 ms reads "7s".
        timeView.setText(String.valueOf(milliSecond / 1000) + "s");
        // The rate counts down from 100: at 7500 ms, 7500 * 100 / 15000 = 50, so 50 is left; at
        // 15000 ms it reaches 0. milliSecond is a long, so the product cannot overflow.
        recordButton.setRate((int) (100 - milliSecond * 100 / MAX_DURATION_MS));
        // Stops at the cap itself, and only while a recording is running.
        if (milliSecond >= MAX_DURATION_MS && recording) {
            recorder.stopRecord();
        }
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        recording = false;
        // The button is reset before the result is checked, so it is ready again after a failure
        // too.
        recordButton.reset();
        // A negative retCode is a failed take: dropping videoPath makes publish do nothing until a
        // new video exists.
        if (result.retCode < 0) {
            videoPath = null;
            ToastUtil.showResToast(R.string.video_record_error);
            return;
        }
        // An empty result path keeps the one chosen in toggleRecording.
        if (!TextUtils.isEmpty(result.videoPath)) {
            videoPath = result.videoPath;
        }
        showPublish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VideoChooseActivity returns the file under the "videoPath" extra; a cancel or an empty
        // path leaves the screen as it was.
        if (requestCode == REQUEST_LOCAL_VIDEO && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("videoPath");
            if (!TextUtils.isEmpty(path)) {
                videoPath = path;
                showPublish();
            }
        }
    }

    private void showPublish() {
        recordGroup.setVisibility(View.GONE);
        publishGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Uploads the video, then saves it with its title; a failure of either step leaves the panel
     * for another try.
     */
    private void publish() {
        // Nothing happens while a publish is running or before any video exists.
        if (publishing || TextUtils.isEmpty(videoPath)) {
            return;
        }
        publishing = true;
        // The title is read once, before the upload, so edits made during it are not saved.
        String title = titleInput.getText().toString().trim();
        // The uploader is made on first publish and reused on retries; onDestroy cancels it.
        if (uploader == null) {
            uploader = new WsVideoUploader();
        }
        uploader.start(new UploadTask(new File(videoPath), null), new UploadCallback() {
            @Override
            public void onSuccess(UploadTask task) {
                // The title is saved only after the upload succeeds, with the URL the finished
                // task reports.
                VideoHttpApi.saveVideo(title, task.getUrl(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        publishing = false;
                        // Code 0 ends the screen; any other code shows the server's message and
                        // leaves the panel for another try.
                        if (code == 0) {
                            ToastUtil.showResToast(R.string.video_publish_success);
                            finish();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }

                    @Override
                    public void onError() {
                        // A request error shows nothing and only clears the flag so the user can
                        // tap publish again.
                        publishing = false;
                    }
                });
            }

            @Override
            public void onFailure() {
                publishing = false;
                ToastUtil.showResToast(R.string.video_publish_failed);
            }
        });
    }

    /**
     * The upload is cancelled and the listener unhooked before release, so no callback reaches
     * this screen once it is gone.
     */
    @Override
    protected void onDestroy() {
        if (uploader != null) {
            uploader.cancel();
        }
        if (recorder != null) {
            if (recording) {
                recorder.stopRecord();
            }
            recorder.stopCameraPreview();
            recorder.setVideoRecordListener(null);
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
