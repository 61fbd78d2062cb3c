/*
 * Watches the soft keyboard of a screen: once started, each change of the window's visible height
 * is reported to the listener as onKeyboardHeightChanged(visibleHeight, keyboardHeight). release
 * stops watching.
 */
package com.nornelio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import picker.LifecycleListener;

public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Context context;
    private final View rootView;
    private final LifecycleListener listener;
    private final Activity activity;
    private View watched;
    private int lastVisibleHeight = -1;
    private int lastKeyboardHeight = -1;

    /** rootView may be null: the activity's window is watched then. */
    public KeyboardHelper(Context context, View rootView, LifecycleListener listener, Activity activity) {
        this.context = context;
        this.rootView = rootView;
        this.listener = listener;
        this.activity = activity;
    }

    /** Starts watching. */
    public void start() {
        if (watched != null) {
            return;
        }
        View view = rootView;
        if (view == null && activity != null) {
            view = activity.getWindow().getDecorView();
        }
        if (view == null) {
            return;
        }
        watched = view;
        watched.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Stops watching. */
    public void release() {
        if (watched != null) {
            watched.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            watched = null;
        }
    }

    /** Whether the soft keyboard was up at the last layout. */
    public boolean isShowing() {
        return lastKeyboardHeight > 0;
    }

    @Override
    public void onGlobalLayout() {
        if (watched == null || listener == null) {
            return;
        }
        Rect frame = new Rect();
        watched.getWindowVisibleDisplayFrame(frame);
        int screenHeight = watched.getRootView().getHeight();
        int visibleHeight = frame.bottom;
        int keyboardHeight = Math.max(0, screenHeight - frame.bottom);
        // Less than a sixth of the screen is a navigation bar, not a keyboard.
        if (keyboardHeight < screenHeight / 6) {
            keyboardHeight = 0;
        }
        if (visibleHeight == lastVisibleHeight && keyboardHeight == lastKeyboardHeight) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        lastKeyboardHeight = keyboardHeight;
        listener.onKeyboardHeightChanged(visibleHeight, keyboardHeight);
    }
}
