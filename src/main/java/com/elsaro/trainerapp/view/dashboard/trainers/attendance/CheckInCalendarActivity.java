/*
 * Shows a month calendar of the trainer's check-ins and, for a chosen day, the matching attendance
 * entries. onCreate wires the views and a date-selection listener, then calls fetchCheckIns, whose
 * result arrives over EventBus in onSuccessEvent or onErrorEvent. onSuccessEvent stores the
 * response in checkInData and highlights each check-in day through CheckInDayDecorator. The date
 * listener later filters checkInData into dayLogs, a list shared with the adapter. Events reach
 * this activity only between onStart and onStop, while it is registered with EventBus.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.attendance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO.TrainerAttendanceLog;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.adapter.AttendanceLogAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import java.util.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This is trainer check-ins calendar view, by this user can select date and check whether user done any check-ins on
 * that date or not
 */

public class CheckInCalendarActivity extends AppCompatActivity implements View.OnClickListener {

  public LinearLayout rootLayout;
  public ImageButton backButton;

  public TextView titleText;
  public TextView dateText;
  public MaterialCalendarView calendarView;

  public RecyclerView logList;
  public AttendanceLogAdapter logAdapter;

  public TextView noLogsText;

  public TrainerCheckInDO checkInData;

  /**
   * Owned by the adapter as well as this activity, so it is cleared and refilled in place;
   * assigning a new list would leave the adapter showing the old one.
   */
  public ArrayList<TrainerAttendanceLog> dayLogs = new ArrayList<>();
  /**
   * Collects the parsed check-in days of the latest response and is cleared at the start of each
   * onSuccessEvent.
   */
  public ArrayList<CalendarDay> decoratedDays = new ArrayList<>();

  /**
   * Used as the threshold in size checks, so "size() > ZERO_INDEX" means the list is not empty.
   */
  public static final int ZERO_INDEX = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // window flag for prevent captures
    if (AppApplication.isLiveBuild) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    setContentView(R.layout.activity_trainer_check_in_calendar);

