/*
 * Shows one video item in a player view: playVideo resets the per-video flags, loads the cover
 * image, then reuses a cached TXVodPlayer for the same URL or creates one and adds its view to the
 * layout. Up to three players are kept in playerCache. Player events are routed back through
 * findByPlayer, so events from players that are no longer cached are ignored. Taps toggle a user
 * pause, and EventBus lifecycle events pause or resume playback without undoing that user pause.
 * init must run before playVideo, and release stops every cached player and unregisters from
 * EventBus.
 */
package com.nornelio.video.views;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.BaseView;
import com.nornelio.video.R;
import com.nornelio.video.bean.VideoBean;

import java.io.File;
import java.util.LinkedList;

import event.VideoLifeCircleEvent;

import app.imageloader.ImageLoader;

import player.ActiveViewHolder;

import report.VideoReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayViewHolder extends BaseView implements ITXVodPlayListener, View.OnClickListener {

	private ImageView coverImage;
	private TXVodPlayer player;
	private TXCloudVideoView videoView;
	private VideoPlayCallback callback;
	/**
	 * Thumb URL of the latest playVideo call; the cover callback compares against it to drop loads
	 * that finish for an earlier video.
	 */
	private String coverUrl;
	private VideoBean videoBean;
	/**
	 * Set after the first watch-end report so the report is sent once per playVideo call, even
	 * though playback loops.
	 */
	private boolean reported;
	/**
	 * Set by the first-frame branch of onPlayEvent; a cover that loads afterwards is not shown
	 * over the running video.
	 */
	private boolean firstFrameShown;
	private final String tag = "VideoPlayViewHolder";
	private TXVodPlayConfig playConfig;
	/**
	 * Changed only by taps in togglePlay, while paused follows every pause; resumePlay checks both
	 * so a lifecycle resume never restarts a video the user paused.
	 */
	private boolean userPaused;
	private View playButton;
	private boolean paused;
	private ObjectAnimator playButtonAnimator;
	private String cachePath;

	/**
	 * Kept in order of last use; a holder reused through findByUrl moves to the end, so caching the
	 * next video's player never releases the one on screen.
	 */
	private LinkedList<ActiveViewHolder> playerCache = new LinkedList<>();
	private Handler handler = new Handler(Looper.getMainLooper());

	// keeps at most three players, releasing the oldest one first
	private void cachePlayer(ActiveViewHolder activeViewHolder) {

		// With three holders held, adding a fourth stops, destroys and detaches the one used longest
		// ago, so the list never holds more than three.
		if (playerCache.size() >= 3) {

			ActiveViewHolder holder = playerCache.getFirst();
			holder.player.stopPlay(true);
			holder.videoView.onDestroy();
			if (holder.videoView.getParent() instanceof ViewGroup) ((ViewGroup) holder.videoView.getParent()).removeView(holder.videoView);
			playerCache.removeFirst();
		}

		playerCache.add(activeViewHolder);
	}

	public interface VideoPlayCallback {
	}

    public VideoPlayViewHolder(Context context, ViewGroup parentView) {
		super(context, parentView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_video_play;
	}

	@Override
	public void init() {

		cachePath = mContext.getCacheDir().getAbsolutePath();
		playConfig = new TXVodPlayConfig();
		playConfig.setMaxCacheItems(0);
		playConfig.setProgressInterval(200);
		// 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an int.
		playConfig.setMaxBufferSize(1024 * 1024 * 1024);
		findViewById(R.id.root).setOnClickListener(this);
		coverImage = findViewById(R.id.video_cover);
		playButton = findViewById(R.id.btn_play);
		// Scales the button from 4x down past 0.8 to 1 while fading it in over 150 ms; it is
		// started only when a tap pauses playback.
		playButtonAnimator = ObjectAnimator.ofPropertyValuesHolder(playButton,
				PropertyValuesHolder.ofFloat("scaleX", 4, 0.8f, 1f),
				PropertyValuesHolder.ofFloat("scaleY", 4, 0.8f, 1f),
				PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
		playButtonAnimator.setDuration(150);
		playButtonAnimator.setInterpolator(new AccelerateInterpolator());
		// Must be matched by the unregister in release.
		EventBus.getDefault().register(this);
	}

	@Override
	public void release() {
		VideoReporter.cancel("videoWatchStart");
		VideoReporter.cancel("videoWatchEnd");
		// The listener is cleared before the reference is dropped so the stopped player sends no
		// further callbacks here.
		if (player != null) {
			player.stopPlay(false);
			player.setPlayListener(null);
			player = null;
		}
		callback = null;

		for (ActiveViewHolder holder : playerCache) {
			if (holder == null) continue;
			holder.player.stopPlay(true);
			holder.videoView.onDestroy();
		}

		EventBus.getDefault().unregister(this);
	}

	/**
	 * Compares by identity; onPlayEvent uses a null result to ignore events from players that are
	 * not in the cache.
	 */
	public ActiveViewHolder findByPlayer(TXVodPlayer player) {

		for (int i = 0; i < playerCache.size(); i++) {
			ActiveViewHolder holder = playerCache.get(i);
			if (holder.player == player) return holder;
		}

		return null;
	}

	public ActiveViewHolder findByUrl(String url) {

		for (int i = 0; i < playerCache.size(); i++) {
			ActiveViewHolder holder = playerCache.get(i);
			// Calls equals on url, so url must not be null; playVideo rejects empty URLs before
			// calling this.
			if (url.equals(holder.url)) return holder;
		}

		return null;
	}

	/**
	 * Builds a player bound to a new video view with this holder as its listener; the caller must
	 * cache it and attach the view.
	 */
	protected ActiveViewHolder createPlayer(String url) {

		ActiveViewHolder activeViewHolder = new ActiveViewHolder();

		TXVodPlayer player = new TXVodPlayer(mContext);
		TXCloudVideoView videoView = new TXCloudVideoView(mContext);
		player.setRenderRotation(0);
		player.setRenderMode(0);
		player.setVodListener(this);

		player.setPlayerView(videoView);
		TXVodPlayConfig config = new TXVodPlayConfig();
		File sdDir = mContext.getExternalFilesDir(null);

		// If no external files directory is available, no cache folder is set and the config keeps
		// its default.
		if (sdDir != null) {
			String cacheDir = sdDir.getAbsolutePath() + "/txcache";
			config.setCacheFolderPath(cacheDir);
		}

		config.setMaxCacheItems(15);
		player.setConfig(config);
		// Autoplay is off before startPlay, so the URL is loaded without starting playback.
		player.setAutoPlay(false);
		player.startPlay(url);

		activeViewHolder.url = url;
		activeViewHolder.player = player;
		activeViewHolder.videoView = videoView;

		return activeViewHolder;
	}

	public void adjustVideoHeight(TXCloudVideoView videoView, float videoWidth, float videoHeight) {
		if (videoView == null) return;
		// Zero or negative sizes, such as the 0 defaults from the resolution event, leave the
		// layout unchanged.
		if (videoWidth > 0 && videoHeight > 0) {
			FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams)videoView.getLayoutParams();
			if (videoParams == null) return;

			float ratio =  videoWidth / videoHeight;
			// For example, 1280x720 gives a ratio of about 1.78, above 9/16 (0.5625), so a 1080 px
			// wide view gets 1080 / 1280 * 720 = 607; a 720x1280 video has a ratio of exactly
			// 0.5625 and gets -1, which is MATCH_PARENT.
			int height = ratio > (float)9 / 16f ? (int)(videoView.getWidth() / videoWidth * videoHeight) : -1;

			// requestLayout runs only when the height actually changes.
			if (height != videoParams.height) {
				videoParams.height = height;
				videoView.requestLayout();
			}

			if (coverImage != null) {
				int visible = coverImage.getVisibility();
			}
		}
	}

	public void pausePlay() {

		Logger.logError(tag, "pausePlay");
		if (player != null) {
			player.pause();
			paused = true;
		}
	}

	public void resumePlay() {

		Logger.logError(tag, "resumePlay");
		// Only a pause made by pausePlay or a tap is undone, and only when the user did not pause
		// by tapping.
		if (paused && !userPaused && player != null) {
			player.resume();
			paused = false;
		}
	}

	public void setCallback(VideoPlayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.root) togglePlay();

	}

	private void togglePlay() {

		if (player != null) {

			if (userPaused) {
				player.resume();
				paused = false;
			} else {
				player.pause();
				paused = true;
			}
		}

		// Flips even when no player exists, so the button always follows taps.
		userPaused = !userPaused;
		if (userPaused) {
			showButton();
			if (playButtonAnimator != null) playButtonAnimator.start();
		} else {
			hideButton();
		}
	}

	@Override
	public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

		ActiveViewHolder activeViewHolder = findByPlayer(player);
		if (activeViewHolder == null) return;

		// This branch runs only while a callback is set; it clears and hides the cover.
		if (event == 2003) {
			if (callback != null) {
				Logger.logError(tag, "onFirstFrame");
				firstFrameShown = true;
				ImageLoader.clear(mContext, coverImage);
				coverImage.setVisibility(View.GONE);
				coverImage.setImageResource(0);
			}
		} else if (event == 2006) {
			// Loops playback by rewinding and resuming the current player.
			restartPlayback();
			if (!reported) {
				reported = true;
				if (videoBean != null) VideoReporter.reportWatchEnd(videoBean.getUid(), videoBean.getId());
			}
		} else if (event == 2009) {
			Logger.logError(tag, "change resolution");
			// Width and height come from EVT_PARAM1 and EVT_PARAM2 and default to 0 if missing.
			int width = param.getInt("EVT_PARAM1", 0);
			int height = param.getInt("EVT_PARAM2", 0);
			adjustVideoHeight(activeViewHolder.videoView, (float)width, (float)height);
		} else if (event == 2013) {
			Logger.logError(tag, "mPaused = " + paused);

			if (!paused && activeViewHolder.player == this.player) {
				activeViewHolder.player.resume();
			}
		}
	}

	private void restartPlayback() {

		if (player != null) {
			player.seek(0);
			player.resume();
		}
	}

	/**
	 * Delivered on the main thread, so the player and views are touched only from there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoLifeCircleEvent(VideoLifeCircleEvent event) {
		if (event.isResumed()) {
			resumePlay();
		} else {
			pausePlay();
		}
	}

	public void playVideo(VideoBean videoBean) {

		// The flags and cover are reset before the null checks, so even an empty bean clears the
		// old cover and the button.
		firstFrameShown = false;
		userPaused = false;
		reported = false;
		this.videoBean = videoBean;
		paused = false;

		if (coverImage != null) {
			coverImage.setVisibility(View.GONE);
			ImageLoader.clear(mContext, coverImage);
			if (videoBean != null) loadCoverImage();
		}

		hideButton();
		Logger.logError(tag, "播放视频--->" + videoBean);

		if (videoBean == null) return;

		String url = videoBean.getHref();
		if (TextUtils.isEmpty(url)) return;

		// The previous player is rewound and paused rather than stopped, so it stays ready in the
		// cache.
		if (player != null) {
			player.seek(0);
			player.pause();
			videoView.onPause();
			Logger.logError(tag, "stop");
		}

		ActiveViewHolder holder = findByUrl(url);

		if (holder == null) {

			holder = createPlayer(url);
			player = holder.player;
			videoView = holder.videoView;

			cachePlayer(holder);
			// A new player's view fills video_layout and is centered; a reused player already has
			// its view attached, which is brought to the front before the URL restarts.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER;
			FrameLayout videoLayout = findViewById(R.id.video_layout);
			videoLayout.addView(holder.videoView, params);
		} else {

			playerCache.remove(holder);
			playerCache.add(holder);
			player = holder.player;
			videoView = holder.videoView;
			videoView.bringToFront();
			player.startPlay(url);
		}

		String nextUrl = videoBean.getVideoUrlNext();
		if (!TextUtils.isEmpty(nextUrl) && findByUrl(nextUrl) == null) {
			ActiveViewHolder next = createPlayer(nextUrl);
			cachePlayer(next);
			FrameLayout.LayoutParams nextParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			nextParams.gravity = Gravity.CENTER;
			((FrameLayout) findViewById(R.id.video_layout)).addView(next.videoView, 0, nextParams);
		}
	}

	/**
	 * Stops only the current player; cached players are left as they are.
	 */
	public void stopPlayback() {
		if (player != null) {
			player.stopPlay(false);
		}
	}

	private void loadCoverImage() {

		coverUrl = videoBean.getThumb();
		Logger.logError(tag, "setCoverImage");
		ImageLoader.loadUrlCallback(mContext, videoBean.getThumb(), new ImageLoader.UrlImageCallback() {

			@Override
			public void onReady(Drawable drawable, String url) {

				Logger.logError(tag, "onLoadSuccess");

				if (coverImage != null && drawable != null) {

					final float width = drawable.getIntrinsicWidth();
					final float height = drawable.getIntrinsicHeight();
					FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
					float ratio = width / height;
					// Uses the same rule as adjustVideoHeight, here with the drawable's intrinsic
					// size and the cover view's width.
					int actualH = ratio > ((float) 9 / 16f) ? (int) (coverImage.getWidth() / width * height) : -1;

					if (actualH != params.height) {
						params.height = actualH;
						// Gravity is set only along with a height change.
						params.gravity = Gravity.CENTER;
						coverImage.requestLayout();
					}

					// show the cover only if it is still the current one and no frame has been rendered
					if (coverUrl.equals(url) && !firstFrameShown) {
						coverImage.setImageDrawable(drawable);
						coverImage.setVisibility(View.VISIBLE);
						Logger.logError(tag, "VISIBLE");
					}
				}
			}

			@Override
			public void onFailed() {
				Logger.logError(tag, "onLoadFailed");
			}
		});
	}



	private void showButton() {
		if (playButton != null && playButton.getVisibility() != View.VISIBLE) {
			playButton.setVisibility(View.VISIBLE);
		}
	}

	private void hideButton() {
		if (playButton != null && playButton.getVisibility() == View.VISIBLE) {
			// INVISIBLE rather than GONE keeps the button's layout space.
			playButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Network status updates are ignored.
	 */
	@Override
	public void onNetStatus(TXVodPlayer player, Bundle status) {

	}
}
