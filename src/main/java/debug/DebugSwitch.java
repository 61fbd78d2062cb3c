/*
 * Tells whether debug output (the debug toasts) is on: it is on in the development and test
 * builds, off in a release build.
 */
package debug;

import com.nornelio.common.CommonAppConfig;

/**
 * The app's debug switch.
 */
public final class DebugSwitch {

    private DebugSwitch() {
    }

    /** Returns whether debug output is on. */
    public static boolean isEnabled() {
        return !CommonAppConfig.isRelease();
    }
}
