/*
 * Shows a red-pack banner that slides in from the right edge of the screen, holds for five
 * seconds, then slides out to the left and tells the listener it is gone. setData fills in the
 * name, the avatar with an optional frame and the grade, and keeps the room info that a tap on the
 * banner passes to the listener. startAnimation chains the enter and exit animators through
 * listeners, and each listener is removed once it fires so the next call adds a fresh one instead
 * of stacking. hideImmediately and cancelAnimations drop the listeners and stop both animators, so
 * no end callback reaches onHide.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.custom.GradeView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.GlobalRedPack;
import com.nornelio.live.bean.GlobalRoomInfo;

/**
 * @Description: 全局红包横幅
 */
public class GlobalRedPackView extends AbsRelativeView<GlobalRedPack> {

    private TextView userName;
    private GradeView gradeView;
    private FrameAvatar avatarView;
    private static final int avatarSize = DensityUtils2.dp2px(36);
    /**
     * Both animators move redPackLayout along TRANSLATION_X by one screen width; they are built
     * once in initViews and reused for every banner.
     */
    private ObjectAnimator enterAnimator, exitAnimator;
    private Runnable exitTask;
    private GlobalRedPackListener hideListener;
    /**
     * Set by setData and reset to null when setData gets null, so a click after that reports null.
     */
    private GlobalRoomInfo roomInfo;
    private RelativeLayout redPackLayout;
    public GlobalRedPackView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        redPackLayout = (RelativeLayout) findView(R.id.rl_red_pack);
        userName = (TextView) findView(R.id.tv_user);
        avatarView = (FrameAvatar) findView(R.id.avatar);
        gradeView = (GradeView) findView(R.id.gv_user);
        userName.setText("");
        int entranceWidth = DensityUtils2.getScreenWidth(getContext());
        // Starts one screen width to the right, e.g. 1080 px off-screen on a 1080 px wide display,
        // and ends at the laid-out position.
        enterAnimator = ObjectAnimator.ofFloat(redPackLayout, View.TRANSLATION_X, entranceWidth, 0);
        enterAnimator.setDuration(1500);
        enterAnimator.setInterpolator(new DecelerateInterpolator());
        exitAnimator = ObjectAnimator.ofFloat(redPackLayout, View.TRANSLATION_X, 0, -entranceWidth);
        exitAnimator.setDuration(1500);
        exitAnimator.setInterpolator(new AccelerateInterpolator());
        // Taps go to onRedPackClick with whatever room info the last setData stored.
        redPackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hideListener != null)
                    hideListener.onRedPackClick(roomInfo);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_global_red_pack;
    }

    public void hideImmediately(){
        // Listeners are removed before cancel because cancel still delivers onAnimationEnd, which
        // would otherwise schedule the exit or call onHide.
        redPackLayout.removeCallbacks(exitTask);
        enterAnimator.removeAllListeners();
        enterAnimator.cancel();
        exitAnimator.removeAllListeners();
        exitAnimator.cancel();
        redPackLayout.setVisibility(GONE);
    }

    public void cancelAnimations(){
        redPackLayout.removeCallbacks(exitTask);
        enterAnimator.removeAllListeners();
        enterAnimator.cancel();
        exitAnimator.removeAllListeners();
        exitAnimator.cancel();
        redPackLayout.setVisibility(GONE);
    }

    public void startAnimation() {
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The layout becomes visible only when the enter slide begins, so the banner is
                // never seen at its resting place before it slides in.
                redPackLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the listener here keeps repeated startAnimation calls from stacking end
                // callbacks on the shared animator.
                enterAnimator.removeAllListeners();
                enterAnimator.cancel();
                // Holds the banner for 5000 ms before the exit slide, so a full cycle is 1500 ms
                // in, 5000 ms hold and 1500 ms out, 8 s in all.
                redPackLayout.postDelayed(exitTask = new Runnable() {
                    @Override
                    public void run() {
                        exitAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                exitAnimator.removeAllListeners();
                                exitAnimator.cancel();
                                // After the exit slide the layout is hidden and onHide tells the
                                // owner this banner has finished.
                                redPackLayout.setVisibility(GONE);
                                redPackLayout.clearAnimation();
                                if (hideListener != null) {
                                    hideListener.onHide();
                                }
                            }
                        });
                        exitAnimator.start();
                    }
                }, 5000);
            }
        });
        enterAnimator.start();
    }

    public void setOnHideListener(GlobalRedPackListener listener){
        hideListener = listener;
    }

    public GlobalRedPackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalRedPackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(GlobalRedPack data) {
        // A null bean changes no text or images; it only clears the room info.
        if (data == null) {
            roomInfo = null;
            return;
        }
        String nick = data.getUname();
        if (nick == null) {
            nick = "";
        }
        userName.setText(nick);

        String avatar = data.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            String avatarFrame = "";
            // The frame thumb is used only when red info and its header frame are both present;
            // otherwise an empty frame string is passed.
            if (data.getRed_info() != null && data.getRed_info().getHeader_frame() != null)
                avatarFrame = data.getRed_info().getHeader_frame().getThumb();
            avatarView.setAvatarWithFrame(data.getAvatar(), avatarFrame);
        } else {
            avatarView.setDefault(R.drawable.trans_bg);
        }

        try {
            // The level arrives as a string; a null or non-numeric value is logged and the grade
            // keeps its previous value.
            gradeView.setUserGrade(Integer.parseInt(data.getLevel()));
        } catch (Exception e) {
            Logger.logError("global", "等级信息转换错误:" + e.getMessage());
        }
        this.roomInfo = data.getRoomInfo();
    }

    public interface GlobalRedPackListener {
        void onHide();
        void onRedPackClick(GlobalRoomInfo roomInfo);
    }
}
