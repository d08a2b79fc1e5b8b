/*
 * Shows a list of bar charts, one per Chart item, using the MPAndroidChart library. The
 * ListAdapter diffs submitted lists with ChartDiffUtil and calls ViewHolder.bind for each visible
 * row. bind turns each entry into a bar at its list index and colours it by comparing its value
 * with its min and max range. It also labels the x axis with the entry labels and sets a fixed
 * Normal/High/Low legend. It then installs a touch listener that decides, during two-finger moves,
 * whether the scrolling parent may take the gesture.
 */
package com.galtatra.doctor.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ChartItemBinding
import com.galtatra.doctor.model.ui.Chart
import com.galtatra.doctor.model.ui.Entry
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class ChartAdapter : ListAdapter<Chart, ChartAdapter.ViewHolder>(ChartDiffUtil()) {
    class ViewHolder(private val binding: ChartItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every chart setting is reset on each call, because a recycled row still holds the
         * previous chart's data, description, legend and touch listener.
         */
        fun bind(chart: Chart): Unit = with(binding) {
            // setting label
            tvChartLabel.text = chart.chartLabel

            // create bar entries
            val armyBarEntries = chart.entries.mapIndexed { index, entry -> BarEntry(index.toFloat(), entry.value.toFloat()) }
            // Bar x values are the indices 0..n-1, so labels[i] names the bar at x = i through the
            // IndexAxisValueFormatter set below.
            val labels = chart.entries.map { it.label }

            // colorMapper yields colour resource ids, not colour ints, and the setColors overload
            // that takes a Context resolves them; colours match bars by index.
            val colors = chart.entries.map(::colorMapper).toIntArray()
            // One data set holds all bars; its label is the chart label, but the custom legend
            // below replaces the generated legend entry.
            val data = BarDataSet(armyBarEntries, chart.chartLabel).apply {
                setColors(colors, chartRow.context)
            }.let(::BarData)

            chartRow.apply {
                this.data = data
                // Bars grow upward over 1000 ms.
                animateY(1000)

                setTouchEnabled(true)

                // setting description
                description = Description().apply { chart.description?.let { this.text = it } ?: run {this.text = "" } }

                // customizing legend
                legend.setCustom(createLegendEntry(context))

                // customizing x axis
                xAxis.granularity = 1f // minimum axis-step (interval) is 1
                // Granularity 1 keeps axis steps on whole indices, so zooming in never places a
                // label between two bars.
                xAxis.isGranularityEnabled = true
                xAxis.valueFormatter = IndexAxisValueFormatter(labels)

                // Between 2 and 10 x-units are visible at once. These limits work on the axis
                // range taken from the data assigned above, so they come after it. Example: with
                // 25 entries at most 10 bars show, and the rest are reached by scrolling.
                setVisibleXRangeMinimum(2f)
                setVisibleXRangeMaximum(10f)

                // Moves the viewport to the last entry's index, x = 24 for 25 entries, so the
                // newest values are in view first.
                moveViewToX((armyBarEntries.size - 1).toFloat())

                // scaling only when no value is zero or negative
                setScaleEnabled(chart.entries.none { it.value <= 0 })

                // invalidate or redraw the chart
                invalidate()

                // Runs on every bind and replaces the previous listener; the new listener's start
                // point is 0 until its first ACTION_DOWN.
                disableParentScroll()
            }
        }

        /**
         * Maps an entry to a colour resource id. Equal min and max mean there is no reference
         * range, which gives the primary colour. The bounds are exclusive: with range 70..110, a
         * value of 120 is red, 60 is olivedrab, and 70, 90 or 110 stay primary.
         */
        private fun colorMapper(entry: Entry): Int {
            return if (entry.maxRange == entry.minRange) R.color.colorPrimary
            else if (entry.value > entry.maxRange) R.color.color_red
            else if (entry.value < entry.minRange) R.color.olivedrab
            else R.color.colorPrimary
        }

        /**
         * The three entries reuse colorMapper's colours, with a 10f form size, a 2f line width and
         * no dash effect.
         */
        private fun createLegendEntry(context: Context): Array<LegendEntry> {
            return arrayOf(
                LegendEntry(
                    "Normal",
                    Legend.LegendForm.CIRCLE,
                    10f,
                    2f,
                    null,
                    ContextCompat.getColor(context, R.color.colorPrimary)
                ),
                LegendEntry(
                    "High",
                    Legend.LegendForm.CIRCLE,
                    10f,
                    2f,
                    null,
                    ContextCompat.getColor(context, R.color.color_red)
                ),
                LegendEntry(
                    "Low",
                    Legend.LegendForm.CIRCLE,
                    10f,
                    2f,
                    null,
                    ContextCompat.getColor(context, R.color.olivedrab)
                )
            )
        }

        /**
         * Records the touch-down point, then on each move with two or more pointers compares the
         * first pointer's travel from that point. Mostly vertical travel lets the parent
         * intercept; any other travel keeps the gesture in the chart.
         */
        private fun disableParentScroll() {
            var moveX = 0f
            var moveY = 0f
            binding.chartRow.setOnTouchListener { view, event ->
                when (event.action) {
                    // when press the screen
                    MotionEvent.ACTION_DOWN -> {
                        moveX = event.x
                        moveY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        try {
                            // when two fingers touch the screen, decide whether the parent may scroll
                            if (event.pointerCount >= 2) {
                                val x = event.x
                                val y = event.y
                                // Vertical travel must beat horizontal travel by more than 10
                                // pixels. Example: down at (100, 100) and a move to (105, 130)
                                // gives 30 > 5 + 10, so the parent may scroll. A move to (140,
                                // 110) gives 10 > 40 + 10, which is false, so the chart keeps the
                                // gesture.
                                if (Math.abs(y - moveY) > Math.abs(x - moveX) + 10) {
                                    view.parent.requestDisallowInterceptTouchEvent(false)
                                } else {
                                    view.parent.requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }

                    else -> { }
                }
                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // still runs.
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ChartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run(::ViewHolder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class ChartDiffUtil: DiffUtil.ItemCallback<Chart>() {
        override fun areItemsTheSame(oldItem: Chart, newItem: Chart): Boolean {
            // Charts count as the same item when their entry lists are equal, whatever their label
            // or description; such differences then reach areContentsTheSame as a content change.
            return oldItem.entries == newItem.entries
        }

        override fun areContentsTheSame(oldItem: Chart, newItem: Chart): Boolean {
            return oldItem == newItem
        }
    }
}
