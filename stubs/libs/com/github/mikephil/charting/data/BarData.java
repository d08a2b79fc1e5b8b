// Stand-in for MPAndroidChart's BarData: what a BarChart shows; here always a single data set.
package com.github.mikephil.charting.data;

public class BarData {

    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
