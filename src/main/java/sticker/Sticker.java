/*
 * A sticker on the live announcement editor's sticker view: something drawn through its own
 * matrix, so the view can move, scale and turn it. Gives its centre on screen, its angle and its
 * scale as the matrix holds them.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A movable, scalable and rotatable sticker.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    /** Returns the matrix that places the sticker; the view changes it while the user drags. */
    public Matrix getMatrix() {
        return matrix;
    }

    /** Replaces the placement with {@code m}. */
    public void setMatrix(Matrix m) {
        matrix.set(m);
    }

    /** Returns the width of the sticker before its matrix. */
    public abstract int getWidth();

    /** Returns the height of the sticker before its matrix. */
    public abstract int getHeight();

    /** Draws the sticker with its matrix on {@code canvas}. */
    public abstract void draw(Canvas canvas);

    /** Returns the centre of the sticker after its matrix. */
    public PointF getCenterPoint() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    /** Returns the rotation of the matrix in degrees. */
    public float getCurrentAngle() {
        matrix.getValues(values);
        return (float) -Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    /** Returns the scale of the matrix. */
    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Returns whether the point (x, y) of the view lies on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        return new RectF(0, 0, getWidth(), getHeight()).contains(p[0], p[1]);
    }
}
