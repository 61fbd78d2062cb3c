/*
 * The check a session checker runs at its fixed interval (for example whether the login session
 * is still valid).
 */
package core;

/**
 * A periodic session check.
 */
public interface ActiveViewHolder {

    /** Runs the check once. */
    void check();
}
