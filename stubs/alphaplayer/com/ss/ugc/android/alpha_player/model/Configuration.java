/*
 * Stand-in for ByteDance AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: what a player controller is created for: a context and the lifecycle that ends it.
 */
package com.ss.ugc.android.alpha_player.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * The context and lifecycle owner of a controller.
 */
public class Configuration {
    /** The context of the player's view. */
    public final Context context;
    /** The owner whose destruction releases the controller. */
    public final LifecycleOwner lifecycleOwner;

    /** A configuration for context, released with lifecycleOwner. */
    public Configuration(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }
}
