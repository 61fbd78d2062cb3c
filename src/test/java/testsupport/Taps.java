/*
 * Taps as a finger does. tap() checks that the control is shown with a real size and that the
 * middle of it is inside the window and the control's visible part, then hands a down and an up touch at
 * that point to the root view of the control's window (which passes them to its activity or dialog
 * first, as the system does) and lets the main looper run the click the app posts.
 * The app's click throttle (com.nornelio.common.utils.ClickThrottle) keeps the last accepted tap in a
 * static keyed on the wall clock, which outlives each test; clear() lets a test's first tap through
 * whatever an earlier test in the same sandbox tapped.
 * The host draws no frames, so tap() gives the control's window what a finger waits for on a
 * screen: a window shown a moment ago its first layout, and a pager around the control (a ViewPager,
 * which moves to the page a tab picked only in computeScroll, which drawing calls, or a settling
 * list such as a ViewPager2's) the frames that bring the page on, and a refresh layout around it
 * the frames that bring its header or footer to rest. A touch also puts the screen in
 * touch mode, as on a phone, so that a window opened later gives no focus to a button that shows.
 */
package testsupport;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.utils.ClickThrottle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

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

    /**
     * Touches the middle of the control as a finger does and runs what the tap posts; fails when a
     * finger can't reach the control there (not shown, 0 px, off its window). A control inside a
     * scrolling parent is first scrolled into sight, as the finger would scroll to it.
     */
    public static void tap(View control) {
        for (int frame = 0; frame < 10 && control.getRootView().isLayoutRequested(); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        for (ViewParent p = control.getParent(); p != null; p = p.getParent()) {
            if (p instanceof ViewPager) {
                settle((ViewPager) p);
            }
            for (int frame = 0; p instanceof RecyclerView && frame < 40
                    && ((RecyclerView) p).getScrollState() == RecyclerView.SCROLL_STATE_SETTLING; frame++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
            // a refresh layout drops a touch while its header or footer slides (opens, closes or springs back)
            for (int frame = 0; p instanceof RefreshLayout && frame < 120 && sliding(((RefreshLayout) p).getState()); frame++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
        }
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        if (!control.isShown() || control.getWidth() == 0 || control.getHeight() == 0
                || !control.getGlobalVisibleRect(shown)) {
            throw new AssertionError(name(control) + " can't be tapped: shown " + control.isShown() + ", "
                    + control.getWidth() + "x" + control.getHeight() + " px, visible part " + shown);
        }
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        View root = control.getRootView();
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (!window.contains((int) x, (int) y) || !shown.contains((int) x, (int) y)) {
            throw new AssertionError(name(control) + "'s middle (" + x + ", " + y + ") is outside its window "
                    + window + " or its visible part " + shown);
        }
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static boolean sliding(RefreshState state) {
        return state != RefreshState.None && state != RefreshState.Refreshing && state != RefreshState.Loading;
    }

    /** Runs frames of 16 ms (up to 40) while the pager's scroller slides it on to its current page. */
    private static void settle(ViewPager pager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Scroller scroller = (Scroller) field.get(pager);
            if (scroller.isFinished()) {
                return;
            }
            for (int frame = 0; frame < 40 && !scroller.isFinished(); frame++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                pager.computeScroll();
            }
            // the frame that ends the slide (its idle state and the pages it keeps)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The control's resource name and class, for a failure's message. */
    private static String name(View v) {
        String id = "no id";
        try {
            id = v.getId() == View.NO_ID ? id : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // an id that no resource names
        }
        return v.getClass().getSimpleName() + " (" + id + ")";
    }
}
