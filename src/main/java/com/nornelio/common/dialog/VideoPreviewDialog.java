/*
 * Plays a picked video full screen before it is used: "use" hands its path and duration (the
 * arguments "videoPath" and "videoDuration") to the video picker, the close button goes back to
 * the grid.
 */
package com.nornelio.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.nornelio.common.R;
import com.nornelio.common.activity.ChooseVideoActivity;

public class VideoPreviewDialog extends AbsDialogFragment implements View.OnClickListener {

    private VideoView videoView;
    private String videoPath;
    /**
     * Bundle.getLong gives 0 when "videoDuration" is missing, so the picker can receive a duration
     * of 0.
     */
    private long videoDuration;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_preview;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are read before the views are set up, because playback below depends on
        // videoPath.
        Bundle args = getArguments();
        if (args != null) {
            videoPath = args.getString("videoPath");
            videoDuration = args.getLong("videoDuration");
        }
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_use).setOnClickListener(this);
        videoView = findViewById(R.id.video_view);
        // With no path, the view stays empty and both buttons only close the dialog.
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
            // Looping is switched on once the player is prepared, so the preview repeats until the
            // dialog closes.
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            videoView.start();
        }
    }

    @Override
    public void onClick(View v) {
        // The path goes to the picker only when the dialog sits on a ChooseVideoActivity and a
        // path was given; otherwise "use" behaves like close.
        if (v.getId() == R.id.btn_use && mContext instanceof ChooseVideoActivity && videoPath != null) {
            ((ChooseVideoActivity) mContext).finishWithVideo(videoPath, videoDuration);
        }
        // Each click, whether use or close, closes the dialog after any hand-off.
        dismiss();
    }

    @Override
    public void onDestroy() {
        // videoView is null if the dialog is destroyed before onActivityCreated ran; stopPlayback
        // releases the player.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
