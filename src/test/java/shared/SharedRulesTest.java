/*
 * Rules of the shared packages that jobs rest on: the random sources' ranges, the text check,
 * the cookie jar of the HTTP client, the session checker, the reactive lifecycle hook and the
 * coroutine start helpers, and the image loader's placeholder for a missing image.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import android.widget.ImageView;

import app.check.TextCheck;
import app.imageloader.ImageLoader;
import app.net.cookie.CookieJarAdapter;
import app.random.StorageRandom;
import app.random2.ThreadLocalRandomSource;
import app.session.SessionChecker;
import core.SessionBase;
import cookiestore.CookieStoreImpl;
import event.SessionEvent;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import reactive.BaseObservable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedRulesTest {

    /**
     * Both sources are checked against the same bounds, 200 draws each, so a value just outside a
     * range is likely to show up in at least one draw.
     */
    @Test
    public void randomSourcesStayInTheirRanges() {
        for (kotlin.random.Random random : Arrays.asList(new StorageRandom(), new ThreadLocalRandomSource())) {
            for (int i = 0; i < 200; i++) {
                // nextBits(3) gives three random bits, so only 0 through 7 can come back.
                int bits = random.nextBits(3);
                assertTrue("nextBits(3) = " + bits, bits >= 0 && bits < 8);
                int below = random.nextInt(5);
                assertTrue(below >= 0 && below < 5);
                // The upper bound of nextInt(from, until) is exclusive: for (10, 12) only 10 and
                // 11 are allowed.
                int ranged = random.nextInt(10, 12);
                assertTrue(ranged == 10 || ranged == 11);
            }
        }
    }

    @Test
    public void textCheckFindsControlAndNonAsciiCharacters() {
        assertFalse(TextCheck.containsControlChars("Hello, world!"));
        assertFalse(TextCheck.containsControlChars(""));
        // A newline and a tab each count as control characters.
        assertTrue(TextCheck.containsControlChars("line\nbreak"));
        assertTrue(TextCheck.containsControlChars("tab\there"));
        // The e with an acute accent (U+00E9) is printable but outside ASCII, and the check
        // reports it as well.
        assertTrue(TextCheck.containsControlChars("caf\u00e9"));
    }

    @Test
    public void cookieJarGivesBackLiveCookiesOfTheHostOnly() {
        CookieJarAdapter jar = new CookieJarAdapter(new CookieStoreImpl());
        HttpUrl app = HttpUrl.get("http://127.0.0.1:18080/appapi/");
        Cookie session = new Cookie.Builder().name("sid").value("1").domain("127.0.0.1").path("/").build();
        Cookie expired = new Cookie.Builder().name("old").value("x").domain("127.0.0.1").path("/")
                .expiresAt(System.currentTimeMillis() - 1000).build();
        // The cookie that expired a second ago is handed to the jar along with the live one and
        // must not come back from loadForRequest.
        jar.saveFromResponse(app, Arrays.asList(session, expired));
        // A second "sid" with the same domain and path replaces the first rather than sitting
        // beside it, so exactly one cookie with value "2" is expected.
        jar.saveFromResponse(app, Collections.singletonList(
                new Cookie.Builder().name("sid").value("2").domain("127.0.0.1").path("/").build()));

        // The query string does not affect matching: the cookies' path "/" covers this URL.
        List<Cookie> sent = jar.loadForRequest(HttpUrl.get("http://127.0.0.1:18080/appapi/?service=User.getBaseInfo"));
        assertEquals(1, sent.size());
        assertEquals("2", sent.get(0).value());
        assertTrue(jar.loadForRequest(HttpUrl.get("http://localhost:18080/")).isEmpty());
    }

    @Test
    public void sessionCheckerChecksAtItsIntervalAndOnForcedEvents() throws Exception {
        // The holder counts the latch down on each check, so two checks must run at the 20 ms
        // interval within the five second wait.
        CountDownLatch periodic = new CountDownLatch(2);
        SessionBase.Config config = new SessionBase.Config();
        config.tag = "session-test";
        config.checkInterval = 20;
        config.timeUnit = TimeUnit.MILLISECONDS;
        config.holder = periodic::countDown;
        new SessionChecker(config);
        assertTrue("periodic checks", periodic.await(5, TimeUnit.SECONDS));

        AtomicInteger checks = new AtomicInteger();
        CountDownLatch forced = new CountDownLatch(1);
        SessionBase.Config disabled = new SessionBase.Config();
        // A disabled checker runs no checks of its own; only the forced event below should reach
        // the holder.
        disabled.enabled = false;
        disabled.holder = () -> {
            checks.incrementAndGet();
            forced.countDown();
        };
        SessionChecker checker = new SessionChecker(disabled);
        checker.onEvent(new SessionEvent(), false);
        checker.onEvent(new SessionEvent(), true);
        assertTrue("forced check", forced.await(5, TimeUnit.SECONDS));
        // The pause leaves time for the unforced event or a schedule to add a late check; the
        // count of exactly 1 proves neither did.
        Thread.sleep(100);
        assertEquals(1, checks.get());
    }

    @Test
    public void lifecycleHookSeesSubscribeAndDispose() {
        AtomicInteger subscribed = new AtomicInteger();
        AtomicInteger disposed = new AtomicInteger();
        // The source sends onSubscribe and one item synchronously and never completes, so only the
        // dispose call can trigger the dispose hook.
        BaseObservable<String> source = new BaseObservable<String>() {
            @Override
            public void subscribe(Observer<? super String> observer) {
                observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
                observer.onNext("a");
            }
        };
        List<String> seen = new java.util.ArrayList<>();
        Disposable d = source.doOnLifecycle(x -> subscribed.incrementAndGet(), disposed::incrementAndGet)
                .subscribe(seen::add);
        d.dispose();
        assertEquals(Collections.singletonList("a"), seen);
        assertEquals(1, subscribed.get());
        assertEquals(1, disposed.get());
    }

    /** Keeps the result a coroutine completed with. */
    private static final class Recorder implements Continuation<Object> {
        /**
         * resumeWith receives the raw result: the value itself on success, or a Result.Failure
         * wrapping the exception.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void startedCoroutinesCompleteWithTheirResultOrFailure() {
        Recorder ok = new Recorder();
        // The block returns 42 without suspending, so the coroutine completes inside
        // startCoroutine and the result can be checked right after.
        Function1<Continuation<? super Object>, Object> answer = c -> 42;
        coroutines.CoroutineLaunchKt.startCoroutine(answer, ok);
        assertEquals(42, ok.result);

        Recorder failed = new Recorder();
        Function1<Continuation<? super Object>, Object> failing = c -> {
            throw new IllegalStateException("boom");
        };
        // The exception thrown in the block does not escape the call; it reaches the continuation
        // as a failure result.
        coroutines.CoroutineStartKt.startCoroutineUndispatched(failing, failed);
        assertTrue(failed.result instanceof Result.Failure);
    }

    @Test
    public void imageWithoutUrlShowsThePlaceholder() {
        ImageView view = new ImageView(org.robolectric.RuntimeEnvironment.getApplication());
        // An empty URL gets the common module's placeholder, checked through the resource id the
        // drawable was created from.
        ImageLoader.loadCircleImage(view.getContext(), "", view);
        assertEquals(com.nornelio.common.R.mipmap.default_place_img,
                org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
