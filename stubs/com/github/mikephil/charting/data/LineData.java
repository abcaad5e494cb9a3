// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.LineData (library not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData() { super(); }
    public LineData(List<String> xVals) { super(xVals); }
    public LineData(List<String> xVals, LineDataSet dataSet) { super(xVals, dataSet); }
}
