/*
 * Shows a video's comments in a full-width dialog anchored to the bottom, driven by a
 * CommentController. The controller is created once from the root layout, given the video id and
 * user from the fragment arguments, then loads. Tapping the root dismisses the dialog, and
 * destroying the fragment releases and drops the controller.
 */
package com.nornelio.video.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.dialog.CommentController;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.video.R;

public class VideoCommentFragment extends AbsDialogFragment {

    protected CommentController commentController;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_comment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An existing controller is reused; after onDestroy nulls it, a new one is built here.
        if (commentController == null) {
            commentController = new CommentController(mContext, findViewById(R.id.root));
            commentController.init();
        }
        Bundle bundle = getArguments();
        // Arguments must be set, or this throws; the keys "videoId" and "videoUser_" must match
        // what the caller put in.
        String videoId = bundle.getString("videoId");
        String videoUser = bundle.getString("videoUser_");
        commentController.setVideoInfo(videoId, videoUser);
        commentController.loadData();

        // Clicks that reach the root and are not taken by child views close the dialog.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, refreshComments would throw because the controller is null.
        commentController.release();
        commentController = null;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // The window is not resized when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setAttributes(lp);
    }

    public void refreshComments() {
        // Valid only between onActivityCreated and onDestroy.
        commentController.refresh();
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

}
