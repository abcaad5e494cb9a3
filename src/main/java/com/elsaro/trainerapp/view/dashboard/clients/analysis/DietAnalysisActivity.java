/*
 * Shows a client's diet analysis for a seven-day range or for a single day picked from it, with
 * summary figures, a pie chart of the calorie breakdown and a bar chart of daily intake. Every
 * load goes through a new ProfileRepository with this activity as its listener, and the response
 * comes back through onDietPlanAnalysisLoaded or onError. The range ends are kept as "yyyy-MM-dd"
 * strings in weekStartDate and weekEndDate. The flags showingSingleDay and selectedRecordDate
 * select the request and how the response is drawn, so they must be set before a load starts. In
 * week mode all views are filled; in single-day mode only the pie chart and the selected-date
 * banner change.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.CaloriesBreakdown;
import com.elsaro.trainerapp.model.clients.analysis.DailyCaloriesIntake;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for the header buttons and as the repository listener; the
 * repository callbacks that this screen does not request are left empty.
 */
public class DietAnalysisActivity extends AppCompatActivity implements View.OnClickListener, ProfileRepository.ProfileListener {

    public LinearLayout rootLayout;
    public ImageButton backButton;
    public TextView headerText;

    public ImageView dateButton;
    public TextView dateRangeText;
    public CombinedChart barChart;
    public View chartContainer;
    /**
     * Both range ends are "yyyy-MM-dd" strings and are sent to the repository unchanged; onCreate
     * and the date picker set them, and reset, retry and onResume reuse them.
     */
    public String weekStartDate = "";
    public String weekEndDate = "";

    /**
     * Holds the starting date as "yyyy/MM/dd", taken from the intent or from today, and is only
     * used in onCreate to seed the range.
     */
    public String recordDate = "";
    public Date selectedDate;
    public Calendar weekCalendar;

    public DietPlanAnalysisDO analysis;
    public TextView placeholderText;
    public TextView titleText;
    public LinearLayout placeholderLayout;
    public LinearLayout errorLayout;
    public TextView goalText;
    public TextView goalLabel;
    public TextView weeklyWeightTargetText;
    public TextView weeklyWeightTargetLabel;
    public TextView dailyTargetCaloriesText;
    public TextView dailyTargetCaloriesLabel;
    public TextView weeklyTargetCaloriesText;
    public TextView weeklyTargetCaloriesLabel;
    public TextView caloriesConsumedText;
    public TextView caloriesConsumedLabel;
    public TextView caloriesDiffText;
    public TextView caloriesDiffLabel;
    public TextView avgCaloriesText;
    public TextView avgCaloriesLabel;
    public TextView requiredCaloriesText;
    public TextView requiredCaloriesLabel;
    public PieChart caloriesPieChart;
    /**
     * Four pie slice colours are added in onCreate; for more than four slices the chart library
     * reuses the list by index modulo its size.
     */
    public ArrayList pieColors = new ArrayList();
    public ArrayList barColors = new ArrayList();
    public ArrayList pieEntries = new ArrayList();
    public ArrayList pieLabels = new ArrayList();
    public View chartSeparator;
    public TextView pieChartTitle;
    /**
     * Running figures from the latest week response; they stay as fields between loads and are
     * reused by populateBarChart for the target line.
     */
    public double targetDailyCalories = 0.0d;
    public double targetWeeklyCalories = 0.0d;
    public double caloriesConsumed = 0.0d;
    public double caloriesDifference = 0.0d;
    public double requiredDailyCalories = 0.0d;
    public TextView chartTitle;
    public LinearLayout calendarButton;
    public TextView mealsLoggedText;
    public TextView mealsLoggedLabel;
    public TextView daysLoggedText;
    public TextView daysLoggedLabel;
    public TextView daysMissedText;
    public TextView daysMissedLabel;
    public TextView headerTitle;

