/*
 * The balloon that floats up through the audience's room when a balloon gift round opens: an image
 * that rises from the bottom of its parent to the top over a few seconds. The listener hears when
 * the flight starts (the room asks the server for the gift then) and when it ends (the room removes
 * the view and shows the result).
 */
package com.nornelio.live.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nornelio.live.R;

public class BalloonView extends FrameLayout {

    /** How long the balloon takes to cross its parent, in milliseconds. */
    private static final long FLIGHT_MILLIS = 4000;

    private final ImageView balloonImage;
    private OnAnimationListener listener;
    private ObjectAnimator animator;

    public BalloonView(Context context) {
        super(context);
        balloonImage = new ImageView(context);
        balloonImage.setImageResource(R.mipmap.icon_balloon);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(balloonImage, params);
    }

    /** Sets the listener told when the flight starts and ends. */
    public void setOnAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    /** Starts the flight once the view is in a window. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::startFlight);
    }

    /** Stops the flight when the view leaves the window. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void startFlight() {
        float distance = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        animator = ObjectAnimator.ofFloat(balloonImage, View.TRANSLATION_Y, 0f, -distance);
        animator.setDuration(FLIGHT_MILLIS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /** Told when the flight starts and when it ends. */
    public interface OnAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
