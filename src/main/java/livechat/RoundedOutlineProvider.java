/*
 * Outline provider that clips a view to a rectangle with rounded corners of a given radius.
 */
package livechat;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded-corner outline.
 */
public class RoundedOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    /** Creates the outline with corners of {@code radius} px. */
    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
