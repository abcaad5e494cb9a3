// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.CombinedData (library not served):
// bar and line data drawn in one chart over the same x labels.
package com.github.mikephil.charting.data;

import java.util.List;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private BarData mBarData;
    private LineData mLineData;

    public CombinedData() { super(); }
    public CombinedData(List<String> xVals) { super(xVals); }

    public void setData(BarData data) {
        mBarData = data;
        addSets(data);
    }

    public void setData(LineData data) {
        mLineData = data;
        addSets(data);
    }

    private void addSets(ChartData<? extends DataSet<? extends Entry>> data) {
        if (data != null) {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                if (!mDataSets.contains(set)) mDataSets.add(set);
            }
        }
        notifyDataChanged();
    }

    public BarData getBarData() { return mBarData; }
    public LineData getLineData() { return mLineData; }
}
