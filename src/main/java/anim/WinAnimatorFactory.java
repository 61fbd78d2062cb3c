/*
 * Creates the frame animations (WinAnimator) of the app's image views.
 */
package anim;

import android.widget.ImageView;

/**
 * Factory of frame animations.
 */
public final class WinAnimatorFactory {

    private static final WinAnimatorFactory INSTANCE = new WinAnimatorFactory();

    private WinAnimatorFactory() {
    }

    /** Returns the factory. */
    public static WinAnimatorFactory getInstance() {
        return INSTANCE;
    }

    /** Creates the animation of {@code frames} on {@code imageView}, {@code frameTime} ms a frame. */
    public WinAnimator create(ImageView imageView, int[] frames, int frameTime) {
        return new WinAnimator(imageView, frames, frameTime);
    }
}
