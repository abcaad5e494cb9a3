/*
 * Binds each measurement graph to a row holding a line chart, a title label and current and last
 * log texts. onBindViewHolder turns the graph's values into chart entries indexed by position,
 * converting kg to lbs or cm to inches when the stored unit preferences ask for it. It pairs each
 * point with its record date for the marker shown on tap. Rows with no values show the empty label
 * instead of the chart. Because holders are recycled, every bind sets the visibility of the chart,
 * empty label and log texts explicitly.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.elsaro.trainerapp.model.clients.measurement.ShowMeasurementGraphDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class GraphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Held by reference, and getItemCount reads its size directly, so the list must be non-null
     * and the caller must notify the adapter after changing it.
     */
    public List<ShowMeasurementGraphDO.MeasurementGraph> graphs;

    public GraphAdapter(Context context, List<ShowMeasurementGraphDO.MeasurementGraph> graphs) {
        this.context = context;
        this.graphs = graphs;
    }

    @Override
    public GraphViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.row_line_chart, parent, false);
        return new GraphViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GraphViewHolder graphViewHolder = (GraphViewHolder) holder;
        try {
            // A null name shows as empty text; the unit branches below may replace this label on
            // every iteration of the loop.
            graphViewHolder.labelView.setText(graphs.get(position).getName() == null ? "" : graphs.get(position).getName());

            // A null or empty value list takes the empty-state branch at the end.
            if (graphs.get(position).getGraphValues() != null && graphs.get(position).getGraphValues().size() > 0) {
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<String> dates = new ArrayList<>();
                ArrayList<String> xVals = new ArrayList<>();
                ArrayList<String> suffixes = new ArrayList<>();
                for (int i = 0; i < graphs.get(position).getGraphValues().size(); i++) {
                    // x is the loop index, so points are evenly spaced in list order rather than
                    // by date; y is the raw stored value unless a conversion below replaces the
                    // entry.
                    Entry entry = new Entry(graphs.get(position).getGraphValues().get(i).getValue(), i);

                    // Only a series named "Weight(Kg)", compared case-insensitively, is converted,
                    // and only when the weight preference is "lbs". The value makes a string round
                    // trip through CommonUtils.kgToLbs and Float.parseFloat, so a non-numeric
                    // result throws and lands in the catch at the bottom.
                    if (AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", "").equalsIgnoreCase("lbs") && graphs.get(position).getName().equalsIgnoreCase("Weight(Kg)")) {
                        String label = graphs.get(position).getName() == null ? "" : "Weight(lbs)";
                        graphViewHolder.labelView.setText(label);
                        float convertedValue = Float.parseFloat(CommonUtils.kgToLbs(String.valueOf(graphs.get(position).getGraphValues().get(i).getValue())));
                        entry = new Entry(convertedValue, i);
                    }

                    // Any series whose name contains "(cm)" is converted when the other-unit
                    // preference is "inches", and its label is renamed, so "Waist(cm)" becomes
                    // "Waist(inches)".
                    if (AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", "").equalsIgnoreCase("inches") && graphs.get(position).getName().contains("(cm)")) {
                        String label = graphs.get(position).getName() == null ? "" : graphs.get(position).getName().replace("(cm)", "(inches)");
                        graphViewHolder.labelView.setText(label);
                        float convertedValue = Float.parseFloat(CommonUtils.cmToInchesText(String.valueOf(graphs.get(position).getGraphValues().get(i).getValue())));
                        entry = new Entry(convertedValue, i);
                    }

                    entries.add(entry);
                    // dates is kept index-aligned with entries so the marker view can show the
                    // record date of the tapped point.
                    dates.add(graphs.get(position).getGraphValues().get(i).getRecordDate());
                    // Every x label is empty, so the x axis shows no text, but LineData still
                    // needs one label per point.
                    xVals.add("");

                    // When the stored TRAINER_ID equals this fixed value, each raw value is read
                    // as a count of seconds and formatted as hh:mm:ss for the marker. For example,
                    // 3725 gives hours 1, minutes 125 / 60 = 2 and seconds 5, so the text is
                    // "01:02:05".
                    if (AppPrefs.getInstance().getString("TRAINER_ID", "").equalsIgnoreCase("1431")) {
                        String suffix;
                        int totalSeconds = graphs.get(position).getGraphValues().get(i).getValue();
                        int hours = totalSeconds / 3600;
                        int minutes = totalSeconds % 3600 / 60;
                        int seconds = totalSeconds % 60;
                        if (minutes < 10)
                            suffix = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        else
                            suffix = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        suffixes.add(suffix);
                    }
                }

                // The "Measurement" label never appears because the legend is disabled below.
                // Value labels are turned off, so numbers are shown only through the marker on
                // tap.
                LineDataSet dataSet = new LineDataSet(entries, "Measurement");
                dataSet.setDrawVerticalHighlightIndicator(true);
                dataSet.setDrawHorizontalHighlightIndicator(true);
                dataSet.setDrawValues(false);
                dataSet.setColor(R.color.colorPrimarySchedule);
                dataSet.setCircleColor(R.color.colorInchesSelected);
                dataSet.setLineWidth(1f);
                dataSet.setCircleRadius(3f);
                dataSet.setDrawCircleHole(false);
                dataSet.setFillAlpha(65);
                dataSet.setFillColor(Color.RED);

                // create a data object with the datasets
                LineData data = new LineData(xVals, dataSet);
                graphViewHolder.chart.getLegend().setEnabled(false);
                graphViewHolder.chart.setTouchEnabled(true);
                graphViewHolder.chart.setClickable(true);
                graphViewHolder.chart.setPinchZoom(false);
                graphViewHolder.chart.setDoubleTapToZoomEnabled(false);
                graphViewHolder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                graphViewHolder.chart.getAxisRight().setEnabled(false);
                graphViewHolder.chart.setDescription("");
                graphViewHolder.chart.getXAxis().setDrawGridLines(false);
                // Data is set after the axes are configured; the settings that follow apply to the
                // chart that now holds this data.
                graphViewHolder.chart.setData(data);

                graphViewHolder.chart.getXAxis().setAvoidFirstLastClipping(true);
                graphViewHolder.chart.setExtraOffsets(4f, 0f, 4f, 1f);
                graphViewHolder.chart.animateXY(1000, 1000);
                graphViewHolder.chart.setHighlightPerTapEnabled(true);
                // A new marker is built on each bind, so it always carries the dates of the graph
                // currently bound to this holder.
                ChartMarkerView markerView = new ChartMarkerView(context, R.layout.custom_marker_view);
                markerView.setLables(dates);
                // This is the same condition as the loop, so suffixes is filled only in this case;
                // otherwise it stays empty and is never handed to the marker.
                if (AppPrefs.getInstance().getString("TRAINER_ID", "").equalsIgnoreCase("1431")) {
                    markerView.setValueIgnorance(true);
                    markerView.setSuffixes(suffixes);
                    markerView.setPrefix(xVals);
                }
                graphViewHolder.chart.setMarkerView(markerView);
                // lastLogText is hidden first and shown again below only when there are at least
                // two values.
                CommonUtils.hideViews(graphViewHolder.lastLogText);
                CommonUtils.hideViews(graphViewHolder.emptyLabel);
                CommonUtils.showViews(graphViewHolder.chart);
                // count is at least 1 here because this branch requires a non-empty list, so count
                // - 1 is a valid index in both branches.
                int count = graphs.get(position).getGraphValues().size();
                if (count > 1) {
                    CommonUtils.showViews(graphViewHolder.currentLogText);
                    CommonUtils.showViews(graphViewHolder.lastLogText);
                    // The log texts use the raw stored value, not the converted or hh:mm:ss form.
                    // For values [70, 72] they read "Current Log : 72" and "Last Log : 70".
                    String currentMeasurement = "Current Log : " + graphs.get(position).getGraphValues().get(count - 1).getValue();
                    String lastLog = "Last Log : " + graphs.get(position).getGraphValues().get(count - 2).getValue();

                    graphViewHolder.currentLogText.setText(currentMeasurement);
                    graphViewHolder.lastLogText.setText(lastLog);
                } else {
                    CommonUtils.showViews(graphViewHolder.currentLogText);
                    String currentMeasurement = "Current Log : " + graphs.get(position).getGraphValues().get(count - 1).getValue();
                    graphViewHolder.currentLogText.setText(currentMeasurement);
                    CommonUtils.hideViews(graphViewHolder.lastLogText);

                }
            } else {
                CommonUtils.showViews(graphViewHolder.emptyLabel);
                // The chart is hidden for empty rows; the filled branch shows it again when a
                // recycled holder is bound to a graph with values.
                CommonUtils.hideViews(graphViewHolder.chart, graphViewHolder.currentLogText, graphViewHolder.lastLogText);
            }
        } catch (Exception ex) {
            // A binding failure is only logged, and the holder keeps whatever views and text it
            // had before the exception.
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return graphs.size();
    }

    /**
     * The holder is an inner class, so it can use the adapter's context to apply fonts when it is
     * created.
     */
    public class GraphViewHolder extends RecyclerView.ViewHolder {
        public LineChart chart;
        public TextView labelView, emptyLabel, currentLogText, lastLogText;

        public GraphViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.container);
            labelView = itemView.findViewById(R.id.labelView);
            chart = itemView.findViewById(R.id.chart);
            emptyLabel = itemView.findViewById(R.id.empty_label);
            currentLogText = itemView.findViewById(R.id.currentLogText);
            lastLogText = itemView.findViewById(R.id.lastLogText);
            CommonUtils.applyFontLight(context, labelView);
            CommonUtils.applyFontRegular(context, emptyLabel);

        }
    }
}
