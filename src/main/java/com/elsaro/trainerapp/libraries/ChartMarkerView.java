/*
 * Chart marker for the MPAndroidChart library that draws a text bubble at a selected value and
 * keeps it on screen by moving it to the left of the point near the right edge. The setters only
 * store label, prefix and suffix settings in public fields.
 */
package com.elsaro.trainerapp.libraries;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChartMarkerView extends MarkerView {

    public List<String> labels = new ArrayList<>();
    public int screenWidth;
    public TextView markerText;
    public List<String> prefixes = new ArrayList<>();
    public List<String> suffixes = new ArrayList<>();
    public String suffix = "";
    public boolean ignoreValues = false;

    public ChartMarkerView (Context context, int layoutResource) {
        super(context, layoutResource);
        markerText = findViewById(R.id.markerText);
        CommonUtils.applyFontRegular(context,markerText);
        // Width in pixels of the whole display, used in draw as the right-hand limit for the
        // marker.
        screenWidth =  getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int textMarkerWidth = getWidth();
        float widthDiff = screenWidth - posX;
        // shift the marker to the left of the point when it would run past the screen edge
        posX = (widthDiff - textMarkerWidth <  textMarkerWidth ? posX - textMarkerWidth  : posX);
        canvas.translate(posX, posY);
        draw(canvas);
        // Translating back restores the canvas so the chart's later drawing is not offset.
        canvas.translate(-posX, -posY);
    }

    public void setLables(List<String> labels) {
        // Stores the caller's list itself, so later changes to that list show up here.
        this.labels = labels;
    }

    public void setPrefix(List<String> prefixes) {
        this.prefixes = prefixes;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuffixes(List<String> suffxes) {
        this.suffixes = suffxes;
    }

    public void setValueIgnorance(boolean ignore) {
        this.ignoreValues = ignore;
    }

}
