/*
 * Base for a game panel that builds its own view binding, adds the root to a parent view during
 * construction and can share game sounds through GameSession. Subclasses supply the binding, the
 * layout id and the setup, and the constructor calls them in a fixed order. If usesSounds is true,
 * onDestroy releases the shared sounds. Lifecycle callbacks arrive only after attachToActivity has
 * registered the panel with an AbsActivity.
 */
package app.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewbinding.ViewBinding;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.utils.Logger;

import live.callback.TextCallback;

import picker.ActivityLifecycleListener;

public abstract class BaseGameView<T extends ViewBinding> implements ActivityLifecycleListener {

    public Context context;
    protected ViewGroup parentView;
    protected LayoutInflater inflater;

    protected T binding;
    protected String tag = getClass().getSimpleName();
    protected View rootView;

    public boolean soundMuted = false;

    public BaseGameView(Context context, ViewGroup viewGroup) {
        this.context = context;
        this.parentView = viewGroup;
        // Set before createBinding so a subclass can inflate its binding with it.
        this.inflater = LayoutInflater.from(context);
        this.binding = createBinding();
        this.rootView = binding.getRoot();
        this.parentView.addView(rootView);

        // initView runs after the root is already in the parent. These abstract calls run from the
        // base constructor, before any subclass field initializers have run.
        initView();

        /// init common game resources
        if (usesSounds()) {
            // The layout id picks which sound group SoundPlayer preloads for this game.
            GameSession.getInstance().init(this.context, getLayoutId());
        }
    }

    protected abstract T createBinding();

    /**
     * The panel's view binding, as the panels and their helpers read it.
     */
    public T getViewBinding() {
        return binding;
    }

    public abstract void setListener(TextCallback textCallback);

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract boolean usesSounds();

    public abstract void updateTitle(String gameTitle);

    public void attachToActivity() {
        // A context that is not an AbsActivity is skipped without notice, and lifecycle callbacks
        // then never arrive.
        if (context instanceof AbsActivity) {
            ((AbsActivity) this.context).addLifecycleListener(this);
        }
    }

    public void detachFromActivity() {
        if (context instanceof AbsActivity) {
            ((AbsActivity) this.context).removeLifecycleListener(this);
        }
    }

    @Override
    public void onCreate() {
        Logger.logError(tag, "lifeCycle-----onCreate----->");

    }

    @Override
    public void onStart() {
        Logger.logError(tag, "lifeCycle-----onStart----->");

    }

    @Override
    public void onResume() {
        Logger.logError(tag, "lifeCycle-----onResume----->");

    }

    @Override
    public void onPause() {
        Logger.logError(tag, "lifeCycle-----onPause----->");

    }

    @Override
    public void onStop() {
        Logger.logError(tag, "lifeCycle-----onStop----->");

    }

    @Override
    public void onReStart() {
        Logger.logError(tag, "lifeCycle-----onReStart----->");
    }

    @Override
    public void onDestroy() {
        Logger.logError(tag, "lifeCycle-----onDestroy----->");

        // release common game game resources
        if (usesSounds()) {
            // This discards the GameSession singleton and unloads every sound, including sounds
            // used by any other view.
            GameSession.getInstance().release();
        }
    }

    public void removeFromParent() {
        if (null != rootView) {
            ViewParent parent = rootView.getParent();
            if (null != parent) {
                ViewGroup vg = (ViewGroup) parent;
                vg.removeView(rootView);
            }
        }
    }

    /**
     * Detaches the root from its current parent and adds it back to the original parent as that
     * parent's last child.
     */
    public void reattachView() {
        removeFromParent();

        if (null != parentView && null != rootView) {
            parentView.addView(rootView);
        }
    }

    /// -----------------------------------------------
    /// Common helpers

    protected boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void playSound(int resId) {
        // Both the per-view mute flag and usesSounds must allow playback, and SoundPlayer then
        // checks the global sound switch as well.
        if (!soundMuted && usesSounds()) {
            SoundPlayer.INSTANCE.playLooped(resId);
        }
    }

    public void playSoundOnce(int resId) {
        if (!soundMuted && usesSounds()) {
            SoundPlayer.INSTANCE.playSound(resId);
        }
    }

    /**
     * The second argument is passed to SoundPlayer as the playback rate.
     */
    public void playSoundWithVolume(int resId, float pitch) {
        if (!soundMuted && usesSounds()) {
            SoundPlayer.INSTANCE.playWithRate(resId, pitch);
        }
    }

    /**
     * Stopping ignores the mute flag, so a sound can be stopped at any time.
     */
    public void stopSound(int resId) {
        SoundPlayer.INSTANCE.stopSound(resId);
    }

    public void stopAllSounds() {
        SoundPlayer.INSTANCE.stopAll();
    }
}
