/*
 * Plays a recorded video (argument "videoPathReal") full screen: close goes back, delete tells the
 * listener (which drops the video) and closes.
 */
package com.nornelio.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.nornelio.common.R;

/**
 * Both buttons share onClick, which tells them apart by view id, so a new button in the layout
 * needs a listener set in onActivityCreated and a branch there.
 */
public class ActiveVideoPreviewDialog extends AbsDialogFragment implements View.OnClickListener {

    /** Hears the delete button. */
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    private VideoView videoView;
    /**
     * Stays null until setOnDeleteClickListener is called; a delete click then only closes the
     * dialog.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_active_video_preview;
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
        // Stretches the window to the whole screen in both directions, so the video view can fill
        // it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        videoView = findViewById(R.id.video_view);
        Bundle args = getArguments();
        // With no arguments, or no "videoPathReal" string in them, nothing plays, but both buttons
        // still close the dialog.
        String videoPath = args == null ? null : args.getString("videoPathReal");
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
            // Looping is switched on only once the player is prepared, so the clip restarts from
            // its start each time it ends.
            videoView.setOnPreparedListener(mp -> mp.setLooping(true));
            videoView.start();
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it is told about the delete while the dialog is
        // still showing.
        if (v.getId() == R.id.btn_delete && onDeleteClickListener != null) {
            onDeleteClickListener.onDeleteClick();
        }
        // Every click, on close or delete, ends here and closes the dialog.
        dismiss();
    }

    @Override
    public void onDestroy() {
        // videoView is null if the dialog is destroyed before onActivityCreated ran; stopPlayback
        // releases the player before the views go.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
