package com.galtatra.doctor.view.commons

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

// ViewPager that ignores all touch input, so pages can only be changed from code
class NonSwipeableViewPager(c: Context, private val attrs: AttributeSet?) : ViewPager(c, attrs) {
    constructor(context: Context) : this(context, null)

    /**
     * Returning false drops swipe drags, so page changes happen only through code.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Because nothing is intercepted, child views still receive their own touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
