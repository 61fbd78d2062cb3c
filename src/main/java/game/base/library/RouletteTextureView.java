/*
 * Runs an animation loop on a transparent TextureView. addItem activates each item at the view's
 * frame rate, and start schedules a Timer that calls drawFrame every 1000/fps milliseconds on the
 * Timer's own thread. Each frame clears the texture, copies the shared items into a scratch list,
 * sorts that list by zOrder and draws the items in that order. drawFrame and the texture callbacks
 * lock on the view, and either stop or texture destruction cancels the Timer.
 */
package game.base.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import cn.sharesdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class RouletteTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private Timer timer; // 定时器
    private int fps = 30; // 刷新率，默认为30
    /**
     * Shared between caller threads and the Timer thread; copy-on-write lets addItem run while a
     * frame is copying the list.
     */
    private CopyOnWriteArrayList<RenderItem> items = new CopyOnWriteArrayList<>();
    /**
     * Scratch list reused for every frame; it is filled and emptied inside drawFrame under the
     * view lock, so it never carries items from one frame to the next.
     */
    private final List<RenderItem> drawList = new ArrayList<>();
    private HashMap<String, Map<String, Integer>> counts = new HashMap<>();

    public RouletteTextureView(Context context) {
        this(context, null, 0);
    }

    public RouletteTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouletteTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOpaque(false);  // 确保TextureView背景透明
        setSurfaceTextureListener(this);  // 必须设置监听
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FPSAnimator);
        fps = array.getInteger(R.styleable.FPSAnimator_FPSAnimator_fps, fps);
        array.recycle();
    }

    private void drawFrame() {
        synchronized (this) {
            Canvas canvas = lockCanvas();
            // With no canvas, the frame is skipped, and returning here also releases the view
            // lock.
            if (canvas == null) return;
            // CLEAR mode wipes the previous frame to transparent instead of painting over it.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // 将待绘制对象合并到绘制列表
            drawList.addAll(items);
            // Removes every null entry, so sorting never calls compareTo on a null.
            drawList.removeAll(Collections.singleton(null));
            try {
                // Sorts in ascending zOrder, so an item with zOrder 2 is drawn after, and appears
                // above, one with zOrder 1; equal zOrders keep insertion order because
                // Collections.sort is stable.
                Collections.sort(drawList);
            } catch (UnsupportedOperationException ignored) {
            }
            for (RenderItem item : drawList) {
                if (item == null) continue;
                try {
                    item.draw(canvas);
                } catch (RuntimeException ignored) {
                }
            }
            // Emptied before posting so the next frame is built only from the items current at
            // that time.
            drawList.clear();
            unlockCanvasAndPost(canvas);
        }
    }

    public RouletteTextureView addItem(@NonNull RenderItem item) {
        // Activation marks the item ready and passes fps to its renderer, so the item must already
        // be attached.
        item.activate(fps);
        items.add(item);
        return this;
    }

    public RouletteTextureView start() {
        // Cancelling any earlier Timer first means that calling start twice never leaves two loops
        // drawing.
        stop();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                drawFrame();
            }
        }, 0, 1000 / fps);
        return this;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public List<RenderItem> getDisplayList() {
        return items;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (this) {
            try {
                Canvas canvas = lockCanvas();
                if (canvas != null) {
                    // 必须清空画布
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                }
                unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        synchronized (this) {
            // The lock waits for any frame in progress to finish before the Timer is cancelled.
            stop();
            return true;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
