/*
 * Records one camera clip of at most 15 seconds, lets the user replay it in a loop and returns its
 * path and duration to the caller. The TXUGCRecord instance drives a fixed sequence: camera
 * preview, record, stop, then the listener callback onRecordComplete, which reads the duration,
 * releases the recorder and sets up a TXVodPlayer for the preview. Boolean fields shared between
 * the click handlers, the lifecycle methods and the recorder callbacks track that sequence. Once
 * mRecordOver is set, the record button stops responding.
 */
package com.nornelio.main.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCPartsManager;
import com.tencent.ugc.TXUGCRecord;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.video.custom.VideoRecordBtnView;
import app.media.VideoLoader;

/**
 * Records a short clip with the camera, previews it and returns its path and duration.
 */
@Route(path = "/main/ActiveVideoRecordActivity")
public class ActiveVideoRecordActivity extends AbsActivity implements View.OnClickListener, TXRecordCommon.ITXVideoRecordListener {

    /**
     * Hidden in onRecordComplete once a clip has been recorded successfully.
     */
    private View mGroup1;
    /**
     * Hidden as soon as recording starts.
     */
    private View mGroup2;
    private View mGroup3;        // shown after recording completes
    private View mBottomGroup;
    private TextView mTime;
    private ImageView mBtnFlash;
    private ImageView mBtnPlay;
    private TXCloudVideoView mVideoView;   // live camera preview
    private TXCloudVideoView mPlayView;    // recorded-video preview

    private Drawable mFlashFalseIcon;
    private Drawable mFlashTrueIcon;
    private Drawable mPlayFalseIcon;
    private Drawable mPlayTrueIcon;

    /**
     * Its rate is driven by mProgressAnimator while recording, and reset to its idle look when
     * recording stops or pauses.
     */
    private VideoRecordBtnView mRecordBtnView;
    private View mRecordView;
    private ValueAnimator mProgressAnimator;
    /**
     * mRecordBg1 is the idle background of mRecordView and mRecordBg2 the recording background,
     * swapped by stopRecordAnimation and startRecordAnimation.
     */
    private Drawable mRecordBg1;
    private Drawable mRecordBg2;

    /**
     * Created in startCameraPreview and set to null by releaseRecorder, so every later use has to
     * check for null.
     */
    private TXUGCRecord mTXCameraRecord;
    /**
     * Created only after a successful recording, so it is null while recording.
     */
    private TXVodPlayer mPlayer;

