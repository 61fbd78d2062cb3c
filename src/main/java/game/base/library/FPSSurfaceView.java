/*
 * Sets up a transparent SurfaceView that sits above other views, reads its frame rate from the
 * FPSAnimator styleable attribute and exposes a list of RenderItem objects for callers to fill.
 * The only lifecycle callback that does anything is surfaceDestroyed, which cancels any scheduled
 * Timer through stopTimer.
 */
package game.base.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.sharesdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FPSSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Timer timer; // 定时器
    private int fps = 30; // 刷新率，默认为30
    // 绘制列表
    private List<RenderItem> displayList = new ArrayList<>();
    // 待绘制缓冲区
    private final List<RenderItem> pendingList = new ArrayList<>();

    private SurfaceHolder holder;

    public FPSSurfaceView(Context context) {
        this(context, null, 0);
    }

    public FPSSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FPSSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holder = getHolder();
        holder.addCallback(this);
        // A translucent pixel format together with setZOrderOnTop lets the views beneath show
        // through wherever nothing is drawn.
        holder.setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FPSAnimator);
        // The attribute replaces the default only when it is set; with null attrs, as from the
        // one-argument constructor, fps stays 30.
        fps = array.getInteger(R.styleable.FPSAnimator_FPSAnimator_fps, fps);
        array.recycle();
    }

    // 停止定时器
    public void stopTimer() {
        // Clearing the field after cancel lets stopTimer run again, for example from
        // surfaceDestroyed after a manual stop, without touching a cancelled Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns the live list itself, so changes a caller makes are seen directly by this view.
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
