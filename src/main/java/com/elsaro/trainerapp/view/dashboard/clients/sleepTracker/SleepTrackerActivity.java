/*
 * Shows a client's sleep statistics for a window that ends today and starts 30 days earlier.
 * onCreate finds the views, reads the customer id from the launching intent, computes both dates
 * and calls fetchSleepData. fetchSleepData shows a progress indicator and enqueues a request whose
 * callback is given a SleepTrackerRepository whose screen field points back here.
 * onSleepDataLoaded dismisses the indicator, then fills today's sleep text, the daily average line
 * and a line chart of per-day hours with a tap marker, in that order.
 */
package com.elsaro.trainerapp.view.dashboard.clients.sleepTracker;

import android.content.Intent;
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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.libraries.ChartMarkerView;
import com.elsaro.trainerapp.model.clients.sleepTracker.SleepTrackerDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.sleepTracker.bo.SleepTrackerCallback;
import com.elsaro.trainerapp.viewmodel.clients.sleepTracker.bo.SleepTrackerRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SleepTrackerActivity extends AppCompatActivity implements View.OnClickListener, SleepTrackerRepository.SleepTrackerScreen {

    /**
     * onCreate replaces this with the intent extra "customerId", which may be null if the launcher
     * did not set it.
     */
    public String customerId="";
    public SleepTrackerDO sleepData;

    public TextView todaySleepText;
    public TextView sleepSummaryText;
    public TextView sleepQualityText;
    public LineChart sleepChart;
    public TextView averageText;

    /**
     * Both dates use the yyyy-MM-dd pattern and are sent to the API as the start and end of the
     * range.
     */
    public String weekStartDate="";
    public String weekEndDate="";
    public LinearLayout chartContainer;
    /**
     * After onCreate this holds the start date, because the 30-day subtraction is applied to it in
     * place.
     */
    public Calendar calendar;

    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_tracker);

        try {
            RelativeLayout todaySleepLayout = findViewById(R.id.today_sleep_layout);
            RelativeLayout CategoriesLayout = findViewById(R.id.categories);

            backButton = findViewById(R.id.back_button);
            todaySleepText = findViewById(R.id.today_sleep);
            sleepSummaryText = findViewById(R.id.sleep_summary);
            sleepQualityText = findViewById(R.id.sleep_quality);
            averageText = findViewById(R.id.average_text);
            chartContainer = findViewById(R.id.chart_container);
            sleepChart = findViewById(R.id.chart1);

            backButton.setOnClickListener(this);
            Intent intent = getIntent();
            customerId = intent.getStringExtra("customerId");
            calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            weekEndDate = dateFormat.format(calendar.getTime());
            AppLog.logError("Data2 weekEndDate "+weekEndDate);
            // Steps back 30 calendar days, and Calendar rolls the month and year over as needed.
            calendar.add(Calendar.DATE, -30);
            weekStartDate = dateFormat.format(calendar.getTime());
            AppLog.logError("Data1 weekStartDate "+weekStartDate);

            // Called last, because the request reads customerId and both dates.
            fetchSleepData();
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            // The back button is the only view registered with this listener, and it closes the
            // screen.
            case R.id.back_button:
                finish();
                break;

        }

    }

    /**
     * The progress indicator shown here is dismissed in onSleepDataLoaded.
     */
    public final void fetchSleepData() {
        CommonUtils.showProgress(SleepTrackerActivity.this);
        SleepTrackerRepository sleepTrackerRepository = new SleepTrackerRepository(this);
        // Links the repository back to this screen, so the callback, which receives only the
        // repository, can deliver the result here.
        sleepTrackerRepository.screen = this;
        // Calls the static API object with the auth token, a form content type, the customer id,
        // the date range and a current timestamp.
        SleepTrackerRepository.sleepTrackerApi.sleepTracker(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerId, weekStartDate, weekEndDate, CommonUtils.currentTimestampString())
                .enqueue(new SleepTrackerCallback(sleepTrackerRepository));
    }

    @Override
    public void onSleepDataLoaded(SleepTrackerDO sleepTrackerDO) {

        // Dismissed before the try, so the indicator goes away even when parsing below throws.
        CommonUtils.dismissProgress(SleepTrackerActivity.this);
        try{
            this.sleepData = sleepTrackerDO;
            // A null, empty or "none" value (any case) shows " -- ", and any other text is parsed
            // as minutes.
            if(sleepData.getTodaysSleepMinutes()!=null && !sleepData.getTodaysSleepMinutes().equalsIgnoreCase("")){
                if(!sleepData.getTodaysSleepMinutes().equalsIgnoreCase("none")){
                    // A non-numeric value throws here, and the outer catch logs it, which skips
                    // the average and the chart as well.
                    float todayMinutes = Float.parseFloat(sleepData.getTodaysSleepMinutes());
                    // Rounds to whole minutes before formatting, e.g. "89.6" becomes 90.
                    int sleepTime = Math.round(todayMinutes);
                    if(todayMinutes>0){
                        todaySleepText.setText(CommonUtils.formatMinutesToHours(sleepTime));
                    }
                    else{
                        // Zero or negative minutes show a plain "0" instead of a formatted
                        // duration.
                        todaySleepText.setText("0");
                    }
                }
                else{
                    todaySleepText.setText(" -- ");
                }
            }
            else{
                todaySleepText.setText(" -- ");
            }


            // Parsed as a double to test for a positive value, then rounded to whole minutes for
            // display.
            if(sleepData.getAverageSleepMinutes()!=null && !sleepData.getAverageSleepMinutes().equalsIgnoreCase("")){

                if(Double.parseDouble(sleepData.getAverageSleepMinutes())>0) {
                    CommonUtils.showViews(averageText);
                    // Rounding can still give 0: 0.3 passes the check above but rounds to 0, which
                    // the next check hides.
                    int avgSleepInt = (int) Math.round(Double.parseDouble(sleepData.getAverageSleepMinutes()));
                    String avgSleep = CommonUtils.formatMinutesToHours(avgSleepInt);

                        if (avgSleepInt > 0) {
                            averageText.setText("Your daily average sleep duration is " + avgSleep);
                        } else {
                            CommonUtils.hideViews(averageText);
                        }
                }
                else{CommonUtils.hideViews(averageText);}
            }
            else{CommonUtils.hideViews(averageText);}

            // LineChart Code
            if(sleepData.getAnalysis()!=null){
                // The chart needs at least two points; with one or none, the container's
                // visibility is left unchanged here.
                if(sleepData.getAnalysis().size()>1){
                    CommonUtils.showViews(chartContainer);
                    // Build chart entries and marker texts
                    ArrayList<Entry> entries = new ArrayList<>();
                    // xVals, suffixList and prefixList run parallel by point and feed the marker,
                    // while labelList holds one empty string per point for the chart.
                    ArrayList<String> xVals = new ArrayList<>();
                    ArrayList<String> suffixList = new ArrayList<>();
                    ArrayList<String> labelList = new ArrayList<>();
                    ArrayList<String> prefixList = new ArrayList<>();

                    for (int i = 0; i < sleepData.getAnalysis().size(); i++) {
                        SleepTrackerDO.Analysis analysis = sleepData.getAnalysis().get(i);
                        try {
                            // A bad minutes value is logged and that day is skipped, while the
                            // loop goes on with the rest.
                            float pointVal = Float.valueOf(analysis.getTotalSleepMinutes());
                            // The cast drops the fraction before rounding, e.g. 425.7 gives 425,
                            // which is hours 7 and minutes 5.
                            int totalMinutes = Math.round((int) pointVal); // 1200.00 to 1200
                            int hours = totalMinutes/60; // Total hours
                            int minutes = totalMinutes%60; // Total Min
                            // Only whole hours are plotted, as the y value at x index i; the
                            // leftover minutes go into the suffix, e.g. " Hr 5 Min".
                            Entry entry = new Entry(hours, i);
                            String suffix = " Hr "+String.format("%d Min", minutes);
                            prefixList.add("");
                            suffixList.add(suffix);
                            entries.add(entry);
                            // Dates arrive as dd/MM/yyyy and are reformatted to dd MMM yyyy for
                            // the marker's labels.
                            Date date= CommonUtils.parseDate(analysis.getDate(),"dd/MM/yyyy");
                            String outputDate=CommonUtils.formatDate(date,"dd MMM yyyy");
                            xVals.add(outputDate);
                            labelList.add("");
                        } catch (NumberFormatException e) {
                            AppLog.logError(e.getLocalizedMessage());
                        }
                    }

                    // Create a data set and set colors
                    LineDataSet dataSet = new LineDataSet(entries, "Time Asleep");
                    dataSet.setDrawVerticalHighlightIndicator(true);
                    dataSet.setDrawHorizontalHighlightIndicator(true);
                    dataSet.setDrawValues(false);
                    dataSet.setColor(R.color.stats_detail);
                    dataSet.setCircleColor(R.color.white);
                    dataSet.setLineWidth(1.5f);
                    dataSet.setCircleRadius(3f);
                    dataSet.setDrawCircleHole(false);
                    dataSet.setFillAlpha(65);
                    dataSet.setValueTextSize(10f);
                    dataSet.setValueTypeface(Typeface.DEFAULT);
                    dataSet.setFillColor(Color.RED);

                    // Add the data set to the line data
                    LineData lineData = new LineData(labelList, dataSet);

                    // Configure the LineChart
                    sleepChart.getLegend().setEnabled(false);
                    sleepChart.setTouchEnabled(true);
                    sleepChart.setClickable(true);
                    sleepChart.setPinchZoom(false);
                    sleepChart.setDoubleTapToZoomEnabled(false);
                    sleepChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM); // X-axis at the bottom
                    sleepChart.getAxisRight().setEnabled(false); // Disable the right-hand Y-axis
                    sleepChart.setDescription(""); // No description text
                    sleepChart.getXAxis().setDrawGridLines(false);
                    sleepChart.setData(lineData);
                    sleepChart.getXAxis().setAvoidFirstLastClipping(true);

                    sleepChart.setExtraOffsets(4f,0f,4f,1f);
                    // Animates both axes over 1000 ms each.
                    sleepChart.animateXY(1000, 1000);
                    // Enable marker view on tap
                    sleepChart.setHighlightPerTapEnabled(true);
                    // The marker gets the three lists, which are indexed the same way as the
                    // entries.
                    ChartMarkerView markerView = new ChartMarkerView(SleepTrackerActivity.this, R.layout.chart_marker_view);
                    markerView.setLables(xVals);
                    markerView.setSuffixes(suffixList);
                    markerView.setPrefix(prefixList);
                    sleepChart.setMarkerView(markerView);
                }

            }
        }catch (Exception e){
            // Any failure while filling the screen is only logged, and views not yet reached keep
            // their layout defaults.
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
