/*
 * Plays a short centred poke animation for the user in the supplied PokeInfo: a frame sequence on
 * an ImageView and a caption that fades in and out. setPokeInfo must be called before the activity
 * is created. onActivityCreated binds the views, fills the caption and calls startFadeIn, which
 * creates an AnimHandler that swaps frames every 120 ms. The handler reads and advances the shared
 * frameIndex, starts fadeOut near the end and finally calls endAnimation.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.R;
import com.nornelio.live.bean.PokeInfo;

import java.lang.ref.WeakReference;

public class LivePokeAnimDialogFragment extends AbsDialogFragment {
    private PokeInfo pokeInfo;
    private ImageView pokeImage;
    private TextView pokeText;
    private AnimHandler handler;
    
    // 帧资源ID列表
    private final int[] animFrames = {
        R.mipmap.poke_anim_0, R.mipmap.poke_anim_2, R.mipmap.poke_anim_4, R.mipmap.poke_anim_6,
        R.mipmap.poke_anim_8, R.mipmap.poke_anim_10, R.mipmap.poke_anim_11, R.mipmap.poke_anim_12,
        R.mipmap.poke_anim_14, R.mipmap.poke_anim_16, R.mipmap.poke_anim_17, R.mipmap.poke_anim_18,
        R.mipmap.poke_anim_20, R.mipmap.poke_anim_22, R.mipmap.poke_anim_23, R.mipmap.poke_anim_24
    };
    
    /**
     * Index of the next frame in animFrames. Only AnimHandler advances it, one step per 120 ms
     * tick.
     */
    private int frameIndex = 0;

    /**
     * Pending ticks are removed first so that no message can reach the views after the dialog is
     * dismissed.
     */
    private void endAnimation() {
        handler.removeCallbacksAndMessages(null);
        pokeText.setVisibility(View.GONE);
        pokeText.clearAnimation();
        dismiss();
    }

    public void setPokeInfo(PokeInfo pokeInfo) {
        this.pokeInfo = pokeInfo;
    }

    private void startFadeIn() {
        handler = new AnimHandler(this);
        // The first frame appears 120 ms after start, at the same pace as every later frame.
        // Meanwhile the caption fades in over the first 480 ms.
        handler.sendEmptyMessageDelayed(0, 120);

        // 淡入动画
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(480);
        pokeText.startAnimation(animation);
    }

    private void fadeOut() {
        pokeText.clearAnimation();
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(480);
        // Fill-after keeps the caption at zero alpha once the fade ends, so it does not snap back
        // to full opacity before the dialog closes.
        animation.setFillAfter(true);
        pokeText.startAnimation(animation);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_poke_anim;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without user info the method returns before the views are bound or a handler is created,
        // so the animation never starts.
        if (pokeInfo == null || pokeInfo.getUserInfo() == null) {
            Logger.logDebug("poke :用户信息为空");
            return;
        }

        pokeImage = findViewById(R.id.iv_poke);
        pokeText = findViewById(R.id.tv_poke);


        if (pokeInfo.getUserInfo().getUserNiceName() != null) {
            pokeText.setText(String.format(mContext.getString(R.string.live_anchor_poke_user), pokeInfo.getUserInfo().getUserNiceName()));
        }

        Logger.logDebug("poke :" + pokeInfo.getUserInfo().getUserNiceName());
        startFadeIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 120);
        }
    }

    @Override
    public void onPause() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.dialogCenterAnim;
        window.setAttributes(params);
    }

    private static class AnimHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while messages are still queued. If
         * the reference has been cleared, the sequence simply stops.
         */
        private final WeakReference<LivePokeAnimDialogFragment> fragmentRef;

        AnimHandler(LivePokeAnimDialogFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LivePokeAnimDialogFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.animFrames == null ||
                fragment.frameIndex < 0 || fragment.frameIndex >= fragment.animFrames.length) {
                if (fragment != null) {
                    fragment.endAnimation();
                }
                return;
            }

            fragment.pokeImage.setImageResource(fragment.animFrames[fragment.frameIndex]);
            fragment.frameIndex++;

            // 在倒数第5帧时开始淡出
            if (fragment.frameIndex == fragment.animFrames.length - 5) {
                // With 16 frames, the fade starts when frameIndex reaches 11. That happens right
                // after frame 10 is shown, at about 1320 ms, so the 480 ms fade ends near 1800 ms.
                fragment.fadeOut();
            }

            // 动画结束
            if (fragment.frameIndex == fragment.animFrames.length - 1) {
                // The sequence ends when frameIndex reaches 15, right after frame 14 is shown at
                // about 1800 ms. Frames 0 through 14 are displayed, and the dialog closes just as
                // the caption fade finishes.
                fragment.endAnimation();
            } else {
                sendEmptyMessageDelayed(0, 120);
            }
        }
    }
}
