/*
 * Offset listener of an AppBarLayout that reports the state of the bar instead of its offset:
 * EXPANDED (1) at offset 0, COLLAPSED (2) at the full scroll range and IDLE (3) in between; each
 * state is reported once when it is entered.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports the expanded, collapsed and idle states of an app bar.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /** The bar is fully open. */
    public static final int EXPANDED = 1;
    /** The bar is fully closed. */
    public static final int COLLAPSED = 2;
    /** The bar is between open and closed. */
    public static final int IDLE = 3;

    private int currentState = IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state;
        if (verticalOffset == 0) {
            state = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = COLLAPSED;
        } else {
            state = IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /** The bar entered {@code state} (EXPANDED, COLLAPSED or IDLE). */
    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}
