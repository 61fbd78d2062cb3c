/*
 * Frame animation of an ImageView: shows a list of drawable resources one after the other at a
 * fixed frame time, looping until stopped unless repeat is turned off (then it stays on the last
 * frame). Used for the PK win marks and the voice-play waves.
 */
package anim;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays drawable frames on an ImageView.
 */
public class WinAnimator {

    private final ImageView imageView;
    private final int[] frames;
    private final int frameTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean repeat = true;
    private boolean running;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            imageView.setImageResource(frames[index]);
            index++;
            if (index >= frames.length) {
                if (!repeat) {
                    running = false;
                    return;
                }
                index = 0;
            }
            handler.postDelayed(this, frameTime);
        }
    };

    /** Creates the animation of {@code frames} on {@code imageView}, {@code frameTime} ms a frame. */
    public WinAnimator(ImageView imageView, int[] frames, int frameTime) {
        this.imageView = imageView;
        this.frames = frames == null ? new int[0] : frames;
        this.frameTime = frameTime;
    }

    /** Sets whether the frames loop (the default) or stop on the last one. */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /** Starts from the first frame; does nothing without frames or an image view. */
    public void start() {
        handler.removeCallbacks(next);
        if (imageView == null || frames.length == 0) {
            return;
        }
        index = 0;
        running = true;
        next.run();
    }

    /** Stops on the frame shown now. */
    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }

    /** Returns whether the animation is running. */
    public boolean isRunning() {
        return running;
    }
}
