/*
 * Shows a centred reminder dialog that loops a bundled guard video through a Zego media player and
 * falls back to a static image if loading fails. init wires the three buttons, reuses or creates
 * the shared Zego engine, binds a canvas to the TextureView and starts playback. The load callback
 * routes into onPlayerState. "Don't remind" stores the start of today under "day_remind_guard".
 * "Open" dismisses the dialog and, when hosted by LiveAudienceActivity, calls
 * setTurntableState(0). onDestroy stops playback, detaches the view and destroys the player.
 */
package com.nornelio.live.dialog;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.imageloader.ImageLoader;
import app.voice.ZegoConfigHelper;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.FileCopyUtil;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;

import java.io.File;
import java.lang.ref.WeakReference;

public class RemindGuardDialogFragment extends AbsDialogFragment {

    private TextView openButton;
    private TextureView videoView;
    private ZegoExpressEngine engine;
    private ZegoMediaPlayer mediaPlayer;
    private ZegoCanvas canvas;
    private ImageView avatarView;
    private String imageUrl;

    /**
     * The URL is used only when video loading fails. If it is null or empty, nothing is shown in
     * its place. It is kept in the arguments, which the system's re-creation keeps.
     */
    public RemindGuardDialogFragment(String imageUr) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUr);
        setArguments(args);
    }

    public RemindGuardDialogFragment() {
        this(null);
    }

    private void onNoRemindClick(View view) {
        // Saves today's start in milliseconds rather than the current time, so every value written
        // on the same day is identical.
        PreferenceHelper.getInstance().putLong("day_remind_guard", DateUtils.getTodayStartMillis());
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Dismisses first, then tells the activity. Any other host only gets the dismiss.
     */
    private void onOpenClick(View view) {
        dismiss();
        if (mContext instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) mContext).setTurntableState(0);
        }
    }

    /**
     * Receives the load result code, where 0 means success and playback starts. Any non-zero code
     * shows the image instead.
     */
    private void onPlayerState(int state) {
        if (state == 0) {
            mediaPlayer.start();
        } else {
            // 播放失败时显示静态图片
            if (!TextUtils.isEmpty(imageUrl)) {
                avatarView.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(mContext, imageUrl, avatarView);
            }
        }
    }

    private void playGuardVideo() {
        // Creates the player once and reuses it on later calls. The null check that follows covers
        // the case where creation returns no player.
        if (mediaPlayer == null) {
            mediaPlayer = engine.createMediaPlayer();
        }
        if (mediaPlayer != null) {
            mediaPlayer.enableRepeat(true);
            mediaPlayer.setPlayerCanvas(canvas);
            // Sets the view mode on the same canvas object that was just attached to the player.
            canvas.viewMode = ZegoViewMode.SCALE_TO_FILL;
            // Returns early when already playing, so calling this again does not reload or restart
            // the clip.
            if (mediaPlayer.getCurrentState() == ZegoMediaPlayerState.PLAYING) {
                return;
            }
            // Turns the bundled asset into a file, because loadResource takes an absolute path.
            // The load callback arrives later, asynchronously.
            File player = FileCopyUtil.getAssetFile(mContext, "guard_tip.mp4");
            mediaPlayer.loadResource(player.getAbsolutePath(), state -> onPlayerState(state));
        }
    }

    private void init() {
        openButton = findViewById(R.id.tv_open);
        videoView = findViewById(R.id.video_view);
        avatarView = findViewById(R.id.avatar);
        findViewById(R.id.tv_no_remind).setOnClickListener(v -> onNoRemindClick(v));
        findViewById(R.id.view_close).setOnClickListener(v -> onCloseClick(v));
        openButton.setOnClickListener(v -> onOpenClick(v));
        // Reuses the existing engine instance and creates one only when none exists.
        engine = ZegoExpressEngine.getEngine();
        if (engine == null) {
            // Zego app id and app sign are placeholders
            engine = ZegoExpressEngine.createEngine(0L, "YOUR_ZEGO_APP_SIGN",
                    false, ZegoConfigHelper.getScenario(), (Application) mContext.getApplicationContext(), null);
        }
        engine.enableHardwareDecoder(true);
        // The canvas must exist before playGuardVideo runs, because that method attaches it to the
        // player and sets its mode.
        canvas = new ZegoCanvas(videoView);
        playGuardVideo();
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.customDialogStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remind_guard;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageUrl = getArguments().getString("imageUrl");
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = new WeakReference<>(getActivity()).get();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls stop only while the player is playing, then always calls clearView to detach the
        // player from the canvas and hands the player back to the engine.
        if (mediaPlayer != null) {
            if (mediaPlayer.getCurrentState() == ZegoMediaPlayerState.PLAYING) {
                mediaPlayer.stop();
            }
            mediaPlayer.clearView();
            engine.destroyMediaPlayer(mediaPlayer);
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim2);
        WindowManager.LayoutParams params = window.getAttributes();
        // Centres the dialog and keeps its size as the layout and style define it.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
