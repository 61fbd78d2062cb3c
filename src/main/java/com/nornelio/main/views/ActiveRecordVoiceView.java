/*
 * Runs a voice-recording panel inside ActivePubActivity. The record button starts AudioRecorderEx
 * writing an mp3 under CommonAppConfig.musicPath, and a Handler posts ticks every 500 ms that
 * advance the record progress up to 120 ticks. The state label toggles between trying playback,
 * which the activity plays while listen ticks advance another progress track, and stopping it.
 * Confirm hands the file and its length in seconds to onVoiceRecorded and delete discards it; both
 * leave the panel reset. The recorder is taken in onAttach, which must run before any recording
 * starts.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.custom.CircleProgressStrengthen;
import com.nornelio.common.utils.ClickThrottle;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.activity.ActivePubActivity;
import com.nornelio.main.utils.AudioRecorderEx;

import java.io.File;

/**
 * 动态录制界面
 */
public class ActiveRecordVoiceView extends BaseView implements View.OnClickListener {

    private ImageView recordImage;
    private CircleProgressStrengthen progressView;
    private TextView timeText;
    private View confirmButton;
    private TextView stateText;
    private View deleteButton;
    private View recordButton;
    /**
     * Shared recorder instance, obtained in onAttach and set to null by release and
     * onPause.
     */
    private AudioRecorderEx recorder;
    private File voiceFile;
    /**
     * Counts 500 ms record ticks, capped at 120, so half of it is seconds: 120 ticks show as 60
     * seconds.
     */
    private int recordSeconds;
    private boolean active;
    /**
     * Playback ticks, also 500 ms each, clamped to recordSeconds.
     */
    private int listenSeconds;
    /**
     * True while playback of the recorded file runs and its ticks are being posted.
     */
    private boolean recordingFlag;
    /**
     * True while the recorder is capturing audio.
     */
    private boolean capturing;
    private boolean previewing;
    private Handler handler;
    private Drawable[] drawables;

