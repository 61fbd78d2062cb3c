/*
 * Centred prompt showing the current user's avatar in a star frame with two buttons. The "more"
 * button sets the turntable state of the hosting LiveAudienceActivity to 1 when that is the host.
 * The cancel button notifies the optional listener. Both buttons then dismiss the dialog.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAudienceActivity;

public class OpenGuardTipDialogFragment extends AbsDialogFragment {

    private FrameAvatar avatar;
    private TextView moreButton;
    private TextView cancelButton;
    private OnCancelClickListener listener;

    public void setCancelListener(OnCancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_open_tip;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        avatar = findViewById(R.id.dialog_open_tip_avatar);
        moreButton = findViewById(R.id.dialog_open_more);
        cancelButton = findViewById(R.id.dialog_open_cancel);
        // The frame is set first; the avatar image stays empty when no user info exists.
        avatar.setFrame(R.mipmap.icon_guard_star);
        if (CommonAppConfig.getInstance().getUserInfo() != null) {
            avatar.setAvatar(CommonAppConfig.getInstance().getUserInfo().getAvatar());
        }
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other host context the button only dismisses the dialog, with no state
                // change.
                if (mContext instanceof LiveAudienceActivity) {
                    ((LiveAudienceActivity) mContext).setTurntableState(1);
                }
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and must be set before the click; the dialog is
                // dismissed either way.
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Wraps the content and centres it with the centre animation, so the layout decides the
        // size.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.dialogCenterAnim;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * Lets the caller react when the user declines through the cancel button, as distinct from
     * other ways of dismissing.
     */
    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
