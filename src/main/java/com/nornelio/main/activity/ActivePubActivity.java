/*
 * Publishes a square post (a dynamic): the user types its text and may record a voice clip in the
 * ActiveRecordVoiceView panel below it, which reports back through setPublishEnabled,
 * onVoiceRecorded, playVoice and stopVoice. Publishing uploads the clip first (app.upload2) and
 * then sends the post through AnchorApi.publishDynamic; on success the screen closes.
 */
package com.nornelio.main.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.AudioPlayer2;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.views.ActiveRecordVoiceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.AnchorApi;
import app.upload2.UploadItem;
import app.upload2.UploadManager;

public class ActivePubActivity extends AbsActivity {

    private EditText contentInput;
    private TextView publishButton;
    private ActiveRecordVoiceView voiceView;
    private AudioPlayer2 audioPlayer;
    private UploadManager uploader;
    /** The recorded clip and its length in seconds; null until one is recorded. */
    private File voiceFile;
    private int voiceSeconds;
    /** Whether the voice panel allows publishing (a clip is finished, or none is being made). */
    private boolean voiceReady = true;

    /** The publish screen's layout. */
    @Override
    protected int getLayoutId2() {
        return R.layout.activity_active_pub;
    }

    /** Wires the text box, the voice panel and the publish button. */
    @Override
    protected void afterInit() {
        contentInput = findViewById(R.id.et_content);
        publishButton = findViewById(R.id.btn_publish);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        publishButton.setOnClickListener(v -> publish());
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePublishButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        voiceView = new ActiveRecordVoiceView(activityContext, (ViewGroup) findViewById(R.id.voice_container));
        voiceView.addToParent();
        // on screen now: the panel takes the recorder it records with
        voiceView.onAttach();
        updatePublishButton();
    }

    /**
     * Called by the voice panel: a clip is finished (true) or being recorded or deleted (false). A
     * panel that has let its recorder go (its cancel) stays on screen, so it takes it again.
     */
    public void setPublishEnabled(boolean enabled) {
        if (enabled && !voiceView.isActive()) {
            voiceView.onAttach();
        }
        voiceReady = enabled;
        if (!enabled) {
            voiceFile = null;
            voiceSeconds = 0;
        }
        updatePublishButton();
    }

    /** Called by the voice panel with the recorded clip and its length in seconds. */
    public void onVoiceRecorded(File file, int seconds) {
        voiceFile = file;
        voiceSeconds = seconds;
        voiceReady = true;
        updatePublishButton();
    }

    /** Plays the recorded clip. */
    public void playVoice(File file) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer2(activityContext);
        }
        audioPlayer.play(file.getAbsolutePath());
    }

    /** Stops the clip playing. */
    public void stopVoice() {
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /** Publishing needs text or a finished clip. */
    private void updatePublishButton() {
        boolean hasText = contentInput != null && contentInput.getText().toString().trim().length() > 0;
        publishButton.setEnabled(voiceReady && (hasText || voiceFile != null));
    }

    /** Uploads the clip, if any, then sends the post. */
    private void publish() {
        final String title = contentInput.getText().toString().trim();
        if (voiceFile == null) {
            sendPost(title, "");
            return;
        }
        if (uploader == null) {
            uploader = new UploadManager(activityContext);
        }
        List<UploadItem> items = new ArrayList<>();
        items.add(new UploadItem(voiceFile, 2));
        publishButton.setEnabled(false);
        uploader.upload(items, false, (uploaded, allSuccess) -> {
            if (!allSuccess || uploaded == null || uploaded.isEmpty()
                    || TextUtils.isEmpty(uploaded.get(0).getRemoteName())) {
                ToastUtil.showResToast(R.string.load_failure);
                updatePublishButton();
                return;
            }
            sendPost(title, uploaded.get(0).getRemoteName());
        });
    }

    /** Sends the post: its text, and the clip's stored name and length when there is one. */
    private void sendPost(String title, String voice) {
        String length = TextUtils.isEmpty(voice) ? "0" : String.valueOf(voiceSeconds);
        AnchorApi.publishDynamic(title, voice, length, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                ToastUtil.showToast(msg);
                if (code == 0) {
                    finish();
                } else {
                    updatePublishButton();
                }
            }
        });
    }

    /** Lets the player, the panel and the request go. */
    @Override
    protected void onDestroy() {
        stopVoice();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (voiceView != null) {
            voiceView.onDestroy();
        }
        AnchorApi.cancel("publishDynamic");
        super.onDestroy();
    }
}
