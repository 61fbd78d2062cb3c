/*
 * Facts about the device: whether it is a low-end (low-RAM) device, on which the beauty filters
 * load their lighter models.
 */
package device;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Device facts.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Returns whether the system reports a low-RAM device. */
    public static boolean isLowEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isLowRamDevice();
    }
}
