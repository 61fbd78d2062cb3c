/*
 * Interpolator that follows a cubic Bezier curve from (0,0) to (1,1) with the two given control
 * points, as CSS cubic-bezier() does; the turntable eases its spin with it.
 */
package interpolator;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Cubic Bezier easing.
 */
public class CubicBezierInterpolator implements Interpolator {

    private final PathInterpolator curve;

    /** Creates the curve with control points (x1, y1) and (x2, y2). */
    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        curve = new PathInterpolator(x1, y1, x2, y2);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
