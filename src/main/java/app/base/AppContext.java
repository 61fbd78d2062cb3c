/*
 * Holds the application context for the beauty module and the revert check, which run outside any
 * screen; the beauty set-up stores it at start.
 */
package app.base;

import android.content.Context;

/**
 * The application context of the beauty module.
 */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    /** Returns the stored application context, or null before setContext. */
    public static Context getContext() {
        return context;
    }

    /** Stores the application context of {@code ctx}. */
    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
