/*
 * Bottom dialog that asks the viewer to follow a user whose nickname, avatar, uid and frame arrive
 * as arguments. onActivityCreated binds the views, fills them from the Bundle and posts a task
 * that dismisses the dialog after 5 seconds. Tapping the follow text sends the follow request and
 * dismisses at once. Tapping the surrounding layout only dismisses. onDestroy removes the pending
 * task so it cannot run after the dialog is gone.
 */
package com.nornelio.live.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;

import picker.ResultCallback;

public class LiveGuidenceFollowFragment extends AbsDialogFragment {
    private ImageView sexIcon;
    private FrameAvatar avatarView;
    private TextView nameView;
    private TextView attentionView;
    private RelativeLayout attentionLayout;
    private String nickname;
    private String avatarUrl;
    private String uid;
    private String frameUrl;
    private Handler handler;
    Runnable dismissTask;

    @Override
    protected int getLayoutId() {
        return R.layout.view_guidence_follow;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sexIcon = findViewById(R.id.iv_sex);
        attentionLayout = findViewById(R.id.rl_attention);
        avatarView = findViewById(R.id.riv_avatar);
        nameView = findViewById(R.id.tv_name);
        attentionView = findViewById(R.id.tv_attention);
        // The arguments must be a Bundle. A missing Bundle throws NullPointerException here, and a
        // missing key leaves its field null.
        Bundle bundle = getArguments();
        nickname = bundle.getString("nickname");
        avatarUrl = bundle.getString("avatar");
        uid = bundle.getString("uid");
        frameUrl = bundle.getString("frame");
        avatarView.setRoundedColor(R.color.white);
        avatarView.setRoundeWidth(DensityUtils2.dp(2));
        avatarView.setRoundeOval(true);
        avatarView.load(avatarUrl, frameUrl);
        nameView.setText(nickname);

        attentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        handler = new Handler();
        dismissTask = new Runnable() {
            @Override
            public void run() {
                Logger.logError("LiveGuidenceFollowFragment", "runnable");
                // dismiss can throw when the fragment can no longer commit, for example after its
                // state is saved. The catch keeps the delayed task from crashing the app.
                try {
                    dismiss();
                } catch (Exception ignored) {

                }
            }
        };
        attentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is called right after this call, not in the callback, so closing the
                // dialog never waits for the result.
                CommonHttpUtil.setAttention(uid, new ResultCallback<Integer>() {
                    @Override
                    public void callback(Integer isAttention) {
                        isAttention.intValue();
                    }
                });
                dismiss();
            }
        });

        handler.postDelayed(dismissTask,
                5000);
    }

    @Override
    public void onDestroy() {
        avatarView.clear();
        // Removing the task and then every callback and message keeps the 5-second dismiss from
        // reaching a destroyed fragment.
        handler.removeCallbacks(dismissTask);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * The window spans the full width at the bottom, with its height sized to the content, and
     * enters with bottomToTopAnim.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
