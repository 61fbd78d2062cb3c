/*
 * Floating panel for the anchor's background music that shows lyrics, an elapsed-time counter and
 * an end button, and can be dragged inside its parent. LrcPlayer drives it through callbacks:
 * start resets the counter and tells the listener to play, progress and text update the lyric
 * view, and end asks the anchor activity to release the music. A Handler message chain counts
 * seconds, and onPause and onResume stop and restart it together with the listener and the player.
 * onDestroy releases everything and clears the fields, so later callbacks and calls find nulls
 * and do nothing.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.music.LrcTextView;

import livelistener.LiveViewListener;
import lrc.LrcPlayer;

/**
 * 音乐歌词显示控制
 */
public class LiveMusicView extends BaseView implements View.OnClickListener, View.OnTouchListener {

    private TextView endButton;
    private TextView timeView;
    private LrcTextView lrcView;
    private LrcPlayer lrcPlayer;
    private Handler timerHandler;
    private LiveViewListener listener;
    private boolean isPaused;
    private long elapsedMillis;
    /**
     * The parent's size is read once, at construction, and bounds the drag; later changes to the
     * parent's size are not picked up.
     */
    private int parentWidth;
    private int parentHeight;
    private float downX;
    private float downY;

    public LiveMusicView(Context context, ViewGroup parentView, LiveViewListener listener) {
        super(context, parentView);
        this.listener = listener;
        parentWidth = parentView.getWidth();
        parentHeight = parentView.getHeight();
        // Each tick adds 1000 ms, shows the new duration and posts the next tick one second later,
        // so after three ticks elapsedMillis is 3000. Clearing timerHandler stops the chain at the
        // next tick.
        timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                elapsedMillis += 1000;
                if (timeView != null) {
                    timeView.setText(StringUtils.getDurationText(elapsedMillis));
                }
                if (timerHandler != null) {
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };

    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_live_music;
    }

    @Override
    public void initViews() {
        endButton = (TextView) findView(R.id.btn_end);
        endButton.setOnClickListener(this);
        timeView = (TextView) findView(R.id.time);
        lrcView = (LrcTextView) findView(R.id.lrc);
        // Touches anywhere on the panel go to onTouch, which drags it.
        mContentView.setOnTouchListener(this);
        lrcPlayer = new LrcPlayer();
        lrcPlayer.setCallback(new LrcPlayer.Callback() {
            @Override
            public void onMusicStart(String path) {
                if (listener != null) {
                    listener.playMusic(path);
                }
                elapsedMillis = 0;
                if (timeView != null) {
                    timeView.setText("00:00");
                }
                // Pending ticks are removed before the new one is posted, so a new song never runs
                // two chains at once and the counter restarts from zero.
                if (timerHandler != null) {
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onProgress(float percent) {
                if (lrcView != null) {
                    lrcView.setProgress(percent);
                }
            }

            @Override
            public void onLrcResult(boolean hasLrc) {
                if (!hasLrc && lrcView != null) {
                    lrcView.setText(R.string.music_lrc_not_found);
                }
            }

            @Override
            public void onLrcText(String lrc) {
                if (lrcView != null) {
                    lrcView.setText(lrc);
                }
            }

            @Override
            public void onMusicEnd(String reason) {
                // With a context, the activity releases the music, and the context must be a
                // LiveAnchorActivity; without a context the view tears itself down.
                if (mContext != null) {
                    ((LiveAnchorActivity) mContext).releaseMusic();
                } else {
                    onDestroy();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        // Fields are nulled after release so the null checks in the callbacks, loadLyric and pause
        // handling skip their work after teardown.
        timerHandler = null;
        if (lrcPlayer != null) {
            lrcPlayer.release();
        }
        lrcPlayer = null;
        removeFromParent();
        // The listener is told to stop before it is dropped, so a second teardown does not notify
        // it again.
        if (listener != null) {
            listener.stopMusic();
        }
        listener = null;
    }

    public void loadLyric(String lrcUrl) {
        // Null or empty lyric URLs are ignored, as are calls made after teardown.
        if (TextUtils.isEmpty(lrcUrl)) {
            return;
        }
        if (lrcPlayer != null) {
            lrcPlayer.load(lrcUrl);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_end) {
            ((LiveAnchorActivity) mContext).releaseMusic();
        }
    }

    @Override
    public void onPause() {
        // The flag lets onResume act only after a real pause; removing the ticks freezes the
        // counter at its current value.
        isPaused = true;
        if (listener != null) {
            listener.pauseMusic();
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        if (lrcPlayer != null){
            lrcPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        if (isPaused) {
            isPaused = false;
            if (listener != null) {
                listener.resumeMusic();
            }
            if (lrcPlayer != null) {
                lrcPlayer.resume();
            }
            // One tick is posted, which restarts the once-a-second chain from the frozen value.
            if (timerHandler != null) {
                timerHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //获取触摸点相对于屏幕的坐标
        float currentX = event.getRawX();
        float currentY = event.getRawY();
        // Moves use the offset from the previous event, because downX and downY are updated after
        // every event, not only on press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = currentX;
                downY = currentY;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = currentX - downX;
                float deltaY = currentY - downY;
                if (deltaX != 0) {
                    float mX = mContentView.getTranslationX() + deltaX;
                    // The translation is clamped to the range from 0 to the parent size minus the
                    // panel size. For example, a parent width of 1080, a panel width of 300, a
                    // translation of 700 and a move of 120 give 820, which is clamped to 780.
                    if (mX < 0) {
                        mX = 0;
                    }
                    float limitRight = parentWidth - mContentView.getWidth();
                    if (mX > limitRight) {
                        mX = limitRight;
                    }
                    mContentView.setTranslationX(mX);
                }
                if (deltaY != 0) {
                    float mY = mContentView.getTranslationY() + deltaY;
                    if (mY < 0) {
                        mY = 0;
                    }
                    float limitBottom = parentHeight - mContentView.getHeight();
                    if (mY > limitBottom) {
                        mY = limitBottom;
                    }
                    mContentView.setTranslationY(mY);
                }
                break;
        }
        downX = currentX;
        downY = currentY;
        // Consuming every event keeps the stream of move events coming to this panel.
        return true;
    }
}
