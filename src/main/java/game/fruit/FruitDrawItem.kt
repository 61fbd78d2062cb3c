/*
 * One cell of the fruit machine's ring: a frame that shows a fruit icon and lights up (its selected
 * state) while the spin passes over it. FruitDrawView finds the 24 cells in layout_fruit_view and
 * gives each its icon through setPrize.
 */
package game.fruit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class FruitDrawItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)

    /** Index of this cell in the ring, set with its prize. */
    var index: Int = -1
        private set

    init {
        icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the prize icon resId in this cell, which sits at ring position index. */
    fun setPrize(resId: Int, index: Int) {
        this.index = index
        icon.setImageResource(resId)
    }
}
