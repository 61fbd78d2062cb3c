/*
 * Detects the soft keyboard by watching global layouts of the activity's content root. On each
 * layout, the listener compares the obscured window height with a dp threshold and calls back only
 * when the shown state flips. stopListening detaches it from the same view.
 */
package com.nornelio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {

    public interface OnKeyboardListener {
        void onKeyboardVisibilityChanged(boolean shown);
    }

    private Context context;

    private View rootView;

    private GlobalLayoutListener layoutListener;

    public void stopListening() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    OnKeyboardListener listener;

    public SoftKeyboardWatcher(Context context) {
        this.context = context;
        layoutListener = new GlobalLayoutListener();
    }

    public void startListening(OnKeyboardListener listener, Activity activity) {
        this.listener = listener;

        ViewGroup contentPanel = activity.findViewById(android.R.id.content);
        // If the content view has no child yet, rootView is null and nothing is attached.
        rootView = contentPanel.getChildAt(0);

        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        // Lollipop includes the button bar in the root view; add its height (48dp) to the threshold
        private final int minHeightDp = 100;
        /**
         * Used as dp in onGlobalLayout: 148 on API 21 and above, otherwise 100.
         */
        private final int thresholdPx = minHeightDp + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);//48是导航栏高度
        private final Rect visibleFrame = new Rect();
        private boolean keyboardShown;

        @Override
        public void onGlobalLayout() {
            // Converted on each layout; for example, 148 dp at density 3.0 becomes 444 px.
            int threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, thresholdPx, rootView.getResources().getDisplayMetrics());

            // The visible frame excludes the area covered by the keyboard. For example, a root of
            // 2340 px minus a frame height of 1400 px leaves 940 px, which is at least 444, so the
            // keyboard counts as shown.
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            //不可见区域高度达到阈值时认为键盘弹起
            boolean showKeyboard = (rootView.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top)) >= threshold;

            // Only changes are reported; keyboardShown starts false, so a first layout without a
            // keyboard stays silent.
            if ( showKeyboard == keyboardShown ) {
                return;
            }
            keyboardShown = showKeyboard;
            if (listener != null) {
                listener.onKeyboardVisibilityChanged(showKeyboard);
            }
        }
    }
}
