/*
 * Process-wide sound effect player over a single SoundPool with up to 12 streams, keyed by raw
 * resource id. soundIds maps each resource to its pool id, and streamIds maps it to the stream
 * last started for it, so a sound can be stopped by resource. Every play call first checks the
 * soundEffect.switch preference through GameSession, loads a missing sound on demand and plays at
 * half volume on both channels. release unloads the sounds but keeps the pool for later use.
 */
package app.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import cn.sharesdk.R;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("WrongConstant")
public final class SoundPlayer {
    public static final SoundPlayer INSTANCE = new SoundPlayer();

    // Store a mapping between sounds and id in the pool
    private static final ConcurrentHashMap<Integer, Integer> soundIds;

    // Store a map between resources and stream id to be able to stop sounds when needed
    private static final ConcurrentHashMap<Integer, Integer> streamIds;

    private static final SoundPool soundPool;

    private SoundPlayer() {
    }

    public final SoundPool getSoundPool() {
        return soundPool;
    }

    /**
     * Populating soundIds map with resources
     */
    public final void preloadGroup(int layoutId) {
        // Layouts 0, 1 and 4 have their own groups; any other id, for example 2, preloads only
        // fruit_slots.
        switch (layoutId) {
            case 0:
                loadSound(R.raw.greedy_coin_end);
                break;
            case 1:
                loadSound(R.raw.chip);
                loadSound(R.raw.game_count_down);
                loadSound(R.raw.game_count_down_last);
                loadSound(R.raw.game_rolling_dice_cup);
                loadSound(R.raw.game_win_the_prize);
                loadSound(R.raw.game_unwin_the_prize);
                break;
            case 4:
                loadSound(R.raw.luck_fruit);
                break;
            default:
                loadSound(R.raw.fruit_slots);
                break;
        }
    }

    /**
     * Returns the pool id, or -1 when GameSession has no context yet, so callers treat a negative
     * value as not loaded. SoundPool loads in the background, so a sound may not be playable as
     * soon as its id is returned.
     */
    public final int loadSound(int resId) {
        Context context = GameSession.getInstance().getContext();

        if (context != null) {
            int soundId = soundPool.load(context, resId, 0);
            soundIds.put(resId, soundId);

            return soundId;
        }

        return -1;
    }

    public final void playLooped(int resId) {
        int streamId;

        // First of all make sure the same sound is not being currently played
        stopSound(resId);

        if (isSoundEnabled()) {
            Integer soundId = soundIds.get(resId);
            if (soundId == null) {
                soundId = -1;
            }

            // If soundIds has no an id for that resource we create it
            if (soundId < 0) {
                soundId = loadSound(resId);
            }

            if (soundId >= 0) {
                // A loop of -1 repeats until stopped, so the stream id stored here is the only
                // handle stopSound has on it.
                streamId = soundPool.play(soundId, 0.5f, 0.5f, 0, -1, 1.0f);
                // Relate sound resource with stream id
                streamIds.put(resId, streamId);
            }


        }
    }

    public final void playSound(int resId) {
        int streamId;

        if (isSoundEnabled()) {
            // If soundIds has no an id for that resource we create it
            Integer sound = soundIds.get(resId);
            // Unlike playLooped, this does not stop an earlier stream of the same resource. The
            // map keeps only the newest stream id, so stopSound can reach only that stream.
            int soundId = sound != null ? sound : INSTANCE.loadSound(resId);

            if (soundId >= 0) {
                streamId = soundPool.play(soundId, 0.5f, 0.5f, 0, 0, 1.0f);
                // Relate sound resource with stream id
                streamIds.put(resId, streamId);
            }
        }
    }

    public final void playWithRate(int resId, float rate) {
        int streamId;

        if (isSoundEnabled()) {
            // If soundIds has no an id for that resource we create it
            Integer sound = soundIds.get(resId);
            int soundId = sound != null ? sound : INSTANCE.loadSound(resId);

            if (soundId >= 0) {
                // A zero or negative rate falls back to normal speed; for example, a rate of -0.5
                // plays at 1.0.
                if (rate <= 0) {
                    rate = 1;
                }

                streamId = soundPool.play(soundId, 0.5f, 0.5f, 0, 0, rate);
                // Relate sound resource with stream id
                streamIds.put(resId, streamId);
            }
        }
    }

    public final void stopSound(int resId) {

        // Avoid null pointer
        Integer streamId = streamIds.get(resId);
        // A resource with no recorded stream maps to -1, so stopping a sound that was never played
        // does nothing.
        if (streamId == null) {
            streamId = -1;
        } else {
            streamId = streamId.intValue();
        }

        if (streamId >= 0) {
            soundPool.stop(streamId);
            streamIds.remove(resId);
        }
    }

    public final void stopAll() {
        // ConcurrentHashMap iterators allow stopSound to remove entries during the loop, and the
        // final clear drops anything added in the meantime.
        Set<Integer> set = streamIds.keySet();
        Iterator<Integer> iterator = set.iterator();

        while (iterator.hasNext()) {
            stopSound(iterator.next());
        }

        streamIds.clear();
    }

    // Release resources
    public final void release() {
        stopAll();

        // Pool ids are unloaded one by one. The pool itself is not released, so sounds can be
        // loaded again after the next GameSession.init.
        Set<Integer> set = soundIds.keySet();
        Iterator<Integer> iterator = set.iterator();

        while (iterator.hasNext()) {
            Integer i = iterator.next();
            Integer id = soundIds.get(i);

            if (id != null) {
                soundPool.unload(id);
            }

        }

        soundIds.clear();
    }

    public final boolean isSoundEnabled() {
        SharedPreferences preferences = GameSession.getInstance().getPreferences();
        if (preferences != null) {
            // The switch reads false when the key is missing or no context is set, so nothing
            // plays before init.
            return preferences.getBoolean("soundEffect.switch", false);
        }

        return false;
    }

    static {
        // Store a mapping between sounds and id in the pool
        soundIds = new ConcurrentHashMap<>();

        // Store a map between resources and stream id to be able to stop sounds when needed
        streamIds = new ConcurrentHashMap<>();

        // API 21 and above use the builder with media attributes, and older versions use the
        // deprecated constructor with the music stream; both allow 12 simultaneous streams.
        soundPool = Build.VERSION.SDK_INT >= 21 ?
                (new SoundPool.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build())
                        .setMaxStreams(12)
                        .build()) :
                new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
        // Runs once, when the class is first used. The default of true is written only if a
        // context is already set and the key is absent.
        SharedPreferences preferences = GameSession.getInstance().getPreferences();

        if (null != preferences) {

            // sound enabling by default
            if (!preferences.contains("soundEffect.switch")) {
                preferences.edit().putBoolean("soundEffect.switch", true).apply();
            }
        }
    }
}
