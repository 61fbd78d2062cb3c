/*
 * Shows one game tile whose image plays a frame-by-frame loop and reports taps to a listener.
 * setData stores the game and its frame count only when the image list is non-empty;
 * startFrameAnimation then shows frame 0 and lets frameHandler step through the list on the main
 * looper. stopFrameAnimation drops all pending handler messages, blanks the image and rewinds to
 * frame 0.
 */
package com.nornelio.live.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelio.common.views.AbsFrameLayout;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveGame;

/**
 * @Description: 直播游戏项
 */
public class LiveGameItemView extends AbsFrameLayout<LiveGame> {
    private boolean playing = false;
    /**
     * Index into the game's image list that frameHandler shows next; it stays within 0 to
     * frameCount - 1.
     */
    private int currentFrame;
    private int frameCount;
    private ImageView imageView;
    private LiveGame game;
    private LiveGameItemListener itemClickListener;

    public LiveGameItemView(Context context) {
        super(context);
    }

    private void dispatchClick() {
        if (itemClickListener != null)
            itemClickListener.onItemClick(game);
    }

    private void onImageClick(View view) {
        dispatchClick();
    }

    @Override
    protected void initViews() {
        imageView = (ImageView) findView(R.id.iv_image);
        imageView.setOnClickListener(this::onImageClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_game_item;
    }

    public void startFrameAnimation() {
        if (playing) return;
        playing = true;
        imageView.setImageResource(game.getImageRes().get(0));
        // The first step arrives 200 ms after frame 0 is shown.
        frameHandler.sendEmptyMessageDelayed(0, 200);
    }

    public void stopFrameAnimation() {
        // Removing all messages ends the self-rescheduling chain in frameHandler.
        frameHandler.removeCallbacksAndMessages(null);
        playing = false;
        imageView.setImageDrawable(null);
        currentFrame = 0;
    }

    public void setOnItemClickListener(LiveGameItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setData(LiveGame data) {
        // Invalid data is ignored, leaving any earlier game and frame count in place.
        if (data == null || data.getImageRes() == null || data.getImageRes().isEmpty())
            return;
        game = data;
        frameCount = data.getImageRes().size();
    }

    public LiveGameItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGameItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("HandlerLeak")
    private final Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Frames advance every 40 ms; after the last one the index wraps to 0 and the loop
            // pauses 2000 ms. With 10 frames, one pass takes about 400 ms and is followed by a 2 s
            // pause.
            imageView.setImageResource(game.getImageRes().get(currentFrame));
            currentFrame++;
            if (currentFrame >= frameCount) {
                currentFrame = 0;
                frameHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                frameHandler.sendEmptyMessageDelayed(0, 40);
            }
        }
    };

    public interface LiveGameItemListener {
        void onItemClick(LiveGame game);
    }
}
