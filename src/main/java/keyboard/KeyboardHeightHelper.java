/*
 * Watches the height of the soft keyboard over a view's window (from the visible frame of the
 * window's root) and tells a listener when the keyboard shows, hides or changes height; also hides
 * the keyboard of an input view.
 */
package keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard height watcher.
 */
public class KeyboardHeightHelper {

    /**
     * Receives the keyboard's state.
     */
    public interface KeyboardHeightListener {
        /** The keyboard is {@code show}n with {@code keyboardHeight} px, in the given orientation. */
        void onKeyboardHeightChanged(boolean show, int orientation, int keyboardHeight);
    }

    private int lastHeight = -1;

    private View observedView;
    private View observedRoot;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View.OnAttachStateChangeListener attachListener;

    /** Removes the listeners of the last observe, if any. */
    private void stopObserving() {
        if (observedRoot != null && layoutListener != null) {
            observedRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (observedView != null && attachListener != null) {
            observedView.removeOnAttachStateChangeListener(attachListener);
        }
        observedView = null;
        observedRoot = null;
        layoutListener = null;
        attachListener = null;
    }

    /** Watches the keyboard over {@code view}'s window until the view is detached. */
    public void observe(final View view, final KeyboardHeightListener listener) {
        if (view == null || listener == null) {
            return;
        }
        stopObserving();
        final View root = view.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getHeight() - visible.bottom;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && root.getRootWindowInsets() != null) {
                    height -= root.getRootWindowInsets().getStableInsetBottom();
                }
                height = Math.max(0, height);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onKeyboardHeightChanged(height > 0, view.getResources().getConfiguration().orientation, height);
                }
            }
        });
        observedView = view;
        observedRoot = root;
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopObserving();
            }
        };
        view.addOnAttachStateChangeListener(attachListener);
    }

    /** Hides the keyboard of {@code view}'s window. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
