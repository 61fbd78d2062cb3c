/*
 * Converts density-independent pixels to pixels with the system display density (for views that
 * have no context at hand, such as adapters' item decorations).
 */
package display

import android.content.res.Resources

/** Returns [dp] in pixels for the system display density. */
fun dpToPixels(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
