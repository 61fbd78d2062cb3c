/*
 * A RecyclerView that caps its measured height at a maxHeight read from the maxHeightRecyclerView
 * styleable. Only the constructors that take attributes read it. The context-only constructor
 * leaves it at 0, which turns the cap off.
 */
package com.nornelio.live.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.live.R

class MaxHeightRecyclerView : RecyclerView {
    private var maxHeight = 0  // 最大高度 在资源文件中定义

    constructor(context: Context?) : super(context!!) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributeSet = context.obtainStyledAttributes(attrs, R.styleable.maxHeightRecyclerView)
        // When the attribute is absent, the current value 0 is kept.
        maxHeight = attributeSet.getDimensionPixelOffset(
            R.styleable.maxHeightRecyclerView_maxHeight,
            maxHeight
        )
        attributeSet.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        if (maxHeight > 0) {
            // AT_MOST lets the list be shorter than maxHeight but never taller. For example, with
            // maxHeight 300px and 500px of content, it measures 300px. The parent's spec is
            // replaced, not combined.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
