/*
 * Shows a win notice that slides in from the right, waits one second, then slides out to the left
 * and calls onHide. setData builds the congratulations text from the nickname and loads the
 * avatar, adding a CDN prefix when the path is relative. Both animators share one
 * accelerate-decelerate interpolator and move container by one screen width, and startAnimation
 * chains them through listeners that are removed once they fire. cancelAnimations and
 * hideImmediately run the same steps, dropping the listeners before cancel so no end callback
 * runs.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveHourListBean;

/**
 * @Description: 中奖通知弹窗
 */
public class GlobalWinHourView extends AbsRelativeView<LiveHourListBean> {

    private RelativeLayout container;
    private FrameAvatar avatarView;
    private TextView contentText;
    /**
     * Built once in initViews and reused for every notice; each slide lasts 1000 ms.
     */
    private ObjectAnimator enterAnimator, exitAnimator;
    private Runnable exitRunnable;
    private GlobalWinHourView.GlobalWinHourListener hideListener;
    public GlobalWinHourView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        container = (RelativeLayout) findView(R.id.rl_red_main);
        avatarView = (FrameAvatar) findView(R.id.avatar);
        contentText = (TextView) findView(R.id.tv_content);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        int entranceWidth = DensityUtils2.getScreenWidth(getContext());
        // The enter slide goes from one screen width right to 0, and the exit slide from 0 to one
        // screen width left.
        enterAnimator = ObjectAnimator.ofFloat(container, View.TRANSLATION_X, entranceWidth, 0);
        enterAnimator.setDuration(1000);
        enterAnimator.setInterpolator(interpolator);
        exitAnimator = ObjectAnimator.ofFloat(container, View.TRANSLATION_X, 0, -entranceWidth);
        exitAnimator.setDuration(1000);
        exitAnimator.setInterpolator(interpolator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_win_hour;
    }

    public void cancelAnimations(){
        container.removeCallbacks(exitRunnable);
        // Listeners go first because cancel still delivers onAnimationEnd, which would start the
        // exit chain or call onHide.
        enterAnimator.removeAllListeners();
        enterAnimator.cancel();
        exitAnimator.removeAllListeners();
        exitAnimator.cancel();
        container.setVisibility(GONE);
    }

    public void hideImmediately(){
        container.removeCallbacks(exitRunnable);
        enterAnimator.removeAllListeners();
        enterAnimator.cancel();
        exitAnimator.removeAllListeners();
        exitAnimator.cancel();
        container.setVisibility(GONE);
    }

    public void startAnimation() {
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The container is shown only as the enter slide starts.
                container.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removed so the next startAnimation adds its listener to a clean animator instead
                // of stacking a second one.
                enterAnimator.removeAllListeners();
                enterAnimator.cancel();
                // A full cycle is 1000 ms in, 1000 ms hold and 1000 ms out, 3 s in all.
                exitRunnable = new Runnable() {
                    @Override
                    public void run() {
                        exitAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                exitAnimator.removeAllListeners();
                                exitAnimator.cancel();
                                container.setVisibility(GONE);
                                container.clearAnimation();
                                if (hideListener != null) {
                                    hideListener.onHide();
                                }
                            }
                        });
                        exitAnimator.start();
                    }
                };
                container.postDelayed(exitRunnable, 1000);
            }
        });
        enterAnimator.start();
    }

    public void setOnHideListener(GlobalWinHourView.GlobalWinHourListener listener){
        hideListener = listener;
    }

    public GlobalWinHourView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalWinHourView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(LiveHourListBean data) {
        // Null data leaves the previous text and avatar in place.
        if (data == null) return;
        String nickName = data.getUserNiceName();
        // A null nickname becomes empty so the formatted text never shows "null".
        if (TextUtils.isEmpty(nickName)) nickName = "";
        contentText.setText(String.format("Congrats to %s for winning the Hourly",nickName));
        String avatar = data.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // The "http" check also covers "https", so any path that starts with http is used as
            // it is; any other path, e.g. "a/b.png", gets the prefix put in front of it.
            if (!avatar.startsWith("https")&&!avatar.startsWith("http")){
                avatar = String.format("%s%s", "https://cdn.example/", avatar);
                avatarView.setAvatar(avatar);
            }else {
                avatarView.setAvatar(avatar);
            }
        } else {
            // With no avatar the default image is shown.
            avatarView.setDefault(R.mipmap.default_avatar);
        }
    }

    public interface GlobalWinHourListener {
        void onHide();
    }
}
