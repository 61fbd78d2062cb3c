/*
 * Tells whether the app may draw over other apps (needed for the floating live window).
 */
package liveutil;

import android.content.Context;
import android.provider.Settings;

/**
 * Overlay permission check.
 */
public final class OverlayUtil {

    private OverlayUtil() {
    }

    /** Returns whether the app may draw overlays. */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
