/*
 * Keeps the app's text at its own font scale whatever the system's font size: resources and the
 * activity's base context get a configuration with the given font scale.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class FontScaleUtils {

    /** The resources with the given font scale (changed in place when they differ). */
    @SuppressWarnings("deprecation")
    public static Resources scaleResources(Context context, Resources resources, float fontScale) {
        if (resources == null) {
            return null;
        }
        Configuration config = resources.getConfiguration();
        if (config.fontScale != fontScale) {
            config.fontScale = fontScale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    /** A context whose configuration has the given font scale. */
    public static Context wrapContext(Context context, float fontScale) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        if (config.fontScale == fontScale) {
            return context;
        }
        config.fontScale = fontScale;
        return context.createConfigurationContext(config);
    }
}
