/*
 * Lifecycle of an activity handed on to views and helpers that live inside it
 * (AbsActivity keeps a list of them and calls each one from its own lifecycle methods).
 */
package picker;

/**
 * Receives the lifecycle callbacks of the activity it is registered with.
 */
public interface ActivityLifecycleListener {

    /** The activity was created. */
    void onCreate();

    /** The activity was started. */
    void onStart();

    /** The activity was restarted after being stopped. */
    void onReStart();

    /** The activity was resumed. */
    void onResume();

    /** The activity was paused. */
    void onPause();

    /** The activity was stopped. */
    void onStop();

    /** The activity is being destroyed. */
    void onDestroy();
}
