/*
 * A ViewGroup that places all its visible children on one shared rectangle, given as integer
 * percentages of its own size. setPosition stores the four numbers and asks for a new layout.
 * onMeasure gives every child an exact size equal to that share, and onLayout puts each child at
 * the matching offset. The children's own layout params and wanted sizes play no part.
 */
package com.galtatra.teleclinic.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Lays out every child over the rectangle set by setPosition, given in percent of this layout's
 * own size. Until setPosition is called, the rectangle is the whole layout.
 */
class PercentFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var xPercent = 0
    private var yPercent = 0
    private var widthPercent = 100
    private var heightPercent = 100

    /**
     * Values are not clamped. For example, x 80 with width 50 reaches 130 percent, so children run
     * past the right edge.
     */
    fun setPosition(xPercent: Int, yPercent: Int, widthPercent: Int, heightPercent: Int) {
        this.xPercent = xPercent
        this.yPercent = yPercent
        this.widthPercent = widthPercent
        this.heightPercent = heightPercent
        requestLayout()
    }

    override fun shouldDelayChildPressedState(): Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
        // Integer division truncates. For a width of 1079 at 50 percent, 1079 * 50 = 53950, and
        // dividing by 100 gives 539 px.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.EXACTLY)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Only GONE children are skipped; INVISIBLE ones are still measured and laid out.
            if (child.visibility != GONE) child.measure(childWidthSpec, childHeightSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        // This is the same arithmetic as onMeasure. For a width of 1080, x 25 gives left 270, and
        // width 50 gives right 270 + 540 = 810.
        val childLeft = width * xPercent / 100
        val childTop = height * yPercent / 100
        val childRight = childLeft + width * widthPercent / 100
        val childBottom = childTop + height * heightPercent / 100
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) child.layout(childLeft, childTop, childRight, childBottom)
        }
    }
}
