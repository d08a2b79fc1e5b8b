/*
 * A FrameLayout whose inflated layout holds a ViewPager and a dot row. setImageList installs a new
 * adapter over the slides and rebuilds one dot per slide, and the listener that init registers
 * once recolours the dots whenever a page is selected. Only setImageList keeps adapter and dots in
 * step.
 */
package com.galtatra.doctor.imageslider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ImageSliderBinding
import com.galtatra.doctor.imageslider.models.SlideModel

/**
 * Pages through images loaded from URLs, with one dot per image under the pager; the dot of the
 * shown image is highlighted.
 */
class ImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views join this FrameLayout here, before
     * init runs.
     */
    private val binding = ImageSliderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectDot(position)
            }
        })
    }

    /**
     * Replaces the shown images and starts again at the first one.
     */
    fun setImageList(imageList: List<SlideModel>) {
        binding.viewPager.adapter = SlideAdapter(imageList)
        binding.pagerDots.removeAllViews()
        // 8dp dots, 8dp apart.
        val size = (8 * resources.displayMetrics.density).toInt()
        // An empty list leaves no dots, and selectDot(0) below then has nothing to colour.
        repeat(imageList.size) {
            binding.pagerDots.addView(View(context), LinearLayout.LayoutParams(size, size).apply {
                marginStart = size / 2
                marginEnd = size / 2
            })
        }
        // New dots have no background until selectDot colours them, so this marks the first dot to
        // match the new adapter's start page.
        selectDot(0)
    }

    private fun selectDot(position: Int) {
        for (index in 0 until binding.pagerDots.childCount) {
            // Each call gives every dot a new oval drawable, grey except the one at position; a
            // position past the last dot leaves them all grey.
            binding.pagerDots.getChildAt(index).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(
                    if (index == position) ContextCompat.getColor(context, R.color.colorPrimary)
                    else Color.LTGRAY
                )
            }
        }
    }

    private class SlideAdapter(private val slides: List<SlideModel>) : PagerAdapter() {

        override fun getCount(): Int = slides.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so a page matches its view
         * by identity.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(slides[position].imageUrl)
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
