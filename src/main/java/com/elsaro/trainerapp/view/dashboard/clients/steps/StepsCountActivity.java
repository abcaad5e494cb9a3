/*
 * Shows a client's step count for today, against an optional target, and charts daily step totals
 * for the last 30 days. onCreate reads the customer id and target from the intent and builds a
 * date range from 30 days ago to today. It then shows a progress indicator and queues the steps
 * request through a StepsCountManager that has this activity as its listener. onStepsCountLoaded,
 * the listener method, hides the progress, fills the step text and, when there are at least two
 * daily records, builds the line chart with a date marker. Exceptions in either method are only
 * logged.
 */
package com.elsaro.trainerapp.view.dashboard.clients.steps;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.libraries.ChartMarkerView;
import com.elsaro.trainerapp.model.clients.steps.StepsCountDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.steps.bo.StepsCountCallback;
import com.elsaro.trainerapp.viewmodel.clients.steps.bo.StepsCountManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class StepsCountActivity extends AppCompatActivity implements View.OnClickListener, StepsCountManager.StepsCountListener {

    /**
     * stepTarget stays empty unless the intent supplies a non-blank value, and an empty target
     * means no "/target" suffix is shown; customerId can become null if the extra is missing.
     */
    public String customerId = "", weekStartDate = "", weekEndDate = "", stepTarget = "";
    public Calendar calendar;
    public ImageButton backButton;
    public TextView stepsText, headerText, goalText;
    public LinearLayout chartContainer;
    public LineChart stepsChart;
    /**
     * Keeps the most recent response passed to onStepsCountLoaded.
     */
    public StepsCountDO stepsCountData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps_count);
        try {

            //Layout Reference
            RelativeLayout mainLayout = findViewById(R.id.activity_main);
            RelativeLayout internetBanner = findViewById(R.id.noInternetLayout);
            backButton = findViewById(R.id.backButton);
            stepsText = findViewById(R.id.stepsText);
            headerText = findViewById(R.id.headerText);
            chartContainer = findViewById(R.id.chartContainer);
            goalText = findViewById(R.id.goalText);
            stepsChart = findViewById(R.id.stepsChart);


            //On click listener
            backButton.setOnClickListener(this);

            //Get intent value
            customerId = getIntent().getStringExtra("customerId");
            // Only a non-null, non-empty extra replaces the default, so the later equalsIgnoreCase
            // calls on stepTarget never run on null.
            if (getIntent().getStringExtra("stepTarget") != null &&
                    !getIntent().getStringExtra("stepTarget").equalsIgnoreCase("")) {
                stepTarget = getIntent().getStringExtra("stepTarget");
            }

            //get current date and the date 30 days before it
            calendar = Calendar.getInstance();
            // The API receives both range ends in year-month-day form, formatted with the device's
            // default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            weekEndDate = formatter.format(calendar.getTime());
            CommonUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
            AppLog.logError("Data2 weekEndDate " + weekEndDate);

            // The calendar is changed in place, so the end date must be formatted before this
            // step; the range then runs from 30 days back through today.
            calendar.add(Calendar.DATE, -30);
            weekStartDate = formatter.format(calendar.getTime());
            CommonUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
            AppLog.logError("Data1 weekStartDate " + weekStartDate);

            //Show progress dialog
            CommonUtils.showProgress(this);

            //Call steps count
            StepsCountManager stepsCountManager = new StepsCountManager(StepsCountActivity.this);
            // The listener is set before the request is queued, so the callback built from this
            // manager can report back to this activity.
            stepsCountManager.listener = this;
            StepsCountManager.stepsCountApi.stepsCountTracker(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerId, weekStartDate, weekEndDate)
                    .enqueue(new StepsCountCallback(stepsCountManager));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStepsCountLoaded(final StepsCountDO stepsCount) {
        // Dismissed before the try block, so the indicator is hidden even if reading the response
        // throws.
        CommonUtils.dismissProgress(this);
        try {

            this.stepsCountData = stepsCount;
            // A null, empty or "none" value (any letter case) is shown as zero; for example,
            // "4200" with target "8000" shows "4200/8000", while a missing value shows "0 /8000",
            // with a space before the slash.
            if (stepsCountData.getTodayStep() != null && !stepsCountData.getTodayStep().equalsIgnoreCase("") && !stepsCountData.getTodayStep().equalsIgnoreCase("none")) {
                if (!stepTarget.equalsIgnoreCase("")) {
                    stepsText.setText(stepsCountData.getTodayStep() + "/" + stepTarget);
                } else {
                    stepsText.setText(stepsCountData.getTodayStep());
                }
            } else {
                if (!stepTarget.equalsIgnoreCase("")) {
                    stepsText.setText("0 /" + stepTarget);
                } else {
                    stepsText.setText("0");
                }
            }

            // The chart is only set up with two or more records; with zero or one, this method
            // leaves the container's visibility unchanged.
            if (stepsCountData.getAnalysis() != null && stepsCountData.getAnalysis().size() > 1) {
                CommonUtils.showViews(chartContainer);

                ArrayList<Entry> entries = new ArrayList<Entry>();
                ArrayList<String> labelList = new ArrayList<String>();
                ArrayList<String> suffixList = new ArrayList<String>();
                ArrayList<String> xVals = new ArrayList<String>();
                ArrayList<String> prefixList = new ArrayList<>();

                // Each record's list index becomes its x position, so points are plotted in the
                // order the server returns them, not sorted by date.
                for (int i = 0; i < stepsCountData.getAnalysis().size(); i++) {
                    StepsCountDO.Analysi detail = stepsCountData.getAnalysis().get(i);
                    Entry entry = new Entry(detail.getTotalSteps(), i);
                    // Empty prefix and suffix entries are added once per point, so the marker
                    // lists stay the same length and order as the entries.
                    prefixList.add("");
                    suffixList.add("");
                    entries.add(entry);
                    // Converts the server's day/month/year date with slashes into day, short month
                    // name and year, used as the marker label for this point.
                    String recordDate = CommonUtils.formatDate(CommonUtils.parseDate(detail.getDate(), "dd/MM/yyyy"), "dd MMM yyyy");
                    labelList.add(recordDate);
                    // Every x label is blank, so the axis shows no dates; a date is only visible
                    // in the marker when a point is tapped.
                    xVals.add("");
                }

                LineDataSet dataSet = new LineDataSet(entries, "Today's Steps Taken");
                dataSet.setDrawVerticalHighlightIndicator(true);
                dataSet.setDrawHorizontalHighlightIndicator(true);
                dataSet.setDrawValues(false);
                dataSet.setColor(R.color.MATERIAL_RED);
                dataSet.setCircleColor(R.color.white);
                dataSet.setLineWidth(1.5f);
                dataSet.setCircleRadius(3f);
                dataSet.setDrawCircleHole(false);
                dataSet.setFillAlpha(65);
                dataSet.setValueTextSize(10f);
                dataSet.setValueTypeface(Typeface.DEFAULT);
                dataSet.setFillColor(Color.RED);

                // This LineData constructor takes one x label per entry, which is why xVals gets
                // one blank string for each record.
                LineData data = new LineData(xVals, dataSet);
                stepsChart.getLegend().setEnabled(false);
                stepsChart.setTouchEnabled(true);
                stepsChart.setClickable(true);
                stepsChart.setPinchZoom(false);
                stepsChart.setDoubleTapToZoomEnabled(false);
                XAxis xl = stepsChart.getXAxis();
                xl.setPosition(XAxis.XAxisPosition.BOTTOM);
                YAxis rightAxis = stepsChart.getAxisRight();
                rightAxis.setEnabled(false);
                stepsChart.setDescription("");
                XAxis xAxis = stepsChart.getXAxis();
                xAxis.setDrawGridLines(false);
                // Data is set after the axes are configured, and the animation is started after
                // the data is in place.
                stepsChart.setData(data);
                stepsChart.getXAxis().setAvoidFirstLastClipping(true);
                stepsChart.setExtraOffsets(4f, 0f, 4f, 1f);
                stepsChart.animateXY(1000, 1000);
                stepsChart.setHighlightPerTapEnabled(true);
                // The marker gets its labels, suffixes and prefixes as lists indexed the same way
                // as the chart entries, so a tapped point shows its own date.
                ChartMarkerView chartMarkerView = new ChartMarkerView(StepsCountActivity.this, R.layout.view_marker);
                chartMarkerView.setLables(labelList);
                chartMarkerView.setSuffixes(suffixList);
                chartMarkerView.setPrefix(prefixList);
                stepsChart.setMarkerView(chartMarkerView);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button simply closes this screen.
            case R.id.backButton:
                finish();
                break;
        }
    }
}
