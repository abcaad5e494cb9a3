// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.LineChart (library not served):
// draws each LineDataSet as a line through its values, with circles, fill and value texts as set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public LineData getLineData() { return mData; }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            LineDataSet set = mData.getDataSetByIndex(d);
            List<Entry> entries = new ArrayList<>();
            for (Entry e : set.getYVals()) if (e != null) entries.add(e);
            if (entries.isEmpty()) continue;
            // A sorted copy is drawn here; the library draws the entries in list order and expects
            // them to be sorted by x index already.
            Collections.sort(entries, new Comparator<Entry>() {
                @Override
                public int compare(Entry a, Entry b) { return a.getXIndex() - b.getXIndex(); }
            });
            drawLineSet(canvas, set, entries, d);
        }
    }

    private void drawLineSet(Canvas canvas, LineDataSet set, List<Entry> entries, int index) {
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = xPx(entries.get(i).getXIndex()), y = yPx(entries.get(i).getVal());
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(xPx(entries.get(entries.size() - 1).getXIndex()), mViewPortHandler.contentBottom());
            fill.lineTo(xPx(entries.get(0).getXIndex()), mViewPortHandler.contentBottom());
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mRenderPaint);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mRenderPaint);
        for (Entry e : entries) {
            float x = xPx(e.getXIndex()), y = yPx(e.getVal());
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mRenderPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                applyValueText(set);
                canvas.drawText(set.getFormattedValue(e.getVal(), e, index, mViewPortHandler), x, y - dp(6f), mTextPaint);
            }
        }
    }
}
