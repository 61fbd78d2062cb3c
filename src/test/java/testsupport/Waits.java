/*
 * Waits for the app's replies under test: the server's answers come back on OkHttp's threads and
 * reach the screens through the main looper, which the wait runs until the awaited state holds.
 */
package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Stream;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.lzy.okgo.OkGo;
import com.nornelio.common.http.HttpCallback;

import okhttp3.Dispatcher;

public final class Waits {

    private Waits() {
    }

    /** Runs the main looper until done holds, for at most fifteen seconds; fails if it never does. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no reply in time", held);
    }

    /**
     * True while no request of the app is on its way, once the main looper has run the replies
     * that came (and they asked for no more). A request cancelled (by the end of an earlier test's
     * process) is on no one's way. With the choreographer paused, a reply posted behind a frame's
     * barrier runs with that frame (16 ms of the app's clock).
     */
    public static boolean quiet() {
        if (calls() > 0) {
            return false;
        }
        ShadowLooper.idleMainLooper();
        if (ShadowChoreographer.isPaused() && !shadowOf(Looper.getMainLooper()).isIdle()) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        return calls() == 0;
    }

    /** The app's requests running or queued and not cancelled. */
    private static long calls() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        return Stream.concat(calls.runningCalls().stream(), calls.queuedCalls().stream()).filter(c -> !c.isCanceled()).count();
    }

    /** The reply's first info element of a request, or fails when there is none. */
    public static String reply(Consumer<HttpCallback> request) throws InterruptedException {
        AtomicReference<String> info = new AtomicReference<>();
        request.accept(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                info.set(code == 0 && data.length > 0 ? data[0] : "code " + code + " " + msg);
            }
        });
        await(() -> info.get() != null);
        return info.get();
    }
}
