// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.PieChart (library not served):
// draws the first PieDataSet as slices around a hole with the centre text, the slice values
// (as percentages when set) and picks the tapped slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private Typeface mCenterTextTypeface;
    private boolean mUsePercentValues = false;
    private boolean mDrawSlicesUnderHole = false;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mRotationEnabled = true;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; invalidate(); }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterTextSize(float sizeDp) { mCenterTextSize = sizeDp; }
    public void setCenterTextTypeface(Typeface tf) { mCenterTextTypeface = tf; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setDrawSlicesUnderHole(boolean enabled) { mDrawSlicesUnderHole = enabled; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    /**
     * The flag is stored but nothing in this stub reads it, so the pie never turns; in the library
     * a drag rotates the chart when this is on.
     */
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    private PieDataSet set() { return mData == null ? null : mData.getDataSet(); }

    private float[] sweepAngles() {
        PieDataSet set = set();
        float total = set.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            Entry e = set.getEntryForIndex(i);
            angles[i] = total <= 0f || e == null ? 0f : 360f * Math.abs(e.getVal()) / total;
        }
        return angles;
    }

    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        RectF c = mViewPortHandler.getContentRect();
        float r = Math.min(c.width(), c.height()) / 2f - dp(4f);
        mCircleBox.set(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = set();
        if (set == null) return;
        float[] angles = sweepAngles();
        float total = set.getYValueSum();
        float start = 270f, space = set.getSliceSpace();
        float radius = mCircleBox.width() / 2f;
        boolean highlighted = mIndicesToHighlight != null && mIndicesToHighlight.length > 0;
        for (int i = 0; i < angles.length; i++) {
            if (angles[i] > 0f) {
                RectF box = mCircleBox;
                if (highlighted && mIndicesToHighlight[0].getXIndex() == set.getEntryForIndex(i).getXIndex()) {
                    box = new RectF(mCircleBox);
                    box.inset(-dp(6f), -dp(6f));
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(box, start + space / 2f, Math.max(0f, angles[i] - space), true, mRenderPaint);
            }
            start += angles[i];
        }
        // The transparent circle is painted in opaque white here, while the library paints it
        // translucent so the slices show through around the hole.
        mRenderPaint.setColor(Color.WHITE);
        canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mTransparentCircleRadiusPercent / 100f, mRenderPaint);
        if (!mDrawSlicesUnderHole) {
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mHoleRadiusPercent / 100f, mRenderPaint);
        }
        if (set.isDrawValuesEnabled()) {
            applyValueText(set);
            start = 270f;
            float textRadius = radius * (1f + mHoleRadiusPercent / 100f) / 2f + radius * 0.1f;
            for (int i = 0; i < angles.length; i++) {
                Entry e = set.getEntryForIndex(i);
                if (angles[i] > 0f && e != null) {
                    double mid = Math.toRadians(start + angles[i] / 2f);
                    float value = mUsePercentValues && total > 0f ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                    canvas.drawText(set.getFormattedValue(value, e, 0, mViewPortHandler),
                            mCircleBox.centerX() + (float) (textRadius * Math.cos(mid)),
                            mCircleBox.centerY() + (float) (textRadius * Math.sin(mid)), mTextPaint);
                }
                start += angles[i];
            }
        }
        if (mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setTypeface(mCenterTextTypeface);
            String[] lines = mCenterText.toString().split("\n");
            float lineH = mTextPaint.getFontSpacing();
            float y = mCircleBox.centerY() - lineH * (lines.length - 1) / 2f + lineH / 3f;
            for (String line : lines) {
                canvas.drawText(line, mCircleBox.centerX(), y, mTextPaint);
                y += lineH;
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = set();
        if (set == null) return null;
        float dx = x - mCircleBox.centerX(), dy = y - mCircleBox.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > mCircleBox.width() / 2f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - 270f) % 360f + 360f) % 360f;
        float[] angles = sweepAngles();
        float start = 0f;
        for (int i = 0; i < angles.length; i++) {
            if (angle >= start && angle < start + angles[i]) return new Highlight(set.getEntryForIndex(i).getXIndex(), 0);
            start += angles[i];
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        // The marker always sits at the pie's centre in this stub; the library places it out along
        // the middle of the selected slice.
        return new float[]{mCircleBox.centerX(), mCircleBox.centerY()};
    }
}
