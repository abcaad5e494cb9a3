// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.PieData (library not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {
    public PieData() { super(); }
    public PieData(List<String> xVals) { super(xVals); }
    public PieData(List<String> xVals, PieDataSet dataSet) { super(xVals, dataSet); }

    public PieDataSet getDataSet() { return getDataSetByIndex(0); }
}