    /**
     * Prints at most two decimals with no grouping, e.g. 1234.567 becomes "1234.57" and 2000.0
     * becomes "2000".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public String customerUserId = "";

    public TextView selectedDateText,resetButton,noDataText;
    public TextView goalEndDateText,goalEndDateLabel;
    public RelativeLayout selectedDateLayout;
    /**
     * True while the screen shows one day from the bar chart, and then selectedRecordDate holds
     * that day as "yyyy-MM-dd"; false with an empty selectedRecordDate means the whole range is
     * shown.
     */
    public boolean showingSingleDay = false;
    public String selectedRecordDate = "";

    /**
     * Binds the views and computes the first seven-day range, but does not load anything: onResume
     * runs after onCreate and makes the first request. Any exception in the block is only logged,
     * and every step after the failing one is skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the window block screenshots and screen recording and shows blank in
        // the recent-apps list; it is set only on live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_diet_analysis);


        try {
            titleText = findViewById(R.id.header_title);
            headerTitle = findViewById(R.id.header_subtitle);
            goalEndDateLabel = findViewById(R.id.goal_date_txt);
            goalEndDateText = findViewById(R.id.goal_date_text);
            rootLayout = findViewById(R.id.main);
            backButton = findViewById(R.id.back_button);
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            headerText = findViewById(R.id.date_txt);
            dateButton = findViewById(R.id.date_button);
            dateRangeText = findViewById(R.id.date_range_txt);
            barChart = findViewById(R.id.bar_chart);
            chartContainer = findViewById(R.id.chart_container);
            placeholderLayout = findViewById(R.id.place_holder_layout);
            placeholderText = findViewById(R.id.place_holder_text);
            errorLayout = findViewById(R.id.error_layout);
            goalText = findViewById(R.id.goal_text);
            goalLabel = findViewById(R.id.goal_txt);
            weeklyWeightTargetText = findViewById(R.id.weekly_weight_text);
            weeklyWeightTargetLabel = findViewById(R.id.weekly_weight_txt);
            dailyTargetCaloriesText = findViewById(R.id.daily_target_calories_text);
            dailyTargetCaloriesLabel = findViewById(R.id.daily_target_calories_txt);
            weeklyTargetCaloriesText = findViewById(R.id.weekly_target_calories_text);
            weeklyTargetCaloriesLabel = findViewById(R.id.weekly_target_calories_txt);
            caloriesConsumedText = findViewById(R.id.calories_consumed_text);
            caloriesConsumedLabel = findViewById(R.id.calories_consumed_txt);
            caloriesDiffText = findViewById(R.id.calories_diff_text);
            caloriesDiffLabel = findViewById(R.id.calories_diff_txt);
            avgCaloriesText = findViewById(R.id.avg_calories_text);
            avgCaloriesLabel = findViewById(R.id.avg_calories_txt);
            requiredCaloriesText = findViewById(R.id.required_calories_text);
            requiredCaloriesLabel = findViewById(R.id.required_calories_txt);
            chartSeparator = findViewById(R.id.chart_separator);
            pieChartTitle = findViewById(R.id.pie_chart_title);
            caloriesPieChart = findViewById(R.id.calories_pie_chart);
            chartTitle = findViewById(R.id.chart_title);
            calendarButton = findViewById(R.id.calendar_button);
            mealsLoggedText = findViewById(R.id.meals_logged_text);
            mealsLoggedLabel = findViewById(R.id.meals_logged_txt);
            daysLoggedText = findViewById(R.id.days_logged_text);
            daysLoggedLabel = findViewById(R.id.days_logged_txt);
            daysMissedText = findViewById(R.id.days_missed_text);
            daysMissedLabel = findViewById(R.id.days_missed_txt);
            selectedDateText = findViewById(R.id.selected_date_text);
            selectedDateLayout = findViewById(R.id.selected_date_layout);
            resetButton = findViewById(R.id.reset_button);
            noDataText = findViewById(R.id.no_data_found);
            backButton.setOnClickListener(this);
            dateButton.setOnClickListener(this);
            calendarButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);
            // Fonts are applied only after every view is bound, because bindViews reads the fields
            // assigned above.
            bindViews();

            // Starts in week layout: the chart and summary views are shown, and the single-day
            // banner and the placeholder are hidden until a response says otherwise.
            CommonUtils.showViews(headerText, barChart, chartContainer,
                    placeholderText, errorLayout, chartSeparator, pieChartTitle, caloriesPieChart,calendarButton,noDataText);
            CommonUtils.hideViews(selectedDateLayout,placeholderLayout);

            // A missing or empty "recordDate" extra falls back to today, so the parse below always
            // gets a "yyyy/MM/dd" string from one source or the other.
            if (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                try {
                    recordDate = getIntent().getStringExtra("recordDate");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
            } else {
                try {
                    recordDate = CommonUtils.formatDate(new Date(), "yyyy/MM/dd");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
            }

            // This id is passed to every repository request unchanged; when the extra is absent it
            // is null.
            customerUserId = getIntent().getStringExtra("customerUserId");

            // The date must be in "yyyy/MM/dd" to match the pattern used for both sources above.
            selectedDate = CommonUtils.parseDate(recordDate, "yyyy/MM/dd");
            AppLog.logError("Data selectedDate " + selectedDate);

            weekCalendar = Calendar.getInstance();
            weekCalendar.setTime(selectedDate);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            AppLog.logError("Data " + weekCalendar.get(Calendar.DAY_OF_WEEK));
            weekCalendar.get(Calendar.DAY_OF_WEEK);
            // The range ends on the selected date and starts six days earlier
            weekEndDate = sdf.format(weekCalendar.getTime());
            String weekEnd = CommonUtils.formatDate(weekCalendar.getTime(), "dd MMM yyyy");
            // The calendar is moved back after the end date has been formatted, so it serves both
            // ends; e.g. a selected 15th gives a range from the 9th to the 15th, seven days
            // inclusive.
            weekCalendar.add(Calendar.DATE, -6);
            weekStartDate = sdf.format(weekCalendar.getTime());
            String weekStart = CommonUtils.formatDate(weekCalendar.getTime(), "dd MMM yyyy");
            dateRangeText.setText(weekStart + " to " + weekEnd);

            // A new list replaces the field's initial list before the four slice colours are
            // added.
            pieColors = new ArrayList<>();
            pieColors.add(Color.parseColor("#FF9A88"));
            pieColors.add(Color.parseColor("#F27CB3"));
            pieColors.add(Color.parseColor("#FF8181"));
            pieColors.add(Color.parseColor("#2F4858"));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sets typefaces in groups: light for headers and titles, bold for the value texts, medium for
     * their labels and regular for the range text and the no-data message.
     */
    public final void bindViews() {
        CommonUtils.applyFontLight(this, headerText,headerTitle);
        CommonUtils.applyFontLight(this, placeholderText, pieChartTitle, chartTitle,titleText);
        CommonUtils.applyFontBold(this, goalText, weeklyWeightTargetText, dailyTargetCaloriesText,
                weeklyTargetCaloriesText, caloriesConsumedText, caloriesDiffText, avgCaloriesText,
                requiredCaloriesText, mealsLoggedText, daysLoggedText, daysMissedText,goalEndDateText);
        CommonUtils.applyFontMedium(this, goalLabel, weeklyWeightTargetLabel, dailyTargetCaloriesLabel,
                weeklyTargetCaloriesLabel, caloriesConsumedLabel, caloriesDiffLabel, avgCaloriesLabel,
                requiredCaloriesLabel, mealsLoggedLabel, daysLoggedLabel, daysMissedLabel,goalEndDateLabel);
        CommonUtils.applyFontRegular(this, dateRangeText,noDataText);
    }

