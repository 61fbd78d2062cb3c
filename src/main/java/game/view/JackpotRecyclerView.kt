/*
 * The greedy game's reel: a RecyclerView that only the game scrolls (smoothScrollToPosition to the
 * drawn symbol). Touches are not taken, so a finger cannot move the reel off its result.
 */
package game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class JackpotRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** The reel is not dragged by hand. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean = false

    /** Touches pass through to the reel's parent. */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false
}
