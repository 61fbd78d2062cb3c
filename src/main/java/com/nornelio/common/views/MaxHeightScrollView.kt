/*
 * Caps a ScrollView's height: a positive maxHeight, read from the maxHeight layout attribute or
 * set in code, replaces the parent's height spec during measurement, so short content wraps and
 * tall content stops at the cap and scrolls.
 */
package com.nornelio.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ScrollView
import com.nornelio.common.R

class MaxHeightScrollView : ScrollView {

    /**
     * Cap in pixels; zero or below means no cap, which is the state left by the one-argument
     * constructor.
     */
    private var maxHeight = 0

    constructor(context: Context?) : super(context)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        parseAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        parseAttributes(context, attrs)
    }

    private fun parseAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray: TypedArray? = context?.obtainStyledAttributes(
            attrs, R.styleable.MaxHeightScrollView
        )
        typedArray?.run {
            // getLayoutDimension yields -1 or -2 for match_parent or wrap_content, which leaves
            // the cap off.
            maxHeight =
                getLayoutDimension(
                    R.styleable.MaxHeightScrollView_maxHeight,
                    0
                )
        }
        typedArray?.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // With maxHeight 300, content of 500 measures at 300 and scrolls, while content of 120
            // measures at 120; the parent's own height limit is dropped.
            measureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, measureSpec)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

}
