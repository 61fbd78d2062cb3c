/*
 * Vertical layout manager for the greedy reel. Its smooth scroll runs slowly, so a spin to a far
 * position (the reel scrolls to 110) reads as a slot machine rolling to a stop.
 */
package game.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class JackpotLinearLayoutManger(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {

    /** Scrolls to position at MILLIS_PER_INCH, slower than the default. */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLIS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        /** Time to scroll one inch, in ms. */
        private const val MILLIS_PER_INCH = 60f
    }
}
