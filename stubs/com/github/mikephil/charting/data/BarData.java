// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.BarData (library not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData() { super(); }
    public BarData(List<String> xVals) { super(xVals); }
    public BarData(List<String> xVals, BarDataSet dataSet) { super(xVals, dataSet); }
}