    /**
     * Reloads on every resume in whatever mode was last active, so coming back from the diet
     * calendar screen or from the background refreshes the data. It also makes the first load
     * after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (showingSingleDay) {
            loadSingleDay();
        } else {
            fetchAnalysis(weekStartDate, weekEndDate);
        }
    }

    /**
     * The parameters shadow the fields of the same name; callers pass the fields. The progress
     * indicator shown here is dismissed in onDietPlanAnalysisLoaded or onError.
     */
    public final void fetchAnalysis(String weekStartDate, String weekEndDate) {
        CommonUtils.showProgress(this);
        ProfileRepository profileRepository = new ProfileRepository(this);
        profileRepository.listener = this;
        profileRepository.loadDietPlanAnalysis(customerUserId, weekStartDate, weekEndDate);
    }

    /**
     * Requests a one-day range by sending selectedRecordDate as both start and end; it expects
     * showingSingleDay to be true already so that the response is drawn in single-day mode.
     */
    public void loadSingleDay() {
        CommonUtils.showProgress(this);
        ProfileRepository profileRepository = new ProfileRepository(this);
        profileRepository.listener = this;
        profileRepository.loadDietPlanAnalysis(customerUserId, selectedRecordDate, selectedRecordDate);
    }

    /**
     * Dispatches on the view id; the four listeners were registered in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            // The picker opens on today, and the picked day becomes the end of a new seven-day
            // range, computed the same way as in onCreate.
            case R.id.date_button: {
                final Calendar startDateCalendar = Calendar.getInstance();
                final DatePickerDialog startDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        startDateCalendar.set(Calendar.YEAR, year);
                        startDateCalendar.set(Calendar.MONTH, monthOfYear);
                        startDateCalendar.set(Calendar.DATE, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        AppLog.logError("Data " + startDateCalendar.get(Calendar.DAY_OF_WEEK));
                        weekEndDate = sdf.format(startDateCalendar.getTime());
                        AppLog.logError("Data weekEndDate " + weekEndDate);
                        String weekEnd = CommonUtils.formatDate(startDateCalendar.getTime(), "dd MMM yyyy");
                        // The same calendar object is moved back six days after the end has been
                        // formatted; it is created anew on each click, so the next dialog starts
                        // on today again.
                        startDateCalendar.add(Calendar.DATE, -6);

                        weekStartDate = sdf.format(startDateCalendar.getTime());
                        AppLog.logError("Data weekStartDate " + weekStartDate);
                        String weekStart = CommonUtils.formatDate(startDateCalendar.getTime(), "dd MMM yyyy");
                        dateRangeText.setText(weekStart + " to " + weekEnd);
                        showingSingleDay = false;
                        selectedRecordDate = "";
                        fetchAnalysis(weekStartDate, weekEndDate);
                    }
                }, startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH));
                // The limit is the current moment, read before the dialog opens, so days after
                // today cannot be picked.
                startDatePickerDialog.getDatePicker().setMaxDate(startDateCalendar.getTimeInMillis());
                startDatePickerDialog.setTitle("Select a start date");
                startDatePickerDialog.show();
            }
            break;
            // Opens the calendar screen for the same client; the data is reloaded in onResume when
            // the user returns.
            case R.id.calendar_button: {
                Intent intent = new Intent(this, DietCalendarActivity.class);
                intent.putExtra("customerUserId", customerUserId);
                startActivity(intent);
            }
            break;
            // Leaves single-day mode and reloads the current range without changing it.
            case R.id.reset_button:
                showingSingleDay = false;
                selectedRecordDate = "";
                 fetchAnalysis(weekStartDate, weekEndDate);
            break;
        }
    }

    /**
     * Renders the response according to showingSingleDay at the moment it arrives. A non-numeric
     * calorie string makes Double.parseDouble throw, the catch below logs it, and the views after
     * that point keep their earlier values.
     */
    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO dietPlanAnalysis) {
        CommonUtils.dismissProgress(this);
        try {
            this.analysis = dietPlanAnalysis;
            // Week mode: the summary texts, counts, pie chart and bar chart are all filled from
            // this response.
            if (!showingSingleDay){
                showingSingleDay = false;
                selectedRecordDate = "";
                CommonUtils.showViews(headerText, barChart, chartContainer,
                        placeholderText, errorLayout, chartSeparator, pieChartTitle, caloriesPieChart,calendarButton);
                CommonUtils.hideViews(selectedDateLayout);

                if (analysis.getCustomerGoal() != null && !analysis.getCustomerGoal().equalsIgnoreCase("")) {
                    goalText.setText(analysis.getCustomerGoal());
                } else {
                    goalText.setText("--");
                }

                // Only the exact string "0.0" counts as no target here; e.g. "0" would still be
                // shown as "0 kg".
                if (analysis.getCustomerWeeklyWeightTarget() != null && !analysis.getCustomerWeeklyWeightTarget().equalsIgnoreCase("")
                        && !analysis.getCustomerWeeklyWeightTarget().equals("0.0")) {
                    weeklyWeightTargetText.setText(analysis.getCustomerWeeklyWeightTarget() + " kg");
                } else {
                    weeklyWeightTargetText.setText("--");
                }

                // The weekly target is seven times the daily target, e.g. a daily target of 2000
                // gives 14000.
                if (analysis.getDailyTargetCalories() != null && !analysis.getDailyTargetCalories().equalsIgnoreCase("")) {
                    targetDailyCalories = Double.parseDouble(analysis.getDailyTargetCalories());
                    targetWeeklyCalories = targetDailyCalories * 7;
                    dailyTargetCaloriesText.setText(analysis.getDailyTargetCalories());
                    // Shows the raw server string with a unit added, e.g. "2000" becomes "2000
                    // kcal", not the parsed number.
                    if (!dailyTargetCaloriesText.getText().toString().trim().equals(""))
                        dailyTargetCaloriesText.setText(dailyTargetCaloriesText.getText().toString().trim() + " kcal");
                } else {
                    targetDailyCalories = 0.0;
                    dailyTargetCaloriesText.setText("--");
                }

                // String.valueOf on a double always keeps a decimal, so 14000 is shown as "14000.0
                // kcal".
                if (targetWeeklyCalories > 0.0) {
                    weeklyTargetCaloriesText.setText(String.valueOf(targetWeeklyCalories) + " kcal");
                } else {
                    weeklyTargetCaloriesText.setText("--");
                }

                // Consumed calories are shown through decimalFormat, e.g. 12345.678 becomes
                // "12345.68 kcal".
                if (analysis.getCaloriesConsumed() != null && !analysis.getCaloriesConsumed().equalsIgnoreCase("")) {
                    caloriesConsumed = Double.parseDouble(analysis.getCaloriesConsumed());
                    caloriesConsumedText.setText(decimalFormat.format(caloriesConsumed) + " kcal");
                } else {
                    caloriesConsumed = 0.0;
                    caloriesConsumedText.setText("0 kcal");
                }

                // A positive difference is a deficit: a weekly target of 14000 and 12000 consumed
                // give "2000 kcal" as Calories Deficit. A difference of exactly zero falls to the
                // surplus branch and shows "0 kcal".
                if (analysis.getDailyTargetCalories() != null && !analysis.getDailyTargetCalories().equalsIgnoreCase("")) {
                    caloriesDifference = targetWeeklyCalories - caloriesConsumed;
                    if (caloriesDifference > 0) {
                        caloriesDiffText.setText(decimalFormat.format(caloriesDifference) + " kcal");
                        caloriesDiffLabel.setText("Calories Deficit");
                    } else {
                        // The minus sign is stripped so a surplus shows as a positive amount; e.g.
                        // 15000 consumed against 14000 gives -1000, shown as "1000 kcal".
                        caloriesDiffText.setText(String.valueOf(decimalFormat.format(caloriesDifference)).replace("-", "") + " kcal");
                        caloriesDiffLabel.setText("Calories Surplus");
                    }
                } else {
                    caloriesDiffText.setText("--");
                    caloriesDiffLabel.setText("Calories deficit/surplus");
                }

                if (analysis.getAvgCaloriesPerDay() != null && !analysis.getAvgCaloriesPerDay().equalsIgnoreCase("")) {
                    avgCaloriesText.setText(analysis.getAvgCaloriesPerDay() + " kcal");
                } else {
                    avgCaloriesText.setText("--");
                }

                // Spreads the week's remaining balance over seven days on top of the daily target.
                // E.g. daily 2000, weekly 14000 and consumed 12000 give 2000 + 2000 / 7, shown as
                // "2285.71 kcal"; consumed 15000 gives 2000 - 1000 / 7, shown as "1857.14 kcal".
                if (analysis.getDailyTargetCalories() != null && !analysis.getDailyTargetCalories().equalsIgnoreCase("")) {
                    requiredDailyCalories = targetWeeklyCalories - caloriesConsumed;
                    if (requiredDailyCalories > 0) {
                        requiredDailyCalories = targetDailyCalories + requiredDailyCalories / 7;
                    } else {
                        requiredDailyCalories = targetDailyCalories + requiredDailyCalories / 7;
                    }
                    requiredCaloriesText.setText(decimalFormat.format(requiredDailyCalories) + " kcal");
                    // A result of exactly zero shows "--"; e.g. a daily target of 1000 with 14000
                    // consumed gives 1000 + (7000 - 14000) / 7 = 0.
                    if (requiredDailyCalories == 0){
                        requiredCaloriesText.setText("--");
                    }
                } else {
                    requiredCaloriesText.setText("--");
                }

                if (dietPlanAnalysis.getGoalEndDate()!= null && !dietPlanAnalysis.getGoalEndDate().equals("")) {
                    goalEndDateText.setText(dietPlanAnalysis.getGoalEndDate());
                } else {
                    goalEndDateText.setText("--");
                }

                // After a successful week load the placeholder, error layout and separator are
                // hidden.
                CommonUtils.hideViews(placeholderLayout, placeholderText, errorLayout, chartSeparator);

                // Null counts are shown as empty text, not "--" as the other figures are.
                mealsLoggedText.setText(analysis.getMealsLogged() == null ? "" : analysis.getMealsLogged());
                daysLoggedText.setText(analysis.getDaysLogged() == null ? "" : analysis.getDaysLogged());
                daysMissedText.setText(analysis.getDaysMissed() == null ? "" : analysis.getDaysMissed());

                // Null lists become empty lists, so the pie shows its no-data message and the bar
                // chart gets no bars instead of throwing.
                populatePieChart(analysis.getCaloriesBreakdown() == null ? new ArrayList<>() : analysis.getCaloriesBreakdown());
                populateBarChart(analysis.getDailyCaloriesIntake() == null ? new ArrayList<>() : analysis.getDailyCaloriesIntake());
            }else {
                showingSingleDay = true;
                // selectedRecordDate is a "yyyy-MM-dd" record date from the bar chart and is shown
                // as "dd-MM-yyyy" in the banner.
                String selectedDate = CommonUtils.formatDate(CommonUtils.parseDate(selectedRecordDate, "yyyy-MM-dd"), "dd-MM-yyyy");
                CommonUtils.showViews(selectedDateLayout);
                selectedDateText.setText("Selected date is " + selectedDate);
                populatePieChart(analysis.getCaloriesBreakdown() == null ? new ArrayList<>() : analysis.getCaloriesBreakdown());
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onWorkoutVolumeLoaded(WorkoutVolumeGraphDO workoutVolumeGraph) {

    }

    @Override
    public void onStringListLoaded(List<String> years) {

    }

    /**
     * Any failed request ends up here. The retry action repeats the request for the current mode,
     * a single day or the whole range.
     */
    @Override
    public void onError(String message) {
        CommonUtils.dismissProgress(this);
        try {
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showingSingleDay){
                        loadSingleDay();
                    }else {
                        fetchAnalysis(weekStartDate, weekEndDate);
                    }
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Formats pie slice labels; because the pie uses percent values, the value passed in is
     * already a share of the total, e.g. slices of 50, 30 and 20 show as "50.0%", "30.0%" and
     * "20.0%".
     */
    public ValueFormatter percentFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // The pattern keeps one decimal and groups thousands, e.g. 33.333 becomes "33.3%".
            DecimalFormat decimalFormatter = new DecimalFormat("###,###,##0.0");
            try {
                return decimalFormatter.format(value) + "%";
            } catch (Exception e) {
                return "0%";
            }
        }
    };

    /**
     * Builds one slice per breakdown item, using the list index as the x index so that a selected
     * slice maps back to its item. A non-numeric or null value throws, the catch logs it, and the
     * chart keeps its earlier data.
     */
    public final void populatePieChart(final List<CaloriesBreakdown> breakdownList) {
        try {
            pieEntries = new ArrayList<>();
            pieLabels = new ArrayList<>();
            pieEntries.clear();
            pieLabels.clear();
            int i = 0;
            boolean hasValue = false;
            // An empty value string becomes a zero slice; hasValue turns true as soon as one item
            // has a non-empty value, even if that value is "0".
            for (i = 0; i < breakdownList.size(); i++) {
                Float value;
                if (breakdownList.get(i).getValue().equalsIgnoreCase("")) {
                    value = Float.valueOf(0);
                } else {
                    value = Float.valueOf(breakdownList.get(i).getValue());
                    hasValue = true;
                }
                if (value == null) {
                    value = Float.valueOf(0);
                }
                pieEntries.add(new Entry(value, i));
                pieLabels.add(breakdownList.get(i).getName());
            }

            // The chart is shown only when at least one value was given; otherwise it is hidden
            // and "No data found" is shown instead.
            if (hasValue) {
                CommonUtils.hideViews(noDataText);
                CommonUtils.showViews(caloriesPieChart);
                PieDataSet dataSet = new PieDataSet(pieEntries, "");
                dataSet.setSliceSpace(0.4f);
                dataSet.setColors(pieColors);
                PieData data = new PieData(pieLabels, dataSet);
                data.setValueTextSize(14f);
                data.setValueTypeface(Typeface.DEFAULT);
                data.setValueTextColor(Color.parseColor("#FFFFFF"));
                dataSet.setValueFormatter(percentFormatter);
                caloriesPieChart.highlightValues(null);
                caloriesPieChart.setCenterText("");
                caloriesPieChart.setCenterTextSize(18);
                caloriesPieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                caloriesPieChart.setTransparentCircleRadius(0.75f);
                caloriesPieChart.setDrawSlicesUnderHole(true);
                // With percent values on, the chart converts each slice to its share of the total
                // before the formatter sees it.
                caloriesPieChart.setUsePercentValues(true);
                caloriesPieChart.setRotationEnabled(false);
                caloriesPieChart.setTransparentCircleRadius(43f);
                caloriesPieChart.getLegend().setEnabled(false);
                caloriesPieChart.setDescription("");
                caloriesPieChart.animateXY(1000, 1000);
                caloriesPieChart.setClickable(false);
                caloriesPieChart.setOnClickListener(null);
                caloriesPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
                        // Entries were created with x index i in list order, so entry.getXIndex() points
                        // back to the matching breakdown item. The value is shown as grams.
                        caloriesPieChart.setCenterText(breakdownList.get(entry.getXIndex()).getName() + "\n(" + breakdownList.get(entry.getXIndex()).getValue() + "g)");
                    }

                    @Override
                    public void onNothingSelected() {
                       caloriesPieChart.setCenterText("");
                    }
                });
                caloriesPieChart.setData(data);
                caloriesPieChart.invalidate();
            } else {
                CommonUtils.hideViews(caloriesPieChart);
                CommonUtils.showViews(noDataText);
                noDataText.setText("No data found");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Draws one bar per day in list order, labelled with its record date; selecting a bar switches
     * the screen to single-day mode for that day. A failure anywhere after the per-day parsing is
     * only logged and leaves the chart as it was.
     */
    public final void populateBarChart(final List<DailyCaloriesIntake> dailyCaloriesIntakeList) {
        try {
            ArrayList<Entry> dataEntry = new ArrayList<>();
            ChartData<LineDataSet> lineChartDataSet = new LineData();
            // Target line at the daily calorie target for each of the seven days
            if (targetDailyCalories > 0) {
                for (int i = 0; i < 7; i++) {
                    dataEntry.add(new Entry((float) targetDailyCalories, i));
                    dataEntry.get(i).setData("");
                }
                LineDataSet targetLine = new LineDataSet(dataEntry, "");
                targetLine.setColor(getResources().getColor(R.color.target_line));
                targetLine.setDrawCubic(true);
                lineChartDataSet.addDataSet(targetLine);
            }
            lineChartDataSet.setDrawValues(false);
            ArrayList calorieEntries = new ArrayList();
            ArrayList recordDates = new ArrayList<>();
            // Seven bar colours are added after each clear, so repeated loads don't grow the list;
            // more than seven bars reuse the colours by index.
            barColors.clear();
            barColors.add(Color.parseColor("#FF9A88"));
            barColors.add(Color.parseColor("#FDB291"));
            barColors.add(Color.parseColor("#FFBEC4"));
            barColors.add(Color.parseColor("#FF868E"));
            barColors.add(Color.parseColor("#DF7240"));
            barColors.add(Color.parseColor("#DC978A"));
            barColors.add(Color.parseColor("#C27D5E"));
            // A missing or non-numeric intake value draws a zero bar instead of stopping the loop.
            for (int index = 0; index < dailyCaloriesIntakeList.size(); index++) {
                Float dailyEarnedCalories = 0f;
                try {
                    dailyEarnedCalories = Float.valueOf(dailyCaloriesIntakeList.get(index).getDailyEarnedCalories());
                } catch (Exception e) {
                    dailyEarnedCalories = 0f;
                    AppLog.logError("Bar data set in calories " + e.getLocalizedMessage());
                }
                // The bar's x index is the list index and its data is the record date; the
                // selection listener relies on that index to find the day again.
                calorieEntries.add(new BarEntry(dailyEarnedCalories, index, dailyCaloriesIntakeList.get(index).getRecordDate()));
                // Labels expect "yyyy-MM-dd" record dates and show them as "dd MMM".
                recordDates.add(CommonUtils.formatDate(CommonUtils.parseDate(dailyCaloriesIntakeList.get(index).getRecordDate(), "yyyy-MM-dd"), "dd MMM"));
            }
            BarDataSet barDataSet = new BarDataSet(calorieEntries, "calories");
            barDataSet.setHighlightEnabled(true);
            barDataSet.setBarShadowColor((Color.rgb(255, 255, 255)));
            barDataSet.setColors(barColors);
            int color = getResources().getColor(R.color.chart_calories_color);
            barDataSet.setValueTextColor(color);

            barDataSet.setBarSpacePercent(10f);
            barDataSet.setHighLightAlpha(0);
            barDataSet.setHighLightColor((getResources().getColor(R.color.status_text)));
            // The same label list backs both the bar data and the combined data, so labels and
            // bars line up by index.
            BarData xAxisValues = new BarData(recordDates);
            xAxisValues.setDrawValues(true);
            CombinedData data = new CombinedData(recordDates);
            int i =dataEntry.size();
            xAxisValues.addDataSet(barDataSet);
            data.setData(xAxisValues);
            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            barChart.setDrawBarShadow(false);
            barChart.setDrawHighlightArrow(false);
            barChart.getLegend().setEnabled(false);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setLabelsToSkip(0);
            barChart.setDescription("");
            barChart.getAxisRight().setEnabled(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.setPinchZoom(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setDrawGridBackground(false);
            barChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR});
            // Datasets left from a previous load are cleared before the new data is set.
            if (barChart.getBarData() != null) {
                ChartData barData = barChart.getBarData();
                barData.getDataSets().clear();
                barData.notifyDataChanged();
            }
            barChart.notifyDataSetChanged();
            barChart.setData(data);
            barChart.animate();
            barChart.refreshDrawableState();
            barChart.animateXY(1000, 1000);
            // Selecting a bar always starts a one-day load for that bar's date; the response is
            // then drawn in single-day mode.
            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
                    // The x index equals the bar's position in dailyCaloriesIntakeList because the
                    // entries were built in list order above.
                    int index = entry.getXIndex();
                    showingSingleDay = true;
                    selectedRecordDate = dailyCaloriesIntakeList.get(index).getRecordDate();
                    loadSingleDay();
                }

                // Reload the selected day if one is active, otherwise the whole range
                @Override
                public void onNothingSelected() {
                    if (selectedRecordDate == null || selectedRecordDate.equalsIgnoreCase("")){
                        showingSingleDay = false;
                        fetchAnalysis(weekStartDate, weekEndDate);
                    }
                    else {
                        if (showingSingleDay){
                            loadSingleDay();
                        }else {
                            showingSingleDay = false;
                            fetchAnalysis(weekStartDate, weekEndDate);
                        }
                    }
                }
            });
            barChart.invalidate();
        } catch (Exception e) {
            AppLog.logError("combine data2 " + e.getLocalizedMessage());
        }
    }


    @Override
    public void onBaseResponse(BaseResponseDO baseDO) {

    }
}
