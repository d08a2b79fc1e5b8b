// Stand-in for MPAndroidChart's BarDataSet: the bars of one series with their colours.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /**
     * colors are colour resource ids; they are resolved with c and replace the current colours.
     */
    public void setColors(int[] colors, Context c) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(ContextCompat.getColor(c, color));
        }
    }

    // Colours repeat when there are more bars than colours.
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return Color.GRAY;
        }
        return colors.get(index % colors.size());
    }
}