    private boolean mTorchOn;
    /**
     * Starts true, matching isFront in startCameraPreview; toggleFlash refuses while it is true.
     */
    private boolean mIsFrontCamera = true;
    /**
     * Still true when stopRecording runs and cleared in onRecordComplete, so releaseRecorder calls
     * stopRecord only if completion never arrived.
     */
    private boolean mRecording;
    private boolean mRecordPause;      // paused because activity moved to background
    /**
     * Set by stopRecording and onRecordComplete; toggleRecording returns early while it is set, so
     * a clip can be recorded only once.
     */
    private boolean mRecordOver;
    /**
     * False until the first play press calls startPlay; after that, presses only pause or resume.
     */
    private boolean mPlayPrepared;
    private boolean mPlaying;
    private String mVideoPath;
    /**
     * Duration in milliseconds as reported by the parts manager; zero blocks finishWithResult.
     */
    private int mVideoDuration;
    private Dialog mProgressDialog;
    private boolean mReachedMaxDuration; // 15s cap reached

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_active_video_record;
    }

    @Override
    protected void afterInit() {
        Window window = getWindow();
        // 保持常亮(录制屏幕常亮)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mVideoView = findViewById(R.id.video_view_1);
        mPlayView = findViewById(R.id.video_view_2);

        mGroup1 = findViewById(R.id.group_1);
        mGroup2 = findViewById(R.id.group_2);
        mGroup3 = findViewById(R.id.group_3);
        mBottomGroup = findViewById(R.id.bottom_group);
        mTime = findViewById(R.id.time);
        mBtnFlash = findViewById(R.id.btn_flash);
        mBtnPlay = findViewById(R.id.btn_play);

        mFlashFalseIcon = ContextCompat.getDrawable(activityContext, R.mipmap.icon_video_flash_0);
        mFlashTrueIcon = ContextCompat.getDrawable(activityContext, R.mipmap.icon_video_flash_1);
        mPlayFalseIcon = ContextCompat.getDrawable(activityContext, R.mipmap.icon_play_0);
        mPlayTrueIcon = ContextCompat.getDrawable(activityContext, R.mipmap.icon_play_1);

        mBtnFlash.setOnClickListener(this);
        mBtnPlay.setOnClickListener(this);
        findViewById(R.id.btn_start_record).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_use).setOnClickListener(this);

        mRecordBtnView = findViewById(com.nornelio.video.R.id.record_btn_view);
        mRecordView = findViewById(com.nornelio.video.R.id.record_view);
        mRecordBg1 = ContextCompat.getDrawable(activityContext, com.nornelio.video.R.drawable.bg_btn_record_1);
        mRecordBg2 = ContextCompat.getDrawable(activityContext, com.nornelio.video.R.drawable.bg_btn_record_2);

        // The animator runs 100 to 0 in 500 ms and then back again, forever, so the button rate
        // swings through a full 100→0→100 cycle every second until it is cancelled.
        mProgressAnimator = ValueAnimator.ofFloat(100f, 0f);
        mProgressAnimator.setDuration(500);
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                if (mRecordBtnView != null) {
                    mRecordBtnView.setRate((int) v);
                }
            }
        });
        mProgressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mProgressAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // The preview starts only after every view and listener is bound, because the recorder
        // reports back to this activity.
        startCameraPreview();
    }

    /**
     * 反转摄像头
     */
    private void toggleCamera() {
        // Any lit torch is switched off before the camera is switched, so mTorchOn and the icon
        // never point at a torch on the other camera.
        if (mTXCameraRecord != null) {
            if (mTorchOn) {
                setTorch(false);
            }
            mIsFrontCamera = !mIsFrontCamera;
            mTXCameraRecord.switchCamera(mIsFrontCamera);
        }
    }

    /**
     * 闪光灯按键按下
     */
    private void toggleFlash() {
        // The camera starts on the front, so the flash needs a camera switch first.
        if (mIsFrontCamera) {
            // 前置摄像头不能打开闪光灯
            ToastUtil.showResToast(R.string.live_open_flash);
            return;
        }
        setTorch(!mTorchOn);
    }

    /**
     * 播放暂停按下
     */
    private void togglePlayback() {
        // Does nothing until onRecordComplete has created mPlayer and mVideoPath holds a path.
        if (mPlayer != null && !TextUtils.isEmpty(mVideoPath)) {
            if (mPlayPrepared) {
                if (mPlaying) {
                    mPlayer.pause();
                } else {
                    mPlayer.resume();
                }
                // The flag flips after the player call, and the icon follows it: mPlayFalseIcon
                // while playing, mPlayTrueIcon while paused.
                mPlaying = !mPlaying;
                if (mBtnPlay != null) {
                    mBtnPlay.setImageDrawable(mPlaying ? mPlayFalseIcon : mPlayTrueIcon);
                }
            } else {
                // startPlay runs once; mPlayPrepared keeps later presses on the pause/resume
                // branch.
                mPlayer.startPlay(mVideoPath);
                mPlayPrepared = true;
                mPlaying = true;
                if (mBtnPlay != null) {
                    mBtnPlay.setImageDrawable(mPlayFalseIcon);
                }
            }
        }
    }

    /**
     * 开始录制和结束录制
     */
    private void toggleRecording() {
        if (mRecordOver) {
            return;
        }
        if (mRecording) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // The field is cleared even when there was no dialog, so showProgressDialog builds a new
        // one next time.
        mProgressDialog = null;
    }

    /**
     * 初始化TXUGCRecord并开启摄像头预览
     */
    private void startCameraPreview() {
        // The instance is taken with the application context from BaseAppContext rather than with
        // this activity.
        mTXCameraRecord = TXUGCRecord.getInstance(BaseAppContext.sInstance);

        mTXCameraRecord.setHomeOrientation(1);

        // 设置旋转角度
        mTXCameraRecord.setRenderRotation(0);
        // 设置录制速度
        mTXCameraRecord.setRecordSpeed(2);
        // 设置录制画面比例
        mTXCameraRecord.setAspectRatio(0);

        TXRecordCommon.TXUGCCustomConfig recordparam = new TXRecordCommon.TXUGCCustomConfig();
        recordparam.videoResolution = 2;
        // Clips shorter than 1000 ms or longer than 15000 ms are outside the configured range;
        // onRecordProgress checks the same 15000 ms cap.
        recordparam.minDuration = 1000;
        recordparam.maxDuration = 15 * 1000;        //拍摄视频规定时长
        recordparam.isFront = mIsFrontCamera;

        // The listener must be set before the preview starts so this activity receives
        // onRecordComplete, onRecordEvent and onRecordProgress.
        mTXCameraRecord.setVideoRecordListener(this);
        mTXCameraRecord.startCameraCustomPreview(recordparam, mVideoView);
    }

    /**
     * Shuts the recorder down in order: stop any active recording, stop the preview, detach the
     * listener so no callback reaches this activity afterwards, delete recorded parts, then
     * release. It runs from both onRecordComplete and onDestroy; because the fields are set to
     * null, the second call skips the recorder block.
     */
    private void releaseRecorder() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        if (mTXCameraRecord != null) {
            mTXCameraRecord.toggleTorch(false);
            if (mRecording) {
                mTXCameraRecord.stopRecord();
            }
            mTXCameraRecord.stopCameraPreview();
            mTXCameraRecord.setVideoRecordListener(null);
            // 清除录制片段
            TXUGCPartsManager partsManager = mTXCameraRecord.getPartsManager();
            if (partsManager != null) {
                partsManager.deleteAllParts();
            }
            mTXCameraRecord.release();
        }
        mProgressAnimator = null;
        mTXCameraRecord = null;
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        if (mTXCameraRecord != null) {
            // A new output path is created on every start; it is kept even when startRecord fails,
            // but the path alone does not enable finishWithResult because mVideoDuration stays 0.
            mVideoPath = StringUtils.createVideoPath();
            int result = mTXCameraRecord.startRecord(mVideoPath, CommonAppConfig.RECORD_PARTS_PATH, null);
            // Any nonzero result returns before mRecording is set. -4 is only logged, -1, -2, -3
            // and -5 each show their own toast, and other codes are ignored quietly.
            if (result != 0) {
                switch (result) {
                    case -4:
                        Logger.logError("ActiveVideoRecordActivity", "TXRecordCommon.START_RECORD_ERR_NOT_INIT");
                        break;
                    case -1:
                        ToastUtil.showResToast(com.nornelio.video.R.string.video_record_tip_2);
                        break;
                    case -2:
                        ToastUtil.showResToast(com.nornelio.video.R.string.video_record_tip_3);
                        break;
                    case -3:
                        ToastUtil.showResToast(com.nornelio.video.R.string.video_record_tip_4);
                        break;
                    case -5:
                        ToastUtil.showResToast(com.nornelio.video.R.string.video_record_tip_5);
                        break;
                    default:
                }
                return;
            }
        }
        mRecording = true;
        startRecordAnimation();
        // Hides the group and the flash button during recording; they are not shown again in this
        // class.
        if (mGroup2 != null && mGroup2.getVisibility() == View.VISIBLE) {
            mGroup2.setVisibility(View.INVISIBLE);
        }
        if (mBtnFlash != null && mBtnFlash.getVisibility() == View.VISIBLE) {
            mBtnFlash.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shared by startRecording and the resume path in onResume, so a resumed recording gets the
     * same look as a fresh one.
     */
    private void startRecordAnimation() {
        if (mRecordView != null) {
            mRecordView.setBackground(mRecordBg2);
        }
        if (mProgressAnimator != null) {
            mProgressAnimator.start();
        }
    }

    /**
     * Called on a manual stop, on pause, and when the 15 s cap is reached in onRecordProgress.
     */
    private void stopRecordAnimation() {
        if (mRecordView != null) {
            mRecordView.setBackground(mRecordBg1);
        }
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        if (mRecordBtnView != null) {
            mRecordBtnView.reset();
        }
    }

    /**
     * Keeps mTorchOn, the icon and the hardware torch in step; every torch change except the ones
     * in releaseRecorder and onRecordComplete goes through here.
     */
    private void setTorch(boolean torchOn) {
        mTorchOn = torchOn;
        if (mBtnFlash != null) {
            mBtnFlash.setImageDrawable(torchOn ? mFlashTrueIcon : mFlashFalseIcon);
        }
        if (mTXCameraRecord != null) {
            mTXCameraRecord.toggleTorch(torchOn);
        }
    }

    private void finishWithResult() {
        // Does nothing until a successful recording has set a nonzero duration and a path.
        if (mVideoDuration == 0 || TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        // The clip is registered through VideoLoader before the result extras videoPath and
        // videoDuration are returned with RESULT_OK.
        VideoLoader.insertVideo(activityContext, mVideoPath, mVideoDuration);
        Intent intent = new Intent();
        intent.putExtra("videoPath", mVideoPath);
        intent.putExtra("videoDuration", mVideoDuration);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets mRecordOver first so a second tap cannot start a new recording while the recorder
     * finishes. The progress dialog stays up until onRecordComplete dismisses it.
     */
    public void stopRecording() {
        mRecordOver = true;
        stopRecordAnimation();
        if (mTXCameraRecord != null) {
            mTXCameraRecord.stopRecord();
            showProgressDialog();
        }
    }

    private void showProgressDialog() {
        // Reuses the existing dialog, so the manual stop and the 15 s cap never stack two dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createLoadingDialogWithMessage(activityContext,
                    StringResources.getString(R.string.video_process_1));
        }
        mProgressDialog.show();
    }

    // ============ Click handling ============

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_flash) {
            toggleFlash();
        } else if (id == R.id.btn_play) {
            togglePlayback();
        } else if (id == R.id.btn_start_record) {
            toggleRecording();
        } else if (id == R.id.btn_cancel) {
            onBackPressed();
        } else if (id == R.id.btn_camera) {
            toggleCamera();
        } else if (id == R.id.btn_use) {
            finishWithResult();
        }
    }

    // ============ Lifecycle ============

    @Override
    protected void onDestroy() {
        // The recorder is released before super.onDestroy, which detaches the listener and deletes
        // the parts even if the activity closes mid-recording.
        releaseRecorder();
        if (mPlayer != null) {
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
        super.onDestroy();
        Logger.logError("ActiveVideoRecordActivity", "-------->onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause, but onResume clears it only while recording.
        mRecordPause = true;
        if (mRecording) {
            // The torch is turned off on pause, and onResume does not turn it back on.
            if (mTorchOn) {
                setTorch(false);
            }
            if (mTXCameraRecord != null) {
                mTXCameraRecord.pauseRecord();
                stopRecordAnimation();
            }
        }
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        // The dialog is closed before anything else, whether the result is a success or a failure.
        dismissProgressDialog();
        // mRecording is cleared before releaseRecorder so that it does not call stopRecord a
        // second time.
        mRecording = false;
        mRecordOver = true;
        if (mTXCameraRecord != null) {
            mTXCameraRecord.toggleTorch(false);

            // The duration must be read here, before releaseRecorder deletes the parts and sets
            // mTXCameraRecord to null.
            mVideoDuration = mTXCameraRecord.getPartsManager().getDuration();
            releaseRecorder();

            Logger.logError("ActiveVideoRecordActivity", "result retcode = " + result.retCode);
            // A negative retCode shows a failure toast and leaves the recording controls
            // unchanged, but mRecordOver stays set.
            if (result.retCode < 0) {
                ToastUtil.showResToast(R.string.video_record_failed);
            } else {
                if (mGroup1 != null && mGroup1.getVisibility() == View.VISIBLE) {
                    mGroup1.setVisibility(View.INVISIBLE);
                }
                if (mGroup3 != null && mGroup3.getVisibility() != View.VISIBLE) {
                    mGroup3.setVisibility(View.VISIBLE);
                }
                // The looping player is only attached to mPlayView here; playback starts on the
                // first play press in togglePlayback.
                mPlayer = new TXVodPlayer(activityContext);
                TXVodPlayConfig config = new TXVodPlayConfig();
                mPlayer.setConfig(config);
                mPlayer.setRenderMode(0);
                mPlayer.setLoop(true);
                mPlayer.setPlayerView(mPlayView);
                if (mBottomGroup != null) {
                    mBottomGroup.requestLayout();
                }
            }
        }
    }

    @Override
    public void onRecordEvent(int event, Bundle bundle) {
        // Event 3 shows the camera-failure string and event 4 the audio-failure string; all other
        // events are ignored.
        if (event == 3) {
            ToastUtil.showResToast(com.nornelio.video.R.string.video_record_camera_failed);
        } else if (event == 4) {
            ToastUtil.showResToast(com.nornelio.video.R.string.video_record_audio_failed);
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        if (mTime != null) {
            mTime.setText(StringUtils.formatDuration(milliSecond));
        }
        // At 15000 ms the animation stops and the dialog appears once, with mReachedMaxDuration
        // guarding against repeats; onRecordComplete then dismisses the dialog.
        if (milliSecond >= 15 * 1000 && !mReachedMaxDuration) {
            mReachedMaxDuration = true;
            stopRecordAnimation();
            showProgressDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recording resumes only if it was running and was paused by onPause; a preview without
        // recording needs no resume here.
        if (mRecording) {
            if (mRecordPause) {
                // 恢复录制
                if (mTXCameraRecord != null) {
                    mTXCameraRecord.resumeRecord();
                    startRecordAnimation();
                }
            }
            mRecordPause = false;
        }
    }
}
