/*
 * Waits for the app's replies under test: the server's answers come back on OkHttp's threads and
 * reach the screens through the main looper, which the wait runs until the awaited state holds.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

public final class Waits {

    private Waits() {
    }

    /** Runs the main looper until done holds, for at most fifteen seconds; fails if it never does. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }
}
