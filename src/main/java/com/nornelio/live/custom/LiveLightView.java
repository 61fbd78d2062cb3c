/*
 * An image view that flies along a path for 3 seconds. startLight animates a distance from 0 to
 * the path length. Each frame, the update listener turns that distance into scale, alpha and a
 * position from PathMeasure. When the run ends the view is marked idle so it can be started again.
 * After cancel(), startLight does nothing.
 */
package com.nornelio.live.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LiveLightView extends AppCompatImageView {
    /**
     * Static, so one value is shared by every instance; it is subtracted from the path's y on each
     * frame.
     */
    public static int offsetY;

    private boolean idle;                       //空闲状态
    private float pathLength;                   //路径长度
    private float[] position;                   //当前点的实时位置
    private PathMeasure pathMeasure;
    private ValueAnimator animator;
    private TimeInterpolator interpolator;

    private boolean cancelled;

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            float value = (Float) animation.getAnimatedValue();

            // progress runs from 0 to 1. Below 0.08 the view grows from 0 to about 1 (0.08 × 12.5
            // = 1). After that it grows from 1.04 to 1.5 at the end.
            float progress = value / pathLength;

            if (progress < 0.08f) {
                setScaleX(progress * 12.5f);
                setScaleY(progress * 12.5f);
            } else {
                setScaleX(progress * 0.5f + 1);
                setScaleY(progress * 0.5f + 1);
            }

            // After halfway it fades linearly: p = 0.75 gives alpha 0.5, and p = 1 gives 0.
            if (progress > 0.5f) {
                setAlpha(2 * (1f - progress));
            }

            // Fills position with the x and y at the current distance; the tangent is not needed,
            // so null is passed.
            pathMeasure.getPosTan(value, position, null);
            setX(position[0]);
            setY(position[1] - offsetY);
        }
    };

    private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // A finished run leaves alpha at 0, so it is reset at each start.
            setAlpha(1f);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // startLight itself never clears idle, so idle stays true from the first finished run
            // until setIdle(false) is called.
            setIdle(true);
        }
    };

    public LiveLightView(Context context) {
        this(context, null);
    }

    public LiveLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Setting the flag blocks later startLight calls. ValueAnimator.cancel() still delivers
     * onAnimationEnd before the listeners are dropped, so the view ends up idle.
     */
    public void cancel() {
        cancelled = true;
        if (animator != null) {
            if (animator.isStarted() || animator.isRunning()) {
                animator.cancel();
            }
        }
        updateListener = null;
        animatorListener = null;
    }

    public boolean isIdle() {
        return idle;
    }

    public void startLight(PathMeasure pathMeasure) {

        if (cancelled) return;

        this.pathMeasure = pathMeasure;
        position = new float[2];
        pathLength = pathMeasure.getLength();
        // The animated value is the distance travelled along the path, matching what getPosTan
        // expects. A null interpolator makes ValueAnimator run linearly.
        animator = ValueAnimator.ofFloat(0.0f, pathLength);

        animator.setDuration(3000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        animator.start();
    }

    public void setIdle(boolean idle) {
        this.idle = idle;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }
}
