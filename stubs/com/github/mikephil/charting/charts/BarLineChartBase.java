// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.BarLineChartBase (library not served):
// a chart with an x axis of labels and left/right y axes; draws labels, grid lines and the
// highlight, subclasses draw the lines or bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawGridBackground = true;
    protected final Paint mGridPaint = paint(Color.GRAY);
    protected final Paint mGridBackgroundPaint = paint(Color.rgb(240, 240, 240));

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /**
     * Only stored: no touch code here reads this flag or the double-tap flag, so the chart never
     * zooms, while the library's touch listener pinch-zooms and double-tap zooms by them.
     */
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) mXAxis.setValues(mData.getXVals());
    }

    /** Lowest and highest y shown: the data range widened to include zero, with some headroom. */
    protected float yMin() { return mData == null ? 0f : Math.min(0f, mData.getYMin()); }

    /**
     * Both y axes share this one range, taken from all sets together; the library gives each axis
     * its own range from the sets bound to it.
     */
    protected float yMax() {
        float max = mData == null ? 1f : Math.max(0f, mData.getYMax());
        float range = max - yMin();
        return range <= 0f ? yMin() + 1f : max + range * 0.1f;
    }

    protected int xCount() {
        int n = mData == null ? 0 : mData.getXValCount();
        if (mData != null) {
            for (DataSet<? extends Entry> set : mData.getDataSets())
                for (Entry e : set.getYVals()) if (e != null) n = Math.max(n, e.getXIndex() + 1);
        }
        return Math.max(n, 1);
    }

    /** Whether x positions are slot centres (bars) or spread edge to edge (lines). */
    protected boolean centredSlots() { return false; }

    protected float xPx(float xIndex) {
        float left = mViewPortHandler.contentLeft(), width = mViewPortHandler.contentWidth();
        int n = xCount();
        if (centredSlots()) return left + width * (xIndex + 0.5f) / n;
        return n <= 1 ? left + width / 2f : left + width * xIndex / (n - 1);
    }

    protected float yPx(float value) {
        float top = mViewPortHandler.contentTop(), height = mViewPortHandler.contentHeight();
        float min = yMin(), max = yMax();
        return top + height * (1f - (value - min) / (max - min));
    }

    @Override
    protected void calculateOffsets() {
        // Label room is fixed here, 40 dp per y axis that shows labels and 16 dp for x labels,
        // else 8 dp; the library measures the label text and also leaves room for the legend.
        float labelH = dp(16f);
        float left = getPaddingLeft() + mExtraLeft + (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? dp(40f) : dp(8f));
        float right = getWidth() - getPaddingRight() - mExtraRight - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? dp(40f) : dp(8f));
        boolean xTop = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM && mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean xBottom = mXAxis.isEnabled() && mXAxis.getPosition() != XAxis.XAxisPosition.TOP && mXAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float top = getPaddingTop() + mExtraTop + (xTop ? labelH : dp(8f));
        float bottom = getHeight() - getPaddingBottom() - mExtraBottom - (xBottom ? labelH : dp(8f));
        mViewPortHandler.restrainViewPort(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        drawAxes(canvas);
        drawValues(canvas);
        drawHighlights(canvas);
    }

    protected void drawAxes(Canvas canvas) {
        float left = mViewPortHandler.contentLeft(), right = mViewPortHandler.contentRight();
        float top = mViewPortHandler.contentTop(), bottom = mViewPortHandler.contentBottom();
        mTextPaint.setTypeface(null);
        mTextPaint.setTextSize(dp(10f));
        mTextPaint.setColor(Color.BLACK);
        // Five equal steps, so the labels need not be round numbers; the library takes the label
        // count from the axis and rounds the interval.
        int steps = 5;
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean isLeft = axis == mAxisLeft;
            canvas.drawLine(isLeft ? left : right, top, isLeft ? left : right, bottom, mGridPaint);
            mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i <= steps; i++) {
                float value = yMin() + (yMax() - yMin()) * i / steps;
                float y = yPx(value);
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, mGridPaint);
                if (axis.isDrawLabelsEnabled())
                    canvas.drawText(axis.getFormattedLabel(value), isLeft ? left - dp(4f) : right + dp(4f), y + dp(3f), mTextPaint);
            }
        }
        if (!mXAxis.isEnabled()) return;
        boolean atTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        canvas.drawLine(left, atTop ? top : bottom, right, atTop ? top : bottom, mGridPaint);
        List<String> labels = mXAxis.getValues();
        int step = Math.max(1, mXAxis.getLabelModulus());
        for (int i = 0; i < labels.size(); i += step) {
            float x = xPx(i);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top, x, bottom, mGridPaint);
            if (!mXAxis.isDrawLabelsEnabled() || labels.get(i) == null) continue;
            Paint.Align align = Paint.Align.CENTER;
            if (mXAxis.isAvoidFirstLastClippingEnabled() && i == 0) align = Paint.Align.LEFT;
            if (mXAxis.isAvoidFirstLastClippingEnabled() && i == labels.size() - 1) align = Paint.Align.RIGHT;
            mTextPaint.setTextAlign(align);
            canvas.drawText(labels.get(i), x, atTop ? top - dp(4f) : bottom + dp(12f), mTextPaint);
        }
    }

    protected abstract void drawValues(Canvas canvas);

    protected void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = entryFor(h);
            if (e == null) continue;
            DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getHighLightColor());
            mRenderPaint.setStrokeWidth(dp(1f));
            float x = xPx(e.getXIndex()), y = yPx(e.getVal());
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mRenderPaint);
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mRenderPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        // Only horizontal distance counts, and a tie keeps the earlier set, so the first enabled
        // set at the nearest x wins; the library's highlighter also chooses among sets by the
        // touch's y.
        float best = Float.MAX_VALUE;
        Highlight found = null;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(d);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getYVals()) {
                if (e == null) continue;
                float dist = Math.abs(xPx(e.getXIndex()) - x);
                if (dist < best) { best = dist; found = new Highlight(e.getXIndex(), d); }
            }
        }
        return found;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return new float[]{xPx(e.getXIndex()), yPx(e.getVal())};
    }
}
