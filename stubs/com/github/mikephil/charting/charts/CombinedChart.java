// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.CombinedChart (library not served):
// draws the bar sets of its CombinedData as bars and the line sets as lines, in the set order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    protected DrawOrder[] mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawHighlightArrow = false;

    public CombinedChart(Context context) { super(context); }
    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawOrder(DrawOrder[] order) { if (order != null && order.length > 0) mDrawOrder = order; }
    public DrawOrder[] getDrawOrder() { return mDrawOrder; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    /**
     * Only stored: nothing here draws the arrow that the library draws above a highlighted bar.
     */
    public void setDrawHighlightArrow(boolean enabled) { mDrawHighlightArrow = enabled; }

    public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    public LineData getLineData() { return mData == null ? null : mData.getLineData(); }

    @Override
    protected boolean centredSlots() { return true; }

    @Override
    protected void drawValues(Canvas canvas) {
        for (DrawOrder order : mDrawOrder) {
            for (int d = 0; d < mData.getDataSetCount(); d++) {
                DataSet<? extends Entry> set = mData.getDataSetByIndex(d);
                // Only BAR and LINE sets are drawn, so bubble, candle and scatter sets never show,
                // unlike in the library.
                if (order == DrawOrder.BAR && set instanceof BarDataSet) drawBars(canvas, (BarDataSet) set, d);
                if (order == DrawOrder.LINE && set instanceof LineDataSet) drawLine(canvas, (LineDataSet) set);
            }
        }
    }

    private void drawBars(Canvas canvas, BarDataSet set, int index) {
        float slot = mViewPortHandler.contentWidth() / xCount();
        float half = slot * (1f - set.getBarSpace()) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null) continue;
            float x = xPx(e.getXIndex());
            if (mDrawBarShadow) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getBarShadowColor());
                canvas.drawRect(x - half, mViewPortHandler.contentTop(), x + half, mViewPortHandler.contentBottom(), mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor(i));
            float y = yPx(e.getVal()), base = yPx(0f);
            canvas.drawRect(x - half, Math.min(y, base), x + half, Math.max(y, base), mRenderPaint);
            if (set.isDrawValuesEnabled()) {
                applyValueText(set);
                canvas.drawText(set.getFormattedValue(e.getVal(), e, index, mViewPortHandler), x, Math.min(y, base) - dp(4f), mTextPaint);
            }
        }
    }

    /**
     * Only the stroke is drawn, with no circles, fill or value texts, which the library also draws
     * for the lines of a combined chart.
     */
    private void drawLine(Canvas canvas, LineDataSet set) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        Entry prev = null;
        for (Entry e : set.getYVals()) {
            if (e == null) continue;
            if (prev != null) canvas.drawLine(xPx(prev.getXIndex()), yPx(prev.getVal()), xPx(e.getXIndex()), yPx(e.getVal()), mRenderPaint);
            prev = e;
        }
    }
}