    public ActiveRecordVoiceView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_active_record_voice;
    }

    @Override
    public void initView() {
        timeText = findViewById(R.id.time);
        recordImage = findViewById(R.id.record_img);
        deleteButton = findViewById(R.id.btn_delete);
        confirmButton = findViewById(R.id.btn_confirm);
        stateText = findViewById(R.id.state);
        drawables = new Drawable[2];
        recordButton = findViewById(R.id.btn_record);
        recordButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        stateText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        progressView = findViewById(R.id.progress);
        // This maximum matches the 120-tick cap in updateRecordProgress.
        progressView.setMaxProgress(120f);
        // Message 0 advances playback progress, 1 advances recording progress, and 5 runs the
        // limit handling. All of them run on the looper of the thread that ran initView.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    updateListenProgress();
                } else if (msg.what == 1) {
                    updateRecordProgress();
                } else if (msg.what == 5) {
                    onMaxReached();
                }
            }

        };
    }

    private void updateListenProgress() {
        listenSeconds = listenSeconds + 1;
        Logger.logError("ActiveRecordVoiceViewHolder", "mListenProgress = " + listenSeconds);
        // The count is clamped so the playback track never runs past the recorded length.
        if (listenSeconds > recordSeconds) {
            listenSeconds = recordSeconds;
        }
        progressView.setThirProgress(listenSeconds);
        if (timeText != null) {
            timeText.setText(StringUtils.formatSeconds(listenSeconds / 2));
        }
        // Reaching the recorded length resets the label and icon to the try-playback state;
        // otherwise the next tick is posted 500 ms later. For example, with 10 recorded ticks,
        // playback progress ends after 10 ticks, about 5 seconds.
        if (listenSeconds >= recordSeconds) {
            listenSeconds = 0;
            recordingFlag = false;
            stateText.setText(mContext.getString(R.string.try_listen));
            progressView.setThirProgress(0);
            recordImage.setImageResource(R.mipmap.icon_active_start_before);
        } else if (handler != null) {
            handler.sendEmptyMessageAtTime(0, nextFrameTime(500));
        }
    }

    private void updateRecordProgress() {
        recordSeconds = recordSeconds + 1;
        // Clamping at 120 keeps the progress bar and the shown time at 60 seconds at most.
        if (recordSeconds > 120) recordSeconds = 120;
        progressView.setSecProgress(recordSeconds);
        if (timeText != null) {
            timeText.setText(StringUtils.formatSeconds(recordSeconds / 2));
        }
        // At the limit no further tick is posted, and onMaxReached makes the record button
        // unclickable.
        if (recordSeconds >= 120) {
            onMaxReached();
        } else if (handler != null) {
            handler.sendEmptyMessageAtTime(1, nextFrameTime(500));
        }
    }

    private long nextFrameTime(int delay) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Delays under one second are simply added to the current uptime; longer ones are rounded
        // to a whole second. For example, uptime 12345 with delay 1000 gives 12345 + 1000 - 345 =
        // 13000, because Java's remainder of -12345 by 1000 is -345.
        if (delay < 1000) {
            return uptimeMillis + delay;
        }
        // 对齐到整秒
        return uptimeMillis + delay + ((-uptimeMillis) % 1000);
    }

    private void onMaxReached() {
        ToastUtil.showResToast(R.string.active_voice_2);
        if (capturing) {
            stopListening();
        }
        if (recordButton != null) {
            recordButton.setClickable(false);
        }
        if (recordImage != null) {
            recordImage.setImageResource(R.mipmap.icon_active_start_before);
            progressView.setThirProgress(0);
        }
    }

    @Override
    public void release() {
        // Clearing every pending message stops both tick loops before the recorder is released.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A capture still running is ended first, so its record ticks stop with the recorder;
        // unlike release, this leaves the playback ticks in place.
        if (capturing) {
            stopListening();
        }
        active = false;
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Returns the panel to its empty state: flags and counters are zeroed, the record button is
     * clickable again, and confirm and delete are hidden.
     */
    private void resetState() {
        recordingFlag = false;
        capturing = false;
        previewing = false;
        recordSeconds = 0;
        listenSeconds = 0;
        progressView.setSecProgress(0);
        progressView.setThirProgress(0);
        if (timeText != null) {
            timeText.setText("00:00");
        }
        if (recordButton != null) {
            recordButton.setClickable(true);
        }
        if (recordImage != null) {
            recordImage.setImageResource(R.mipmap.icon_active_start_before);
        }
        if (confirmButton != null) {
            if (confirmButton.getVisibility() == View.VISIBLE) {
                confirmButton.setVisibility(View.INVISIBLE);
            }
        }
        if (deleteButton != null) {
            if (deleteButton.getVisibility() == View.VISIBLE) {
                deleteButton.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Stops the playback ticks and shows the full recorded length on the track and the time label.
     */
    public void resetProgress() {
        recordingFlag = false;
        listenSeconds = 0;
        if (handler != null) {
            handler.removeMessages(0);
        }
        progressView.setThirProgress(recordSeconds);
        if (timeText != null) {
            timeText.setText(StringUtils.formatSeconds(recordSeconds / 2));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            cancelEdit();
        } else if (id == R.id.btn_confirm) {
            onConfirmRecord();
        } else if (id == R.id.btn_record) {
            onRecordClick();
        } else if (id == R.id.btn_delete) {
            onDeleteRecord();
        } else if (id == R.id.state) {
            // The label's current text picks the action, so it must equal the localized try-listen
            // or stop string exactly; any other text, such as the recording label, does nothing.
            if (stateText.getText().toString().equals(mContext.getString(R.string.try_listen))) {
                onPlayRecord();
                if (recordingFlag) {
                    stateText.setText(mContext.getString(R.string.stop_record));
                    recordImage.setImageResource(R.mipmap.icon_active_record_enable);
                }
            } else if (stateText.getText().toString().equals(mContext.getString(R.string.stop_record))) {
                stopListening();
                stopRecording();
            }
        }
    }

    private void onConfirmRecord() {
        // 8 ticks is 4 seconds, so for example recordSeconds 7 shows the too-short toast and
        // leaves the panel as it is.
        if (recordSeconds == 0) {
            ToastUtil.showResToast(R.string.active_voice_1);
            return;
        }
        if (recordSeconds < 8) {
            ToastUtil.showResToast(R.string.im_record_audio_too_short);
            return;
        }
        // A running capture is stopped first, so the recorder has stopped before its output file
        // is taken.
        if (capturing) {
            stopListening();
        }
        voiceFile = recorder.getRecordFile();
        submitRecording();
    }

    private void onRecordClick() {
        // Record taps are ignored while the label offers to stop playback; otherwise the button
        // switches capture on and off.
        if (stateText.getText().toString().equals(mContext.getString(R.string.stop_record))) {
            return;
        }
        if (capturing) {
            stopListening();
        } else {
            startRecording();
        }
    }

    private void onDeleteRecord() {
        if (recordingFlag) {
            stopRecording();
        }
        // Pending ticks are cleared before the reset so that no tick redraws progress afterwards.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        resetState();
        if (recorder != null) {
            voiceFile = recorder.getRecordFile();
            recorder.reset();
            recorder.clear();
        }
        // voiceFile is taken from the recorder here or by a play attempt, so only the current
        // recording is deleted.
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
        }
        stateText.setText(mContext.getString(R.string.click_record));
        stateText.setTextColor(mContext.getResources().getColor(R.color.color_999));
        ((ActivePubActivity) mContext).setPublishEnabled(true);
    }

    private void onPlayRecord() {
        // Taps that come too quickly are dropped through ClickThrottle.
        if (!ClickThrottle.isNotFastClick()) {
            return;
        }
        // While playback runs, this tap stops it. Otherwise the same length checks as confirm
        // apply, and playback starts only if the output file exists.
        if (recordingFlag) {
            stopRecording();
        } else {
            if (recordSeconds == 0) {
                ToastUtil.showResToast(R.string.active_voice_1);
            } else {
                if (recordSeconds < 8) {
                    ToastUtil.showResToast(R.string.im_record_audio_too_short);
                    return;
                }
                if (capturing) {
                    stopListening();
                }
                voiceFile = recorder.getRecordFile();
                if (voiceFile == null || !voiceFile.exists()) {
                    ToastUtil.showResToast(R.string.active_voice_1);
                } else {
                    startListening();
                }
            }
        }
    }

    private void cancelEdit() {
        // Stops capture, then playback, releases the recorder and messages, and resets the panel
        // to its first label; onPause then clears the active flag and publishing is enabled again.
        if (capturing) {
            stopListening();
        }
        if (recordingFlag) {
            stopRecording();
        }
        release();
        resetState();
        stateText.setText(mContext.getString(R.string.click_record));
        stateText.setTextColor(mContext.getResources().getColor(R.color.color_999));
        onPause();
        ((ActivePubActivity) mContext).setPublishEnabled(true);
    }

    private void stopListening() {
        // Ends capture: record ticks stop, the recorder is stopped and reset, and confirm and
        // delete become visible.
        capturing = false;
        if (handler != null) {
            handler.removeMessages(1);
        }
        if (confirmButton.getVisibility() != View.VISIBLE) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (deleteButton != null && deleteButton.getVisibility() != View.VISIBLE) {
            deleteButton.setVisibility(View.VISIBLE);
        }
        if (recorder != null) {
            recorder.stopRecord();
            recorder.reset();
        }
        stateText.setText(mContext.getString(R.string.try_listen));
        stateText.setTextColor(mContext.getResources().getColor(R.color.line_20d3d1));
        recordImage.setImageResource(R.mipmap.icon_active_start_before);
    }

    private void startListening() {
        // Marks playback as running and starts listen ticks after 100 ms while the activity plays
        // the file.
        recordingFlag = true;
        listenSeconds = 0;
        progressView.setThirProgress(0);
        if (timeText != null) {
            timeText.setText("00:00");
        }
        recordImage.setImageResource(R.mipmap.icon_active_recording);
        if (handler != null) {
            handler.sendEmptyMessageAtTime(0, nextFrameTime(100));
        }
        ((ActivePubActivity) mContext).playVoice(voiceFile);
    }

    /**
     * Disables publishing, stops any playback, starts record ticks after 100 ms and hides confirm
     * and delete before opening a new file; the recorder must already have been set by onAttach.
     */
    private void startRecording() {
        ((ActivePubActivity) mContext).setPublishEnabled(false);
        stateText.setText(mContext.getString(R.string.recording));
        progressView.setThirProgress(0);
        recordImage.setImageResource(R.mipmap.icon_active_recording);
        if (recordingFlag) {
            stopRecording();
        }
        capturing = true;
        recordSeconds = 0;
        if (handler != null) {
            handler.sendEmptyMessageAtTime(1, nextFrameTime(100));
        }
        if (confirmButton.getVisibility() == View.VISIBLE) {
            confirmButton.setVisibility(View.INVISIBLE);
        }
        if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) {
            deleteButton.setVisibility(View.INVISIBLE);
        }
        File file = new File(CommonAppConfig.musicPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Each recording gets a file named from the current time string plus ".mp3", after the
        // directory is created if it is missing.
        file = new File(file, StringUtils.appendSuffix(StringUtils.currentTimeString(), ".mp3"));
        recorder.setOutputFile(file.getAbsolutePath());
        // prepare has to run before start.
        recorder.prepare();
        recorder.startRecord();
    }


    private void stopRecording() {
        // Stops the playback ticks and asks the activity to stop the voice.
        resetProgress();
        ((ActivePubActivity) mContext).stopVoice();
    }

    /**
     * Passes the length in seconds, so 30 ticks become 15, then cancelEdit resets the panel
     * without deleting the submitted file.
     */
    private void submitRecording() {
        ((ActivePubActivity) mContext).onVoiceRecorded(voiceFile, recordSeconds / 2);
        cancelEdit();
        voiceFile = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        // With the handler set to null, the null checks skip any later posting.
        handler = null;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Marks the view active and takes the shared recorder that recording depends on.
        active = true;
        recorder = AudioRecorderEx.getInstance();
    }

}
