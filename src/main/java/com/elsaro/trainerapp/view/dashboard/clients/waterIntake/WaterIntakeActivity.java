/*
 * Shows a client's water intake for the 30 days up to today and lets the trainer log a new amount.
 * onCreate binds views, reads the customer id from the intent and computes a yyyy-MM-dd date
 * range. onResume calls loadTracker, which shows progress and enqueues the tracker request for
 * that range. The result arrives in onWaterIntakeTracked, which fills the consumption, target and
 * average texts and draws a line chart when there are at least two daily points. The add button
 * opens WaterIntakeBottomSheet, logWaterIntake posts today's amount, and onWaterIntakeLogged
 * reloads the tracker so the screen reflects the new entry.
 */
package com.elsaro.trainerapp.view.dashboard.clients.waterIntake;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.libraries.ChartMarkerView;
import com.elsaro.trainerapp.model.clients.waterIntake.WaterIntakeTrackerDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.waterIntake.bottomSheet.WaterIntakeBottomSheet;
import com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo.LogWaterIntakeCallback;
import com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo.WaterIntakeManager;
import com.elsaro.trainerapp.viewmodel.clients.waterIntake.bo.WaterIntakeTrackerCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WaterIntakeActivity extends AppCompatActivity implements View.OnClickListener,
        WaterIntakeBottomSheet.WaterIntakeListener, WaterIntakeManager.WaterIntakeListener {

    public ImageButton backButton;
    public ImageView logoImage;
    public TextView consumptionText, consumptionLabel, chartTitle, averageText, reminderTitle,
        reminderSubtitle, targetText;

    public LinearLayout chartContainer;

    public LineChart chart;
    public Switch reminderSwitch;

    public FloatingActionButton addFab;

    /**
     * Last tracker response, replaced on each successful load.
     */
    public WaterIntakeTrackerDO tracker;

    /**
     * Set from the customerId intent extra in onCreate and sent with both the tracker and the log
     * requests.
     */
    public String customerId = "";

    public Calendar calendar;

    /**
     * Range bounds in yyyy-MM-dd, computed once in onCreate and reused by every loadTracker call.
     */
    public String weekStartDate = "", weekEndDate = "";

    /**
     * Today's consumption in litres, parsed from the tracker and compared against the target to
     * choose the target message.
     */
    public double currentLitres = 0;

    @Override
    public void onWaterIntakeTracked(WaterIntakeTrackerDO tracker) {

        // The progress shown by loadTracker is dismissed first, before any parsing that could
        // throw.
        CommonUtils.dismissProgress(this);

        try{

            this.tracker = tracker;

            // Empty and "none", in any case, count as no data and show " -- ". The value is parsed
            // before the minus check, so a non-numeric value throws and the catch skips the rest
            // of this method.
            if(tracker.getCurrentConsumption() != null && !tracker.getCurrentConsumption().equalsIgnoreCase("")
            && !tracker.getCurrentConsumption().equalsIgnoreCase("none")){

                // Singular only for exactly 1: "1" gives "1 litre", while "2.5" gives "2.5
                // litres".
                String consumptionUnit = Double.parseDouble(tracker.getCurrentConsumption())==1?"":"s";

                // Any value containing a minus sign, such as "-0.5", is shown as 0 and counts as
                // zero litres.
                if(tracker.getCurrentConsumption().contains("-")){
                    consumptionText.setText("0");
                    currentLitres = 0;

                }else {
                    consumptionText.setText(tracker.getCurrentConsumption() + " litre" + consumptionUnit);
                    currentLitres =  Double.parseDouble(tracker.getCurrentConsumption());
                }

            }
            else{
                consumptionText.setText(" -- ");
            }


            // With current 2.5 and target "2", the text reads "Daily target of 2 litres has been
            // achieved!". With current 1 and the same target, it reads "Daily Target is 2 litres".
            if(tracker.getWaterTarget() != null && !tracker.getWaterTarget().equalsIgnoreCase("")){

                double target = Double.parseDouble(tracker.getWaterTarget());
                String targetAchieved = " has been achieved!";
                String targetButtonText = "Daily target of ";

                CommonUtils.showViews(targetText);

                String unitSuffix = Double.parseDouble(tracker.getWaterTarget()) == 1 ? "" : "s";

                // Equal and greater give the same message, so reaching or passing the target
                // counts as achieved. The comparison is on parsed doubles, so "2" and "2.0" match.
                if (currentLitres == target) {
                    targetText.setText(targetButtonText + tracker.getWaterTarget() + " litre"
                            + unitSuffix + targetAchieved);

                } else if (currentLitres > target) {
                    targetText.setText(targetButtonText + tracker.getWaterTarget() + " litre"
                            + unitSuffix + targetAchieved);
                } else {


                    targetText.setText("Daily Target is " + tracker.getWaterTarget() + " litre" + unitSuffix);
                }

            }
            else{
                CommonUtils.hideViews(targetText);
            }

            // The average is shown only when it parses to more than zero; zero, negative and empty
            // values hide it.
            if(tracker.getAverageConsumption() != null && !tracker.getAverageConsumption().equalsIgnoreCase("")){

                if(Double.parseDouble(tracker.getAverageConsumption()) > 0) {
                    CommonUtils.showViews(averageText);
                    averageText.setText("Daily average water intake is " + tracker.getAverageConsumption() + " litres");
                }
                else{
                    CommonUtils.hideViews(averageText);
                }

            }
            else{
                CommonUtils.hideViews(averageText);
            }


            // At least two points are needed, since a single point gives no line.
            if(tracker.getAnalysis() != null && tracker.getAnalysis().size() > 1){

                CommonUtils.showViews(chartContainer);

                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<String> xVal = new ArrayList<>();

                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String>suffixes = new ArrayList<>();

                ArrayList<String>prefixes = new ArrayList<>();

                // Each day becomes one entry whose x index is its position in the list. The marker
                // lists gain a label, prefix and suffix at the same index, so all the lists grow
                // together.
                for(int i = 0; i<tracker.getAnalysis().size(); i++){

                    WaterIntakeTrackerDO.Analysis analysis = tracker.getAnalysis().get(i);

                    Entry entry = new Entry( analysis.getTotalConsumption(), i);

                    prefixes.add("");

                    suffixes.add(" litres");

                    entries.add(entry);

                    String date = analysis.getDate();
                    // Dates arrive as dd/MM/yyyy and are reformatted to dd MMM yyyy for the marker
                    // label.
                    Date parsedDate = CommonUtils.parseDate(date, "dd/MM/yyyy");

                    labels.add(CommonUtils.formatDate(parsedDate, "dd MMM yyyy"));

                    // Blank x values keep the axis unlabelled; the date appears only in the marker
                    // when a point is tapped.
                    xVal.add("");

                }

                // create a dataset and give it a type
                LineDataSet dataSet = new LineDataSet(entries, "Water Intake");
                dataSet.setDrawVerticalHighlightIndicator(true);
                dataSet.setDrawHorizontalHighlightIndicator(true);
                // Values are not drawn beside points; the marker shows them instead.
                dataSet.setDrawValues(false);
                dataSet.setColor(R.color.dashYellow);
                dataSet.setCircleColor(R.color.chart_circle_color);

                dataSet.setLineWidth(1.5f);
                dataSet.setCircleRadius(3f);
                dataSet.setDrawCircleHole(false);
                dataSet.setFillAlpha(65);
                dataSet.setValueTextSize(10f);
                dataSet.setValueTypeface(Typeface.DEFAULT);
                dataSet.setFillColor(Color.RED);

                // create a data object with the datasets
                LineData data = new LineData(xVal, dataSet);

                chart.getLegend().setEnabled(false);
                chart.setTouchEnabled(true);
                chart.setClickable(true);
                chart.setPinchZoom(false);
                chart.setDoubleTapToZoomEnabled(false);

                chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                chart.getAxisRight().setEnabled(false);
                chart.setDescription("");
                chart.getXAxis().setDrawGridLines(false);

                // set data
                chart.setData(data);
                chart.getXAxis().setAvoidFirstLastClipping(true);
                chart.setExtraOffsets(4, 0, 4, 1f);
                // Animates both axes over one second each.
                chart.animateXY(1000, 1000);
                chart.setHighlightPerTapEnabled(true);

                // The marker lists are indexed by entry, so tapping point i shows labels[i] with
                // its prefix and suffix.
                ChartMarkerView markerView =  new ChartMarkerView(this, R.layout.custom_marker_view);
                markerView.setLables(labels);
                markerView.setSuffixes(suffixes);
                markerView.setPrefix(prefixes);

                chart.setMarkerView(markerView);

            }


        }
        catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }

    }

    @Override
    public void onWaterIntakeLogged(BaseResponseDO brdo) {
        //handle the callback after adding water log
        CommonUtils.dismissProgress(this);
        try{
            CommonUtils.showMessageToast(this, "Water log added");
            // Reloads the tracker, which shows progress again, so totals and chart include the new
            // log.
            loadTracker();

        }
        catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String api) {
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.backButton:
                finish();
                break;

            case R.id.addFab:
                // Unit options live in a static list on the sheet, rebuilt before each show. The
                // first entry is a prompt rather than a unit.
                WaterIntakeBottomSheet.unitOptions = new ArrayList<>();
                WaterIntakeBottomSheet.unitOptions.add("Select Unit");
                WaterIntakeBottomSheet.unitOptions.add("millilitres");
                WaterIntakeBottomSheet.unitOptions.add("litre");

                WaterIntakeBottomSheet waterIntakeBottomSheetFragment = new WaterIntakeBottomSheet();
                // Not cancelable, so back presses and outside touches do not close the sheet.
                waterIntakeBottomSheetFragment.setCancelable(false);
                waterIntakeBottomSheetFragment.show(getSupportFragmentManager(), "");
                break;

        }

    }

    @Override
    public void onWaterTargetSet(BaseResponseDO brdo) {

    }

    public void logWaterIntake(String qty){
        try {
            AppLog.logError("Water Intake Qty " + qty);
            // The log date is today in dd/MM/yyyy, the same format as the tracker's analysis
            // dates, unlike the yyyy-MM-dd range sent by loadTracker.
            String dateStr = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
            CommonUtils.showProgress(this);
            // A fresh manager is made for each request. Its listener is set to this activity
            // before the call is enqueued, and the manager is handed to the callback.
            WaterIntakeManager waterIntakeManager = new WaterIntakeManager(this);
            waterIntakeManager.listener = this;
            WaterIntakeManager.waterIntakeApi.logWaterIntake(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    customerId, qty, dateStr).enqueue(new LogWaterIntakeCallback(waterIntakeManager));
        }
        catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_water_tracker);

        try {

            RelativeLayout targetLayout = findViewById(R.id.targetLayout);
            RelativeLayout detailsLayout = findViewById(R.id.detailsLayout);

            backButton = findViewById(R.id.backButton);
            logoImage = findViewById(R.id.logoImage);

            consumptionText = findViewById(R.id.consumptionText);
            consumptionLabel = findViewById(R.id.consumptionLabel);
            chartContainer = findViewById(R.id.chartContainer);
            chartTitle = findViewById(R.id.chartTitle);
            chart = findViewById(R.id.chart);
            averageText = findViewById(R.id.averageText);

            CardView reminderLayout = findViewById(R.id.reminderLayout);
            reminderSwitch = findViewById(R.id.reminderSwitch);
            reminderTitle = findViewById(R.id.reminderTitle);
            reminderSubtitle = findViewById(R.id.reminderSubtitle);

            targetText = findViewById(R.id.targetText);
            addFab = findViewById(R.id.addFab);


            backButton.setOnClickListener(this);
            logoImage.setOnClickListener(this);

            addFab.setOnClickListener(this);

            // Null when the extra is absent; it is sent as is with each request.
            customerId = getIntent().getStringExtra("customerId");

            // The target text starts hidden until the tracker supplies a target.
            CommonUtils.hideViews(targetText);

            // The subtitle is the same in both states; only the title changes.
            reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked){
                        // The toggle is enabled
                        reminderTitle.setText("Reminders Enabled");
                        reminderSubtitle.setText("You will be notified every 30 mins");

                    } else {
                        // The toggle is disabled
                        reminderTitle.setText("Enable Water Intake Reminders");
                        reminderSubtitle.setText("You will be notified every 30 mins");
                    }
                }
            });

            reminderTitle.setText("Enable Water Intake Reminders");
            reminderSubtitle.setText("You will be notified every 30 mins");

            calendar = Calendar.getInstance();


            // Uses the default locale. The range ends today and starts 30 calendar days earlier,
            // so it covers 31 days counting both ends.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            weekEndDate = sdf.format(calendar.getTime());
            String weekEndDateLabel = CommonUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
            AppLog.logError("Data2 weekEndDate " + weekEndDate);
            int daysToSubtract = -30;
            // Calendar moves back across month and year boundaries as needed, and calendar stays
            // at the start date afterwards.
            calendar.add(Calendar.DAY_OF_MONTH, daysToSubtract);

            weekStartDate = sdf.format(calendar.getTime());
            String weekStartDateLabel = CommonUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
            AppLog.logError("Data1 weekStartDate " + weekStartDate);

            if(getIntent().getStringExtra("waterTarget") != null
                    && !getIntent().getStringExtra("waterTarget").equalsIgnoreCase("")){
                String target = getIntent().getStringExtra("waterTarget");
            }


        }
        catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here refreshes the data each time the screen returns to the front, not only on
        // first creation.
        loadTracker();
    }

    public final void loadTracker(){

        CommonUtils.showProgress(this);
        WaterIntakeManager waterIntakeManager = new WaterIntakeManager(this);
        waterIntakeManager.listener = this;
        // The auth token comes from a shared static and the request runs asynchronously;
        // onWaterIntakeTracked dismisses the progress shown above.
        WaterIntakeManager.waterIntakeApi.waterIntakeTracker(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerId, weekStartDate, weekEndDate).enqueue(new WaterIntakeTrackerCallback(waterIntakeManager));
    }
}
