/*
 * Converts density-independent pixels to pixels for the screen of a context.
 */
package display;

import android.content.Context;

/**
 * dp to px conversion.
 */
public final class DpConverter {

    private DpConverter() {
    }

    /** Returns {@code dp} in pixels, rounded to the nearest pixel. */
    public static int toPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