    try {

      AppLog.logDebug("R:// start");

      rootLayout = findViewById(R.id.rootLayout);
      backButton = findViewById(R.id.backButton);

      NestedScrollView scrollView = findViewById(R.id.scrollView);

      calendarView = findViewById(R.id.calendarView);
      titleText = findViewById(R.id.titleText);
      dateText = findViewById(R.id.dateText);
      logList = findViewById(R.id.logList);

      noLogsText = findViewById(R.id.noLogsText);


      backButton.setOnClickListener(this);

      // Turns off the list's own nested scrolling so it moves together with the enclosing
      // NestedScrollView.
      logList.setNestedScrollingEnabled(false);

      CommonUtils.applyFontLight(this, titleText);
      CommonUtils.applyFontRegular(this, dateText, noLogsText);

      logAdapter = new AttendanceLogAdapter(this, dayLogs);

      logList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      logList.setAdapter(logAdapter);

      calendarView.setOnDateChangedListener(new OnDateSelectedListener() {

        /**
         * This method is to get check-ins based on calendar date, Once user select date in calendar this method will
         * call
         */

        @Override
        public void onDateSelected(MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

          // Emptied first so entries from the previously selected day never remain.
          dayLogs.clear();

          // formatting the selected date for comparison and display
          Date currentDate = date.getDate();
          // The yyyy-MM-dd string is used only for matching; the dd MMM yyyy string is what the
          // user sees.
          String currentDateFormatted = CommonUtils.formatDate(currentDate, "yyyy-MM-dd");
          String formattedDate = CommonUtils.formatDate(currentDate, "dd MMM yyyy");

          dateText.setText(formattedDate);

          // checkInData stays null until the first successful response, so selecting a day before
          // then shows the no-logs message.
          if (checkInData != null && checkInData.getTrainerAttendanceLog().size() > ZERO_INDEX) {

            for (int i = 0; i < checkInData.getTrainerAttendanceLog().size(); i++) {

              // Only entries that have a check-out date are listed for a day; entries without one
              // are skipped here even though onSuccessEvent still highlights their day.
              if (checkInData.getTrainerAttendanceLog().get(i).getCheckOutDate() != null) {

                // Check-in dates arrive as dd MMM yyyy text; they are parsed and rewritten as
                // yyyy-MM-dd so they compare as equal strings with the selected day.
                String tempCheckInDate = CommonUtils.formatDate(CommonUtils
                                                                    .parseDate(checkInData.getTrainerAttendanceLog()
                                                                                   .get(i)
                                                                                   .getCheckInDate(), "dd MMM yyyy"),
                                                                "yyyy-MM-dd");
                if (tempCheckInDate.equals(currentDateFormatted)) {

                  dayLogs.add(checkInData.getTrainerAttendanceLog().get(i));
                }
              }
            }
          }

          if (dayLogs.size() > ZERO_INDEX) {

            CommonUtils.hideViews(noLogsText);
            CommonUtils.showViews(titleText, logList, dateText);

          } else {

            CommonUtils.hideViews(logList);
            CommonUtils.showViews(titleText, noLogsText, dateText);
          }

          // Required after refilling the shared list, because the adapter is not told of the
          // in-place changes any other way.
          logAdapter.notifyDataSetChanged();
        }
      });

      // Called after the listener is attached, so a response is read by a fully wired screen.
      fetchCheckIns();

    } catch (Exception e) {

      AppLog.logError(e.getLocalizedMessage());
    }
  }

  @Override
  public void onStart() {

    super.onStart();
    // Registration is what allows onSuccessEvent and onErrorEvent to receive responses.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {

    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroy() {

    super.onDestroy();

    // Closes any progress indicator opened by fetchCheckIns so it does not outlive the activity.
    CommonUtils.dismissProgress(this);
  }

  // region <<<<<<<<<<Webservice Methods>>>>>>>>>>

  // calling web service for getting trainer check-ins
  public final void fetchCheckIns() {

    try {

      AppLog.logDebug("R:// api call start");

      CommonUtils.showProgressWithMessage(this, "Please wait...", Boolean.TRUE);

      TrainerBO trainerBO = new TrainerBO(this);
      // Requests page 1 with the "All" key; no further pages are requested here, so the calendar
      // covers only the entries in that one response.
      trainerBO.getTrainerCheckInList("All", 1);

    } catch (Exception e) {

      AppLog.logDebug("R:// api call error");
      AppLog.logError(e.getLocalizedMessage());
    }
  }


  // successful response
  @Subscribe
  public void onSuccessEvent(TrainerCheckInDO response) {

    // Dismissed before the try block so the indicator closes even when the response cannot be
    // processed.
    CommonUtils.dismissProgress(this);

    try {

      checkInData = response;

      CommonUtils.showViews(titleText, dateText);

      decoratedDays.clear();

      if (checkInData.getTrainerAttendanceLog().size() > ZERO_INDEX) {

        // this loop is to get check-ins date, like highlighting dates in calendar where user made any check-ins
        for (int i = 0; i < checkInData.getTrainerAttendanceLog().size(); i++) {

          TrainerAttendanceLog tempLog = checkInData.getTrainerAttendanceLog().get(i);

          if (tempLog.getCheckInDate() != null) {

            // Check-in dates are read in the same dd MMM yyyy pattern as in the date listener, so
            // highlighted days line up with the days that match logs.
            java.util.Date tempCheckInDate = CommonUtils.parseDate(tempLog.getCheckInDate(), "dd MMM yyyy");

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(tempCheckInDate);

            // CalendarDay takes the Calendar's own 0-based month.
            CalendarDay tempCalendarDay = CalendarDay.from(calendar);

            decoratedDays.add(tempCalendarDay);
            // Each pass adds a decorator built from the days collected so far, so with three
            // check-ins three decorators are added covering one, two and then all three days.
            calendarView.addDecorator(new CheckInDayDecorator(decoratedDays, this, R.color.calendar_day_holiday));

          }

        }

      }

    } catch (Exception e) {

      AppLog.logError(e.getLocalizedMessage());
    }

  }

  // error response
  @Subscribe
  public void onErrorEvent(ErrorResponse errorResponse) {

    // Only errors tagged with this activity's class name are handled, so failures of requests made
    // by other screens are ignored.
    if (errorResponse.getClassName().equals(this.getClass().getName())) {

      CommonUtils.dismissProgress(this);

      // Snackbar to retry API call
      CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // calling API again when click on RETRY button from snack bar
          fetchCheckIns();
        }
      });
    }
  }

  // endregion

  /**
   * It is to decorate date in calendar, where user made any check-in
   */

  public class CheckInDayDecorator implements DayViewDecorator {

    /**
     * Marks each day in its set with white text on the highlight background; the calendar asks
     * shouldDecorate for every visible day.
     */
    public final Drawable highlightDrawable;
    public final HashSet<CalendarDay> checkInDays;

    /**
     * The dates are copied into a HashSet, so later additions to decoratedDays do not change this
     * decorator and each lookup is a hash lookup.
     */
    public CheckInDayDecorator(Collection<CalendarDay> dates, Context ctx, int color) {

      checkInDays = new HashSet<>(dates);

      highlightDrawable = ContextCompat.getDrawable(ctx, R.drawable.check_in_calendar_date_bkg);
      ContextCompat.getDrawable(ctx, R.drawable.calendar_day_outline);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {

      // Matches on CalendarDay equality, meaning the same year, month and day, with no time of day
      // involved.
      return checkInDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {

      // White text is set so the day number stays readable on the highlight drawable.
      view.addSpan(new ForegroundColorSpan(Color.WHITE));
      view.setBackgroundDrawable(highlightDrawable);
    }
  }

  // region <<<<<<<<<<Button Click>>>>>>>>>>

  @Override
  public void onClick(View view) {

    if (view.getId() == R.id.backButton) {

      finish();
    }
  }

  // endregion
}
