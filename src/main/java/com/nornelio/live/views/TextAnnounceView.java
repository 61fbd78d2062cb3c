/*
 * Shows the anchor's announcement over the room. In text mode (the first constructor argument is
 * TRUE) setAnnounceData places a text card as the announce dialog's sticker lay: its background
 * image (a drawable resource) with the announcement text, centred at x/y (fractions of the
 * container), the dialog's 243 by 80 dp box times its scale, turned by its rotation. In sticker
 * mode (FALSE) applySticker shows the anchor's floating item (LiveActivity.sendFloatingContent) the
 * same way, its values in the order the viewers' chain hands them on, and hides it again after
 * duration seconds when duration is above 0. show makes it visible again, reset and stopEffect
 * hide it at once.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;

public class TextAnnounceView extends BaseView {

    /** The announce dialog's sticker box in dp, before its scale. */
    private static final int CARD_WIDTH_DP = 243, CARD_HEIGHT_DP = 80;

    private View cardView;
    private ImageView backgroundView;
    private TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = this::stopEffect;

    /** Creates the view in parent, for a text card (TRUE) or an image effect (FALSE). */
    public TextAnnounceView(Context context, ViewGroup parent, Boolean textMode) {
        super(context, parent, textMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_text_announce;
    }

    @Override
    public void initViews() {
        cardView = findViewById(R.id.fl_card);
        backgroundView = findViewById(R.id.iv_bg);
        textView = findViewById(R.id.tv_content);
    }

    /**
     * Places the text card on the background resource type with content, centred at x/y (fractions
     * of the container), the sticker box times scale, turned by rotation degrees.
     */
    public void setAnnounceData(Integer type, float rotation, float scale, float y, float x, String content) {
        if (type != null) {
            backgroundView.setImageResource(type);
        }
        textView.setText(content);
        textView.setVisibility(View.VISIBLE);
        float density = mContext.getResources().getDisplayMetrics().density;
        float width = CARD_WIDTH_DP * density * scale;
        float height = CARD_HEIGHT_DP * density * scale;
        int[] size = containerSize();
        place(x * size[0] - width / 2, y * size[1] - height / 2, width, height, rotation);
    }

    /**
     * Shows the anchor's floating item as its card: content centred at left/top (fractions of the
     * container; centerY/centerX carry the same centre), the sticker box times scale, turned by angle.
     */
    public void applySticker(String content, float top, float left, float centerY, float centerX, float angle,
                             float scale, int displayType, int duration) {
        handler.removeCallbacks(hideTask);
        if (displayType == 1 || TextUtils.isEmpty(content)) {
            stopEffect();
            return;
        }
        setAnnounceData(null, angle, scale, top, left, content);
        cardView.setVisibility(View.VISIBLE);
        if (duration > 0) {
            handler.postDelayed(hideTask, duration * 1000L);
        }
    }

    /** Makes the card visible. */
    public void show() {
        cardView.setVisibility(View.VISIBLE);
    }

    /** Hides the card until new data shows it again. */
    public void reset() {
        stopEffect();
    }

    /** Hides the card. */
    public void stopEffect() {
        handler.removeCallbacks(hideTask);
        cardView.setVisibility(View.GONE);
    }

    /** The container's width and height in px (the screen's before it is laid out). */
    private int[] containerSize() {
        View container = cardView.getParent() instanceof View ? (View) cardView.getParent() : cardView;
        int containerWidth = container.getWidth() > 0 ? container.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        int containerHeight = container.getHeight() > 0 ? container.getHeight() : mContext.getResources().getDisplayMetrics().heightPixels;
        return new int[]{containerWidth, containerHeight};
    }

    /** Sizes and places the card at left/top, width by height (px of the container), turned by degrees. */
    private void place(float left, float top, float width, float height, float degrees) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height);
        params.leftMargin = (int) left;
        params.topMargin = (int) top;
        cardView.setLayoutParams(params);
        cardView.setRotation(degrees);
    }

    @Override
    public void release() {
        super.release();
        handler.removeCallbacks(hideTask);
    }
}
