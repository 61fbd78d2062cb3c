/*
 * The combo picture of a gift sent in bulk (10, 99, 188, 999): the gift's icon appears at each of
 * the given screen positions one after another, so that together they draw the number, stays a
 * moment, and goes. The listener hears the start and the end of each showing.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.nornelio.common.bean.GiftConbinBean;
import com.nornelio.common.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

public class GiftConbinView extends View {

    /** Hears when a combo starts and ends. */
    public interface GiftCombinListener {
        void onCombinStart();

        void onCombinEnd();
    }

    /** Time between two icons appearing (ms). */
    private static final long STEP_MS = 30;
    /** How long the full picture stays (ms). */
    private static final long HOLD_MS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GiftConbinBean> points = new ArrayList<>();
    private final int[] location = new int[2];
    private Drawable icon;
    private int shown;
    private int iconSize;
    private GiftCombinListener listener;

    public GiftConbinView(Context context) {
        this(context, null);
    }

    public GiftConbinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftConbinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconSize = DensityUtils2.dp2px(24);
    }

    public void setListener(GiftCombinListener listener) {
        this.listener = listener;
    }

    /** Shows the icon at the positions (screen pixels), one after another. */
    public void showCombin(Drawable drawable, List<GiftConbinBean> positions) {
        handler.removeCallbacksAndMessages(null);
        icon = drawable;
        points.clear();
        if (positions != null) {
            points.addAll(positions);
        }
        shown = 0;
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onCombinStart();
        }
        handler.post(step);
    }

    /** Same as {@link #showCombin(Drawable, List)}. */
    public void startCombin(Drawable drawable, List<GiftConbinBean> positions) {
        showCombin(drawable, positions);
    }

    /** Ends the showing at once (the listener is not told). */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        clear();
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (shown < points.size()) {
                shown++;
                invalidate();
                handler.postDelayed(this, STEP_MS);
            } else {
                handler.postDelayed(finish, HOLD_MS);
            }
        }
    };

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            clear();
            if (listener != null) {
                listener.onCombinEnd();
            }
        }
    };

    private void clear() {
        points.clear();
        shown = 0;
        icon = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon == null || shown == 0) {
            return;
        }
        getLocationOnScreen(location);
        int half = iconSize / 2;
        for (int i = 0; i < shown && i < points.size(); i++) {
            GiftConbinBean p = points.get(i);
            int x = p.getX() - location[0];
            int y = p.getY() - location[1];
            icon.setBounds(x - half, y - half, x + half, y + half);
            icon.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
