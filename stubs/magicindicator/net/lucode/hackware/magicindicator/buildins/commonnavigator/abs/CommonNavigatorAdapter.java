/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * supplies the number of titles, each title view and the indicator of a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * The navigator's source of titles and indicator.
 */
public abstract class CommonNavigatorAdapter {

    /** The number of titles (pages). */
    public abstract int getCount();

    /** The title view of page index; must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator view, or null for none; must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
