// Stand-in for MPAndroidChart's BarChart: keeps the data, description, legend and x axis it is
// given and draws plain bars with their x labels, the custom legend and the description. One-finger
// drags pan sideways when touch is enabled; there is no zoom.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarChart extends View {

    // Share of one x unit that a bar covers.
    private static final float BAR_WIDTH = 0.85f;

    private BarData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();

    private boolean touchEnabled = true;
    private boolean scaleEnabled = true;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    // Left edge of the visible x range, clamped to the data when drawn.
    private float viewLeftX = Float.NEGATIVE_INFINITY;

    // Share of each bar's height drawn; animateY runs it from 0 to 1.
    private float phaseY = 1f;
    private ValueAnimator animator;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float lastTouchX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10f * density);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    // Kept for callers; this chart never zooms.
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    /**
     * Moves the left edge of the visible range to xValue, as far as the data allows.
     */
    public void moveViewToX(float xValue) {
        this.viewLeftX = xValue;
        invalidate();
    }

    /**
     * Grows the bars from zero to their height over durationMillis.
     */
    public void animateY(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        // ValueAnimator eases in and out by default, so the bars speed up and then slow down,
        // whereas MPAndroidChart's animateY(int) grows them linearly.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float unitWidth = unitWidth();
                if (unitWidth > 0f) {
                    viewLeftX = clampLeft(viewLeftX - (event.getX() - lastTouchX) / unitWidth);
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap here only performs the view click; MPAndroidChart would also highlight the
                // tapped bar by default.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private List<BarEntry> entries() {
        if (data == null || data.getDataSet() == null) {
            return null;
        }
        List<BarEntry> entries = data.getDataSet().getEntries();
        return entries == null || entries.isEmpty() ? null : entries;
    }

    private float axisMinX() {
        float min = Float.MAX_VALUE;
        for (BarEntry entry : entries()) {
            min = Math.min(min, entry.getX());
        }
        return min - 0.5f;
    }

    private float axisMaxX() {
        float max = -Float.MAX_VALUE;
        for (BarEntry entry : entries()) {
            max = Math.max(max, entry.getX());
        }
        return max + 0.5f;
    }

    private float visibleRange() {
        float range = Math.min(axisMaxX() - axisMinX(), visibleXRangeMaximum);
        return Math.max(range, visibleXRangeMinimum);
    }

    private float clampLeft(float left) {
        float min = axisMinX();
        float max = axisMaxX() - visibleRange();
        return Math.max(min, Math.min(left, max));
    }

    private float contentLeft() {
        return getPaddingLeft() + 8f * density;
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - 8f * density;
    }

    private float unitWidth() {
        if (entries() == null) {
            return 0f;
        }
        return (contentRight() - contentLeft()) / visibleRange();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarEntry> entries = entries();
        // Without entries this stub draws nothing, while MPAndroidChart draws its no-data text
        // when the chart's data is null.
        if (entries == null) {
            return;
        }
        BarDataSet dataSet = data.getDataSet();
        float lineHeight = textPaint.getFontSpacing();

        LegendEntry[] legendEntries = legend.getEntries();
        boolean hasLegend = legendEntries != null && legendEntries.length > 0;
        String descriptionText = description == null ? null : description.getText();
        boolean hasFooter = hasLegend || (descriptionText != null && !descriptionText.isEmpty());

        float left = contentLeft();
        float right = contentRight();
        float top = getPaddingTop() + 8f * density;
        float footerBaseline = getHeight() - getPaddingBottom() - 4f * density;
        float labelBaseline = hasFooter ? footerBaseline - lineHeight - 4f * density : footerBaseline;
        float bottom = labelBaseline - lineHeight;
        if (bottom <= top || right <= left) {
            return;
        }

        float yMin = 0f;
        float yMax = 0f;
        for (BarEntry entry : entries) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        float unitHeight = (bottom - top) / (yMax - yMin);
        float zeroY = bottom + yMin * unitHeight;

        float range = visibleRange();
        float viewLeft = clampLeft(viewLeftX);
        float unitWidth = (right - left) / range;

        canvas.save();
        canvas.clipRect(left, top, right, getHeight());
        // Bars are drawn without their values above them, which MPAndroidChart shows by default.
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float center = left + (entry.getX() - viewLeft) * unitWidth;
            float halfWidth = BAR_WIDTH * unitWidth / 2f;
            if (center + halfWidth < left || center - halfWidth > right) {
                continue;
            }
            float barTop = zeroY - entry.getY() * phaseY * unitHeight;
            barPaint.setColor(dataSet.getColor(i));
            canvas.drawRect(center - halfWidth, Math.min(barTop, zeroY), center + halfWidth,
                    Math.max(barTop, zeroY), barPaint);
        }

        // The x labels go under the bars here; MPAndroidChart's XAxis draws them above the chart
        // unless its position is changed.
        ValueFormatter formatter = xAxis.getValueFormatter();
        if (formatter != null) {
            float step = xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0f
                    ? xAxis.getGranularity() : 1f;
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(viewLeft / step) * step; x <= viewLeft + range; x += step) {
                String label = formatter.getFormattedValue(x);
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, left + (x - viewLeft) * unitWidth, labelBaseline, textPaint);
                }
            }
        }
        canvas.restore();
        // Only a zero line is drawn; MPAndroidChart also draws left and right y axes and grid
        // lines by default.
        canvas.drawLine(left, zeroY, right, zeroY, axisPaint);

        if (hasLegend) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = left;
            float centerY = footerBaseline - lineHeight / 3f;
            // Every entry is drawn as a filled circle; its form, line width and dash effect are
            // ignored.
            for (LegendEntry entry : legendEntries) {
                float radius = entry.formSize * density / 2f;
                barPaint.setColor(entry.formColor);
                canvas.drawCircle(x + radius, centerY, radius, barPaint);
                x += 2f * radius + 4f * density;
                if (entry.label != null) {
                    canvas.drawText(entry.label, x, footerBaseline, textPaint);
                    x += textPaint.measureText(entry.label) + 8f * density;
                }
            }
        }
        if (descriptionText != null && !descriptionText.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(descriptionText, right, footerBaseline, textPaint);
        }
    }
}
