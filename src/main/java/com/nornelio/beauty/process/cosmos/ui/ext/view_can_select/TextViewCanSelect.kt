/*
 * Tab label of the beauty panel: shows whether its tab is the selected one, bold and in full
 * colour when selected, plain and dimmed when not.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.view_can_select

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewCanSelect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Marks the label as the selected tab or not. */
    fun setSelect(select: Boolean) {
        isSelected = select
        typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        alpha = if (select) 1f else 0.6f
    }
}
