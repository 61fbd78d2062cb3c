/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.xeengine), which no registry
 * serves: the effect engine's settings.
 */
package com.cosmos.xeengine;

import android.content.Context;

/**
 * Effect engine settings.
 */
public final class XEnginePreferences {

    private static Context applicationContext;

    private XEnginePreferences() {
    }

    /** Whether the effect engine is part of the SDK (it is, in this stand-in). */
    public static boolean isEngineEnabled() {
        return true;
    }

    /** Gives the engine the application context. */
    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to setApplicationContext, or null. */
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
