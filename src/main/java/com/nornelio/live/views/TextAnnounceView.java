/*
 * Shows the anchor's announcement over the room. In text mode (the first constructor argument is
 * TRUE) setAnnounceData places a text card: one of six background images (type 0 to 5) with the
 * announcement text, at x/y with the given width and height, each a fraction of the container. In
 * sticker mode (FALSE) applySticker shows an image effect (a url or a file path) the same way,
 * turned by angle plus rotation, and hides it again after duration seconds when duration is above
 * 0. show and reset make it visible again, stopEffect hides the effect at once.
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

import java.io.File;

import app.imageloader.ImageLoader;

public class TextAnnounceView extends BaseView {

    /** Backgrounds of the text card, by announcement type. */
    private static final int[] BACKGROUNDS = {R.drawable.ic_sticker_bg_1, R.drawable.ic_sticker_bg_2,
            R.drawable.ic_sticker_bg_3, R.drawable.ic_sticker_bg_4, R.drawable.ic_sticker_bg_5,
            R.drawable.ic_sticker_bg_6};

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
        backgroundView = (ImageView) findViewById(R.id.iv_bg);
        textView = (TextView) findViewById(R.id.tv_content);
    }

    /** Places the text card of background type with content at x/y, width by height (fractions). */
    public void setAnnounceData(Integer type, float x, float y, float width, float height, String content) {
        int index = type == null ? 0 : Math.max(0, Math.min(BACKGROUNDS.length - 1, type));
        backgroundView.setImageResource(BACKGROUNDS[index]);
        textView.setText(content);
        textView.setVisibility(View.VISIBLE);
        place(x, y, width, height, 0);
    }

    /** Shows the image effect at path placed at x/y, width by height, turned by angle + rotation. */
    public void applySticker(String path, float x, float y, float width, float height, float angle,
                             float rotation, int displayType, int duration) {
        handler.removeCallbacks(hideTask);
        if (displayType == 1 || TextUtils.isEmpty(path)) {
            stopEffect();
            return;
        }
        textView.setVisibility(View.GONE);
        if (path.startsWith("http")) {
            ImageLoader.loadUrl(mContext, path, backgroundView);
        } else {
            ImageLoader.loadFile(mContext, new File(path), backgroundView);
        }
        place(x, y, width, height, angle + rotation);
        cardView.setVisibility(View.VISIBLE);
        if (duration > 0) {
            handler.postDelayed(hideTask, duration * 1000L);
        }
    }

    /** Makes the card visible. */
    public void show() {
        cardView.setVisibility(View.VISIBLE);
    }

    /** Makes the card visible again after new data. */
    public void reset() {
        handler.removeCallbacks(hideTask);
        show();
    }

    /** Hides the card. */
    public void stopEffect() {
        handler.removeCallbacks(hideTask);
        cardView.setVisibility(View.GONE);
    }

    /** Sizes and places the card as fractions of the container, turned by degrees. */
    private void place(float x, float y, float width, float height, float degrees) {
        View container = cardView.getParent() instanceof View ? (View) cardView.getParent() : cardView;
        int containerWidth = container.getWidth() > 0 ? container.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        int containerHeight = container.getHeight() > 0 ? container.getHeight() : mContext.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (width * containerWidth),
                (int) (height * containerHeight));
        params.leftMargin = (int) (x * containerWidth);
        params.topMargin = (int) (y * containerHeight);
        cardView.setLayoutParams(params);
        cardView.setRotation(degrees);
    }

    @Override
    public void release() {
        super.release();
        handler.removeCallbacks(hideTask);
    }
}
