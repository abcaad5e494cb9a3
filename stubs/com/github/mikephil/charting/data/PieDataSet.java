// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.PieDataSet (library not served).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float mSliceSpace = 0f;

    public PieDataSet(List<Entry> yVals, String label) { super(yVals, label); }

    /** Degrees left empty between two slices (0..20). */
    public void setSliceSpace(float degrees) { mSliceSpace = Math.max(0f, Math.min(20f, degrees)); }
    public float getSliceSpace() { return mSliceSpace; }
}
