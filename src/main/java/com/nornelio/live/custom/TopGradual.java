/*
 * Item decoration of the room chat list that fades the topmost rows out: after the rows are drawn
 * it blends a transparent-to-opaque gradient over the top band with DST_IN, so older messages
 * scrolling off the top disappear softly instead of being cut.
 */
package com.nornelio.live.custom;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TopGradual extends RecyclerView.ItemDecoration {

    /** Height of the faded band, in pixels. */
    private static final int FADE_HEIGHT = 100;

    private final Paint paint = new Paint();
    private int layerId;

    public TopGradual() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setShader(new LinearGradient(0, 0, 0, FADE_HEIGHT, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP));
    }

    /** Opens a layer so the fade only touches the list's own pixels. */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        layerId = canvas.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null);
    }

    /** Blends the gradient over the top band and closes the layer. */
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        canvas.drawRect(0, 0, parent.getWidth(), FADE_HEIGHT, paint);
        canvas.restoreToCount(layerId);
    }
}
