/*
 * Updates a check-in screen when the user picks a date. The picked day is written into a Calendar
 * that the caller shares with this listener. The listener then shows that day in the label and
 * rebuilds the host's selectedSessions from detailedStats, keeping only sessions logged on that
 * day. It switches between the session list and the empty message, and moves the month calendar to
 * the same day. All state it reads and writes lives in fields of TotalCheckInsActivity.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarDateListener implements DatePickerDialog.OnDateSetListener {
    private final Calendar calendar;
    private final TotalCheckInsActivity host;

    public CalendarDateListener(TotalCheckInsActivity host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, as is Calendar's.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // fmt is the key that each session is matched against. Each log date is parsed with the
        // "EEEE dd MMM yyyy hh:mm a" pattern and formatted back as yyyy-MM-dd, which drops the
        // time. A session logged at any hour of the picked day therefore matches.
        String fmt = new SimpleDateFormat("yyyy-MM-dd").format(this.calendar.getTime());
        String displayFmt = new SimpleDateFormat("dd MMM yyyy").format(this.calendar.getTime());
        this.host.dateLabel.setText(displayFmt);
        // The list is cleared first so the previous day's sessions never linger. When
        // detailedStats is null or has no sessions, the list stays empty and the else branch below
        // shows the empty message.
        this.host.selectedSessions.clear();
        // Keep only the sessions logged on the picked day
        if (this.host.detailedStats != null && this.host.detailedStats.getBodyPartSessionsLog().size() > 0) {
            for (int index = 0; index < this.host.detailedStats.getBodyPartSessionsLog().size(); index++) {
                if (this.host.detailedStats.getBodyPartSessionsLog().get(index).getLogDate() != null &&
                        CommonUtils.formatDate(CommonUtils.parseDate(this.host.detailedStats.getBodyPartSessionsLog().get(index).getLogDate(), "EEEE dd MMM yyyy hh:mm a"), "yyyy-MM-dd").equals(fmt)) {
                    this.host.selectedSessions.add(this.host.detailedStats.getBodyPartSessionsLog().get(index));
                }
            }
        }
        // The adapter is notified even when nothing matched, so any rows still shown from an
        // earlier pick are removed.
        this.host.sessionsAdapter.notifyDataSetChanged();
        if (this.host.selectedSessions.size() > 0) {
            CommonUtils.hideViews(this.host.emptyMessage);
            CommonUtils.showViews(this.host.sectionHeader);
            CommonUtils.showViews(this.host.sectionHeader, this.host.sessionsRecycler, this.host.dateLabel);
            // The layout manager and adapter are reattached on every pick that has results.
            this.host.sessionsRecycler.setLayoutManager(new LinearLayoutManager(this.host));
            this.host.sessionsRecycler.setAdapter(this.host.sessionsAdapter);
            this.host.sessionsRecycler.setNestedScrollingEnabled(false);
        } else {
            CommonUtils.hideViews(this.host.sessionsRecycler);
            CommonUtils.showViews(this.host.sectionHeader, this.host.emptyMessage, this.host.dateLabel);
        }
        this.host.calendarView.setSelected(true);
        // Calendar's month is zero-based, so the +1 shifts it before it is passed to
        // CalendarDay.from. A January pick stored as 0 is passed as 1.
        this.host.calendarView.setSelectedDate(CalendarDay.from(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH) + 1, this.calendar.get(Calendar.DAY_OF_MONTH)));
        // Setting the current date as well moves the displayed month to the picked day, so the
        // selection is visible.
        this.host.calendarView.setCurrentDate(CalendarDay.from(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH) + 1, this.calendar.get(Calendar.DAY_OF_MONTH)));
    }
}
