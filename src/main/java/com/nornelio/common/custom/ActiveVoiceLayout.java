/*
 * The voice clip of a dynamic: a play button and the clip's seconds. A tap while stopped asks the
 * listener for the clip (onRequestVoice, with the clip's URL) unless the file is already known,
 * in which case it plays (onPlayVoice); a tap while playing stops (onStopVoice). While playing the
 * seconds count down; at zero the clip stops by itself.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.utils.DensityUtils2;

import java.io.File;

public class ActiveVoiceLayout extends LinearLayout {

    /** What the clip asks of its list. */
    public interface VoiceActionListener {
        /** The clip's file is needed: fetch it, then setVoiceFile and startPlay. */
        void onRequestVoice(ActiveVoiceLayout voiceLayout, String voiceUrl);

        /** The clip was stopped by the user or ran out. */
        void onStopVoice();

        /** Play this file for the clip. */
        void onPlayVoice(ActiveVoiceLayout voiceLayout, File voiceFile);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView playView;
    private final TextView secondsView;
    private VoiceActionListener listener;
    private String voiceUrl;
    private File voiceFile;
    private int secondsMax;
    private int secondsLeft;
    private boolean playing;

    public ActiveVoiceLayout(Context context) {
        this(context, null);
    }

    public ActiveVoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActiveVoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        addView(playView, new LayoutParams(DensityUtils2.dp2px(24), DensityUtils2.dp2px(24)));
        secondsView = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtils2.dp2px(6);
        addView(secondsView, lp);
        setOnClickListener(v -> onTap());
        showSeconds(0);
    }

    public void setActionListener(VoiceActionListener listener) {
        this.listener = listener;
    }

    /** The clip's length in seconds. */
    public void setSecondsMax(int secondsMax) {
        this.secondsMax = Math.max(0, secondsMax);
        if (!playing) {
            showSeconds(this.secondsMax);
        }
    }

    /** The clip's URL; a new URL forgets the file of the old one. */
    public void setVoiceUrl(String voiceUrl) {
        if (!TextUtils.equals(this.voiceUrl, voiceUrl)) {
            stopPlay();
            voiceFile = null;
        }
        this.voiceUrl = voiceUrl;
    }

    /** The clip's downloaded file. */
    public void setVoiceFile(File voiceFile) {
        this.voiceFile = voiceFile;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Plays the known file: the listener plays it, the seconds count down. */
    public void startPlay() {
        if (voiceFile == null) {
            return;
        }
        handler.removeCallbacks(tick);
        playing = true;
        playView.setImageResource(android.R.drawable.ic_media_pause);
        secondsLeft = secondsMax;
        showSeconds(secondsLeft);
        handler.postDelayed(tick, 1000);
        if (listener != null) {
            listener.onPlayVoice(this, voiceFile);
        }
    }

    /** Shows the clip stopped (the player is the listener's). */
    public void stopPlay() {
        handler.removeCallbacks(tick);
        playing = false;
        playView.setImageResource(android.R.drawable.ic_media_play);
        showSeconds(secondsMax);
    }

    private void onTap() {
        if (listener == null) {
            return;
        }
        if (playing) {
            stopPlay();
            listener.onStopVoice();
        } else if (voiceFile != null && voiceFile.exists()) {
            startPlay();
        } else if (!TextUtils.isEmpty(voiceUrl)) {
            listener.onRequestVoice(this, voiceUrl);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                stopPlay();
                if (listener != null) {
                    listener.onStopVoice();
                }
                return;
            }
            showSeconds(secondsLeft);
            handler.postDelayed(this, 1000);
        }
    };

    private void showSeconds(int seconds) {
        secondsView.setText(seconds + "\"");
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
