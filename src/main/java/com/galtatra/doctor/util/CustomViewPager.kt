/*
 * A ViewPager whose swipe paging stays off until setPagingEnabled(true). While enabled1 is false,
 * touch handling and interception both return false, so the pager neither consumes touches nor
 * takes them from its children.
 */
package com.galtatra.doctor.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var enabled1 = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return enabled1 && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return enabled1 && super.onInterceptTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabled1 = enabled
    }


}
