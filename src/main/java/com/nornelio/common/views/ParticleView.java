/*
 * Animates falling bitmap particles held as SnowFlake objects. Once the view has a size,
 * initParticles builds maxParticles flakes from the bitmaps given to setParticleDrawable and
 * activates the first group. onDraw then draws the active flakes and posts frameRunnable, which
 * counts frames, may add a group and invalidates, so drawing and the runnable drive each other. In
 * oneshot mode, flakes that reach the bottom stop being drawn and are reported to the listener as
 * progress.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.nornelio.common.utils.RandomUtils;
import com.nornelio.common.utils.SnowFlake;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ParticleView extends View {

    // 粒子
    private SnowFlake particles[];

    // 总粒子数
    private static int maxParticles = 30;
    // 每组粒子数
    private static int particlesPerGroup = 30;

    // 每组粒子组索引
    private int groupIndex = 0;

    // 帧数
    private int frameCount = 1;

    // 是否为一次性动画
    private boolean oneshot;
    // 粒子速度的随机取值范围
    private float speedY;
    private float speedX;

    // 粒子bitmap
    private Bitmap[] bitmaps;

    /**
     * A reused copy buffer. addAll copies its elements into activeParticles, so overwriting the
     * buffer for the next group leaves earlier groups intact.
     */
    private SnowFlake[] currentGroup = new SnowFlake[particlesPerGroup];

    // 动画监听者
    private AnimationListener listener;
    // 已完成每个粒子的标记集合
    private List<Boolean> finishedFlags = new ArrayList<>();
    // 是否已回调动画结束
    private boolean animationEnded;

    /**
     * The flakes drawn each frame. Between rebuilds, this list only grows, one group at a time.
     */
    private List<SnowFlake> activeParticles = new ArrayList<>();

    private Handler handler = new Handler();
    private Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            // frameCount starts at 1, so the start callback fires only on the first run.
            if (frameCount == 1 && null != listener) {
                listener.onAnimationStart();
            }
            frameCount++;

            // 每20帧增加一组
            if (frameCount % 20 == 0 && activeParticles.size() +
                    particlesPerGroup <= maxParticles) {
                groupIndex ++;
                System.arraycopy(particles, groupIndex * particlesPerGroup, currentGroup,
                        0, particlesPerGroup);
                activeParticles.addAll(Arrays.asList(currentGroup));
            }

            //重绘
            invalidate();

        }
    };

    public interface AnimationListener{
        void onAnimationStart();
        void onAnimationEnd();
        void onProgress(int curr, int total);
        void onFrame();
    }

    public ParticleView(Context context) {
        this(context, null);
    }

    public ParticleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initParticles(int width, int height){
        // 创建画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        particles = new SnowFlake[maxParticles];
        for (int i = 0; i < maxParticles; i++) {
            // Without bitmaps, no flake is created for that slot.
            if (null == bitmaps || bitmaps.length <= 0)
                continue;
            // Each flake picks one of the decoded bitmaps at random.
            int index = new Random().nextInt(bitmaps.length);
            RandomUtils random = new RandomUtils();
            // Only when both speed bounds are nonzero is a random speed in that range passed on.
            // Otherwise SnowFlake picks its own speed.
            if (speedX != 0 && speedY != 0){
                float speed = random.nextFloatInRange(speedX
                , speedY);
                particles[i] = SnowFlake.create(width, height,
                        speed, oneshot, paint, bitmaps[index]);
            }else {
                particles[i] = SnowFlake.createFlake(width,
                        height, oneshot, paint, bitmaps[index]);
            }
        }
        // 初始化第一组粒子
        groupIndex = 0;
        activeParticles.clear();
        animationEnded = false;
        System.arraycopy(particles, groupIndex * particlesPerGroup, currentGroup,
                0, particlesPerGroup);
        activeParticles.addAll(Arrays.asList(currentGroup));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the draw-and-post loop once the view leaves the window, since each onDraw queues
        // another frame.
        handler.removeCallbacks(frameRunnable);
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 重置已完成数量
        finishedFlags.clear();

        // 每帧回调
        if (null != listener){
            listener.onFrame();
        }
        // 绘制每个下落中的粒子
        for (SnowFlake flake : activeParticles) {
            // 若为一次性动画且粒子下落至底部，则跳过该粒子绘制
            if (flake.hasReachedBottom() && oneshot){
                finishedFlags.add(true);

                //回调当前进度及总粒子数
                if (null != listener){
                    // Reports the count so far within this frame (1, 2, 3 and so on up to the
                    // number at the bottom) against maxParticles.
                    listener.onProgress(null != finishedFlags ? finishedFlags.size() : 0,
                            maxParticles);
                }
                continue;
            }

            flake.draw(canvas);
        }

        // Fires once all maxParticles flakes are at the bottom. Without oneshot no flag is ever
        // added, so this never fires.
        if (finishedFlags.size() == maxParticles && !animationEnded) {
            animationEnded = true;
            if (null != listener)
                listener.onAnimationEnd();
        }

        // Schedules the next frame runnable about 5 ms later. It invalidates, which brings drawing
        // back here.
        handler.postDelayed(frameRunnable, 5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Particles are rebuilt only for a real size change, using the bitmaps set at that time,
        // so setParticleDrawable must come first.
        if (w != oldw || h != oldh){
            initParticles(w, h);
        }
    }

    public void setOnAnimationListener(AnimationListener listener){
        this.listener = listener;
    }

    public void setOneshot(boolean oneshot){
        this.oneshot = oneshot;
    }

    /**
     * Decodes each resource once. A null or empty argument keeps the previous bitmaps.
     */
    public void setParticleDrawable(@DrawableRes int... drawables){
        if (null != drawables && drawables.length > 0){
            bitmaps = new Bitmap[drawables.length];
            for (int i = 0; i < drawables.length; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawables[i]);
                bitmaps[i] = bitmap;
            }
        }
    }
}
