/*
 * Binds one line chart per lift, each row showing the lift name, an optional personal-record label
 * and the recorded values over time. Each point's y comes from reps for bodyweight lifts and from
 * the recorded value otherwise, and its x is its index in the list. Date labels, prefixes and
 * suffixes are built in step with the points and handed to a marker view, so index i in each list
 * describes point i when tapped. The left-axis formatter gets the same reps/weight flag, so the
 * axis unit matches what is plotted.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.elsaro.trainerapp.libraries.ChartMarkerView;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.elsaro.trainerapp.R;

public class WorkoutVolumeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs;
    /**
     * Shown instead of a lift's name when the name is null.
     */
    public String defaultName;


    public WorkoutVolumeAdapter(Context context, List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs, String defaultName) {
        this.context = context;
        this.volumeGraphs = volumeGraphs;
        this.defaultName = defaultName;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Any exception while binding is logged and the row stays as far as it got, rather than
        // failing the whole list.
        try {
            VolumeViewHolder viewHolder = (VolumeViewHolder) holder;

            viewHolder.nameText.setText((volumeGraphs.get(position).getName() == null) ? defaultName : volumeGraphs.get(position).getName());
            CommonUtils.hideViews(viewHolder.subtitleText);
            // If the lift has no records, don't show the PR label.
            boolean hasNoPR = (volumeGraphs.get(position).getPr() == null ||
                    (volumeGraphs.get(position).getPr() != null && volumeGraphs.get(position).getPr().equalsIgnoreCase("")));

            if (hasNoPR) {
                CommonUtils.hideViews(viewHolder.prText);
            } else {
                CommonUtils.showViews(viewHolder.prText);
                viewHolder.prText.setText("Personal record - " + volumeGraphs.get(position).getPr());
            }

            ArrayList<Entry> yVals = new ArrayList<Entry>();
            ArrayList<String> xAxisLabels = new ArrayList<>();
            ArrayList suffixes = new ArrayList();
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList prefixes = new ArrayList();
            // Bodyweight lifts are marked by the string "1"; any other value, including null,
            // plots weight.
            boolean isReps = (volumeGraphs.get(position).getIsBodyWeight() != null && volumeGraphs.get(position).getIsBodyWeight().equals("1"));
            for (int i = 0; i < volumeGraphs.get(position).getVolumeGraphValues().size(); i++) {
                Entry entry = null;
                WorkoutVolumeGraphDO.VolumeGraph.VolumeGraphValues volumeGraphValues = volumeGraphs.get(position).getVolumeGraphValues().get(i);
                if (isReps) {
                    // Reps are truncated to an int for the y value, and the point's x is its
                    // position i.
                    entry = new Entry(volumeGraphValues.getReps().intValue(), i);
                    String measurement = "";
                    prefixes.add("");
                    // Only a positive extra weight adds a kg part to the marker: a value of 12.5
                    // gives the suffix " RM x 12.5 Kg PR", while null or 0 gives " RM PR". A value
                    // below 1, such as 0.5, truncates to 0 and counts as none.
                    if (volumeGraphValues.getValue() != null && volumeGraphValues.getValue().intValue() > 0) {
                        measurement = measurement + volumeGraphValues.getValue();
                        if (measurement.contains(".")) {
                            measurement = measurement.replaceAll("0*$", "").replaceAll("\\.$", "");
                        }
                        suffixes.add(" RM x " + measurement + " Kg PR");
                    } else {
                        suffixes.add(" RM PR");
                    }

                } else {
                    // Weight lifts plot the value truncated to an int, so 62.5 is drawn at 62; the
                    // marker prefix then carries the reps, e.g. reps of 5.0 trim to "5 RM x ".
                    entry = new Entry(volumeGraphValues.getValue().intValue(), i);
                    String measurement = "";
                    suffixes.add(" Kg PR");
                    if (volumeGraphValues.getReps() != null && !volumeGraphValues.getReps().equals("")) {
                        measurement = measurement + volumeGraphValues.getReps();
                        if (measurement.contains(".")) {
                            measurement = measurement.replaceAll("0*$", "").replaceAll("\\.$", "");
                        }
                        prefixes.add(measurement + " RM x ");
                    } else {
                        prefixes.add("");
                    }
                }
                yVals.add(entry);
                // Record dates arrive as dd/MM/yyyy and are reformatted to dd MMM yyyy for the
                // marker, not the axis.
                Date date = CommonUtils.parseDate(volumeGraphValues.getRecordDate(), "dd/MM/yyyy");
                xAxisLabels.add(CommonUtils.formatDate(date, "dd MMM yyyy"));
                // One blank x label per point keeps the x-value count equal to the entry count
                // while leaving the axis itself unlabeled.
                xVals.add("");
            }

            LineDataSet dataSet = new LineDataSet(yVals, "Measurement");
            dataSet.setDrawVerticalHighlightIndicator(true);
            dataSet.setDrawHorizontalHighlightIndicator(true);
            dataSet.setDrawValues(false);
            dataSet.setColor(R.color.chart_line_color);
            dataSet.setCircleColor(R.color.chart_circle_color);
            dataSet.setLineWidth(1.5f);
            dataSet.setCircleRadius(3f);
            dataSet.setDrawCircleHole(false);
            dataSet.setFillAlpha(65);
            dataSet.setValueTextSize(10f);
            dataSet.setValueTypeface(Typeface.DEFAULT);
            dataSet.setFillColor(Color.RED);

            LineData lineData = new LineData(xVals, dataSet);
            viewHolder.chart.getLegend().setEnabled(false);
            viewHolder.chart.setTouchEnabled(true);
            viewHolder.chart.setClickable(true);

            viewHolder.chart.setPinchZoom(false);
            viewHolder.chart.setDoubleTapToZoomEnabled(false); //Disable doubleTap Zoom for x & y axis

            viewHolder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            viewHolder.chart.getAxisRight().setEnabled(false);
            viewHolder.chart.setDescription("");
            viewHolder.chart.getXAxis().setDrawGridLines(false);
            viewHolder.chart.setData(lineData);
            viewHolder.chart.getXAxis().setAvoidFirstLastClipping(true);
            viewHolder.chart.setExtraOffsets(4.0f, 0f, 4f, 1f);
            viewHolder.chart.animateXY(1000, 1000);
            // The same isReps flag picks the axis unit, so the axis reads Reps or kg to match what
            // the entries hold.
            viewHolder.chart.getAxisLeft().setValueFormatter(new RepOrWeightFormatter(WorkoutVolumeAdapter.this, isReps));

            viewHolder.chart.setHighlightPerTapEnabled(true);
            // The marker looks up labels, prefixes and suffixes by point index, so these three
            // lists must keep the same length and order as yVals.
            ChartMarkerView markerView = new ChartMarkerView(context, R.layout.volume_marker_view);
            markerView.setLables(xAxisLabels);
            markerView.setSuffixes(suffixes);
            markerView.setPrefix(prefixes);
            viewHolder.chart.setMarkerView(markerView);
            // Date and RM views are hidden on every successful bind; that information appears in
            // the marker on tap.
            CommonUtils.hideViews(viewHolder.dateText, viewHolder.rmText);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so volumeGraphs must not be null.
        return volumeGraphs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_workout_volume, parent, false);
        return new VolumeViewHolder(view);
    }

    /**
     * Finds each row's views once per inflated row and applies fonts; subtitleText is bound to the
     * layout's no-data label.
     */
    public class VolumeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, subtitleText, dateText, rmText, prText;
        public LineChart chart;

        public VolumeViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.container);
            nameText = itemView.findViewById(R.id.nameText);
            chart = itemView.findViewById(R.id.chart);
            subtitleText = itemView.findViewById(R.id.noDataLbl);
            dateText = itemView.findViewById(R.id.dateText);
            rmText = itemView.findViewById(R.id.rmText);
            prText = itemView.findViewById(R.id.prText);

            CommonUtils.applyFontBold(context, nameText);
            CommonUtils.applyFontRegular(context, prText);
        }
    }
}
