// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.components.XAxis (library not served):
// keeps the x labels of the data, the position, the label step and the edge-clipping flag.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    protected List<String> mValues = new ArrayList<>();
    protected XAxisPosition mPosition = XAxisPosition.TOP;
    protected int mAxisLabelModulus = 1;
    protected boolean mIsAxisModulusCustom = false;
    protected boolean mAvoidFirstLastClipping = false;

    public void setPosition(XAxisPosition pos) { mPosition = pos; }
    public XAxisPosition getPosition() { return mPosition; }

    /** Skips count labels between two drawn ones. */
    public void setLabelsToSkip(int count) {
        if (count < 0) count = 0;
        mIsAxisModulusCustom = true;
        mAxisLabelModulus = count + 1;
    }
    public int getLabelModulus() { return mAxisLabelModulus; }

    public void setAvoidFirstLastClipping(boolean enabled) { mAvoidFirstLastClipping = enabled; }
    public boolean isAvoidFirstLastClippingEnabled() { return mAvoidFirstLastClipping; }

    public void setValues(List<String> values) { mValues = values == null ? new ArrayList<String>() : values; }
    public List<String> getValues() { return mValues; }
}
