// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.ChartData (library not served):
// the x labels and the data sets of one chart, with the y range over all sets.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected List<String> mXVals;
    protected List<T> mDataSets;
    protected float mYMin = 0f;
    protected float mYMax = 0f;

    public ChartData() { this(new ArrayList<String>()); }

    public ChartData(List<String> xVals) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        mDataSets = new ArrayList<>();
    }

    public ChartData(List<String> xVals, T dataSet) {
        this(xVals);
        if (dataSet != null) mDataSets.add(dataSet);
        // Accepts a set with more entries than there are x labels; the library's ChartData throws
        // IllegalArgumentException in that case.
        notifyDataChanged();
    }

    /** Recomputes the y range after the data sets changed. */
    public void notifyDataChanged() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            min = Math.min(min, set.getYMin());
            max = Math.max(max, set.getYMax());
        }
        mYMin = min == Float.MAX_VALUE ? 0f : min;
        mYMax = max == -Float.MAX_VALUE ? 0f : max;
    }

    public void addDataSet(T d) {
        if (d == null) return;
        mDataSets.add(d);
        notifyDataChanged();
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }
    public List<String> getXVals() { return mXVals; }
    public int getXValCount() { return mXVals.size(); }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    public int getYValCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }
    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
    public void setValueTextSize(float size) { for (T set : mDataSets) set.setValueTextSize(size); }
    public void setValueTypeface(Typeface tf) { for (T set : mDataSets) set.setValueTypeface(tf); }
    public void setValueFormatter(ValueFormatter f) { for (T set : mDataSets) set.setValueFormatter(f); }
    public void setHighlightEnabled(boolean enabled) { for (T set : mDataSets) set.setHighlightEnabled(enabled); }
}
