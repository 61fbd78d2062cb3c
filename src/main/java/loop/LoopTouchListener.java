/*
 * Listener for the touch events of a looping (carousel) view, so its host can pause auto-scroll.
 */
package loop;

import android.view.MotionEvent;

/**
 * Receives the touch events of a looping view.
 */
public interface LoopTouchListener {

    /** Called with each touch event. */
    void onTouch(MotionEvent event);
}
