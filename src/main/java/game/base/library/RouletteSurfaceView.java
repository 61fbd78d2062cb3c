/*
 * Sets up a layered, translucent SurfaceView whose frame rate comes from the FPSAnimator attribute
 * and whose display list is a CopyOnWriteArrayList. With that list, one thread can add or remove
 * items while another iterates, without a ConcurrentModificationException. surfaceDestroyed
 * cancels any running Timer.
 */
package game.base.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.sharesdk.R;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public class RouletteSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Timer timer; // 定时器
    private int fps = 30; // 刷新率，默认为30
    // 绘制列表
    private CopyOnWriteArrayList<RenderItem> displayList = new CopyOnWriteArrayList<>();
    // 待绘制缓冲区
    private final CopyOnWriteArrayList<RenderItem> pendingList = new CopyOnWriteArrayList<>();

    private SurfaceHolder holder;

    public RouletteSurfaceView(Context context) {
        this(context, null, 0);
    }

    public RouletteSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouletteSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FPSAnimator);
        // The default of 30 is kept unless the attribute is present.
        fps = array.getInteger(R.styleable.FPSAnimator_FPSAnimator_fps, fps);
        array.recycle();
    }

    // 停止定时器
    public void stopTimer() {
        // Cancelling and then clearing the field keeps repeated calls harmless.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns the live copy-on-write list typed as List, so writes through it still reach this
     * view.
     */
    public List<RenderItem> getDisplayList() {
        return displayList;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopTimer();
    }
}
