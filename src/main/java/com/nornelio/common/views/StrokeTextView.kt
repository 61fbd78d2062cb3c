/*
 * Draws text with an outline by keeping a second, unattached AppCompatTextView built from the same
 * attributes. That copy paints its glyphs as strokes and is drawn just before this view's own
 * text. The overrides copy text, size, layout bounds and layout params onto the copy so both
 * render the same glyphs in the same place.
 */
package com.nornelio.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

open class StrokeTextView : AppCompatTextView {
    /**
     * Hex string passed to Color.parseColor, which throws for a string it cannot parse.
     */
    private var outLineColor = "#B716A3"
    private val outLineTextView: AppCompatTextView
    constructor(context: Context) : super(context) {
        outLineTextView = AppCompatTextView(context)
        initOutLine()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        outLineTextView = AppCompatTextView(context, attrs)
        initOutLine()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        outLineTextView = AppCompatTextView(context, attrs, defStyleAttr)
        initOutLine()
    }

    private fun initOutLine() {
        outLineTextView.paint.strokeWidth = 10f
        outLineTextView.paint.style = Paint.Style.STROKE
        outLineTextView.setTextColor(Color.parseColor(outLineColor))
        // Gravity is copied only here, so later gravity changes on this view do not reach the
        // outline.
        outLineTextView.gravity = gravity
    }


    override fun onDraw(canvas: Canvas?) {
        // Drawing the stroke first lets the normal fill cover its inner half, leaving only the
        // outer edge visible.
        outLineTextView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        outLineTextView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Text is copied during measurement; when it changed, a redraw is posted so the outline
        // catches up.
        if (outLineTextView.text == null || outLineTextView.text != text) {
            outLineTextView.text = text
            postInvalidate()
        }
        outLineTextView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        outLineTextView.layoutParams = params
    }

    fun setOutLineColor(outLineColor: String) {
        this.outLineColor = outLineColor
        outLineTextView.setTextColor(Color.parseColor(outLineColor))
    }

    fun setOutLineTextViewFont(typeface: Typeface) {
        outLineTextView.typeface = typeface
    }

    fun setStrokeWidth(width: Float) {
        outLineTextView.paint.strokeWidth = width
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        outLineTextView.textSize = size
    }
}
