/*
 * Process-wide holder for the current game's context and layout id, which SoundPlayer uses to load
 * sounds and read the sound switch. init must run before sounds can load or preferences can be
 * read; release unloads the sounds and discards the instance, so the next getInstance starts with
 * no context.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public class GameSession {
    private static volatile GameSession instance;
    /**
     * Held weakly so the session does not keep an activity context alive.
     */
    private WeakReference<Context> contextRef;
    private int layoutId;

    public static GameSession getInstance() {
        GameSession result = instance;
        if (null == result) {
            synchronized (GameSession.class) {
                result = instance;
                if (null == result) {
                    result = new GameSession();
                    instance = result;
                }
            }
        }
        return result;
    }

    public Context getContext() {
        if (null != contextRef) {
            return contextRef.get();
        }
        return null;
    }

    public SharedPreferences getPreferences() {
        Context context = getContext();
        if (null != context) {
            // Private store named game-global, which holds the soundEffect.switch flag that
            // SoundPlayer reads.
            return context.getSharedPreferences("game-global", Context.MODE_PRIVATE);
        }
        return null;
    }

    public void init(Context context, int layoutId) {
        this.contextRef = new WeakReference<>(context);
        this.layoutId = layoutId;

        /// init common resources
        SoundPlayer.INSTANCE.preloadGroup(layoutId);
    }

    public void release() {
        SoundPlayer.INSTANCE.release();
        instance = null;
    }
}
