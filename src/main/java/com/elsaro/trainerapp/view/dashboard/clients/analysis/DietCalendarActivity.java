/*
 * Calendar for a customer's diet logs. On create it reads the customer id and asks
 * ProfileRepository for the logs of the last 90 days; DietLogsCallback returns the result to
 * onStringListLoaded or onError. The loaded dates are kept in logDates as "yyyy-MM-dd" strings,
 * and each becomes a dotted CalendarDay. A tapped day is checked against the same list to choose
 * the dialog text. The date text opens a picker seeded from calendar, which
 * CalendarDateSetListener receives together with a CalendarHost. Of the ProfileListener callbacks,
 * only the string-list and error ones do anything here.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.DietLogsCallback;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Calendar of the days a customer logged meals (customer-diet-logs/), marked with a dot. Picking a
 * day tells whether meals were logged on it. Opened with the extra "customerUserId".
 */
public class DietCalendarActivity extends AppCompatActivity implements View.OnClickListener, ProfileRepository.ProfileListener {

    /**
     * Hands the activity to CalendarDateSetListener.
     */
    public static class CalendarHost {
        /**
         * The reference to the activity is final, so the listener always acts on the screen that
         * created it.
         */
        public final DietCalendarActivity activity;

        public CalendarHost(DietCalendarActivity activity) {
            this.activity = activity;
        }
    }

    public ImageButton backButton;
    public TextView titleText, dateText;
    public MaterialCalendarView calendarView;
    /**
     * The "" default is replaced in onCreate by getStringExtra, which returns null when the extra
     * is missing.
     */
    public String customerUserId = "";
    /** Logged days as "yyyy-MM-dd". */
    public List<String> logDates = new ArrayList<>();
    /**
     * Supplies the date picker's initial year, month and day, and is the object passed to
     * CalendarDateSetListener.
     */
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_calendar);
        try {
            backButton = findViewById(R.id.back_button);
            titleText = findViewById(R.id.toolbar_title);
            dateText = findViewById(R.id.date_txt);
            calendarView = findViewById(R.id.calendarView);
            backButton.setOnClickListener(this);
            dateText.setOnClickListener(this);
            titleText.setText("Diet Calendar");
            customerUserId = getIntent().getStringExtra("customerUserId");
            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    // The tapped day is formatted as "yyyy-MM-dd" so that contains matches the
                    // stored strings exactly. Until the logs arrive, logDates is empty and every
                    // day reports no meals.
                    String day = CommonUtils.formatDate(date.getDate(), "yyyy-MM-dd");
                    showDayDialog(CommonUtils.formatDate(date.getDate(), "dd MMM yyyy"), logDates.contains(day));
                }
            });
            // Called after the date listener is set, so taps made while the request runs still
            // open the dialog.
            fetchDietLogs();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Asks for the logs of the last 90 days up to today.
     */
    public final void fetchDietLogs() {
        // The progress shown here is dismissed in onStringListLoaded, onError or onDestroy,
        // whichever runs first.
        CommonUtils.showProgress(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar range = Calendar.getInstance();
        // The end date is formatted before range is moved back. range is then changed in place, so
        // startDate is 90 days before today, and both days are included in the request.
        String endDate = sdf.format(range.getTime());
        range.add(Calendar.DATE, -90);
        String startDate = sdf.format(range.getTime());
        ProfileRepository profileRepository = new ProfileRepository(this);
        // The listener is set before enqueue, so the repository already has a target when the
        // callback delivers the result.
        profileRepository.listener = this;
        ProfileRepository.profileApi.dietLogs(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, startDate, endDate)
                .enqueue(new DietLogsCallback(profileRepository));
    }

    /**
     * Each tap builds a new Dialog, and the OK button closes it through DialogDismissListener.
     */
    public final void showDayDialog(String day, boolean logged) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_diet_day);
        TextView messageText = dialog.findViewById(R.id.message_text);
        Button okButton = dialog.findViewById(R.id.ok_button);
        messageText.setText(logged ? "Meals were logged on " + day : "No meals logged on " + day);
        okButton.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.date_txt) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new CalendarDateSetListener(new CalendarHost(this), calendar),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The picker cannot go past today, which matches the range the logs are fetched for.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    /**
     * The diet logs arrive here: the days on which meals were logged.
     */
    @Override
    public void onStringListLoaded(List<String> dates) {
        CommonUtils.dismissProgress(this);
        try {
            // A null list becomes an empty one, so contains in the date listener never runs on
            // null.
            logDates = dates == null ? new ArrayList<String>() : dates;
            final HashSet<CalendarDay> loggedDays = new HashSet<>();
            // If any date fails to parse and throws, the catch skips adding the decorator, so no
            // day gets a dot.
            for (String date : logDates) {
                loggedDays.add(CalendarDay.from(CommonUtils.parseDate(date, "yyyy-MM-dd")));
            }
            // Every call adds one more decorator; a later reload would stack a second one over the
            // first.
            calendarView.addDecorator(new DayViewDecorator() {
                @Override
                public boolean shouldDecorate(CalendarDay day) {
                    return loggedDays.contains(day);
                }

                @Override
                public void decorate(DayViewFacade view) {
                    // Each logged day gets a dot of radius 6 in one fixed green.
                    view.addSpan(new DotSpan(6f, Color.parseColor("#43A047")));
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String message) {
        // The message passed in is ignored; the user always sees the same generic toast.
        CommonUtils.dismissProgress(this);
        CommonUtils.showErrorToast(this, "Unable to load data");
    }

    /**
     * This screen uses only the string-list result, so the other ProfileListener callbacks do
     * nothing.
     */
    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO data) {
    }

    @Override
    public void onWorkoutVolumeLoaded(WorkoutVolumeGraphDO data) {
    }

    @Override
    public void onBaseResponse(BaseResponseDO data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the progress here keeps it from outliving the activity when the screen closes
        // mid-request.
        CommonUtils.dismissProgress(this);
    }
}
