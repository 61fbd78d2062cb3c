/*
 * Plays back a recorded stream for the user passed to start(), showing that user's name and id, an
 * optional follow button, share options and a play/pause button with a seek bar. afterInit reads
 * the intent extras, binds the views, configures a SharePresenter from the user and builds a
 * LivePlayer inside the container with this activity as its listener. The player then drives the
 * UI through the PlayerListener callbacks (icons, current time, duration, progress), while taps go
 * through onClick to toggle playback, follow, share or leave. totalDuration, set by
 * updateDuration, is shared with the seek bar's release handler, which turns progress into a seek
 * position; the player and presenter are released in onDestroy.
 */
package com.nornelio.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.R;
import com.nornelio.live.bean.SearchUserBean;
import com.nornelio.live.dialog.LiveShareDialogFragment;
import com.nornelio.live.presenter.SharePresenter;
import com.nornelio.live.views.LivePlayer;
import picker.ResultCallback;

/**
 * 直播回放
 */

public class LiveRecordPlayActivity extends AbsActivity implements LivePlayer.PlayerListener, View.OnClickListener, LiveShareDialogFragment.ShareCallback {

    private ImageView playButton;
    private LivePlayer livePlayer;
    private SeekBar seekBar;
    private TextView curTimeView;
    private TextView durationView;
    private ImageView avatarView;
    private ImageView levelView;
    private TextView nameView;
    private TextView idView;
    private View followButton;
    private UserBean user;
    private SharePresenter sharePresenter;
    /**
     * Tracks whether the last toggle asked the player to play; it starts false, so the first tap
     * on the play button calls play().
     */
    private boolean playing;
    /**
     * Last duration reported by the player; it stays 0 until updateDuration runs, so a seek before
     * then always targets position 0.
     */
    private long totalDuration;

    /**
     * Launches the player only when url is non-empty and userBean is non-null, the same two extras
     * afterInit needs; otherwise nothing happens. The keys "url" and "userBean" must match the
     * ones afterInit reads.
     */
    public static void start(Context context, String url, UserBean userBean) {
        if (TextUtils.isEmpty(url) || userBean == null) {
            return;
        }
        Intent intent = new Intent(context, LiveRecordPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("userBean", userBean);
        context.startActivity(intent);
    }

    /**
     * The dialog reports the chosen option back through onShareSelected because this activity is
     * registered as its ShareCallback.
     */
    private void showShareDialog() {
        LiveShareDialogFragment fragment = new LiveShareDialogFragment();
        fragment.setShareCallback(this);
        fragment.show(((AbsActivity) activityContext).getSupportFragmentManager(), "LiveShareDialogFragment");
    }

    /**
     * sharePresenter stays null when afterInit returned early, so copying and sharing do nothing
     * in that case.
     */
    private void copyLink() {
        if (sharePresenter != null) {
            sharePresenter.copyShareLink();
        }

    }

    private void shareToPlatform(String platform) {
        if (sharePresenter != null) {
            sharePresenter.shareToPlatform(this, platform);
        }
    }

    /**
     * Picks pause or play from the playing flag and then flips it; the button image changes only
     * when the player calls showPlayIcon or showPauseIcon.
     */
    private void togglePlay() {
        if (livePlayer != null) {
            if (playing) {
                livePlayer.pause();
            } else {
                livePlayer.play();
            }
            playing = !playing;
        }
    }


    /**
     * Sends a follow request for the user's id; only a result of 1 hides the follow button, and
     * any other result leaves it visible so the user can tap again.
     */
    private void followAnchor() {
        if (user == null) {
            return;
        }
        CommonHttpUtil.setAttention(user.getId(), new ResultCallback<Integer>() {
            @Override
            public void callback(Integer result) {
                if (result == 1 && followButton.getVisibility() == View.VISIBLE) {
                    followButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Every listener callback null-checks its view because afterInit can return before any view is
     * bound.
     */
    @Override
    public void showPlayIcon() {
        if (playButton != null) {
            playButton.setImageResource(R.mipmap.icon_live_record_play);
        }
    }

    @Override
    public void showPauseIcon() {
        if (playButton != null) {
            playButton.setImageResource(R.mipmap.icon_live_record_pause);
        }
    }

    @Override
    public void updateCurrentTime(long curTime) {
        if (curTimeView != null) {
            curTimeView.setText(StringUtils.formatDuration(curTime));
        }
    }

    /**
     * Caches the duration so the seek bar handler can scale progress into a position.
     */
    @Override
    public void updateDuration(long duration) {
        totalDuration = duration;
        if (durationView != null) {
            durationView.setText(StringUtils.formatDuration(duration));
        }
    }

    @Override
    public void onProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    @Override
    public void onShareSelected(String key) {
        // "copy_link" copies the link; any other key is passed on unchanged as the platform name.
        if ("copy_link".equals(key)) {
            copyLink();
        } else {
            shareToPlatform(key);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (livePlayer != null) {
            livePlayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_share) {
            showShareDialog();
        } else if (id == R.id.btn_play) {
            togglePlay();
        } else if (id == R.id.btn_follow) {
            followAnchor();

        }
    }

    /**
     * Releases the player and resets the presenter before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (livePlayer != null) {
            livePlayer.release();
        }
        if (sharePresenter != null) {
            sharePresenter.reset();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_record_play;
    }

    /**
     * Both extras are checked before any view is bound, so a missing user or url leaves every view
     * field and the player null.
     */
    @Override
    protected void afterInit() {
        Intent intent = getIntent();
        user = intent.getParcelableExtra("userBean");
        if (user == null) {
            return;
        }
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        avatarView = findViewById(R.id.avatar);
        levelView = findViewById(R.id.level_anchor);
        nameView = findViewById(R.id.name);
        idView = findViewById(R.id.id_val);
        followButton = findViewById(R.id.btn_follow);
        nameView.setText(user.getUserNiceName());
        idView.setText(user.getLiangNameTip());
        // The follow button is wired only for a SearchUserBean and is shown when getAttention() is
        // 0; for other user types it keeps its layout visibility and gets no click listener.
        if (user instanceof SearchUserBean) {
            if (((SearchUserBean) user).getAttention() == 0) {
                if (followButton.getVisibility() != View.VISIBLE) {
                    followButton.setVisibility(View.VISIBLE);
                }
            }
            followButton.setOnClickListener(this);
        }
        // The share data comes from the user: the id is the share code, the nickname the title,
        // the avatar thumbnail the image, and the fan count as text the description.
        sharePresenter = new SharePresenter(activityContext);
        sharePresenter.setShareCode(user.getId())
                .setShareTitle(user.getUserNiceName())
                .setImageUrl(user.getAvatarThumb())
                .setShareDesc(String.valueOf(user.getFans()));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // On release the player is paused, then sent to totalDuration * progress / 100000; for
            // example, a duration of 60000 and progress 25000 seek to 15000.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (livePlayer != null) {
                    livePlayer.pause();
                    playing = false;
                    int progress = seekBar.getProgress();
                    livePlayer.seekTo(totalDuration * progress / 100000f);
                }
            }
        });
        curTimeView = findViewById(R.id.cur_time);
        durationView = findViewById(R.id.duration);
        ViewGroup container = findViewById(R.id.container);
        // The player is built into the container and given this activity as listener, then
        // initialized and its view prepared, and the url is set last, so the listener is in place
        // before playback starts.
        livePlayer = new LivePlayer(activityContext, container);
        livePlayer.setPlayerListener(this);
        livePlayer.initialize();
        livePlayer.prepareView();
        livePlayer.setUrl(url);
    }
}
