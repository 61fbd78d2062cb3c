/*
 * The comment input of a video, shown at the bottom over the comment list by
 * AbsVideoCommentActivity.showInputDialog. Its arguments say whether the emoji panel opens first
 * ("videoOpenFace"), how tall that panel is ("videoFaceHeight") and which comment is being
 * answered ("videoCommnetBean"): that bean names the video and, when it has an id, the comment
 * replied to. The emoji panel is the activity's, moved into this dialog while it shows; emoji taps
 * come back through sendText. sendComment posts the text and, on success, dismisses the dialog and
 * refreshes the comment list.
 */
package com.nornelio.video.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.video.R;
import com.nornelio.video.activity.AbsVideoCommentActivity;
import com.nornelio.video.bean.VideoCommentBean;

import api.VideoHttpApi;

public class VideoInputDialogFragment extends AbsDialogFragment {

    private EditText input;
    private FrameLayout faceContainer;
    private VideoCommentBean commentBean;
    /**
     * Name of the author replied to, or null for a comment on the video itself.
     */
    private String replyName;
    private String hint;
    /**
     * True while a post is under way, so a second tap does not send the text twice.
     */
    private boolean sending;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_input;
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
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Sets whom the comment answers and the hint of the text box; call before show.
     */
    public void setReplyInfo(String commentName, String hint) {
        this.replyName = commentName;
        this.hint = hint;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        input = findViewById(R.id.input);
        faceContainer = findViewById(R.id.face_container);
        Bundle args = getArguments();
        boolean openFace = false;
        int faceHeight = 0;
        if (args != null) {
            openFace = args.getBoolean("videoOpenFace", false);
            faceHeight = args.getInt("videoFaceHeight", 0);
            commentBean = args.getParcelable("videoCommnetBean");
        }
        if (!TextUtils.isEmpty(hint)) {
            input.setHint(hint);
        } else if (!TextUtils.isEmpty(replyName)) {
            input.setHint(StringResources.getFormattedString(R.string.video_comment_reply, replyName));
        } else {
            input.setHint(R.string.video_comment_hint);
        }
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment();
                return true;
            }
            return false;
        });
        findViewById(R.id.btn_send_comment).setOnClickListener(v -> sendComment());
        if (faceHeight > 0) {
            faceContainer.getLayoutParams().height = faceHeight;
        }
        findViewById(R.id.btn_face).setOnClickListener(v -> showFace(faceContainer.getVisibility() != View.VISIBLE));
        showFace(openFace);
    }

    /**
     * Shows or hides the activity's emoji panel under the text box.
     */
    private void showFace(boolean show) {
        if (show && mContext instanceof AbsVideoCommentActivity) {
            View faceView = ((AbsVideoCommentActivity) mContext).getFaceView();
            if (faceView.getParent() != faceContainer) {
                if (faceView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) faceView.getParent()).removeView(faceView);
                }
                faceContainer.addView(faceView);
            }
            faceContainer.setVisibility(View.VISIBLE);
        } else {
            faceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Puts text from the emoji panel at the cursor.
     */
    public void sendText(String content, int barrageStyle) {
        if (input == null || content == null) {
            return;
        }
        int start = Math.max(input.getSelectionStart(), 0);
        input.getText().insert(start, content);
    }

    /**
     * Posts the typed text as a comment on the video, or as a reply when the bean names a
     * comment. Empty text only shows a hint.
     */
    public void sendComment() {
        if (input == null || sending) {
            return;
        }
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showResToast(R.string.video_comment_hint);
            return;
        }
        if (commentBean == null) {
            return;
        }
        sending = true;
        VideoHttpApi.setComment(commentBean.getVideoId(), commentBean.getUid(), commentBean.getId(), content, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                sending = false;
                if (code == 0) {
                    input.setText("");
                    dismissInput();
                    if (mContext instanceof AbsVideoCommentActivity) {
                        ((AbsVideoCommentActivity) mContext).refreshCommentList(true);
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onError() {
                sending = false;
            }
        });
    }

    /**
     * Closes the dialog.
     */
    public void dismissInput() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        if (faceContainer != null) {
            faceContainer.removeAllViews();
        }
        super.onDestroyView();
    }
}
