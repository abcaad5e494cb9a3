// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.DataSet / BaseDataSet (library not served):
// the entries of one series and how their values are coloured and labelled.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mYVals;
    private String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    protected boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    protected boolean mDrawValues = true;
    protected float mValueTextSize = 9f;
    protected int mHighLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<T>() : yVals;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    public List<T> getYVals() { return mYVals; }
    public int getEntryCount() { return mYVals.size(); }
    public T getEntryForIndex(int index) { return mYVals.get(index); }
    public String getLabel() { return mLabel; }
    public void setLabel(String label) { mLabel = label; }

    /** The first entry at this x index, or null. */
    public T getEntryForXIndex(int xIndex) {
        // Returns null when no entry sits exactly at the index; the library's binary search gives
        // the entry at the closest x index instead.
        for (T e : mYVals) if (e != null && e.getXIndex() == xIndex) return e;
        return null;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mYVals) if (e != null) min = Math.min(min, e.getVal());
        return mYVals.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mYVals) if (e != null) max = Math.max(max, e.getVal());
        return mYVals.isEmpty() ? 0f : max;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (T e : mYVals) if (e != null) sum += Math.abs(e.getVal());
        return sum;
    }

    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }
    public void setColors(List<Integer> colors) { mColors = colors; }
    public List<Integer> getColors() { return mColors; }
    public int getColor() { return mColors.isEmpty() ? Color.GRAY : mColors.get(0); }
    public int getColor(int index) { return mColors.isEmpty() ? Color.GRAY : mColors.get(index % mColors.size()); }

    public void setValueTextColor(int color) { mValueColors.clear(); mValueColors.add(color); }
    public int getValueTextColor() { return mValueColors.isEmpty() ? Color.BLACK : mValueColors.get(0); }
    /**
     * Stored as given here; the library converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTypeface(Typeface tf) { mValueTypeface = tf; }
    public Typeface getValueTypeface() { return mValueTypeface; }
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }
    public boolean isDrawValuesEnabled() { return mDrawValues; }
    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return mHighlightEnabled; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    public int getHighLightColor() { return mHighLightColor; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    /** The text drawn for a value of this set. */
    public String getFormattedValue(float value, Entry e, int dataSetIndex, ViewPortHandler handler) {
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value, e, dataSetIndex, handler);
        return new DecimalFormat("###,###,##0.#").format(value);
    }
}
