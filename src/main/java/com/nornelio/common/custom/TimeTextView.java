/*
 * A countdown label: shows the seconds left ("mm:ss") from the time it was given, once a second
 * while running, and stops at zero.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nornelio.common.utils.StringUtils;

public class TimeTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;
    private boolean running;
    private OnRunListener runListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            seconds--;
            setText(StringUtils.formatSeconds(Math.max(seconds, 0)));
            if (seconds <= 0) {
                running = false;
                if (runListener != null) {
                    runListener.onFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The seconds to count down from. */
    public void setTime(long seconds) {
        this.seconds = seconds;
        setText(StringUtils.formatSeconds(Math.max(seconds, 0)));
    }

    /** Starts counting down. */
    public void start() {
        if (running || seconds <= 0) {
            return;
        }
        running = true;
        handler.postDelayed(tick, 1000);
    }

    /** Stops counting down. */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** True while counting down. */
    public boolean isRunning() {
        return running;
    }

    /** Told when the countdown reaches zero. */
    public void setOnRunListener(OnRunListener listener) {
        this.runListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /** Told when the countdown reaches zero. */
    public interface OnRunListener {
        /** The countdown reached zero. */
        void onFinish();
    }
}
