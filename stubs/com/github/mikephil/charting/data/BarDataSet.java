// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.BarDataSet (library not served).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private float mBarSpace = 0.15f;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) { super(yVals, label); }

    /** Space between bars in percent of a bar's slot (0..100). */
    public void setBarSpacePercent(float percent) { mBarSpace = percent / 100f; }
    public float getBarSpace() { return mBarSpace; }
    public void setBarShadowColor(int color) { mBarShadowColor = color; }
    public int getBarShadowColor() { return mBarShadowColor; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
    public int getHighLightAlpha() { return mHighLightAlpha; }
}
