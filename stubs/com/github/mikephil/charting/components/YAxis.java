// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.components.YAxis (library not served).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    protected YAxisValueFormatter mYAxisValueFormatter;
    private final AxisDependency mAxisDependency;

    public YAxis() { this(AxisDependency.LEFT); }
    public YAxis(AxisDependency position) { mAxisDependency = position; }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setValueFormatter(YAxisValueFormatter f) { mYAxisValueFormatter = f; }
    /**
     * May return null in this stub; the library creates a default formatter when none is set.
     */
    public YAxisValueFormatter getValueFormatter() { return mYAxisValueFormatter; }

    /** The label of a value: the formatter's text, else the value with at most one decimal. */
    public String getFormattedLabel(float value) {
        // Takes the value itself here; the library's method takes an index into the axis's
        // computed label values.
        if (mYAxisValueFormatter != null) return mYAxisValueFormatter.getFormattedValue(value, this);
        return new DecimalFormat("###,###,##0.#").format(value);
    }
}
