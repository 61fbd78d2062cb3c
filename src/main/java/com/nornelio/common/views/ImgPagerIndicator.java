/*
 * Draws a single bitmap that slides along under a pager's item row as the pages scroll. The host
 * passes item edges in through setItems, and the pager's scroll callback drives onPageScrolled,
 * which computes the bitmap's top-left corner and then invalidates. onDraw only paints the bitmap
 * at that stored position, so until the first scroll with items it stays at 0,0.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.nornelio.common.R;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class ImgPagerIndicator extends View implements IPagerIndicator {
    /**
     * Starts as the btn_main_bg drawable decoded at construction. setBitmap replaces it, and the
     * new size is picked up at the next onPageScrolled.
     */
    private Bitmap bitmap;
    private float centerX;
    private Paint paint;
    private List<PositionData> items;
    private float xOffset;
    private float yOffset;

    private float bitmapX;
    private float bitmapY;

    public ImgPagerIndicator(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_main_bg);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> items) {
        this.items = items;
    }


    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, bitmapX, bitmapY, paint);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without items, nothing is moved or redrawn.
        if (items != null && !items.isEmpty()) {
            PositionData item = FragmentContainerHelper.getImitativePositionData(items, position);
            PositionData nextItem = FragmentContainerHelper.getImitativePositionData(items, position + 1);
            // The centre moves from the current item's midpoint toward the next item's midpoint by
            // positionOffset. For example, midpoints 150 and 250 with offset 0.2 give 170, and a
            // 20-px-wide bitmap then starts at x 160.
            float currentCenter = (item.mLeft + item.mRight) / 2f;
            float nextCenter = (nextItem.mLeft + nextItem.mRight) / 2f;
            centerX = currentCenter + (nextCenter - currentCenter) * positionOffset;
            bitmapX = centerX - bitmap.getWidth() / 2;
            // The bitmap's bottom edge sits yOffset pixels above the view's bottom edge.
            bitmapY = getHeight() - yOffset - bitmap.getHeight();
            invalidate();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
