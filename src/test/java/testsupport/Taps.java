/*
 * The app's click throttle (com.nornelio.common.utils.ClickThrottle) keeps the last accepted tap in a
 * static keyed on the wall clock, which outlives each test; clear() lets a test's first tap through
 * whatever an earlier test in the same sandbox tapped.
 */
package testsupport;

import com.nornelio.common.utils.ClickThrottle;

import java.lang.reflect.Field;

public final class Taps {

    private Taps() {
    }

    /** Forgets the last accepted tap. */
    public static void clear() {
        try {
            Field lastClick = ClickThrottle.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
