/*
 * Runs a voice-introduction screen: the user records a clip of up to 30 seconds, can play it back,
 * delete it, or confirm it, which uploads the file and then sends the clip's name and duration to
 * the server. One Handler drives everything timed: message 1 advances recording progress, message
 * 0 advances playback progress, each every 500 ms, while recordProgress and listenProgress hold
 * the tick counts shared by the progress ring, the time label and the checks before play or
 * confirm. Flags isRecordingToFile, isRecording and canPlay choose what a tap on the state area
 * does. A card flip animation swaps between three sets of hint texts.
 */
package com.nornelio.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.custom.CircleProgressStrengthen;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ClickThrottle;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.AudioPlayer2;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.MediaPickHelper;
import com.nornelio.main.R;
import com.nornelio.main.bean.UserHomeBean;
import com.nornelio.main.utils.AudioRecorderEx;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import event.RefreshUserEvent;
import event.RefreshAnchorEvent;

import org.greenrobot.eventbus.EventBus;

import api.AnchorApi;
import app.upload2.UploadCallback;
import app.upload2.UploadItem;
import app.upload2.UploadManager;
import app.upload2.Uploader;

public class UserInfoEditorVoiceActivity extends AbsActivity implements View.OnClickListener {

    private ImageView changeBtn;
    private TextView descText;
    private TextView titleText;
    /**
     * Hint texts loaded in afterInit from string arrays; showNextHint reads entries 0 to 4 of
     * each, so each array needs at least five items.
     */
    private String[] hintContents01;
    private String[] hintContents02;
    private String[] hintContents03;
    private ImageView backBtn;
    private RelativeLayout bgLayout;
    /**
     * Counter for the next hint to show; starts at 1 because hintContents01[0] is already on
     * screen after afterInit.
     */
    private int hintIndex = 1;
    private ObjectAnimator flipOutAnim;
    private ObjectAnimator flipInAnim;
    private RelativeLayout stateLayout;
    private TextView timeText;
    private CircleProgressStrengthen progressView;

    /**
     * 录制/播放图标
     */
    private ImageView recordImg;
    /**
     * Dispatches the timed messages: 0 playback tick, 1 recording tick, 2 icon toggle, 5 recording
     * finished.
     */
    private Handler timerHandler;

    /**
     * 删除
     */
    private View deleteBtn;
    /**
     * 录音按钮
     */
    private View recordBtn;

    /**
     * 发送
     */
    private View confirmBtn;

    /**
     * 是否可以播放
     */
    private boolean canPlay = false;
    /**
     * Two icons that toggleRecordIcon alternates between; created as an empty two-slot array in
     * afterInit.
     */
    private Drawable[] playIcons;
    /**
     * 是否在播放
     */
    private boolean isRecording;
    /**
     * 录制中
     */
    private boolean isRecordingToFile;
    /**
     * Flipped on each toggleRecordIcon call to pick which of the two playIcons is shown.
     */
    private boolean isPaused;
    /**
     * 录制状态
     */
    private int recordProgress;
    /**
     * 播放状态
     */
    private int listenProgress;
    private MediaPickHelper permissionHelper;
    private File audioFile;
    private Runnable permissionRunnable;
    private Uploader audioUploader;
    /**
     * 录音
     */
    private AudioRecorderEx recorder;
    private AudioPlayer2 audioPlayer;
    private Dialog loadingDialog;

