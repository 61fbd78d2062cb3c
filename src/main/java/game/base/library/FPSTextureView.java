/*
 * Sets up a transparent TextureView that reads its frame rate from the FPSAnimator styleable
 * attribute. As soon as the texture becomes available, it clears it to fully transparent. When the
 * texture is destroyed, it cancels any Timer. The availability and destruction callbacks both lock
 * on the view instance, so they never run at the same time.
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

import cn.sharesdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FPSTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private Timer timer; // 定时器
    private int fps = 30; // 刷新率，默认为30
    private List<RenderItem> displayList = new ArrayList<>();
    private final List<RenderItem> pendingList = new ArrayList<>();


    public FPSTextureView(Context context) {
        this(context, null, 0);
    }

    public FPSTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FPSTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOpaque(false);  // 确保TextureView背景透明
        setSurfaceTextureListener(this);  // 必须设置监听
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FPSAnimator);
        // The attribute overrides the default of 30 only when it is set in XML.
        fps = array.getInteger(R.styleable.FPSAnimator_FPSAnimator_fps, fps);
        array.recycle();
    }

    public void stopTimer() {
        // Setting the field to null after cancel makes repeated stops harmless.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public List<RenderItem> getDisplayList() {
        return displayList;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        synchronized (this) {
            try {
                // lockCanvas returns null when the texture cannot be drawn on, and the clear is
                // then skipped.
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
        // Locking here waits for any clear in progress in onSurfaceTextureAvailable to finish
        // before the timer is stopped.
        synchronized (this) {
            stopTimer();
            surface.release();
            // Returning false tells TextureView that this listener, not the framework, is
            // responsible for releasing the SurfaceTexture.
            return false;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
