/*
 * Models a single falling sprite: each draw call first advances the flake, then paints its bitmap
 * scaled into a square around its position. The factories place it at a random point within width
 * by height, with a near-vertical angle and a random size; speed comes from the caller or is
 * random. Once its top edge drops below the canvas it is flagged as having reached the bottom.
 * When recycle is false it is also moved back above the top at a random x.
 */
package com.nornelio.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

public class SnowFlake {
    private final RandomUtils randomSource;
    private final Point position;
    private float angle;
    private final float speed;
    private final float size;
    private boolean reachedBottom = false;
    private final Paint paint;
    private Bitmap bitmap;
    private boolean recycle = true;


    SnowFlake(RandomUtils randomSource, Point position, float angle, float speed, float size, boolean recycle, Paint paint, Bitmap bitmap) {
        this.randomSource = randomSource;
        this.position = position;
        this.angle = angle;
        this.speed = speed;
        this.size = size;
        this.paint = paint;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    public static SnowFlake create(int width, int heigth, float speed, boolean recycle, Paint paint, Bitmap bitmap) {
        RandomUtils randomSource = new RandomUtils();
        int x = randomSource.nextInt(width);
        int y = randomSource.nextInt(heigth);
        Point position = new Point(x, y);
        // The angle is nextFloat(25) scaled by 0.1/25 and placed 0.05 below π/2, so a draw of 12.5
        // gives exactly π/2, straight down.
        float angle = (randomSource.nextFloat(25) / 25) * 0.1f + (float) Math.PI / 2 - 0.05f;
        float size = randomSource.nextFloatInRange(50, 70);

        return new SnowFlake(randomSource, position, angle, speed, size, recycle, paint, bitmap);
    }

    public static SnowFlake createFlake(int width, int heigth, boolean recycle, Paint paint, Bitmap bitmap) {
        RandomUtils randomSource = new RandomUtils();
        int x = randomSource.nextInt(width);
        int y = randomSource.nextInt(heigth);
        Point position = new Point(x, y);
        float angle = (randomSource.nextFloat(25) / 25) * 0.1f + (float) Math.PI / 2 - 0.05f;
        float speed = randomSource.nextFloatInRange(7, 10);
        float size = randomSource.nextFloatInRange(50, 70);
        return new SnowFlake(randomSource, position, angle, speed, size, recycle, paint, bitmap);
    }

    private boolean isOffScreen(int maxHeight) {
        return position.y - size >= maxHeight;
    }

    private void update(int skyWidth, int skyHeight) {
        double nx = position.x;
        // Only y moves: it grows by speed·sin(angle), so at π/2 a speed of 8 moves 8 pixels per
        // frame and any tilt slows the fall slightly; x never changes.
        double ny = position.y + (speed * Math.sin(angle));
        float sign = randomSource.nextFloatInRange(-25, 25);
        // The angle random-walks by sign/10000 each frame, a change of at most 0.0025 radians
        // while sign stays within ±25.
        angle = angle + (sign / 10000);
        position.set((int) nx, (int) ny);

        // mark as off-screen, and reset the snowflake unless recycle is set
        if (isOffScreen(skyHeight)) {
            reachedBottom = true;
            if (!recycle) {
                reset(skyWidth);
            }
        }
    }


    private void reset(int skyWidth) {
        // we want the snowflakes to come from above (starting off-screen)
        position.x = (randomSource.nextInt(skyWidth));
        // A y of -size-1 puts the whole sprite just above the top edge; reachedBottom stays true
        // after the reset.
        position.y = (int) (-size - 1);

        // snow tilted at angle Math.PI / 2 is falling straight down
        angle = (randomSource.nextFloat(25) / 25) * 0.1f + (float) Math.PI / 2 - 0.05f;
    }

    public void draw(Canvas canvas) {
        // redraw snowflake
        update(canvas.getWidth(), canvas.getHeight());
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Rect imageRect = new Rect();
        imageRect.top = 0;
        imageRect.left = 0;
        imageRect.right = bitmap.getWidth();
        imageRect.bottom = bitmap.getHeight();
        Rect destRect = new Rect();
        // The destination is a square of side 2·size centred on position: size 60 at (100, 200)
        // gives left 40, top 140, right 160, bottom 260.
        destRect.top = (int) (position.y - size);
        destRect.left = position.x - (int) size;
        destRect.bottom = (int) (position.y + size);
        destRect.right = (int) (position.x + size);
        canvas.drawBitmap(bitmap, imageRect, destRect, paint);
    }

    public boolean hasReachedBottom() {
        return reachedBottom;
    }
}
