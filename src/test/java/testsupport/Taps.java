/*
 * Taps as a finger does. tap() checks that the control is shown with a real size and that the
 * middle of it is inside the window and the control's visible part, then hands a down and an up touch at
 * that point to the root view of the control's window (which passes them to its activity or dialog
 * first, as the system does) and lets the main looper run the click the app posts.
 * The app's click throttle (com.nornelio.common.utils.ClickThrottle) keeps the last accepted tap in a
 * static keyed on the wall clock, which outlives each test; clear() lets a test's first tap through
 * whatever an earlier test in the same sandbox tapped.
 * The host draws no frames, so tap() gives the control's window what a finger waits for on a
 * screen: a window shown a moment ago its first layout, and a pager, list, refresh layout or scroll
 * view around the control (a ViewPager or a scroll view moves only in computeScroll, which drawing
 * calls) the frames that bring it to rest. A late reply may lay the screen out again and move the
 * control: the tap waits (a few seconds at most) until the control rests inside its window,
 * scrolling it into view again. The frames it runs are 16 ms each and only while that rest needs
 * them, so that a control that lives a few seconds can still be tapped (with the choreographer
 * paused, as a room's tests run it; an unpaused one runs each animation to its end at once, as
 * any idle of the main looper then does). A touch also puts the screen in
 * touch mode, as on a phone, so that a window opened later gives no focus to a button that shows.
 */
package testsupport;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.utils.ClickThrottle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowChoreographer;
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

    /** Real milliseconds a tap waits for its control to rest inside its window. */
    private static final long REST_MS = 5000;

    /**
     * Touches the middle of the control as a finger does and runs what the tap posts; fails when a
     * finger can't reach the control there (not shown, 0 px, off its window). A control inside a
     * scrolling parent is first scrolled into sight, as the finger would scroll to it.
     */
    public static void tap(View control) {
        float[] at = rest(control);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0);
        View root = control.getRootView();
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
        // with the choreographer paused, the frame the touch's pressed state asked for holds the click back until it comes
        for (int frame = 0; frame < 3 && ShadowChoreographer.isPaused() && traversing(root); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** Whether the window of root waits for a frame (a traversal, whose barrier holds back what is posted). */
    private static boolean traversing(View root) {
        if (root.getParent() == null) {
            return false;
        }
        try {
            Field scheduled = root.getParent().getClass().getDeclaredField("mTraversalScheduled");
            scheduled.setAccessible(true);
            return scheduled.getBoolean(root.getParent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the control rests inside its window (scrolled into sight again after a reply
     * moved it) and gives its middle; fails when it doesn't within {@link #REST_MS}.
     */
    private static float[] rest(View control) {
        long end = System.currentTimeMillis() + REST_MS;
        for (int round = 0; ; round++) {
            boolean still = settle(control);
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            ShadowLooper.idleMainLooper();
            still &= !control.getRootView().isLayoutRequested();
            Rect shown = new Rect();
            String fault = null;
            float[] at = new float[2];
            if (!control.isShown() || control.getWidth() == 0 || control.getHeight() == 0
                    || !control.getGlobalVisibleRect(shown)) {
                fault = name(control) + " can't be tapped: shown " + control.isShown() + ", "
                        + control.getWidth() + "x" + control.getHeight() + " px, visible part " + shown;
            } else {
                int[] loc = new int[2];
                control.getLocationInWindow(loc);
                at[0] = loc[0] + control.getWidth() / 2f;
                at[1] = loc[1] + control.getHeight() / 2f;
                Rect window = new Rect(0, 0, control.getRootView().getWidth(), control.getRootView().getHeight());
                if (!window.contains((int) at[0], (int) at[1]) || !shown.contains((int) at[0], (int) at[1])) {
                    fault = name(control) + "'s middle (" + at[0] + ", " + at[1] + ") is outside its window "
                            + window + " or its visible part " + shown;
                }
            }
            // a screen laid out again at each frame is taken as it lies after a few rounds
            if (fault == null && (still || round >= 3)) {
                return at;
            }
            if (!control.isAttachedToWindow() || System.currentTimeMillis() > end) {
                throw new AssertionError(fault != null ? fault : name(control) + " never comes to rest");
            }
            // a frame for what moves the control, and real time for the replies on their way
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs frames of 16 ms while the window waits for its layout (up to 10) or a pager, list,
     * refresh layout or scroll view around the control moves (up to 300), calling computeScroll
     * along the way as drawing does, and one more frame that ends the move; false if they never rest.
     */
    private static boolean settle(View control) {
        boolean moved = false;
        for (int frame = 0; frame < 300; frame++) {
            if (!moving(control, frame < 10)) {
                if (moved) {
                    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                }
                return true;
            }
            moved = true;
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            for (ViewParent p = control.getParent(); p instanceof View; p = p.getParent()) {
                ((View) p).computeScroll();
            }
        }
        return false;
    }

    /** Whether the window waits for its layout (when asked) or a parent of the control still moves. */
    private static boolean moving(View control, boolean layout) {
        if (layout && control.getRootView().isLayoutRequested()) {
            return true;
        }
        for (ViewParent p = control.getParent(); p != null; p = p.getParent()) {
            if (p instanceof RecyclerView && ((RecyclerView) p).getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                return true;
            }
            // a refresh layout drops a touch while its header or footer slides (opens, closes or springs back)
            if (p instanceof RefreshLayout && sliding(((RefreshLayout) p).getState())) {
                return true;
            }
            // a pager or a scroll view takes a touch while it slides or flings as "stop"
            Class<?> owner = p instanceof ViewPager ? ViewPager.class : p instanceof ScrollView ? ScrollView.class
                    : p instanceof NestedScrollView ? NestedScrollView.class
                    : p instanceof HorizontalScrollView ? HorizontalScrollView.class : null;
            if (owner != null && !finished(owner, p)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sliding(RefreshState state) {
        return state != RefreshState.None && state != RefreshState.Refreshing && state != RefreshState.Loading;
    }

    /** Whether the scroller (mScroller of the class owner) of the view has finished its slide or fling. */
    private static boolean finished(Class<?> owner, Object view) {
        try {
            Field field = owner.getDeclaredField("mScroller");
            field.setAccessible(true);
            Object scroller = field.get(view);
            return scroller == null || (scroller instanceof Scroller ? ((Scroller) scroller).isFinished()
                    : ((OverScroller) scroller).isFinished());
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
