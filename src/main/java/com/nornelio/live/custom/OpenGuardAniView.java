/*
 * The banner that announces a new guard in the room: the guard's image and the text "<nickname>
 * became a guard" slide in from the right, stay for a moment and slide out to the left. The
 * listener hears when the banner is gone, so the room can play the next one.
 */
package com.nornelio.live.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;

import app.imageloader.ImageLoader;

public class OpenGuardAniView extends FrameLayout {

    private final View content;
    private final ImageView imageView;
    private final TextView nameView;
    private AnimEndListener listener;
    private AnimatorSet animatorSet;

    public OpenGuardAniView(Context context) {
        super(context);
        content = LayoutInflater.from(context).inflate(R.layout.view_open_guard_ani, this, false);
        imageView = content.findViewById(R.id.iv_guard);
        nameView = content.findViewById(R.id.tv_guard_name);
        addView(content);
    }

    /** Shows the guard image at url and the guard's nickname. */
    public void setData(String url, String nickName) {
        ImageLoader.loadUrl(getContext(), url, imageView);
        nameView.setText(StringResources.getFormattedString(R.string.live_open_guard_tip, nickName));
    }

    /** Sets the listener told when the banner is gone. */
    public void setOnAnimatorListener(AnimEndListener listener) {
        this.listener = listener;
    }

    /** Slides the banner in, holds it and slides it out. */
    public void start() {
        float width = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator in = ObjectAnimator.ofFloat(content, View.TRANSLATION_X, width, 0f).setDuration(500);
        ObjectAnimator hold = ObjectAnimator.ofFloat(content, View.TRANSLATION_X, 0f, 0f).setDuration(2000);
        ObjectAnimator out = ObjectAnimator.ofFloat(content, View.TRANSLATION_X, 0f, -width).setDuration(500);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(in, hold, out);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animatorSet.start();
    }

    /** Stops the banner without telling the listener. */
    public void cancel() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /** Told when the banner is gone. */
    public interface AnimEndListener {
        void onAnimationEnd();
    }
}