    /**
     * hintIndex % 3 picks the background, title and hint array, and (hintIndex % 15) / 3 picks the
     * entry, giving 0 to 4. Example: hintIndex 1 shows set 02 entry 0, 3 shows set 01 entry 1, 4
     * shows set 02 entry 1; at 15 the entry wraps to 0. Runs from the flip-out listener, while the
     * card is turned edge-on.
     */
    private void showNextHint() {
        if (hintIndex % 3 == 1) {
            bgLayout.setBackgroundResource(R.mipmap.icon_record_voice_02);
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_record_smile), null);
            titleText.setText(getString(R.string.recode_voice_hint_02));
            descText.setText(hintContents02[(hintIndex % 15) / 3]);
        } else if (hintIndex % 3 == 2) {
            bgLayout.setBackgroundResource(R.mipmap.icon_record_voice_03);
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_record_love), null);
            titleText.setText(getString(R.string.recode_voice_hint_03));
            descText.setText(hintContents03[(hintIndex % 15) / 3]);
        } else if (hintIndex % 3 == 0) {
            bgLayout.setBackgroundResource(R.mipmap.icon_record_voice_01);
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.icon_record_love), null);
            titleText.setText(getString(R.string.recode_voice_hint_01));
            descText.setText(hintContents01[(hintIndex % 15) / 3]);
        }
        hintIndex++;
    }

    /**
     * 开始录音 权限
     */
    private void startRecordWithPermission() {
        // The runnable is built once and reused, so repeated taps give the helper the same action,
        // which calls startRecord.
        if (permissionRunnable == null) {
            permissionRunnable = new Runnable() {
                @Override
                public void run() {
                    startRecord();
                }
            };
        }

        String[] requestPermissions;
        // From API 33 on, the request lists READ_MEDIA_AUDIO instead of the older storage
        // permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions  = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.RECORD_AUDIO};
        } else {
            requestPermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        }

        permissionHelper.requestPermissions(requestPermissions, permissionRunnable);
    }

    /**
     * 确认
     */
    private void confirmRecord() {
        Logger.logError("UserInfoEditorVoiceActivity", "mRecordProgress = " + recordProgress);
        // 0 ticks means nothing was recorded; under 10 ticks means under 5 seconds, which is
        // rejected as too short.
        if (recordProgress == 0) {
            ToastUtil.showResToast(R.string.active_voice_1);
            return;
        } else if (recordProgress < 10) {
            ToastUtil.showResToast(R.string.im_record_audio_too_short);
            return;
        }
        //如果正在录制
        if (isRecordingToFile) {
            stopRecording();
        }
        // The file path comes from the recorder, because startRecordingToFile only keeps the new
        // file in a local variable.
        audioFile = recorder.getRecordFile();
        uploadAudio();
    }

    /**
     * 删除录音
     */
    private void deleteRecord() {
        // Drops every pending tick and toggle so no callback changes the UI after the reset.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }

        // resetState also re-enables the record button that onRecordFinished disables at the
        // 30-second cap.
        resetState();

        if (recorder != null) {
            recorder.reset();
            recorder.clear();
        }

        if (audioFile != null && audioFile.exists()) {
            audioFile.delete();
        }

        // Hides the state area and removes its play icon, so no play tap is possible until a new
        // recording starts.
        timeText.setText("0’");
        canPlay = false;
        stateLayout.setVisibility(View.GONE);
        timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 播放
     */
    private void playRecord() {

        // Ignores taps that come too quickly; otherwise a double tap would start and then stop
        // playback at once.
        if (!ClickThrottle.isNotFastClick()) return;
        // isRecording tracks playback, so a tap while a clip plays stops it.
        if (isRecording) {
            stopPlayback();
        } else {
            if (recordProgress == 0) {
                ToastUtil.showResToast(R.string.active_voice_1);
                return;
            }

            if (recordProgress < 10) {
                ToastUtil.showResToast(R.string.im_record_audio_too_short);
                return;
            }

            // Recording is stopped first so the file being played is complete.
            if (isRecordingToFile) {
                stopRecording();
            }

            audioFile = recorder.getRecordFile();

            if (audioFile != null && audioFile.exists()) {
                startPlayback();
            } else {
                ToastUtil.showResToast(R.string.active_voice_1);
            }
        }

    }

    /**
     * 录音
     */
    private void startRecord() {
        // The recorder is created on first use, which happens after the permission request.
        if (recorder == null) {
            recorder = AudioRecorderEx.getInstance();
        }
        // Returns without action while the time label shows the stop-record text.
        if (timeText.getText().toString().equals(activityContext.getString(R.string.stop_record))) {
            return;
        }

        // Each call switches between starting and stopping a recording.
        if (isRecordingToFile) {
            stopRecording();
        } else {
            startRecordingToFile();
        }
        stateLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Short delays are added as they are; delays of 1000 ms or more are also snapped back to a
     * whole second of uptime. Example: now 12345 and delay 1500 give 12345 + 1500 - 345 = 13500.
     * Every delay used in this class is below 1000.
     */
    private long uptimeAtDelay(int delayMs) {
        long now = SystemClock.uptimeMillis();
        if (delayMs < 1000) {
            return now + (long) delayMs;
        }
        return now + (long) delayMs + -now % 1000L;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoEditorVoiceActivity.class);
        context.startActivity(intent);
    }

    public static void startWithUser(Context context, UserHomeBean bean) {
        Intent intent = new Intent(context, UserInfoEditorVoiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 关闭正在加载框
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initFlipAnimations() {
        // Both halves take 300 ms. Flipping out to 90 degrees and then in from -90 degrees makes
        // the card seem to turn all the way round while its content changes.
        flipOutAnim = ObjectAnimator.ofFloat(bgLayout, View.ROTATION_Y, 0f, 90f).setDuration(300);
        flipInAnim = ObjectAnimator.ofFloat(bgLayout, View.ROTATION_Y, -90f, 0f).setDuration(300);

        flipOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flipInAnim.start();
                showNextHint();
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });

        flipInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });


    }

    /**
     * 录音结束
     */
    private void onRecordFinished() {
        ToastUtil.showResToast(R.string.active_voice_2);
        stopRecording();
        if (recordBtn != null) {
            recordBtn.setClickable(false);
        }
        if (recordImg != null) {
            recordImg.setImageResource(R.mipmap.icon_active_start_before);
            progressView.setThirProgress(0);
        }
    }

    /**
     * 录音结束
     */
    private void stopRecording() {
        // Removing message 1 stops the recording ticks, which freezes recordProgress at the
        // recorded length.
        isRecordingToFile = false;
        if (timerHandler != null) {
            timerHandler.removeMessages(1);
        }
        // Confirm and delete appear only after a recording has stopped.
        if (confirmBtn.getVisibility() != View.VISIBLE) {
            confirmBtn.setVisibility(View.VISIBLE);
        }
        if (deleteBtn != null) {
            if (deleteBtn.getVisibility() != View.VISIBLE) {
                deleteBtn.setVisibility(View.VISIBLE);
            }
        }

        if (recorder != null) {
            recorder.stopRecord();
            recorder.reset();
        }

        // Playback is allowed from here; the label gets the play icon and the accent color.
        canPlay = true;
        timeText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_record_play), null, null, null);
        timeText.setTextColor(activityContext.getResources().getColor(R.color.line_20d3d1));
        recordImg.setImageResource(R.mipmap.icon_active_start_before);
    }

    /**
     * 播放
     */
    private void startPlayback() {
        // Sets the playback flag and clears progress before the first tick, so the ring starts
        // empty.
        isRecording = true;
        listenProgress = 0;
        progressView.setThirProgress(0);
        if (timeText != null) {
            timeText.setText("0’");
        }
        recordImg.setImageResource(R.mipmap.icon_active_recording);
        if (timerHandler != null) {
            // The first tick comes after 100 ms, and each later one after 500 ms from
            // updatePlaybackProgress.
            timerHandler.sendEmptyMessageAtTime(0, uptimeAtDelay(100));
        }
        ((UserInfoEditorVoiceActivity)activityContext).playAudio(audioFile);
    }

    /**
     * Returns all counters, flags and views to the state before any recording; confirm and delete
     * become INVISIBLE, so they still take up layout space.
     */
    private void resetState() {
        isRecording = false;
        isRecordingToFile = false;
        isPaused = false;
        recordProgress = 0;
        listenProgress = 0;
        progressView.setSecProgress(0);
        progressView.setThirProgress(0);
        if (timeText != null) {
            timeText.setText("0’");
        }
        if (recordBtn != null) {
            recordBtn.setClickable(true);
        }
        if (recordImg != null) {
            recordImg.setImageResource(R.mipmap.icon_active_start_before);
        }


        if (confirmBtn != null) {
            if (confirmBtn.getVisibility() == View.VISIBLE) {
                confirmBtn.setVisibility(View.INVISIBLE);
            }
        }
        if (deleteBtn != null) {
            if (deleteBtn.getVisibility() == View.VISIBLE) {
                deleteBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initCameraDistance() {
        // The camera distance scales with screen density so the Y-axis flip has the same
        // perspective on every screen; a short distance would make the rotated card look
        // stretched.
        float density = activityContext.getResources().getDisplayMetrics().density;
        float distance = 16000 * density;
        bgLayout.setCameraDistance(distance);
    }

    /**
     * 试听状态更新
     */
    private void updatePlaybackProgress() {
        // Each tick adds 500 ms of playback and is clamped to the recorded length, so the ring
        // cannot pass the recording's mark.
        listenProgress++;
        Logger.logError("UserInfoEditorVoiceActivity", "mListenProgress = " + listenProgress);
        if (listenProgress > recordProgress) {
            listenProgress = recordProgress;
        }
        progressView.setThirProgress(listenProgress);
        if (timeText != null) {
            // The label shows whole seconds: 7 ticks give 7 / 2 = 3.
            timeText.setText(StringUtils.formatDuration(listenProgress / 2));
        }

        // Ticks repeat until playback reaches the recorded length. Example: 20 recorded ticks take
        // about 20 playback ticks, close to 10 seconds. Then the play state and icons return to
        // their idle form.
        if (listenProgress < recordProgress) {
            if (timerHandler != null) {
                timerHandler.sendEmptyMessageAtTime(0, uptimeAtDelay(500));
            }
        } else {
            listenProgress = 0;

            isRecording = false;
            canPlay = true;
            timeText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_record_play), null, null, null);
            progressView.setThirProgress(0);
            recordImg.setImageResource(R.mipmap.icon_active_start_before);
        }
    }

    /**
     * 录音状态更新
     */
    private void updateRecordProgress() {
        // Each tick adds half a second; the clamp keeps the count at 60 even if a tick comes late.
        recordProgress++;
        Logger.logError("UserInfoEditorVoiceActivity", "mRecordProgress = " + recordProgress);
        if (recordProgress > 60) {
            recordProgress = 60;
        }
        progressView.setSecProgress(recordProgress);
        if (timeText != null) {
            timeText.setText(StringUtils.formatDuration(recordProgress / 2));
        }
        // Ticks repeat every 500 ms until 60, which is 30 seconds; there the recording stops
        // automatically through onRecordFinished.
        if (recordProgress < 60) {
            if (timerHandler != null) {
                timerHandler.sendEmptyMessageAtTime(1, uptimeAtDelay(500));
            }
        } else {
            onRecordFinished();
        }
    }

    /**
     * 开始录音
     */
    private void startRecordingToFile() {
        // Clears the play icon and disables play while a new take is being recorded.
        timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        canPlay = false;

        progressView.setThirProgress(0);
        recordImg.setImageResource(R.mipmap.icon_active_recording);

        // Any playback running is stopped first, so the player and recorder never run at the same
        // time.
        if (isRecording) {
            stopPlayback();
        }
        isRecordingToFile = true;
        recordProgress = 0;
        // Ticks start 100 ms from now; recordProgress counts again from 0 for each new take.
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageAtTime(1, uptimeAtDelay(100));
        }
        if (confirmBtn.getVisibility() == View.VISIBLE) {
            confirmBtn.setVisibility(View.INVISIBLE);
        }
        if (deleteBtn != null) {
            if (deleteBtn.getVisibility() == View.VISIBLE) {
                deleteBtn.setVisibility(View.INVISIBLE);
            }
        }
        // The output folder is created if it is missing, before the recorder is pointed at a file
        // in it.
        File dir = new File(CommonAppConfig.musicPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each take gets a newly generated name, so older files stay where they are until delete
        // removes the one read back from the recorder.
        File audioFile = new File(dir, StringUtils.concat(StringUtils.generateFileName(), ".mp3"));
        recorder.setOutputFile(audioFile.getAbsolutePath());
        // prepare must come after setOutputFile and before startRecord.
        recorder.prepare();
        recorder.startRecord();

    }

    /**
     * 切换播放和暂停
     */
    private void toggleRecordIcon() {
        // Each call posts itself again 200 ms later, so once started the icon keeps alternating
        // until that handler message is removed.
        isPaused = !isPaused;
        recordImg.setImageDrawable(isPaused ? playIcons[1] : playIcons[0]);
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageAtTime(2, uptimeAtDelay(200));
        }
    }

    /**
     * Resets playback progress, then stops the player held by this activity.
     */
    private void stopPlayback() {
        resetRecordingUi();
        ((UserInfoEditorVoiceActivity)activityContext).stopAudioPlayer();
    }

    private void submitVoice(String voice) {
        // Sends the length in seconds (recordProgress / 2) together with the uploaded file's name.
        AnchorApi.updateVoice(String.valueOf(recordProgress / 2), voice, new HttpCallback() {
            @Override
            public void onFinish() {
                // onFinish hides the loading dialog for both success and failure.
                hideLoading();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 counts as success; it tells user and anchor views to refresh, then
                // closes the screen. Other codes leave the screen open.
                if (code == 0) {
                    EventBus.getDefault().post(new RefreshUserEvent());
                    EventBus.getDefault().post(new RefreshAnchorEvent());
                    finish();
                }
            }
        });

    }

    /**
     * 上传音频文件
     */
    private void uploadAudio() {
        // Nothing is uploaded, and no loading dialog is shown, when the file is missing or empty.
        if (audioFile != null && audioFile.length() != 0 && audioFile.exists()) {
            showLoading();
            // One uploader is created and reused for later confirms; onDestroy cancels and drops
            // it.
            if (audioUploader == null) {
                audioUploader = new UploadManager(getApplicationContext());
            }
            List<UploadItem> items = new ArrayList<>();
            // The file is sent as a one-item list with type 2.
            items.add(new UploadItem(audioFile, 2));
            audioUploader.upload(items, false, new UploadCallback() {
                @Override
                public void onResult(List<UploadItem> list, boolean result) {
                    if (!result) {
                        hideLoading();
                        ToastUtil.showResToast(R.string.video_pub_failed);
                        return;
                    }
                    // Sends the name the upload stored the first item under on to submitVoice.
                    submitVoice(list.get(0).getRemoteName());
                    Logger.logError("UserInfoEditorVoiceActivity", "url = " + list.get(0).getRemoteName());
                }
            });
        }
    }

    /**
     * 显示 正在加载...
     */
    private void showLoading() {
        // The dialog is built once and reused; showing it only when hidden avoids stacking the
        // same dialog.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialogWithMessage(activityContext, ResourceUtils.getString(R.string.video_pub_ing));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Stops playback ticks and shows the full recorded length on the ring and label again, so the
     * user sees the clip's total length after stopping.
     */
    public void resetRecordingUi() {
        isRecording = false;
        listenProgress = 0;
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
        }
        progressView.setThirProgress(recordProgress);
        if (timeText != null) {
            timeText.setText(StringUtils.formatDuration(recordProgress / 2));
        }
    }

    /**
     * A null file is ignored. The player is created once, with an end listener that does nothing,
     * so the progress ticks alone decide when playback counts as done.
     */
    public void playAudio(File audioFile) {
        if (audioFile == null) return;
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer2(activityContext);
            audioPlayer.setPlayEndListener(new AudioPlayer2.PlayEndListener() {
                @Override
                public void onPlayEnd() {
                }
            });
        }
        audioPlayer.play(audioFile.getAbsolutePath());


    }

    public void stopAudioPlayer() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * All clickable views share this one listener and are told apart by id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id== R.id.btn_confirm)  // 确认
        {
            confirmRecord();
        }else if(id== R.id.btn_record)  // 录音开始/停止
        {
            startRecordWithPermission();
        }else if(id== R.id.btn_delete)  //删除
        {
            deleteRecord();
        }else if(id== R.id.state)
        {

        }else if(id== R.id.iv_change)   //换一换
        {
            // Starts the flip; its end listener shows the next hint and starts the flip back in.
            flipOutAnim.start();
        }else if(id== R.id.rl_state  //按钮
                || id== R.id.tv_state)  //录音时间
        {
            Logger.logError("UserInfoEditorVoiceActivity", "get onclickEvent");
            // A tap with canPlay set starts playback and shows the stop icon. Otherwise, unless
            // recording is running, it stops playback and shows the play icon again, so repeated
            // taps switch between play and stop.
            if (canPlay) {
                playRecord();
                canPlay = false;
                timeText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_record_stop), null, null, null);
            } else {
                if(!isRecordingToFile)
                {
                    canPlay = true;
                    timeText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.icon_record_play), null, null, null);
                    stopPlayback();
                }
            }
        }else if(id==R.id.btn_back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the voice-update request tagged "add_voice" so its callback does not finish a
        // screen that is already destroyed.
        AnchorApi.cancel("add_voice");
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        audioPlayer = null;
        if (permissionHelper != null) {
            permissionHelper.dismissProcess();
        }
        permissionHelper = null;
        if (audioUploader != null) {
            audioUploader.cancel();
        }
        audioUploader = null;
        if (recorder != null) {
            recorder.release();
        }
        // All pending ticks are removed, so no update runs against views of a destroyed activity.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        recorder = null;
        hideLoading();
        loadingDialog = null;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_user_editor_voice;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        setTitleText(ResourceUtils.getString(R.string.edit_record_voice));
        permissionHelper = new MediaPickHelper(this);
        recordImg = findViewById(R.id.record_img);
        deleteBtn = findViewById(R.id.btn_delete);
        confirmBtn = findViewById(R.id.btn_confirm);
        timeText = findViewById(R.id.tv_state);
        changeBtn = findViewById(R.id.iv_change);
        descText = findViewById(R.id.tv_desc);
        titleText = findViewById(R.id.iv_title);
        bgLayout = findViewById(R.id.rl_bg);
        stateLayout = findViewById(R.id.rl_state);
        backBtn = findViewById(R.id.btn_back);
        playIcons = new Drawable[2];

        recordBtn = findViewById(R.id.btn_record); // 录音按钮

        recordBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        timeText.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        changeBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        progressView = findViewById(R.id.progress);
        // The ring's maximum matches the 60-tick recording cap, so a full recording fills it.
        progressView.setMaxProgress(60);

        // A Handler built with no Looper uses the current thread's one; afterInit runs on the UI
        // thread, so every tick updates views there.
        timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        updatePlaybackProgress();
                        break;
                    case 1:
                        updateRecordProgress();
                        break;
                    case 2:
                        toggleRecordIcon();
                        break;
                    case 5:
                        onRecordFinished();
                        break;
                    default:
                        break;
                }
            }
        };

        initFlipAnimations();
        initCameraDistance();

        hintContents01 = getResources().getStringArray(R.array.recode_voice_hint_content_01);
        hintContents02 = getResources().getStringArray(R.array.recode_voice_hint_content_02);
        hintContents03 = getResources().getStringArray(R.array.recode_voice_hint_content_03);
        // Shows the first entry of set 01 to begin with; the first flip then moves to set 02,
        // since hintIndex starts at 1.
        descText.setText(hintContents01[0]);
    }
}
