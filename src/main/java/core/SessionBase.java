/*
 * Base of the session checkers: holds the settings of a checker (its tag, whether it is enabled,
 * the check it runs and the interval) and handles the session events that reach it.
 */
package core;

import java.util.concurrent.TimeUnit;

import event.SessionEvent;

/**
 * Settings and event handling of a session checker.
 */
public abstract class SessionBase {

    /**
     * The settings of a session checker.
     */
    public static class Config {
        /** The checker's name, used for its worker and in logs. */
        public String tag = "session";
        /** Whether checks run. */
        public boolean enabled = true;
        /** The check to run. */
        public ActiveViewHolder holder;
        /** The interval between two checks, in {@link #timeUnit}. */
        public long checkInterval = 60;
        /** The unit of {@link #checkInterval}. */
        public TimeUnit timeUnit = TimeUnit.SECONDS;
    }

    protected final String tag;
    protected final boolean enabled;
    protected final ActiveViewHolder holder;
    protected final long checkInterval;
    protected final TimeUnit timeUnit;

    /** Takes the checker's settings from {@code config}. */
    protected SessionBase(Config config) {
        this.tag = config.tag;
        this.enabled = config.enabled;
        this.holder = config.holder;
        this.checkInterval = config.checkInterval;
        this.timeUnit = config.timeUnit;
    }

    /**
     * Handles a session event: runs the check at once when checks are enabled, or when
     * {@code force} asks for it even so.
     */
    public void onEvent(SessionEvent event, boolean force) {
        if ((enabled || force) && holder != null) {
            holder.check();
        }
    }
}
